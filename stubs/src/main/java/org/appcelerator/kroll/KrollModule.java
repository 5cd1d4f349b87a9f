package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.titanium.TiContext;

/** Stand-in for Titanium's framework, which no registry serves: a module, and the infos of the modules the app registers, by name. */
public class KrollModule extends KrollProxy {
	private static final Map<String, KrollModuleInfo> moduleInfos = new HashMap<String, KrollModuleInfo>();

	public KrollModule(TiContext context) {
		super(context);
	}

	public static void addModuleInfo(KrollModuleInfo info) {
		moduleInfos.put(info.getName(), info);
	}

	public static KrollModuleInfo getModuleInfo(String name) {
		return moduleInfos.get(name);
	}
}
