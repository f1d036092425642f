/*
 * Checks the update prompt shown by UniversalActivity: its texts, its two buttons, its forced
 * layout, and its size relative to the screen.
 */
package com.example.universalsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnerel.punk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateViewTest {
    /**
     * Builds the prompt from the same four extras that UniversalActivity reads; isForce "1" gives
     * the forced prompt and "0" the optional one.
     */
    private UniversalActivity open(String isForce) {
        Intent intent = new Intent().putExtra("title", "1.0.9").putExtra("content", "Bug fixes")
                .putExtra("url", "https://example.com/app.apk").putExtra("isForce", isForce);
        return Robolectric.buildActivity(UniversalActivity.class, intent).setup().get();
    }

    @Test
    public void optionalUpdateShowsItsTextAndItsExitClosesThePrompt() {
        UniversalActivity activity = open("0");
        assertEquals("1.0.9", ((TextView) activity.findViewById(R.id.updateTitleView)).getText().toString());
        assertEquals("Bug fixes", ((TextView) activity.findViewById(R.id.updateContentView)).getText().toString());
        activity.findViewById(R.id.updateExitButton).performClick();
        // The exit button closes the whole screen, not only the fragment.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadOpensTheUrl() {
        UniversalActivity activity = open("0");
        activity.findViewById(R.id.updateDownloadButton).performClick();
        // The download click must start an ACTION_VIEW intent whose data is exactly the url extra.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/app.apk", view.getDataString());
    }

    @Test
    public void forcedUpdateHidesExitAndDownloadFillsTheRow() {
        UniversalActivity activity = open("1");
        // GONE rather than INVISIBLE, so the row keeps no gap for the exit button.
        assertEquals(View.GONE, activity.findViewById(R.id.updateExitButton).getVisibility());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.findViewById(R.id.updateDownloadButton).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        // The download button then spans the row, with weight 2.
        assertEquals(2f, params.weight, 0f);
    }

    @Test
    public void promptIsEightyBySixtyPercentOfTheScreen() {
        // The prompt's root is taken to be the title view's direct parent.
        View root = ((ViewGroup) open("0").findViewById(R.id.updateTitleView).getParent());
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        // The expected sizes are truncated casts of the system display metrics; for example, 1080
        // by 1920 pixels gives 864 by 1152.
        assertEquals((int) (width * 0.8), root.getLayoutParams().width);
        assertEquals((int) (height * 0.6), root.getLayoutParams().height);
    }
}
