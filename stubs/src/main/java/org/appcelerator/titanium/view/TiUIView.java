package org.appcelerator.titanium.view;

import android.view.View;

/** Stand-in for Titanium's framework, which no registry serves: a Titanium view, which holds a native View. */
public class TiUIView {
	private final View nativeView;

	public TiUIView(View nativeView) {
		this.nativeView = nativeView;
	}

	public View getNativeView() {
		return nativeView;
	}
}
