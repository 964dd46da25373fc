package contextlisteners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.modules.settings.preference.zenmeRa.Hilt_ZenmeRaSettingsActivity;

/**
 * Injects the vendor portal settings screen once its context becomes available.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_ZenmeRaSettingsActivity activity;

    public ActivityContextListener(Hilt_ZenmeRaSettingsActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // The flag is set first, so later context callbacks skip this block.
        if (!this.activity.injected) {
            this.activity.injected = true;
            // The screen has no injected members; fetching the component builds it for the
            // activity.
            this.activity.generatedComponent();
        }
    }
}
