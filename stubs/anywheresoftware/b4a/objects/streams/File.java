// Stand-in for the B4A runtime (anywheresoftware.b4a): objects.streams.File stream wrappers, written from their callers.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException { getObject().close(); }
    }
}
