package org.appcelerator.titanium;

import java.util.ArrayList;
import java.util.List;

import android.app.Application;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;

/** Stand-in for Titanium's framework, which no registry serves: the application that holds the app's info and its modules. */
public class TiApplication extends Application {
	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	protected List<KrollModule> modules = new ArrayList<KrollModule>();
	private TiProperties systemProperties;

	@Override
	public void onCreate() {
		super.onCreate();
		systemProperties = new TiProperties(this, "titanium");
	}

	protected void postAppInfo() {
	}

	protected void postOnCreate() {
	}

	/** Called by TiRootActivity once it has made its TiContext. */
	protected void bootModules(TiContext context) {
	}

	public TiProperties getSystemProperties() {
		return systemProperties;
	}

	public List<KrollModule> getModules() {
		return modules;
	}

	/** Gives the booted module whose id, its Java package, is the info's id, else null. */
	public KrollModule requireModule(TiContext context, KrollModuleInfo moduleInfo) {
		for (KrollModule module : modules) {
			if (module.getClass().getPackageName().equals(moduleInfo.getId())) {
				return module;
			}
		}
		return null;
	}
}
