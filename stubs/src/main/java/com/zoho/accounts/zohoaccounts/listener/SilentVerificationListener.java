// Stand-in for the sign-in SDK: receives the outcome of a silent verification of the signed-in user.
package com.zoho.accounts.zohoaccounts.listener;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

public interface SilentVerificationListener {
    void onVerificationSuccess();

    void onVerificationFailed(IAMErrorCodes errorCode);
}
