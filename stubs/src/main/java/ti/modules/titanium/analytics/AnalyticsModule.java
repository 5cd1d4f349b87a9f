package ti.modules.titanium.analytics;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

/** Stand-in for Titanium's framework, which no registry serves: one of its core modules, with nothing in it here. */
public class AnalyticsModule extends KrollModule {
	public AnalyticsModule(TiContext context) {
		super(context);
	}
}
