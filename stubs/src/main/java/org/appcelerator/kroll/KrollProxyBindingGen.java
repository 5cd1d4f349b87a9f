package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Titanium's framework, which no registry serves: the names a proxy binds for scripts. */
public class KrollProxyBindingGen {
	protected Map<String, Object> bindings = new HashMap<String, Object>();

	/** The inherited bindings: the stand-in has none. */
	public Object getBinding(String name) {
		return null;
	}
}
