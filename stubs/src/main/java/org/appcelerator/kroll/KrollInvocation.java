package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Titanium's framework, which no registry serves: one call from a script, made by the bridge for a proxy. */
public class KrollInvocation {
	private final KrollProxy proxy;
	private final List<KrollArgument> arguments = new ArrayList<KrollArgument>();

	public KrollInvocation(KrollProxy proxy) {
		this.proxy = proxy;
	}

	public KrollProxy getProxy() {
		return proxy;
	}

	public void addArgument(KrollArgument argument) {
		arguments.add(argument);
	}
}
