package ti.modules.titanium.json;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

/** Stand-in for Titanium's framework, which no registry serves: one of its core modules, with nothing in it here. */
public class JSONModule extends KrollModule {
	public JSONModule(TiContext context) {
		super(context);
	}
}
