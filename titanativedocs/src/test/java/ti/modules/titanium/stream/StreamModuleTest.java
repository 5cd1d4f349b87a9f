/*
 * Tests `StreamModule` and its buffer and blob stream proxies by calling their methods by name
 * through generated binding tables, the way script calls reach them. Each test builds a fresh
 * activity, `TiContext` and module instance. Streams come from `createStream`, then get read,
 * written, closed, copied or pumped. For the asynchronous forms, a shared callback stamps the
 * thread it ran on and queues its data. `nextCallBack` then waits for that data and asserts it
 * arrived from a thread other than the test's.
 */
package ti.modules.titanium.stream;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jp.beldezo.titanativedocs.TitanativedocsActivity;

import org.appcelerator.kroll.KrollCallback;
import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxyBindingGen;
import org.appcelerator.titanium.TiBlob;
import org.appcelerator.titanium.TiContext;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ti.modules.titanium.BufferProxy;

@RunWith(RobolectricTestRunner.class)
public class StreamModuleTest {
	private TiContext context;
	private KrollProxy module;
	/**
	 * Each binding table maps script-facing method names to `KrollMethod`s for one proxy type; the
	 * caller must pick the table that matches the proxy it passes.
	 */
	private final StreamModuleBindingGen streams = new StreamModuleBindingGen();
	private final BufferStreamProxyBindingGen bufferStreams = new BufferStreamProxyBindingGen();
	private final BlobStreamProxyBindingGen blobStreams = new BlobStreamProxyBindingGen();
	/**
	 * Carries callback data from the worker thread back to the waiting test thread.
	 */
	private final LinkedBlockingQueue<KrollDict> calledBack = new LinkedBlockingQueue<KrollDict>();
	private final KrollCallback callback = data -> {
		data.put("thread", Thread.currentThread());
		calledBack.add(data);
	};

	@Before
	public void launch() {
		context = new TiContext(Robolectric.buildActivity(TitanativedocsActivity.class).setup().get());
		module = streams.newInstance(context);
	}

	private static Object call(KrollProxyBindingGen binding, Object proxy, String name, Object... args) throws Exception {
		// Wraps the proxy in a `KrollInvocation` so the method runs against it, with the arguments
		// passed as script would pass them.
		return ((KrollMethod) binding.getBinding(name)).invoke(new KrollInvocation((KrollProxy) proxy), args);
	}

	private Object stream(Object source, int mode) throws Exception {
		// `createStream` takes a single dict naming the source and the mode.
		return call(streams, module, "createStream", Map.of("source", source, "mode", mode));
	}

	private BufferProxy buffer(String text) {
		return new BufferProxy(context, text.getBytes(UTF_8));
	}

	private static String text(Object buffer) {
		// Decodes the whole backing array, so bytes that a read did not touch still show up, as in
		// ".wxyz.".
		return new String(((BufferProxy) buffer).getBuffer(), UTF_8);
	}

	private static void assertFails(Class<? extends Exception> expected, KrollProxyBindingGen binding, Object proxy, String name, Object... args) throws Exception {
		try {
			call(binding, proxy, name, args);
			// `fail` throws an `AssertionError`, which is an `Error`, so the catch below doesn't
			// swallow it.
			fail(name + " passed");
		} catch (Exception e) {
			// Uses the exception's own text as the message, so a wrong exception type is named in
			// the failure.
			assertTrue(e.toString(), expected.isInstance(e));
		}
	}

	private KrollDict nextCallBack() throws InterruptedException {
		// `poll` returns null after 5 seconds; the next line then throws `NullPointerException`,
		// failing the test on a missing callback.
		KrollDict data = calledBack.poll(5, TimeUnit.SECONDS);
		assertNotSame(Thread.currentThread(), data.get("thread"));
		return data;
	}

	@Test
	public void bufferStreamIsWrittenThenReadBackInEachWritingMode() throws Exception {
		BufferProxy written = buffer("abc");
		Object writer = stream(written, StreamModule.MODE_WRITE);
		assertEquals(true, call(bufferStreams, writer, "isWritable"));
		assertEquals(false, call(bufferStreams, writer, "isReadable"));
		// In write mode the target is replaced, not overwritten in place: "abc" becomes "wxyz" and
		// grows to 4 bytes.
		assertEquals(4, call(bufferStreams, writer, "write", buffer("wxyz")));
		assertEquals("wxyz", text(written));
		assertFails(IOException.class, bufferStreams, writer, "read", buffer("."));

		BufferProxy appended = buffer("ab");
		Object appender = stream(appended, StreamModule.MODE_APPEND);
		// Offset 2 and length 2 take "cd" out of "--cd--"; append mode adds them after "ab".
		assertEquals(2, call(bufferStreams, appender, "write", buffer("--cd--"), 2, 2));
		assertEquals("abcd", text(appended));
		call(bufferStreams, appender, "close");
		assertFails(IOException.class, bufferStreams, appender, "write", buffer("e"));

		Object reader = stream(written, StreamModule.MODE_READ);
		BufferProxy into = buffer("......");
		// The request asks for 5 bytes at offset 1, but only 4 remain, so positions 1 to 4 are
		// filled and 4 is returned.
		assertEquals(4, call(bufferStreams, reader, "read", into, 1, 5));
		assertEquals(".wxyz.", text(into));
		// End of stream is reported as -1, not 0.
		assertEquals(-1, call(bufferStreams, reader, "read", into));
		assertFails(IOException.class, bufferStreams, reader, "write", into);
	}

