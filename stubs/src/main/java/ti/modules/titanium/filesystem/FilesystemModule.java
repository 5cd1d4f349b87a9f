package ti.modules.titanium.filesystem;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

/** Stand-in for Titanium's framework, which no registry serves: one of its core modules, with nothing in it here. */
public class FilesystemModule extends KrollModule {
	public FilesystemModule(TiContext context) {
		super(context);
	}
}
