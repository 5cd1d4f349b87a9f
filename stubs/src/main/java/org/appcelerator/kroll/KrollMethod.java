package org.appcelerator.kroll;

/** Stand-in for Titanium's framework, which no registry serves: a method that scripts call. */
public abstract class KrollMethod {
	protected final String name;

	public KrollMethod(String name) {
		this.name = name;
	}

	public abstract Object invoke(KrollInvocation invocation, Object[] args) throws Exception;
}
