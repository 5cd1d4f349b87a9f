package org.appcelerator.kroll;

/** Stand-in for Titanium's framework, which no registry serves: a property that scripts read and write through calls. */
public abstract class KrollDynamicProperty {
	protected final String name;
	protected final boolean get, set, retain;
	protected KrollConverter javascriptConverter, nativeConverter;

	public KrollDynamicProperty(String name, boolean get, boolean set, boolean retain) {
		this.name = name;
		this.get = get;
		this.set = set;
		this.retain = retain;
	}

	public abstract Object dynamicGet(KrollInvocation invocation);

	public abstract void dynamicSet(KrollInvocation invocation, Object value);

	public void setJavascriptConverter(KrollConverter converter) {
		javascriptConverter = converter;
	}

	public void setNativeConverter(KrollConverter converter) {
		nativeConverter = converter;
	}
}
