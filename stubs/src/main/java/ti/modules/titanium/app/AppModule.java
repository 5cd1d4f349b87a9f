package ti.modules.titanium.app;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

/** Stand-in for Titanium's framework, which no registry serves: one of its core modules, with nothing in it here. */
public class AppModule extends KrollModule {
	public AppModule(TiContext context) {
		super(context);
	}
}
