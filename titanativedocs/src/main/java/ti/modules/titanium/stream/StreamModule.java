package ti.modules.titanium.stream;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.appcelerator.kroll.KrollCallback;
import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiBlob;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.io.TiStream;

import ti.modules.titanium.BufferProxy;

/**
 * Titanium.Stream: makes streams over buffers and blobs, and reads, writes, copies and pumps them.
 * The forms that take a callback do their work off the calling thread and then call it with
 * {source, bytesProcessed, errorState, errorDescription}.
 */
public class StreamModule extends KrollModule {
	public static final int MODE_READ = 0;
	public static final int MODE_WRITE = 1;
	public static final int MODE_APPEND = 2;

	public StreamModule(TiContext context) {
		super(context);
	}

	/** A buffer source gives a BufferStream in the given mode; a blob source a BlobStream, which only reads. */
	public Object createStream(KrollDict params) {
		Object source = params == null ? null : params.get("source");
		Object mode = params == null ? null : params.get("mode");
		if (source == null || !(mode instanceof Number)) {
			throw new IllegalArgumentException("createStream needs a source and a mode");
		}
		int m = ((Number) mode).intValue();
		if (source instanceof BufferProxy) {
			return new BufferStreamProxy(context, (BufferProxy) source, m);
		}
		if (source instanceof TiBlob && m == MODE_READ) {
			return new BlobStreamProxy(context, (TiBlob) source);
		}
		throw new IllegalArgumentException("Unable to create a stream on " + source + " in mode " + m);
	}

	/** read(stream, buffer[, offset, length], callback) */
	public void read(Object[] args) {
		TiStream stream = (TiStream) args[0];
		Object[] range = Arrays.copyOfRange(args, 1, args.length - 1);
		callBack((KrollCallback) args[args.length - 1], stream, () -> stream.read(range));
	}

	/** write(stream, buffer[, offset, length], callback) */
	public void write(Object[] args) {
		TiStream stream = (TiStream) args[0];
		Object[] range = Arrays.copyOfRange(args, 1, args.length - 1);
		callBack((KrollCallback) args[args.length - 1], stream, () -> stream.write(range));
	}

	/** readAll(stream) gives a new buffer with the rest of the stream; readAll(stream, buffer, callback) fills buffer. */
	public Object readAll(Object[] args) throws IOException {
		TiStream stream = (TiStream) args[0];
		if (args.length < 3) {
			BufferProxy buffer = new BufferProxy(context, new byte[0]);
			readAll(stream, buffer);
			return buffer;
		}
		BufferProxy buffer = (BufferProxy) args[1];
		callBack((KrollCallback) args[2], stream, () -> readAll(stream, buffer));
		return null;
	}

	/** writeStream(input, output, maxChunkSize[, callback]) gives the count of bytes copied, 0 when it calls back. */
	public int writeStream(Object[] args) throws IOException {
		TiStream input = (TiStream) args[0];
		TiStream output = (TiStream) args[1];
		int maxChunkSize = ((Number) args[2]).intValue();
		if (args.length > 3) {
			callBack((KrollCallback) args[3], input, () -> copy(input, output, maxChunkSize));
			return 0;
		}
		return copy(input, output, maxChunkSize);
	}

	/**
	 * pump(input, handler, maxChunkSize[, isAsync]) calls handler with each chunk read, as
	 * {buffer, bytesProcessed, totalBytesProcessed, ...}, then once with bytesProcessed -1 at the end.
	 */
	public void pump(Object[] args) {
		TiStream input = (TiStream) args[0];
		KrollCallback handler = (KrollCallback) args[1];
		int maxChunkSize = ((Number) args[2]).intValue();
		Runnable pumping = () -> {
			int total = 0;
			Exception error = null;
			try {
				while (true) {
					BufferProxy buffer = new BufferProxy(context, new byte[maxChunkSize]);
					int count = input.read(new Object[] { buffer, 0, maxChunkSize });
					if (count == -1) {
						break;
					}
					buffer.setLength(count);
					total += count;
					KrollDict chunk = result(input, count, null);
					chunk.put("buffer", buffer);
					chunk.put("totalBytesProcessed", total);
					handler.call(chunk);
				}
			} catch (IOException e) {
				error = e;
			}
			KrollDict end = result(input, -1, error);
			end.put("totalBytesProcessed", total);
			handler.call(end);
		};
		if (args.length > 3 && Boolean.TRUE.equals(args[3])) {
			new Thread(pumping).start();
		} else {
			pumping.run();
		}
	}

	private int readAll(TiStream input, BufferProxy buffer) throws IOException {
		return copy(input, new BufferStreamProxy(context, buffer, MODE_WRITE), 1024);
	}

	private int copy(TiStream input, TiStream output, int maxChunkSize) throws IOException {
		BufferProxy buffer = new BufferProxy(context, new byte[maxChunkSize]);
		int total = 0;
		for (int count; (count = input.read(new Object[] { buffer, 0, maxChunkSize })) != -1; total += count) {
			output.write(new Object[] { buffer, 0, count });
		}
		return total;
	}

	private static void callBack(KrollCallback callback, TiStream source, Callable<Integer> work) {
		new Thread(() -> {
			KrollDict data;
			try {
				data = result(source, work.call(), null);
			} catch (Exception e) {
				data = result(source, -1, e);
			}
			callback.call(data);
		}).start();
	}

	private static KrollDict result(TiStream source, int bytesProcessed, Exception error) {
		KrollDict data = new KrollDict();
		data.put("source", source);
		data.put("bytesProcessed", bytesProcessed);
		data.put("errorState", error == null ? 0 : 1);
		data.put("errorDescription", error == null ? "" : error.getMessage());
		return data;
	}
}
