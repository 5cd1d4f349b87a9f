package org.appcelerator.titanium.kroll;

/** Stand-in for Titanium's framework, which no registry serves: the bridge to the script runtime, a type only. */
public class KrollBridge {
}
