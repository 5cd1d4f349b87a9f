/*
 * Binds the stream methods of BufferStreamProxy into the JavaScript bridge under the API name
 * BufferStream. The constructor reserves the five method names in the inherited bindings map as
 * null placeholders. getBinding turns a placeholder into a KrollMethod the first time that name is
 * requested and stores it for reuse. Each KrollMethod casts the calling proxy to
 * BufferStreamProxy, forwards to the Java method of the same name and converts booleans or ints
 * back to JavaScript values.
 */
package ti.modules.titanium.stream;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxyBindingGen;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;

public class BufferStreamProxyBindingGen extends KrollProxyBindingGen
{
	private static final String TAG = "BufferStreamProxyBindingGen";

	private static final String ID = "ti.modules.titanium.stream.BufferStreamProxy";
	private static final String SHORT_API_NAME = "BufferStream";
	private static final String FULL_API_NAME = "BufferStream";

	private static final String METHOD_isWritable = "isWritable";
	private static final String METHOD_write = "write";
	private static final String METHOD_read = "read";
	private static final String METHOD_isReadable = "isReadable";
	private static final String METHOD_close = "close";


	/**
	 * Registering null placeholders lets getBinding tell a reserved but unbuilt method apart from
	 * nothing, since both read as null only until the first lookup.
	 */
	public BufferStreamProxyBindingGen()
	{
		bindings.put(METHOD_isWritable, null);
		bindings.put(METHOD_write, null);
		bindings.put(METHOD_read, null);
		bindings.put(METHOD_isReadable, null);
		bindings.put(METHOD_close, null);
	}

	public void bindContextSpecific(KrollBridge bridge, KrollProxy proxy)
	{
	}

	/**
	 * Returns the cached object if present; otherwise it builds the matching KrollMethod, writes
	 * it into bindings and returns it. For example, asking twice for "close" builds close_method
	 * once and then returns the stored instance. Names other than the five fall through to
	 * super.getBinding.
	 */
	public Object getBinding(String name)
	{
		Object value = bindings.get(name);
		if (value == null) {
			if (name.equals(METHOD_isWritable)) {
				KrollMethod isWritable_method = new KrollMethod(METHOD_isWritable) {
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						KrollConverter __isWritable_converter = KrollConverter.getInstance();
						// Throws ClassCastException if the invocation's proxy is not a
						// BufferStreamProxy.
						boolean __retVal = ((BufferStreamProxy) __invocation.getProxy()).isWritable();
						return __isWritable_converter.convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_isWritable, isWritable_method);
				value = isWritable_method;
			} else if (name.equals(METHOD_write)) {
				KrollMethod write_method = new KrollMethod(METHOD_write) {
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						KrollConverter __write_converter = KrollConverter.getInstance();
						KrollArgument __args_argument = new KrollArgument("args");
						// Every argument from index 0 is packed into one array, which is both
						// attached to the invocation as "args" and handed to write unchanged.
						Object[] args = KrollBindingUtils.getVarArgs(__invocation, __args, 0, KrollConverter.getInstance(), KrollConverter.getInstance());
						__args_argument.setValue(args);
						__invocation.addArgument(__args_argument);
						int __retVal = ((BufferStreamProxy) __invocation.getProxy()).write(args);
						return __write_converter.convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_write, write_method);
				value = write_method;
			} else if (name.equals(METHOD_read)) {
				KrollMethod read_method = new KrollMethod(METHOD_read) {
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						KrollConverter __read_converter = KrollConverter.getInstance();
						KrollArgument __args_argument = new KrollArgument("args");
						Object[] args = KrollBindingUtils.getVarArgs(__invocation, __args, 0, KrollConverter.getInstance(), KrollConverter.getInstance());
						__args_argument.setValue(args);
						__invocation.addArgument(__args_argument);
						// read returns an int, which goes through convertNative like the other
						// results.
						int __retVal = ((BufferStreamProxy) __invocation.getProxy()).read(args);
						return __read_converter.convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_read, read_method);
				value = read_method;
			} else if (name.equals(METHOD_isReadable)) {
				KrollMethod isReadable_method = new KrollMethod(METHOD_isReadable) {
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						KrollConverter __isReadable_converter = KrollConverter.getInstance();
						boolean __retVal = ((BufferStreamProxy) __invocation.getProxy()).isReadable();
						return __isReadable_converter.convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_isReadable, isReadable_method);
				value = isReadable_method;
			} else if (name.equals(METHOD_close)) {
				KrollMethod close_method = new KrollMethod(METHOD_close) {
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						((BufferStreamProxy) __invocation.getProxy()).close();
						// close has no return value, so the bridge's UNDEFINED marker is returned.
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put(METHOD_close, close_method);
				value = close_method;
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

	/**
	 * Returns null because this binding describes a proxy rather than a module, as isModule
	 * confirms.
	 */
	public KrollModule newInstance(TiContext context)
	{
		return null;
	}

	public Class<? extends KrollProxy> getProxyClass()
	{
		return BufferStreamProxy.class;
	}

	public boolean isModule() {
		return false;
	}

}
