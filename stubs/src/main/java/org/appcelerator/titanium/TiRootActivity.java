package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for Titanium's framework, which no registry serves: the root activity, which boots the application's modules. */
public class TiRootActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TiApplication) getApplication()).bootModules(new TiContext(this));
	}
}
