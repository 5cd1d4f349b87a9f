/*
 * Runs under Robolectric to check the script bindings of TitanativeModuleBindingGen. Each test
 * looks a name up with getBinding, then invokes the KrollMethod or uses the KrollDynamicProperty
 * it gets. It compares the result with the activity, application or view that launch made.
 */
package jp.beldezo.titanative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;

import jp.beldezo.titanativedocs.TitanativedocsActivity;

import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.view.TiUIView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TitanativeModuleBindingGenTest {
	/** A script's view proxy, as the framework would hand one in. */
	public static class ViewProxy {
		final View view;

		ViewProxy(View view) {
			this.view = view;
		}

		/**
		 * The activity argument is ignored. This wraps the stored view, which getNativeView is
		 * expected to hand back.
		 */
		public TiUIView getView(Activity activity) {
			return new TiUIView(view);
		}
	}

	private Activity activity;
	private TiContext context;
	private TiApplication app;
	private KrollInvocation invocation;
	private final TitanativeModuleBindingGen binding = new TitanativeModuleBindingGen();

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume. The cast below fails with
		// ClassCastException unless the test's application is a TiApplication.
		activity = Robolectric.buildActivity(TitanativedocsActivity.class).setup().get();
		context = new TiContext(activity);
		app = (TiApplication) activity.getApplication();
		// The proxy is the booted module whose package equals the id of the info registered as
		// "titanative". requireModule gives null when none matches.
		invocation = new KrollInvocation(app.requireModule(context, KrollModule.getModuleInfo("titanative")));
	}

	/**
	 * A name bound to something other than a KrollMethod throws ClassCastException, and an unbound
	 * name gives NullPointerException.
	 */
	private Object call(String name, Object... args) throws Exception {
		return ((KrollMethod) binding.getBinding(name)).invoke(invocation, args);
	}

	@Test
	public void tiApplicationIsTheRunningAppAndReadOnly() throws Exception {
		assertSame(app, call("getTiApplication"));
		KrollDynamicProperty property = (KrollDynamicProperty) binding.getBinding("tiApplication");
		// The write of "other" is ignored. The read still gives the app, and the first log line
		// under the binding's tag reports the refusal.
		property.dynamicSet(invocation, "other");
		assertSame(app, property.dynamicGet(invocation));
		assertEquals("Property Titanative.tiApplication isn't writable",
				ShadowLog.getLogsForTag("TitanativeModuleBindingGen").get(0).msg);
	}

	@Test
	public void nativeActivityIsFoundThroughGetActivity() throws Exception {
		assertSame(activity, call("getNativeActivity", new KrollProxy(context)));
		// An argument with no getActivity method gives null rather than an error.
		assertNull(call("getNativeActivity", "no getActivity"));
		try {
			// With no argument at all, an IllegalArgumentException is expected.
			call("getNativeActivity");
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void nativeViewIsTheViewProxysView() throws Exception {
		View view = new View(activity);
		assertSame(view, call("getNativeView", new ViewProxy(view)));
		// A KrollProxy has no getView(Activity), so null is expected.
		assertNull(call("getNativeView", new KrollProxy(context)));
	}

	@Test
	public void unknownNameGoesToTheInheritedBindings() {
		// A name the module doesn't bind is expected to come back as null.
		assertNull(binding.getBinding("getSomethingElse"));
	}
}
