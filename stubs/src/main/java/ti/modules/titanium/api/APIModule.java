package ti.modules.titanium.api;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

/** Stand-in for Titanium's framework, which no registry serves: one of its core modules, with nothing in it here. */
public class APIModule extends KrollModule {
	public APIModule(TiContext context) {
		super(context);
	}
}
