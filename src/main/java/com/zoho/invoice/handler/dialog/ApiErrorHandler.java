/*
 * Decides whether a main-screen API error still needs the caller's default handling. Two specific
 * codes are shown to the user here through the common error handler with an OK button, and every
 * other code is passed back untouched.
 */
package com.zoho.invoice.handler.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.erp.retail.R;
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity;

@StabilityInferred(parameters = 1)
public final class ApiErrorHandler {

    // Returns false when the error code was handled here by showing an error message
    public static final boolean handleApiError(MainNavigationActivity activity, int errorCode, String message) {
        if (errorCode != 6018 && errorCode != 6041) {
            return true;
        }
        com.zoho.invoice.handler.common.ApiErrorHandler.INSTANCE.showErrorMessage(activity, errorCode, message, null, false, "",
                R.string.zohoinvoice_android_common_ok, null, null);
        return false;
    }
}
