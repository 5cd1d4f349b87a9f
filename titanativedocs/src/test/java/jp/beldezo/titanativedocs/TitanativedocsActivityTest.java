/*
 * Boots `TitanativedocsActivity` under Robolectric, then checks what its application set up:
 * system properties, the modules it booted and their order, and module lookup through
 * `requireModule`. The activity is expected to be finishing as soon as setup returns.
 */
package jp.beldezo.titanativedocs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import jp.beldezo.titanative.TitanativeModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProperties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitanativedocsActivityTest {
    @Test
    public void launchBootsModulesBehindTheRefusedVerification() {
        // `setup()` drives the activity through its creation and resume lifecycle before `get()`
        // returns it.
        TitanativedocsActivity activity = Robolectric.buildActivity(TitanativedocsActivity.class).setup().get();
        TitanativedocsApplication app = (TitanativedocsApplication) activity.getApplication();

        // These properties select the Rhino runtime, turn off JS compilation and mark the deploy
        // type as test.
        TiProperties properties = app.getSystemProperties();
        assertEquals("rhino", properties.getString("ti.android.runtime", null));
        assertFalse(properties.getBool("ti.android.compilejs", true));
        assertEquals("test", properties.getString("ti.deploytype", null));

        List<String> booted = new ArrayList<String>();
        for (KrollModule module : app.getModules()) {
            booted.add(module.getClass().getSimpleName());
        }
        // List equality compares by position, so this fixes the boot order as well as which
        // modules boot.
        assertEquals(List.of("LocaleModule", "MediaModule", "AppModule", "AnalyticsModule", "JSONModule",
                "APIModule", "UIModule", "FilesystemModule", "AndroidModule", "DebugModule"), booted);
        assertTrue(activity.isFinishing());

        KrollModuleInfo info = KrollModule.getModuleInfo("titanative");
        TiContext context = new TiContext(activity);
        // The `titanative` id resolves to a `TitanativeModule` instance.
        KrollModule titanative = app.requireModule(context, info);
        assertTrue(titanative instanceof TitanativeModule);
        // A second require with the same info returns the instance already made, not a new one.
        assertSame(titanative, app.requireModule(context, info));
        // An unknown module id yields null rather than throwing.
        assertNull(app.requireModule(context, new KrollModuleInfo("x", "x.unknown", "", "", "", "", "", "")));
    }
}
