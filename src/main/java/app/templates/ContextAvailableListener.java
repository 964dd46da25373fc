/*
 * Runs when a context becomes available to the template viewer activity and does its one-time
 * component lookup, using the activity's injected flag so that later context callbacks return at
 * once.
 */
package app.templates;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.modules.settings.templates.Hilt_ZITemplateViewerActivity;
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_ZITemplateViewerActivity activity;

    public ContextAvailableListener(Hilt_ZITemplateViewerActivity hiltTemplateViewerActivity) {
        this.activity = hiltTemplateViewerActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_ZITemplateViewerActivity hiltTemplateViewerActivity = this.activity;
        if (hiltTemplateViewerActivity.injected) {
            return;
        }
        // The flag is set before the component is fetched, so a later callback returns early even
        // if this one throws.
        hiltTemplateViewerActivity.injected = true;
        // generatedComponent() must return a ZITemplateViewerActivity_GeneratedInjector and the
        // activity must be a ZITemplateViewerActivity, or these casts throw ClassCastException.
        ZITemplateViewerActivity_GeneratedInjector injector = (ZITemplateViewerActivity_GeneratedInjector) hiltTemplateViewerActivity.generatedComponent();
        ZITemplateViewerActivity templateViewerActivity = (ZITemplateViewerActivity) hiltTemplateViewerActivity;
        injector.getClass();
    }
}
