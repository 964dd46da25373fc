// Stand-in for the sign-in SDK: the answer to an account-recovery push challenge.
package com.zoho.accounts.zohoaccounts.listener;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

public interface AccountRecoveryCallback {
    void onSuccess(String message);

    void onFailure(IAMErrorCodes errorCodes);
}
