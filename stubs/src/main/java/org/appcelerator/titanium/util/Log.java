package org.appcelerator.titanium.util;

/** Stand-in for Titanium's framework, which no registry serves: its log, onto android.util.Log. */
public final class Log {
	public static int d(String tag, String msg) {
		return android.util.Log.d(tag, msg);
	}

	public static int w(String tag, String msg) {
		return android.util.Log.w(tag, msg);
	}
}
