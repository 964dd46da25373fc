/*
 * Runs when the activity's context becomes available and performs its one-time injection setup
 * using the activity's component.
 */
package ui.menu;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.modules.common.details.DetailsActivity;
import com.zoho.invoice.modules.common.details.Hilt_DetailsActivity;

public final class DetailsActivityContextListener implements OnContextAvailableListener {
    public final Hilt_DetailsActivity activity;

    public DetailsActivityContextListener(Hilt_DetailsActivity hiltDetailsActivity) {
        this.activity = hiltDetailsActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_DetailsActivity hiltDetailsActivity = this.activity;
        // The injected flag makes later context callbacks return early, so the setup runs at most
        // once per activity instance.
        if (hiltDetailsActivity.injected) {
            return;
        }
        hiltDetailsActivity.injected = true;
        // The component is cast to DetailsActivityInjector; a component of another type throws
        // ClassCastException here.
        DetailsActivityInjector injector = (DetailsActivityInjector) hiltDetailsActivity.generatedComponent();
        DetailsActivity detailsActivity = (DetailsActivity) hiltDetailsActivity;
    }
}
