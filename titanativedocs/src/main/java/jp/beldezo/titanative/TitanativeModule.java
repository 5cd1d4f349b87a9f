/*
 * Gives JavaScript code access to native Android and Rhino objects that sit behind Titanium
 * proxies. The instance methods reach the application, an Activity or a View by reflecting on
 * whatever proxy object is passed in. When that lookup fails they return null instead of throwing.
 * The two static helpers work on the Rhino runtime directly and read Context.getCurrentContext(),
 * so they need a thread where a Rhino Context is current.
 */
package jp.beldezo.titanative;

import android.app.Activity;
import android.view.View;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.util.Log;
import org.appcelerator.titanium.util.TiConfig;
import org.appcelerator.titanium.view.TiUIView;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.DexInterfaceAdapter;
import org.mozilla.javascript.Kit;
import org.mozilla.javascript.NativeJavaPackage;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.ScriptableObject;

public class TitanativeModule extends KrollModule {
	
	private static final String LCAT = "TitanativeModule";
	private static final boolean DBG = TiConfig.LOGD;
	
	public TitanativeModule(TiContext context) {
		super(context);
	}
	
	public TiApplication getTiApplication() {
		if (DBG) {
			Log.d(LCAT, "Get TiApplication object");
		}
		return context.getTiApp();
	}
	
	public Activity getNativeActivity(Object proxy) {
		if (DBG) {
			Log.d(LCAT, "Get Native Activity object");
		}
		Activity activity = null;
		try {
			// Looked up reflectively, so any object with a public no-argument getActivity() works;
			// a missing method, a failed call or a non-Activity result lands in the catch, and
			// null is returned.
			activity = (Activity)proxy.getClass().getMethod("getActivity").invoke(proxy);
		} catch (Exception e) {
			Log.d(LCAT, e.toString());
		}
		return activity;
	}
	
	public View getNativeView(Object proxy) {
		if(DBG) {
			Log.d(LCAT, "Get Native View object");
		}
		View view = null;
		try {
			// Passes a null Activity to getView(Activity); if that yields null, the following
			// getNativeView() throws and the catch returns null.
			TiUIView uiview = (TiUIView)proxy.getClass().getMethod("getView", Activity.class).invoke(proxy, (Activity)null);
			view = uiview.getNativeView();
		} catch (Exception e) {
			Log.d(LCAT, e.toString());
		}
		return view;
	}
	
	private static final Object COERCED_INTERFACE_KEY = "Coerced Interface";
	
	public static Object javaAdapter(Class<?> sc, ScriptableObject obj) {
	
		if(!sc.isInterface()){
			throw new IllegalArgumentException();
		}
	
		if(!(obj instanceof Callable)) {
			throw new IllegalArgumentException();
		}
		
		// The cache key pairs a fixed tag with the interface, so one script function can hold a
		// separate adapter for each interface.
		Object key = Kit.makeHashKeyFromPair(COERCED_INTERFACE_KEY, sc);
		
		Object value = obj.getAssociatedValue(key);
		
		if(value == null) {
			Context context = Context.getCurrentContext();
			value = DexInterfaceAdapter.create(context, sc, (Callable)obj);
			value = obj.associateValue(key, value);
		}
			
		return value;
	}
	
	public static Object javaPackages(ClassLoader loader) {
		NativeJavaPackage r = new NativeJavaPackage("", loader);
	
		Context context = Context.getCurrentContext();
	
		ScriptRuntime.setObjectProtoAndParent(r, ScriptRuntime.getTopCallScope(context));
		
		return r;
	}
}
