package org.appcelerator.kroll;

/** Stand-in for Titanium's framework, which no registry serves: what a module tells about itself; its id is its Java package. */
public class KrollModuleInfo {
	private final String name;
	private final String id;

	public KrollModuleInfo(String name, String id, String guid, String version, String description, String author, String license, String copyright) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}
}
