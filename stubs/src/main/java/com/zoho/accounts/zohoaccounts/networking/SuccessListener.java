// Stand-in for the sign-in SDK: the callback told when one of its requests succeeds.
package com.zoho.accounts.zohoaccounts.networking;

public interface SuccessListener {
    void onSuccess(Object result);
}
