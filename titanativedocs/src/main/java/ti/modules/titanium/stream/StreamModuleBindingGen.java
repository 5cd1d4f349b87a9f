/*
 * Publishes StreamModule to JavaScript as Titanium.Stream, with three mode constants and six
 * functions. The constructor stores the constants directly in the inherited bindings map and
 * reserves the function names with null. getBinding builds each function's KrollMethod on first
 * lookup and caches it there. Five of the functions take their arguments as a loose varargs array
 * that StreamModule parses itself. createStream alone demands one argument and converts it to a
 * KrollDict before calling the module. Because isModule is true, newInstance creates the
 * StreamModule that these bindings call into.
 */
package ti.modules.titanium.stream;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;

public class StreamModuleBindingGen extends KrollModuleBindingGen
{
	private static final String TAG = "StreamModuleBindingGen";

	private static final String ID = "ti.modules.titanium.stream.StreamModule";
	private static final String SHORT_API_NAME = "Stream";
	private static final String FULL_API_NAME = "Titanium.Stream";

	/**
	 * Property names under which the StreamModule mode values are exposed to JavaScript.
	 */
	private static final String CONST_MODE_WRITE = "MODE_WRITE";
	private static final String CONST_MODE_APPEND = "MODE_APPEND";
	private static final String CONST_MODE_READ = "MODE_READ";

	private static final String METHOD_writeStream = "writeStream";
	private static final String METHOD_write = "write";
	private static final String METHOD_pump = "pump";
	private static final String METHOD_read = "read";
	private static final String METHOD_createStream = "createStream";
	private static final String METHOD_readAll = "readAll";



	public StreamModuleBindingGen()
	{
		// Constants get their real values at construction, so a lookup returns them straight from
		// bindings.get without entering the branch chain, unless a stored value is null.
		bindings.put(CONST_MODE_WRITE, StreamModule.MODE_WRITE);
		bindings.put(CONST_MODE_APPEND, StreamModule.MODE_APPEND);
		bindings.put(CONST_MODE_READ, StreamModule.MODE_READ);
		bindings.put(METHOD_writeStream, null);
		bindings.put(METHOD_write, null);
		bindings.put(METHOD_pump, null);
		bindings.put(METHOD_read, null);
		bindings.put(METHOD_createStream, null);
		bindings.put(METHOD_readAll, null);
	}

	public void bindContextSpecific(KrollBridge bridge, KrollProxy proxy)
	{
	}

