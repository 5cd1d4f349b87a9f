package org.appcelerator.titanium;

/** Stand-in for Titanium's framework, which no registry serves: Ti.Blob, a block of bytes. */
public class TiBlob {
	private final byte[] bytes;

	public TiBlob(byte[] bytes) {
		this.bytes = bytes;
	}

	public byte[] getBytes() {
		return bytes;
	}
}
