package com.zoho.accounts.zohoaccounts

import android.content.DialogInterface
import com.zoho.finance.activities.PrivacySettingsActivity

/**
 * Dialog button listener of the account settings, chosen by kind. Kind 4 (the privacy settings'
 * close-account confirmation, proceed): the signed-in user's account is closed through the
 * sign-in SDK's web session; with nobody signed in there is nothing to close.
 */
class AccountsSettingsListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = target as PrivacySettingsActivity
        val user = IAMOAuth2SDK.getInstance(activity).currentUser ?: return
        WebSessionHandler.getInstance().closeAccount(activity, user, null)
    }
}
