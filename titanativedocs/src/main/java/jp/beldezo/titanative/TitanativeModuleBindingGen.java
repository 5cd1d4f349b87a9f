/*
 * Exposes TitanativeModule to JavaScript as the Titanative module, with one read-only property,
 * tiApplication, and three methods: getNativeView, getNativeActivity and getTiApplication. The
 * constructor registers each name in bindings with a null value. getBinding builds the matching
 * wrapper the first time a name is requested and stores it back in bindings, so later lookups
 * return the cached object. Each wrapper casts the invoking proxy to TitanativeModule, converts
 * JavaScript arguments to Java with KrollConverter, calls the module method and converts the
 * result back. Names it does not know fall through to the parent binding.
 */
package jp.beldezo.titanative;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;
import org.appcelerator.titanium.util.Log;

public class TitanativeModuleBindingGen
	extends KrollModuleBindingGen
{
	private static final String TAG = "TitanativeModuleBindingGen";
	private static final String ID = "jp.beldezo.titanative";
	private static final String FULL_API_NAME = "Titanative";
	private static final String SHORT_API_NAME = "Titanative";
	private static final String DYNPROP_tiApplication = "tiApplication";
	private static final String METHOD_getNativeView = "getNativeView";
	private static final String METHOD_getNativeActivity = "getNativeActivity";
	private static final String METHOD_getTiApplication = "getTiApplication";

	public TitanativeModuleBindingGen() {
		// Null placeholders list the names up front; getBinding replaces each one with its real
		// wrapper on first use.
		bindings.put(DYNPROP_tiApplication, null);
		bindings.put(METHOD_getNativeView, null);
		bindings.put(METHOD_getNativeActivity, null);
		bindings.put(METHOD_getTiApplication, null);
		
	}

	public void bindContextSpecific(KrollBridge bridge, KrollProxy proxy) {
		
	}
	
	public Object getBinding(String name)
	{
		Object binding = bindings.get(name);
		// A non-null entry means the wrapper was already built, so it is returned without creating
		// a new one.
		if (binding != null)
		{
			return binding;
		}
		if (name.equals(DYNPROP_tiApplication))
		{
			KrollDynamicProperty tiApplication_property = new KrollDynamicProperty(DYNPROP_tiApplication, true, false, false)
			{
				public Object dynamicGet(KrollInvocation __invocation)
				{
					KrollConverter __getTiApplication_converter = KrollConverter.getInstance();
					// The property getter calls the same getTiApplication() as the method binding,
					// so tiApplication and getTiApplication() give the same result.
					TiApplication __retVal = ((TitanativeModule) __invocation.getProxy()).getTiApplication();
					return __getTiApplication_converter.convertNative(__invocation, __retVal);
				}

				public void dynamicSet(KrollInvocation __invocation, Object __value)
				{
					// Writes are not applied: assigning to the property only logs a warning and
					// leaves the value unchanged.
					Log.w(TAG, "Property " + FULL_API_NAME + "." + DYNPROP_tiApplication + " isn't writable");
				}
			};
			tiApplication_property.setJavascriptConverter(KrollConverter.getInstance());
			tiApplication_property.setNativeConverter(KrollConverter.getInstance());
			bindings.put(DYNPROP_tiApplication, tiApplication_property);
			return tiApplication_property;
		}
		else if (name.equals(METHOD_getNativeView))
		{
			KrollMethod getNativeView_method = new KrollMethod(METHOD_getNativeView)
			{
				public Object invoke(KrollInvocation __invocation, Object[] __args)
					throws Exception
				{
					// Requires at least one argument; only __args[0] is read, so extra ones have
					// no effect.
					KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_getNativeView);
					KrollConverter __getNativeView_converter = KrollConverter.getInstance();
					KrollArgument __obj_argument = new KrollArgument("obj");
					__obj_argument.setOptional(false);
					// The argument is converted to a plain Object, so any value is accepted here,
					// and TitanativeModule decides by reflection whether it has a view; a failed
					// lookup gives null rather than an error.
					Object obj = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Object.class);
					__obj_argument.setValue(obj);
					__invocation.addArgument(__obj_argument);
					
					android.view.View __retVal = ((TitanativeModule) __invocation.getProxy()).getNativeView(obj);
					return __getNativeView_converter.convertNative(__invocation, __retVal);
				}
			};

			bindings.put(METHOD_getNativeView, getNativeView_method);
			return getNativeView_method;
			
		}
		else if (name.equals(METHOD_getNativeActivity))
		{
			KrollMethod getNativeActivity_method = new KrollMethod(METHOD_getNativeActivity)
			{
				public Object invoke(KrollInvocation __invocation, Object[] __args)
					throws Exception
				{
					// Applies the same checks and conversion as getNativeView, ending in a
					// reflective getActivity() call on the argument.
					KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_getNativeActivity);
					KrollConverter __getNativeActivity_converter = KrollConverter.getInstance();
					KrollArgument __obj_argument = new KrollArgument("obj");
					__obj_argument.setOptional(false);
					Object obj = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Object.class);
					__obj_argument.setValue(obj);
					__invocation.addArgument(__obj_argument);
					
					android.app.Activity __retVal = ((TitanativeModule) __invocation.getProxy()).getNativeActivity(obj);
					return __getNativeActivity_converter.convertNative(__invocation, __retVal);
				}
			};

			bindings.put(METHOD_getNativeActivity, getNativeActivity_method);
			return getNativeActivity_method;
			
		}
		else if (name.equals(METHOD_getTiApplication))
		{
			KrollMethod getTiApplication_method = new KrollMethod(METHOD_getTiApplication)
			{
				public Object invoke(KrollInvocation __invocation, Object[] __args)
					throws Exception
				{
					// Takes no arguments, so unlike the other two methods there is no argument
					// check and __args is ignored.
					KrollConverter __getTiApplication_converter = KrollConverter.getInstance();
					TiApplication __retVal = ((TitanativeModule) __invocation.getProxy()).getTiApplication();
					return __getTiApplication_converter.convertNative(__invocation, __retVal);
				}
			};

			bindings.put(METHOD_getTiApplication, getTiApplication_method);
			return getTiApplication_method;
			
		}

		return super.getBinding(name);
		
	}

	public String getAPIName()
	{
		return FULL_API_NAME;
	}

	public String getShortAPIName()
	{
		return SHORT_API_NAME;
	}

	public String getId()
	{
		// Must equal the id that TitanativedocsApplication.requireModule checks before creating
		// the module.
		return ID;
	}

	public KrollModule newInstance(TiContext context)
	{
		// Creates a fresh TitanativeModule for the given context on each call; no instance is
		// shared.
		return new TitanativeModule(context);
	}

	public Class<? extends KrollProxy> getProxyClass()
	{
		return TitanativeModule.class;
	}

	public boolean isModule()
	{
		return true;
	}
}
