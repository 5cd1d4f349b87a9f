/*
 * Runs JavaScript through Rhino against the static helpers `javaAdapter` and `javaPackages` of
 * `TitanativeModule`, then checks the Java objects they hand back. Each test enters a `Context` on
 * its own thread before it starts and exits it afterwards. Every script within one test shares the
 * same standard scope.
 */
package jp.beldezo.titanative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class TitanativeModuleLiveConnectTest {
	private Context cx;
	private Scriptable scope;

	@Before
	public void enter() {
		cx = Context.enter();
		// Level -1 selects Rhino's interpreter, so scripts run without generating Java classes.
		cx.setOptimizationLevel(-1);
		scope = cx.initStandardObjects();
	}

	@After
	public void exit() {
		// Pairs with `Context.enter` in `enter()` on the same thread; without it the thread keeps
		// its context into the next test.
		Context.exit();
	}

	private Object run(String script) {
		// `jsToJava` unwraps wrapped Java values, so the array built by `toArray()` comes back as
		// a plain `Object[]`.
		return Context.jsToJava(cx.evaluateString(scope, script, "test", 1, null), Object.class);
	}

	@Test
	public void javaAdapterRunsTheFunctionOncePerInterface() {
		Object[] adapters = (Object[]) run("var T = Packages.jp.beldezo.titanative.TitanativeModule;"
				+ "function byLength(a, b) { return a.length - b.length; }"
				+ "java.util.Arrays.asList(T.javaAdapter(java.util.Comparator, byLength),"
				+ " T.javaAdapter(java.util.Comparator, byLength)).toArray()");
		@SuppressWarnings("unchecked")
		Comparator<String> comparator = (Comparator<String>) adapters[0];
		// `byLength("a", "abc")` gives 1 - 3 = -2, which proves `compare` reaches the script
		// function.
		assertEquals(-2, comparator.compare("a", "abc"));
		// Two calls with the same interface and function must yield the identical adapter object.
		assertSame(adapters[0], adapters[1]);
	}

	@Test
	public void javaAdapterRefusesAClassOrAnObjectThatCantBeCalled() {
		ScriptableObject function = (ScriptableObject) cx.evaluateString(scope, "(function () {})", "test", 1, null);
		ScriptableObject object = (ScriptableObject) cx.newObject(scope);
		// The first pair is a class that is not an interface with a callable function; the second
		// is an interface with a plain object that can't be called.
		for (Object[] wrong : new Object[][] { { ArrayList.class, function }, { Comparator.class, object } }) {
			try {
				TitanativeModule.javaAdapter((Class<?>) wrong[0], (ScriptableObject) wrong[1]);
				// `AssertionError` is not an `IllegalArgumentException`, so it escapes the catch
				// and fails the test.
				throw new AssertionError("accepted " + wrong[0]);
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void javaPackagesReachesClassesThroughTheGivenLoader() {
		List<String> asked = new ArrayList<String>();
		// Delegates to the test's own loader but records each requested name, so the test can
		// prove that lookups pass through it.
		ClassLoader loader = new ClassLoader(getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				asked.add(name);
				return super.loadClass(name, resolve);
			}
		};
		// Exposes the loader to the script as the global `loader`.
		ScriptableObject.putProperty(scope, "loader", Context.javaToJS(loader, scope));
		Object list = run("var P = Packages.jp.beldezo.titanative.TitanativeModule.javaPackages(loader);"
				+ "var list = new P.java.util.ArrayList(); list.add('x'); list");
		assertEquals(List.of("x"), list);
		// A constructed list alone would not prove the route, since `ArrayList` is reachable
		// anyway; the recorded name shows the lookup went through this loader.
		assertTrue(asked.contains("java.util.ArrayList"));
	}
}
