package jp.beldezo.titanativedocs;

import org.appcelerator.kroll.KrollModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its Android host would, under Robolectric with the project's manifest and
 * resources, and prints what booted. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class TitanativedocsLauncher {
    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        TitanativedocsActivity activity = Robolectric.buildActivity(TitanativedocsActivity.class).setup().get();
        TitanativedocsApplication app = (TitanativedocsApplication) activity.getApplication();
        System.out.println("Started " + app.getClass().getName() + " with " + activity.getClass().getName());
        for (KrollModule module : app.getModules()) {
            System.out.println("Booted " + module.getClass().getName());
        }
        System.out.println("Activity finishing after the verification: " + activity.isFinishing());
    }
}
