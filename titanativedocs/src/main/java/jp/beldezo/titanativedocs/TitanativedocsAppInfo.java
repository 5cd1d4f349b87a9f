/*
 * Supplies the app's fixed identity values to Titanium, and when constructed writes runtime
 * settings into the application's system properties. TitanativedocsApplication builds it in
 * onCreate before calling postAppInfo, so these settings are in place by the time that runs.
 */
package jp.beldezo.titanativedocs;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

public final class TitanativedocsAppInfo implements ITiAppInfo {
    private static final String LCAT = "AppInfo";

    public TitanativedocsAppInfo(TiApplication app) {
        // The settings take effect through the shared system properties rather than through fields
        // of this class, so constructing it a second time just overwrites the same keys.
        TiProperties appProperties = app.getSystemProperties();
        
                     appProperties.setBool("ti.android.debug", true);
        
                     appProperties.setBool("ti.android.loadfromsdcard", true);
        
                     // Selects the Rhino runtime, which the Rhino-based static helpers in
                     // TitanativeModule depend on.
                     appProperties.setString("ti.android.runtime", "rhino");
        
                     appProperties.setBool("ti.android.compilejs", false);
        
                     appProperties.setString("ti.deploytype", "test");
        
            }

      public String getId() {
        return "jp.beldezo.titanativedocs";
    }

    public String getName() {
        return "TitanativeDocs";
    }

    public String getVersion() {
        return "1.0";
    }

    public String getPublisher() {
        return "vendor.example";
    }

    public String getUrl() {
        return "http://titanium.vendor.example/titanative/";
    }

    public String getCopyright() {
        return "2012 by vendor.example";
    }

    public String getDescription() {
        return "Mozilla Rhino LiveConnect & Titanative Module Demo App";
    }

    public String getIcon() {
        return "locker.png";
    }

    public boolean isAnalyticsEnabled() {
        return false;
    }    

    public boolean isFullscreen() {
        return false;
    }

    public boolean isNavBarHidden() {
        return false;
    }

	public String getGUID() {
        return "YOUR_APP_GUID";
    }
}
