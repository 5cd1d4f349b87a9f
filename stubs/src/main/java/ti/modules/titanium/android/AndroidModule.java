package ti.modules.titanium.android;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

/** Stand-in for Titanium's framework, which no registry serves: one of its core modules, with nothing in it here. */
public class AndroidModule extends KrollModule {
	public AndroidModule(TiContext context) {
		super(context);
	}
}