	@Test
	public void blobStreamReadsToItsEndAndRefusesWrites() throws Exception {
		Object blobStream = stream(new TiBlob("hello".getBytes(UTF_8)), StreamModule.MODE_READ);
		BufferProxy into = buffer("...");
		assertEquals(3, call(blobStreams, blobStream, "read", into));
		assertEquals("hel", text(into));
		// Only "lo" is left, so it overwrites the first two bytes of "hel" and leaves its final
		// "l": "lol".
		assertEquals(2, call(blobStreams, blobStream, "read", into));
		assertEquals("lol", text(into));
		assertEquals(-1, call(blobStreams, blobStream, "read", into));
		assertEquals(false, call(blobStreams, blobStream, "isWritable"));
		assertFails(IOException.class, blobStreams, blobStream, "write", buffer("x"));
	}

	@Test
	public void readAllGivesOrFillsABufferWithTheRestOfTheStream() throws Exception {
		Object reader = stream(buffer("hello"), StreamModule.MODE_READ);
		call(bufferStreams, reader, "read", buffer("."));
		// One byte was read first, so `readAll` without a buffer returns a new buffer holding the
		// remaining "ello".
		assertEquals("ello", text(call(streams, module, "readAll", reader)));

		BufferProxy filled = buffer("");
		Object blobStream = stream(new TiBlob("world".getBytes(UTF_8)), StreamModule.MODE_READ);
		// With a buffer and a callback, `readAll` fills the empty buffer asynchronously, growing
		// it to 5 bytes, and reports the stream proxy as `source`.
		call(streams, module, "readAll", blobStream, filled, callback);
		KrollDict result = nextCallBack();
		assertEquals(5, result.get("bytesProcessed"));
		assertSame(blobStream, result.get("source"));
		assertEquals("world", text(filled));
	}

	@Test
	public void writeStreamCopiesABlobStreamToABufferStream() throws Exception {
		Object input = stream(new TiBlob("hello".getBytes(UTF_8)), StreamModule.MODE_READ);
		BufferProxy output = buffer("");
		// The third argument caps each chunk at 2 bytes; the return value is the total copied,
		// here 5.
		assertEquals(5, call(streams, module, "writeStream", input, stream(output, StreamModule.MODE_WRITE), 2));
		assertEquals("hello", text(output));
	}

	@Test
	public void pumpHandsOnEachChunkThenEnds() throws Exception {
		Object input = stream(new TiBlob("hello".getBytes(UTF_8)), StreamModule.MODE_READ);
		List<String> chunks = new ArrayList<String>();
		KrollCallback handler = data -> chunks.add(data.get("bytesProcessed") + ":" + data.get("totalBytesProcessed")
				+ (data.containsKey("buffer") ? ":" + text(data.get("buffer")) : ""));
		call(streams, module, "pump", input, handler, 2);
		// "hello" in chunks of 2 gives 2+2+1 bytes with running totals 2, 4, 5, then a final call
		// with -1 and no buffer. The assertion runs right after `pump` returns, so every handler
		// call must be done by then.
		assertEquals(List.of("2:2:he", "2:4:ll", "1:5:o", "-1:5"), chunks);
	}

	@Test
	public void readAndWriteCallBackOffTheCallingThread() throws Exception {
		Object reader = stream(buffer("hello"), StreamModule.MODE_READ);
		BufferProxy into = buffer("...");
		call(streams, module, "read", reader, into, callback);
		KrollDict read = nextCallBack();
		// A successful read reports `errorState` 0 and an empty `errorDescription`.
		assertEquals(List.of(3, 0, "", "hel"), List.of(read.get("bytesProcessed"), read.get("errorState"), read.get("errorDescription"), text(into)));

		BufferProxy written = buffer("");
		// Offset 1 and length 2 write "bc" from "abcd".
		call(streams, module, "write", stream(written, StreamModule.MODE_APPEND), buffer("abcd"), 1, 2, callback);
		assertEquals(2, nextCallBack().get("bytesProcessed"));
		assertEquals("bc", text(written));

		// Writing to a read-mode stream through the module's async `write` is reported to the
		// callback as `bytesProcessed` -1 with `errorState` 1, instead of being thrown.
		call(streams, module, "write", reader, buffer("x"), callback);
		KrollDict refused = nextCallBack();
		assertEquals(List.of(-1, 1), List.of(refused.get("bytesProcessed"), refused.get("errorState")));
	}

	@Test
	public void createStreamRefusesWrongParams() throws Exception {
		// The cases cover no argument, a non-dict, a missing source, a missing mode, and a blob
		// source opened for writing.
		assertFails(IllegalArgumentException.class, streams, module, "createStream");
		assertFails(IllegalArgumentException.class, streams, module, "createStream", "not a dict");
		assertFails(IllegalArgumentException.class, streams, module, "createStream", Map.of("mode", StreamModule.MODE_READ));
		assertFails(IllegalArgumentException.class, streams, module, "createStream", Map.of("source", buffer("")));
		assertFails(IllegalArgumentException.class, streams, module, "createStream",
				Map.of("source", new TiBlob(new byte[0]), "mode", StreamModule.MODE_WRITE));
	}
}
