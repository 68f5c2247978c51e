/*
 * Downloads one URL into a per-job cache file on a background thread, then raises jobdone with the
 * job as its argument. _initialize must run first, because it sets ba and the body file. After
 * jobdone, read the data with _getinputstream or _getbitmap only when _success is true.
 */
package com.solmeza.kaya;

import anywheresoftware.b4a.BA;

public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
// The response body of this job's last download, in the cache dir.
public java.io.File _body = null;
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
ba = _ba;
_jobname = _name;
this._target = _target;
// Two jobs with the same name share one cache file.
_body = new java.io.File(ba.context.getCacheDir(),"httpjob_"+_name);
return "";
}
public String  _download(final String _link) throws Exception{
_success = anywheresoftware.b4a.keywords.Common.False;
_errormessage = "";
// The request runs on its own thread; JobDone is raised on the main thread when it ends.
new Thread(new Runnable() {
	public void run() {
		try {
			java.net.HttpURLConnection _c = (java.net.HttpURLConnection) new java.net.URL(_link).openConnection();
			try {
				int _code = _c.getResponseCode();
				// A non-2xx code such as 404 becomes an IOException, and its text ends up in
				// _errormessage.
				if (_code<200 || _code>299) throw new java.io.IOException("HTTP "+_code+" "+_c.getResponseMessage()+": "+_link);
				java.io.OutputStream _out = new java.io.FileOutputStream(_body);
				try {
					anywheresoftware.b4a.keywords.Common.File.Copy2(_c.getInputStream(),_out);
				} finally {
					_out.close();
				}
				_success = true;
			} finally {
				_c.disconnect();
			}
		} catch (Exception e) {
			_errormessage = e.toString();
		}
		// Raised both on success and after any caught exception.
		ba.raiseEventFromDifferentThread(httpjob.this,null,0,"jobdone",true,new Object[]{httpjob.this});
	}
}).start();
return "";
}
public anywheresoftware.b4a.objects.drawable.BitmapWrapper  _getbitmap() throws Exception{
return anywheresoftware.b4a.keywords.Common.LoadBitmap(_body.getParent(),_body.getName());
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.setObject(new java.io.FileInputStream(_body));
return _in;
}
}
