package org.appcelerator.titanium.util;

/** Stand-in for Titanium's framework, which no registry serves: its build settings. */
public final class TiConfig {
	public static final boolean LOGD = true;
}
