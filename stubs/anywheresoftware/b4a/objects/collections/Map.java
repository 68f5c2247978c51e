// Stand-in for the B4A runtime (anywheresoftware.b4a): objects.collections.Map (a type for designer custom views), written from its callers.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Unlike B4A's Map, this stub has no methods.
 */
public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
}
