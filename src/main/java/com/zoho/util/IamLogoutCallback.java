/*
 * Adapts the IAM check-and-logout callback to an InvoiceUtil.TokenCheckListener. A checked token
 * is reported as its error code, and an invalid ticket is tracked and then handled with the
 * listener's context.
 */
package com.zoho.util;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.invoice.util.InvoiceUtil;

public final class IamLogoutCallback implements CheckAndLogoutCallBack {
    public final InvoiceUtil.TokenCheckListener callback;

    /**
     * callback must be non-null, because both callbacks dereference it.
     */
    public IamLogoutCallback(InvoiceUtil.TokenCheckListener callback) {
        this.callback = callback;
    }

    @Override // com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack
    public final void onTokenChecked(IAMToken iAMToken) {
        IAMErrorCodes iAMErrorCodes;
        InvoiceUtil.TokenCheckListener listener = this.callback;
        // As a result, onResult gets null when there is no token or the token has no error code,
        // and the token's error code otherwise.
        if (iAMToken != null) {
            iAMErrorCodes = iAMToken.errorCode;
        } else {
            iAMErrorCodes = null;
        }
        if (iAMErrorCodes == null) {
            listener.onResult(null);
        } else {
            listener.onResult(iAMToken.errorCode);
        }
    }

    @Override // com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack
    public final void onInvalidTicket() {
        // Records the tracking event before handling the invalid ticket with the listener's context.
        TrackingUtils.trackEvent("logoutUser", "iam_check_and_logout");
        InvoiceUtil.handleInvalidTicket(this.callback.context);
    }
}
