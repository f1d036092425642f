/*
 * Drives the AE demo by hand from the command line, printing each click as it goes.
 */
package com.cytelix.sdk_test;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Start of the AE demo: boots GameApplication and its MainActivity under Robolectric and clicks
 * the buttons named in -Dclicks, in order (e.g. -Dclicks=btn1,btn2,btn8); "back" presses the back
 * key. Run it with -Drobolectric.logging=stdout to see the app's log lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class AeDemoStart {
    @Test
    public void start() {
        // setup runs create, start and resume, so the buttons exist before the first click.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no -Dclicks the split gives one empty entry, which is skipped below.
        for (String button : System.getProperty("clicks", "").split(",")) {
            button = button.trim();
            System.out.println("[demo] click " + button);
            if (button.equals("back")) {
                activity.onBackPressed();
            } else if (!button.isEmpty()) {
                // A name with no matching id finds no view, and the click then throws and ends the
                // run.
                activity.findViewById(activity.getResources().getIdentifier(button, "id", activity.getPackageName())).performClick();
            }
        }
    }
}
