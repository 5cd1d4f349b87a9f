/*
 * Exposes the Java stream methods of BlobStreamProxy to the JavaScript bridge under the API name
 * BlobStream. The constructor reserves the five method names in the inherited bindings map with
 * null values. getBinding replaces a null slot, on first lookup, with a KrollMethod that casts the
 * invocation's proxy to BlobStreamProxy, calls the matching Java method and converts any result
 * back through KrollConverter. Later lookups reuse that cached object, and names outside the five
 * go to the superclass.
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

public class BlobStreamProxyBindingGen extends KrollProxyBindingGen
{
	private static final String TAG = "BlobStreamProxyBindingGen";

	private static final String ID = "ti.modules.titanium.stream.BlobStreamProxy";
	private static final String SHORT_API_NAME = "BlobStream";
	private static final String FULL_API_NAME = "BlobStream";

	private static final String METHOD_isWritable = "isWritable";
	private static final String METHOD_write = "write";
	private static final String METHOD_read = "read";
	private static final String METHOD_isReadable = "isReadable";
	private static final String METHOD_close = "close";


	/**
	 * The null values make the names known to bindings before any method object exists; getBinding
	 * reads a null value as "not built yet".
	 */
	public BlobStreamProxyBindingGen()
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
	 * Builds a KrollMethod lazily and caches it. For example, the first getBinding("read") finds
	 * null, builds read_method and stores it, so a second call returns that same instance. An
	 * unknown name also gives null from bindings.get, matches none of the branches and is passed
	 * to super.getBinding.
	 */
	public Object getBinding(String name)
	{
		Object value = bindings.get(name);
		if (value == null) {
			if (name.equals(METHOD_isWritable)) {
				KrollMethod isWritable_method = new KrollMethod(METHOD_isWritable) {
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						KrollConverter __isWritable_converter = KrollConverter.getInstance();
						// The cast requires the invocation's proxy to be a BlobStreamProxy; any
						// other proxy type throws ClassCastException here.
						boolean __retVal = ((BlobStreamProxy) __invocation.getProxy()).isWritable();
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
						// The call's arguments are gathered as one array from index 0 and also
						// recorded on the invocation as "args", so write receives the raw list and
						// does its own parsing.
						Object[] args = KrollBindingUtils.getVarArgs(__invocation, __args, 0, KrollConverter.getInstance(), KrollConverter.getInstance());
						__args_argument.setValue(args);
						__invocation.addArgument(__args_argument);
						int __retVal = ((BlobStreamProxy) __invocation.getProxy()).write(args);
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
						// Same argument handling as write; the int that read returns is converted
						// to a JavaScript value.
						int __retVal = ((BlobStreamProxy) __invocation.getProxy()).read(args);
						return __read_converter.convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_read, read_method);
				value = read_method;
			} else if (name.equals(METHOD_isReadable)) {
				KrollMethod isReadable_method = new KrollMethod(METHOD_isReadable) {
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						KrollConverter __isReadable_converter = KrollConverter.getInstance();
						boolean __retVal = ((BlobStreamProxy) __invocation.getProxy()).isReadable();
						return __isReadable_converter.convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_isReadable, isReadable_method);
				value = isReadable_method;
			} else if (name.equals(METHOD_close)) {
				KrollMethod close_method = new KrollMethod(METHOD_close) {
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						((BlobStreamProxy) __invocation.getProxy()).close();
						// close yields nothing, so the binding returns the bridge's UNDEFINED
						// marker.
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
	 * A proxy binding, not a module, so no instance is made here; isModule reports false to match.
	 */
	public KrollModule newInstance(TiContext context)
	{
		return null;
	}

	/**
	 * Names the class that every generated KrollMethod casts the proxy to before calling it.
	 */
	public Class<? extends KrollProxy> getProxyClass()
	{
		return BlobStreamProxy.class;
	}

	public boolean isModule() {
		return false;
	}

}
