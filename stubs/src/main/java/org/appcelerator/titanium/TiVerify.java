package org.appcelerator.titanium;

import android.app.Activity;

import org.appcelerator.titanium.util.Log;

/** Stand-in for Titanium's framework, which no registry serves: the verification of the app with its maker's service. That service can't be reached
 * here, so this always refuses: it logs that the app could not be verified and finishes the activity. */
public class TiVerify {
	private static final String LCAT = "TiVerify";
	private final Activity activity;

	public TiVerify(Activity activity, TiApplication app) {
		this.activity = activity;
	}

	public void verify() {
		Log.w(LCAT, "The application could not be verified");
		activity.finish();
	}
}
