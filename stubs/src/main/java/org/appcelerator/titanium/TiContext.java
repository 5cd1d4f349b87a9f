package org.appcelerator.titanium;

import android.app.Activity;

/** Stand-in for Titanium's framework, which no registry serves: the activity a script runs in. */
public class TiContext {
	private final Activity activity;

	public TiContext(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public TiApplication getTiApp() {
		return (TiApplication) activity.getApplication();
	}
}
