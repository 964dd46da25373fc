/*
 * Runs a background step that asks the SDK for a token with no user given and checks whether it is
 * valid. A post-execute step on the main thread then receives the background result, which here is
 * always null, and branches on whether it is null.
 */
package com.zoho.accounts.zohoaccounts

import android.os.AsyncTask
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

internal class ProfileFetchTask : AsyncTask<Void?, Void?, IAMNetworkResponse?>() {
    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg voids: Void?): IAMNetworkResponse? {
        // The explicit UserData? cast picks the getToken overload that takes a user, passing null
        // for it.
        val token = IAMOAuth2SDKImpl.getInstance(null).getToken(null as UserData?)
        IAMOAuth2SDK.getInstance(null)
        if (Util.isValidToken(token)) {
            throw NullPointerException()
        }
        return null
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(networkResponse: IAMNetworkResponse?) {
        super.onPostExecute(networkResponse)
        // A null result is matched to the network-error code.
        if (networkResponse == null) {
            val errorCode = IAMErrorCodes.NETWORK_ERROR
            throw NullPointerException()
        }
        throw NullPointerException()
    }


}
