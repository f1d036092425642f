/*
 * Lets the update prompt be tried by hand with chosen texts and an optional click, printing what
 * happens.
 */
package com.example.universalsdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Start of the update prompt: opens UniversalActivity under Robolectric with -Dupdate.title,
 * -Dupdate.content, -Dupdate.url and -Dupdate.isForce, prints what the prompt shows, and clicks
 * the button named in -Dupdate.click (updateExitButton or updateDownloadButton), if any.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptStart {
    @Test
    public void start() {
        // Unset properties become empty strings, and isForce defaults to "0".
        Intent intent = new Intent().putExtra("title", System.getProperty("update.title", ""))
                .putExtra("content", System.getProperty("update.content", ""))
                .putExtra("url", System.getProperty("update.url", ""))
                .putExtra("isForce", System.getProperty("update.isForce", "0"));
        // After setup the prompt's views already exist, because UniversalActivity adds its
        // fragment with commitNow.
        UniversalActivity activity = Robolectric.buildActivity(UniversalActivity.class, intent).setup().get();
        for (String name : new String[]{"updateTitleView", "updateContentView", "updateExitButton", "updateDownloadButton"}) {
            // Each named view must exist and must be a TextView; the buttons qualify because
            // Button extends TextView.
            TextView view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
            // Any visibility other than VISIBLE, whether INVISIBLE or GONE, prints as hidden.
            System.out.println("[prompt] " + name + ": \"" + view.getText() + "\"" + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        }
        String click = System.getProperty("update.click", "");
        if (!click.isEmpty()) {
            activity.findViewById(activity.getResources().getIdentifier(click, "id", activity.getPackageName())).performClick();
            // getNextStartedActivity takes the next intent the activity started, or null if the
            // click started none.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            // The two outcomes are appended with no separator between them, and neither is printed
            // when the click did neither.
            System.out.println("[prompt] clicked " + click + ": " + (opened != null ? "opened " + opened : "")
                    + (activity.isFinishing() ? "prompt closed" : ""));
        }
    }
}
