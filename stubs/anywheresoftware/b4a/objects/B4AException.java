// Stand-in for the B4A runtime (anywheresoftware.b4a): objects.B4AException (the type of Application_Error's argument), written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
}
