package ti.modules.titanium.stream;

import java.io.IOException;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.io.TiStream;

import ti.modules.titanium.BufferProxy;

/**
 * A stream over a Ti.Buffer. It reads from its position, or writes there and grows the buffer:
 * MODE_WRITE from the start, MODE_APPEND after the end.
 */
public class BufferStreamProxy extends KrollProxy implements TiStream {
	private final BufferProxy buffer;
	private final int mode;
	private int position;
	private boolean closed;

	public BufferStreamProxy(TiContext context, BufferProxy buffer, int mode) {
		super(context);
		this.buffer = buffer;
		this.mode = mode;
		position = mode == StreamModule.MODE_APPEND ? buffer.getLength() : 0;
	}

	/** read(buffer[, offset, length]) gives the count of bytes copied into buffer, -1 at the end. */
	public int read(Object[] args) throws IOException {
		check(isReadable(), "read from");
		BufferProxy into = (BufferProxy) args[0];
		int offset = intArg(args, 1, 0);
		int length = intArg(args, 2, into.getLength() - offset);
		if (position >= buffer.getLength()) {
			return -1;
		}
		int count = Math.min(length, buffer.getLength() - position);
		System.arraycopy(buffer.getBuffer(), position, into.getBuffer(), offset, count);
		position += count;
		return count;
	}

	/** write(buffer[, offset, length]) gives the count of bytes written. */
	public int write(Object[] args) throws IOException {
		check(isWritable(), "write to");
		BufferProxy from = (BufferProxy) args[0];
		int offset = intArg(args, 1, 0);
		int length = intArg(args, 2, from.getLength() - offset);
		if (position + length > buffer.getLength()) {
			buffer.setLength(position + length);
		}
		System.arraycopy(from.getBuffer(), offset, buffer.getBuffer(), position, length);
		position += length;
		return length;
	}

	public boolean isReadable() {
		return mode == StreamModule.MODE_READ;
	}

	public boolean isWritable() {
		return mode != StreamModule.MODE_READ;
	}

	public void close() {
		closed = true;
	}

	private void check(boolean allowed, String operation) throws IOException {
		if (closed || !allowed) {
			throw new IOException("Unable to " + operation + (closed ? " a closed stream" : " a stream in mode " + mode));
		}
	}

	private static int intArg(Object[] args, int index, int otherwise) {
		return args.length > index ? ((Number) args[index]).intValue() : otherwise;
	}
}
