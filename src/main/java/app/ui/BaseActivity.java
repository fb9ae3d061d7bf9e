package app.ui;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import helpers.AdHelper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Enabled from creation, so every back press goes through onExit rather than the default
     * finish.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            onExit();
        }
    };

    public void onExit() {
        AdHelper.onNavigate(this);
        finish();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With this activity as owner, the callback is removed automatically when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }
}
