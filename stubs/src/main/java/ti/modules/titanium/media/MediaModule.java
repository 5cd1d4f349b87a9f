package ti.modules.titanium.media;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

/** Stand-in for Titanium's framework, which no registry serves: one of its core modules, with nothing in it here. */
public class MediaModule extends KrollModule {
	public MediaModule(TiContext context) {
		super(context);
	}
}
