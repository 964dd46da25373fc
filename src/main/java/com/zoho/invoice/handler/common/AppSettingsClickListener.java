/*
 * Opens the system app-details settings screen for this app when a view is clicked. It uses the
 * given ActivityResultLauncher when there is one, and otherwise the handler's launchIntent with
 * the request code. If no activity can handle the intent, it shows a short toast.
 */
package com.zoho.invoice.handler.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.zoho.erp.retail.R;

public final class AppSettingsClickListener implements View.OnClickListener {
    public final BaseHandler handler;
    public final Integer launchAppSettingsRequestCode;
    public final ActivityResultLauncher openAppSettingsLauncher;

    public AppSettingsClickListener(BaseHandler baseHandler, ActivityResultLauncher activityResultLauncher, Integer requestCode) {
        this.handler = baseHandler;
        this.openAppSettingsLauncher = activityResultLauncher;
        this.launchAppSettingsRequestCode = requestCode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer requestCode = this.launchAppSettingsRequestCode;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        BaseHandler baseHandler = this.handler;
        Context context = baseHandler.context;
        // The data URI is the package scheme followed by context.getPackageName(), so the settings
        // screen opens on this app's own page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        ActivityResultLauncher activityResultLauncher = this.openAppSettingsLauncher;
        try {
            // Without a launcher, the request code, which may be null, goes to the handler. With a
            // launcher, that launcher's registered callback receives the result and the request
            // code is unused.
            if (activityResultLauncher == null) {
                baseHandler.launchIntent(intent, requestCode, null);
            } else {
                activityResultLauncher.launch(intent);
            }
        } catch (ActivityNotFoundException e) {
            // Both launch paths sit inside the try, so a device with no settings activity gets
            // this toast instead of a crash.
            android.widget.Toast.makeText(context, R.string.unable_to_open_settings, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
