package org.appcelerator.kroll;

/** Stand-in for Titanium's framework, which no registry serves: one argument of a call. */
public class KrollArgument {
	protected final String name;
	protected boolean optional;
	protected Object value;

	public KrollArgument(String name) {
		this.name = name;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
