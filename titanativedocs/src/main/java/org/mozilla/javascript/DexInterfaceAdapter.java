package org.mozilla.javascript;

/**
 * Makes a script function into an object implementing a Java interface, handing the work on to
 * Rhino's own InterfaceAdapter of this package.
 */
public class DexInterfaceAdapter {
	public static Object create(Context cx, Class<?> cl, Callable function) {
		return InterfaceAdapter.create(cx, cl, (ScriptableObject) function);
	}
}
