package com.solmeza.kaya;

// The app's HTTP service module: declared in the manifest; httpjob runs its own requests, so nothing
// is started here.
public class httputils2service extends android.app.Service{
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
}
