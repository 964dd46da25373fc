/*
 * Serves as a dialog button handler that asks the system for a set of runtime permissions on
 * behalf of an activity. The stored request code lets the activity's permission result callback
 * tell this request apart from others.
 */
package com.zoho.finance.util;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.zoho.invoice.base.BaseInsetDispatchActivity;

public final class ActivityPermissionClickListener implements DialogInterface.OnClickListener {

        public final String[] permissions;
        public final BaseInsetDispatchActivity activity;
        public final int requestCode;

        public ActivityPermissionClickListener(
                BaseInsetDispatchActivity activity,
                String[] permissions,
                int requestCode
        ) {
            this.activity = activity;
            this.permissions = permissions;
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The which argument is ignored, so the same request fires whichever button this
            // listener is attached to.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
}
