// Stand-in for B4A's JavaObject library (anywheresoftware.b4j.object.JavaObject), written from its callers.
package anywheresoftware.b4j.object;

import android.app.Activity;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Locale;

/** Reflection on the wrapped object; a wrapped Class (InitializeStatic) means static calls. */
public class JavaObject extends AbsObjectWrapper<Object> {

    /** The BA's activity, else its module's live current activity, else the service, else the BA's context. */
    public void InitializeContext(BA ba) {
        Object o = ba.activity;
        if (o == null && ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null) {
            BA a = ba.sharedProcessBA.activityBA.get();
            Activity act = a == null ? null : a.activity;
            if (act != null && !act.isFinishing() && !act.isDestroyed()) o = act;
        }
        if (o == null) o = ba.service;
        setObject(o != null ? o : ba.context);
    }

    public void InitializeStatic(String className) throws Exception { setObject(classFor(className)); }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> c : classFor(className).getConstructors())
            if (fits(c, a)) { setObject(c.newInstance(a)); return; }
        throw new NoSuchMethodException(className + " constructor with " + a.length + " arguments");
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        boolean isStatic = target instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : cls.getMethods())
            if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic && fits(m, a))
                return m.invoke(isStatic ? null : target, a);
        throw new NoSuchMethodException(cls.getName() + "." + name + " with " + a.length + " arguments");
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    /** A proxy of the interface whose calls raise <eventName>_event(methodName, args) on the main thread. */
    public Object CreateEventFromUI(final BA ba, String interfaceName, String eventName, final Object returnValue) throws Exception {
        final Class<?> itf = classFor(interfaceName);
        final String event = eventName.toLowerCase(Locale.ROOT) + "_event";
        return Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[] {itf}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return itf.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                }
            }
            ba.raiseEventFromUI(proxy, event, m.getName(), args == null ? new Object[0] : args);
            return returnValue;
        });
    }

    /** Loads a class by name, reading trailing dots as nested classes when needed (a.B.C -> a.B$C). */
    private static Class<?> classFor(String name) throws ClassNotFoundException {
        for (String s = name;;) {
            try {
                return Class.forName(s);
            } catch (ClassNotFoundException e) {
                int i = s.lastIndexOf('.');
                if (i < 0) throw e;
                s = s.substring(0, i) + '$' + s.substring(i + 1);
            }
        }
    }

    private static boolean fits(Executable e, Object[] args) {
        Class<?>[] p = e.getParameterTypes();
        if (p.length != args.length) return false;
        for (int i = 0; i < p.length; i++) {
            if (args[i] == null ? p[i].isPrimitive() : !MethodType.methodType(p[i]).wrap().returnType().isInstance(args[i]))
                return false;
        }
        return true;
    }
}
