package ti.modules.titanium.locale;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

/** Stand-in for Titanium's framework, which no registry serves: one of its core modules, with nothing in it here. */
public class LocaleModule extends KrollModule {
	public LocaleModule(TiContext context) {
		super(context);
	}
}