	/**
	 * Lazy factory for the six function bindings. The first lookup of, say, "pump" builds
	 * pump_method and stores it, and every later lookup returns that stored object. A name not
	 * reserved here, or a constant whose stored value is null, ends in super.getBinding.
	 */
	public Object getBinding(String name)
	{
		Object value = bindings.get(name);
		if (value == null) {
			if (name.equals(METHOD_writeStream)) {
				KrollMethod writeStream_method = new KrollMethod(METHOD_writeStream) {
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						KrollConverter __writeStream_converter = KrollConverter.getInstance();
						KrollArgument __args_argument = new KrollArgument("args");
						// All call arguments from index 0 are collected into one array, recorded
						// on the invocation as "args", and passed unparsed to writeStream.
						Object[] args = KrollBindingUtils.getVarArgs(__invocation, __args, 0, KrollConverter.getInstance(), KrollConverter.getInstance());
						__args_argument.setValue(args);
						__invocation.addArgument(__args_argument);
						// The cast assumes the invocation's proxy is the StreamModule instance; a
						// different proxy type throws ClassCastException.
						int __retVal = ((StreamModule) __invocation.getProxy()).writeStream(args);
						return __writeStream_converter.convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_writeStream, writeStream_method);
				value = writeStream_method;
			} else if (name.equals(METHOD_write)) {
				KrollMethod write_method = new KrollMethod(METHOD_write) {
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						KrollArgument __args_argument = new KrollArgument("args");
						Object[] args = KrollBindingUtils.getVarArgs(__invocation, __args, 0, KrollConverter.getInstance(), KrollConverter.getInstance());
						__args_argument.setValue(args);
						__invocation.addArgument(__args_argument);
						((StreamModule) __invocation.getProxy()).write(args);
						// write has no result for JavaScript, so the binding returns the UNDEFINED
						// marker; pump and read below do the same.
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put(METHOD_write, write_method);
				value = write_method;
			} else if (name.equals(METHOD_pump)) {
				KrollMethod pump_method = new KrollMethod(METHOD_pump) {
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						KrollArgument __args_argument = new KrollArgument("args");
						Object[] args = KrollBindingUtils.getVarArgs(__invocation, __args, 0, KrollConverter.getInstance(), KrollConverter.getInstance());
						__args_argument.setValue(args);
						__invocation.addArgument(__args_argument);
						((StreamModule) __invocation.getProxy()).pump(args);
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put(METHOD_pump, pump_method);
				value = pump_method;
			} else if (name.equals(METHOD_read)) {
				KrollMethod read_method = new KrollMethod(METHOD_read) {
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						KrollArgument __args_argument = new KrollArgument("args");
						Object[] args = KrollBindingUtils.getVarArgs(__invocation, __args, 0, KrollConverter.getInstance(), KrollConverter.getInstance());
						__args_argument.setValue(args);
						__invocation.addArgument(__args_argument);
						((StreamModule) __invocation.getProxy()).read(args);
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put(METHOD_read, read_method);
				value = read_method;
			} else if (name.equals(METHOD_createStream)) {
				KrollMethod createStream_method = new KrollMethod(METHOD_createStream) {
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						// Rejects the call up front when fewer than one argument is supplied, so
						// __args[0] below is never out of range.
						KrollBindingUtils.assertRequiredArgs(__args, 1, "createStream");
						KrollConverter __createStream_converter = KrollConverter.getInstance();
						KrollArgument __params_argument = new KrollArgument("params");
						__params_argument.setOptional(false);
						// The first argument is converted to a KrollDict; any extra arguments are
						// ignored.
						Object __createStream_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], KrollDict.class);
						KrollDict params;
						try {
							params = (KrollDict) __createStream_tmp;
						} catch (ClassCastException e) {
							// A converted value of the wrong type becomes an
							// IllegalArgumentException naming the parameter and the value
							// received. A null value passes the cast, so createStream can receive
							// null params.
							throw new IllegalArgumentException("Expected org.appcelerator.kroll.KrollDict type for argument \"params\" in \"createStream\", but got " + __createStream_tmp);
						}
						__params_argument.setValue(params);
						__invocation.addArgument(__params_argument);
						Object __retVal = ((StreamModule) __invocation.getProxy()).createStream(params);
						// The Object that createStream returns goes through convertNative before
						// it reaches JavaScript.
						return __createStream_converter.convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_createStream, createStream_method);
				value = createStream_method;
			} else if (name.equals(METHOD_readAll)) {
				KrollMethod readAll_method = new KrollMethod(METHOD_readAll) {
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						KrollConverter __readAll_converter = KrollConverter.getInstance();
						KrollArgument __args_argument = new KrollArgument("args");
						Object[] args = KrollBindingUtils.getVarArgs(__invocation, __args, 0, KrollConverter.getInstance(), KrollConverter.getInstance());
						__args_argument.setValue(args);
						__invocation.addArgument(__args_argument);
						// readAll returns an Object, converted like createStream's result.
						Object __retVal = ((StreamModule) __invocation.getProxy()).readAll(args);
						return __readAll_converter.convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_readAll, readAll_method);
				value = readAll_method;
			} else {
				value = super.getBinding(name);
			}
		}

		return value;
	}

	public String getAPIName()
	{
		return FULL_API_NAME;
	}

	public String getShortAPIName() {
		return SHORT_API_NAME;
	}

	public String getId() {
		return ID;
	}

	public KrollModule newInstance(TiContext context)
	{
		// Unlike the proxy bindings, this one builds a real instance, a StreamModule tied to the
		// given context.
		return new StreamModule(context);
	}

	public Class<? extends KrollProxy> getProxyClass()
	{
		return StreamModule.class;
	}

	/**
	 * True marks this binding as a module, which goes with newInstance creating a StreamModule.
	 */
	public boolean isModule() {
		return true;
	}

}
