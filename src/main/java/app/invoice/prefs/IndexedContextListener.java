package app.invoice.prefs;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.ui.preferences.Hilt_GeneralPreferenceActivity;
import com.zoho.modules.settings.senderEmailPreference.Hilt_SenderEmailPreferenceActivity;

/**
 * Injection hook of two settings activities' Hilt bases, chosen by index: 0 for the general
 * preferences, any other value for the sender email preferences. Once the context is available
 * the activity's component is built, one time per activity.
 */
public final class IndexedContextListener implements OnContextAvailableListener {
    public final Object owner;
    public final int index;

    public IndexedContextListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (index == 0) {
            Hilt_GeneralPreferenceActivity activity = (Hilt_GeneralPreferenceActivity) owner;
            if (activity.injected) {
                return;
            }
            activity.injected = true;
            activity.generatedComponent();
        } else {
            Hilt_SenderEmailPreferenceActivity activity = (Hilt_SenderEmailPreferenceActivity) owner;
            if (activity.injected) {
                return;
            }
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
