package ti.modules.titanium;

import java.util.Arrays;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

/** Stand-in for Titanium's framework, which no registry serves: Ti.Buffer, bytes with a length that can grow. */
public class BufferProxy extends KrollProxy {
	private byte[] buffer;

	public BufferProxy(TiContext context, byte[] buffer) {
		super(context);
		this.buffer = buffer;
	}

	public byte[] getBuffer() {
		return buffer;
	}

	public int getLength() {
		return buffer.length;
	}

	public void setLength(int length) {
		buffer = Arrays.copyOf(buffer, length);
	}
}
