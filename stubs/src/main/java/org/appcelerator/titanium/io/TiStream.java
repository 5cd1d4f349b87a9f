package org.appcelerator.titanium.io;

import java.io.IOException;

/** Stand-in for Titanium's framework, which no registry serves: the stream type of Titanium.Stream. read and write take
 * (buffer[, offset, length]) and give the count of bytes, read -1 at the end. */
public interface TiStream {
	int read(Object[] args) throws IOException;
	int write(Object[] args) throws IOException;
	boolean isReadable();
	boolean isWritable();
	void close() throws IOException;
}
