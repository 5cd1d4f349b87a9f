package org.appcelerator.titanium;

/** Stand-in for Titanium's framework, which no registry serves: the app's stylesheet, which holds no styles here. */
public class TiStylesheet {
}
