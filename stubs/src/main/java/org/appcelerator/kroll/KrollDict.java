package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Titanium's framework, which no registry serves: a script object's properties by name. */
public class KrollDict extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;

	public KrollDict() {
	}

	public KrollDict(Map<String, Object> map) {
		super(map);
	}
}
