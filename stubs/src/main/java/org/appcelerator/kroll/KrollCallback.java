package org.appcelerator.kroll;

/** Stand-in for Titanium's framework, which no registry serves: a script function that native code calls back, handed in by the bridge. */
public interface KrollCallback {
	void call(KrollDict data);
}
