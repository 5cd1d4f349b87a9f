package ti.modules.titanium.stream;

import org.appcelerator.titanium.TiBlob;
import org.appcelerator.titanium.TiContext;

import ti.modules.titanium.BufferProxy;

/**
 * A stream that only reads, over a blob's bytes.
 */
public class BlobStreamProxy extends BufferStreamProxy {
	public BlobStreamProxy(TiContext context, TiBlob blob) {
		super(context, new BufferProxy(context, blob.getBytes()), StreamModule.MODE_READ);
	}
}
