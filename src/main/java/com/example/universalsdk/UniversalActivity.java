/*
 * Shows the update prompt as a single UpdateView fragment in a container built in code, and closes
 * the screen when CancelUpdate is called.
 */
package com.example.universalsdk;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.example.universalsdk.init.View.UpdateView;

/**
 * Hosts the update prompt: the intent's title, content, url and isForce become UpdateView's
 * arguments.
 */
public class UniversalActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs a container id, so one is generated for the layout built
        // in code.
        container.setId(View.generateViewId());
        setContentView(container);
        // On recreation the fragment manager restores the prompt itself, and adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            for (String key : new String[]{"title", "content", "url", "isForce"}) {
                // An extra that is absent or is not a String comes through as null.
                args.putString(key, getIntent().getStringExtra(key));
            }
            UpdateView updateView = new UpdateView();
            updateView.setArguments(args);
            // commitNow builds the prompt's views before onCreate returns, so they can be found
            // right after setup.
            getSupportFragmentManager().beginTransaction().add(container.getId(), updateView).commitNow();
        }
    }

    /**
     * 取消更新：关闭提示
     */
    public void CancelUpdate() {
        finish();
    }
}
