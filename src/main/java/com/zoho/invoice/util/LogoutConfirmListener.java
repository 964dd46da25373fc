/*
 * Handles the logout confirmation button. It records a logout analytics event. When the network is
 * reachable, it cancels notifications and calls the push token registration with false; when
 * offline, it shows a network error toast and does nothing more.
 */
package com.zoho.invoice.util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zoho.erp.retail.R;
import com.zoho.finance.util.TrackingUtils;

import java.util.HashMap;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final boolean appLockEnabled;
    public final FragmentActivity activity;

    public LogoutConfirmListener(boolean z, FragmentActivity fragmentActivity) {
        this.appLockEnabled = z;
        this.activity = fragmentActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i2) {
        HashMap map = new HashMap();
        map.put("is_app_lock_enabled", this.appLockEnabled ? "No" : "Yes");
        TrackingUtils.trackEventWithProperties("logout", "settings", map);
        FragmentActivity fragmentActivity = this.activity;
        InvoiceUtil invoiceUtil = InvoiceUtil.instance;
        Context applicationContext = fragmentActivity.getApplicationContext();
        invoiceUtil.getClass();
        // The connectivity check uses the application context rather than the activity, and the
        // clicked button index is ignored.
        if (InvoiceUtil.isNetworkConnected(applicationContext)) {
            NotificationHelper.cancelNotification();
            InvoiceUtil.registerGcmToken(fragmentActivity, false);
        } else {
            Toast.makeText(fragmentActivity, fragmentActivity.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show();
        }
    }
}
