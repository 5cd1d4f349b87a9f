/*
 * Starts the app and registers its modules with the Titanium runtime. onCreate installs the app
 * info and stylesheet between the base class's setup calls. bootModules adds the built-in modules.
 * requireModule supplies TitanativeModule on demand when the base class cannot resolve its id.
 */
package jp.beldezo.titanativedocs;

import jp.beldezo.titanative.TitanativeModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiVerify;

import ti.modules.titanium.analytics.AnalyticsModule;
import ti.modules.titanium.android.AndroidModule;
import ti.modules.titanium.api.APIModule;
import ti.modules.titanium.app.AppModule;
import ti.modules.titanium.debug.DebugModule;
import ti.modules.titanium.filesystem.FilesystemModule;
import ti.modules.titanium.json.JSONModule;
import ti.modules.titanium.locale.LocaleModule;
import ti.modules.titanium.media.MediaModule;
import ti.modules.titanium.ui.UIModule;

public final class TitanativedocsApplication extends TiApplication {
    private static final String TAG = "TitanativedocsApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        // Constructing the app info writes system properties, so it must happen before
        // postAppInfo().
        appInfo = new TitanativedocsAppInfo(this);
        postAppInfo();
        stylesheet = new ApplicationStylesheet();
        postOnCreate();
    }

    @Override
    protected void bootModules(TiContext tiContext) {
        this.modules.add(new LocaleModule(tiContext));
        this.modules.add(new MediaModule(tiContext));
        this.modules.add(new AppModule(tiContext));
        this.modules.add(new AnalyticsModule(tiContext));
        this.modules.add(new JSONModule(tiContext));
        this.modules.add(new APIModule(tiContext));
        this.modules.add(new UIModule(tiContext));
        this.modules.add(new FilesystemModule(tiContext));
        this.modules.add(new AndroidModule(tiContext));
        // Registers metadata under the same id that requireModule and the binding's getId use.
        KrollModule.addModuleInfo(new KrollModuleInfo("titanative", "jp.beldezo.titanative", "YOUR_MODULE_GUID", "0.1.1", "Rhino LiveConnect Support Module", "vendor.example", "Apache License Version 2.0", "Copyright (c) 2011 by vendor.example"));
                    TiVerify tiVerify = new TiVerify(tiContext.getActivity(), this);
        // Verification uses the activity of the given context; DebugModule is added only after it
        // returns.
        tiVerify.verify();
        
        this.modules.add(new DebugModule(tiContext));
    }

	@Override
    public KrollModule requireModule(TiContext tiContext, KrollModuleInfo moduleInfo) {
        KrollModule m = super.requireModule(tiContext, moduleInfo);
        // The local fallback is tried only when the base lookup returns null; any other id leaves
        // m null, and null is returned.
        if (m == null) {
            if ("jp.beldezo.titanative".equals(moduleInfo.getId())) {
                m = new TitanativeModule(tiContext);
            }
            if (m != null) {
                // The created module is recorded in modules alongside the ones added by
                // bootModules.
                this.modules.add(m);
            }
        }
        return m;
    }
}
