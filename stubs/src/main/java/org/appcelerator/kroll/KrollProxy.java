package org.appcelerator.kroll;

import android.app.Activity;

import org.appcelerator.titanium.TiContext;

/** Stand-in for Titanium's framework, which no registry serves: a native object that scripts reach. */
public class KrollProxy {
	/** What a script gets from a call that gives nothing. */
	public static final Object UNDEFINED = new Object();

	protected TiContext context;

	public KrollProxy(TiContext context) {
		this.context = context;
	}

	public Activity getActivity() {
		return context.getActivity();
	}
}
