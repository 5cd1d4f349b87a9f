package ti.modules.titanium.debug;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

/** Stand-in for Titanium's framework, which no registry serves: one of its core modules, with nothing in it here. */
public class DebugModule extends KrollModule {
	public DebugModule(TiContext context) {
		super(context);
	}
}
