/*
 * Starts the app as a launcher would, under Robolectric, with the backend stub running. It
 * resolves the manifest's launch intent and builds that activity. If the activity started another
 * and is finishing itself, it builds that one instead. It then runs the main looper for three
 * seconds so that screen's requests can come back, prints the visible texts and writes
 * target/screen.png. The stub is stopped even when a step throws.
 */
package com.valretec.mohusou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valretec.mohusou.stubserver.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: `mvn -B test -Dtest=AppStart`. Runs the backend stub, launches the manifest's
 * launcher under Robolectric (the app's host here), follows it to the screen it opens, waits for
 * that screen's requests, then prints its texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Runs as a single test so that the mvn -Dtest=AppStart filter can start it.
     */
    @Test
    public void start() throws Exception {
        BackendServer server = AppDriver.startServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launch intent comes from the manifest's launcher entry for this package.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // asSubclass throws if the launcher component is not an Activity.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A launcher that starts another screen but stays open is kept as the screen shown;
            // the target is followed only when both conditions hold.
            if (next != null && activity.isFinishing()) {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
            // Fixed real-time wait, since there is no single condition that marks the screen as
            // loaded.
            AppDriver.idleFor(3000);
            View screen = activity.getWindow().getDecorView();
            System.out.println("screen: " + activity.getClass().getSimpleName());
            for (String text : AppDriver.texts(screen)) {
                System.out.println("  " + text);
            }
            File png = new File("target/screen.png");
            AppDriver.screenshot(screen, png);
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
