package com.zoho.invoice.modules.users.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * The answer of the alternate email prompt the invite screen shows a mobile-signup user
 * ("emailAddressUpdateKey", "isUpdated"). Users can't be invited without that email, so when none
 * was added the invite screen closes.
 */
class EmailAddressUpdateListener(private val fragment: InviteUserFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (!result.getBoolean("isUpdated", false)) {
            fragment.mActivity.finish()
        }
    }
}
