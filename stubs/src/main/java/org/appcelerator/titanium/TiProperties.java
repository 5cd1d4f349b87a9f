package org.appcelerator.titanium;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for Titanium's framework, which no registry serves: properties kept in the app's SharedPreferences. */
public class TiProperties {
	private final SharedPreferences preferences;

	public TiProperties(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void setBool(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}

	public void setString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public boolean getBool(String key, boolean def) {
		return preferences.getBoolean(key, def);
	}

	public String getString(String key, String def) {
		return preferences.getString(key, def);
	}
}
