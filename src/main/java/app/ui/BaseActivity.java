/*
 * Base activity that sends Back through exit, which calls AdHelper.onNavigate and then finish.
 */
package app.ui;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ads.AdHelper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Enabled from creation, so every back press goes through exit rather than the default
     * finish.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        // The callback is enabled from construction, so it handles every Back press while it is
        // registered.
        @Override
        public final void handleOnBackPressed() {
            exit();
        }
    };

    /**
     * Subclasses call this on any exit path so that AdHelper.onNavigate runs before the activity
     * finishes.
     */
    public void exit() {
        AdHelper.onNavigate(this);
        finish();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this activity as the owner ties the callback to its lifecycle, and the
        // dispatcher removes it on destroy.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }
}
