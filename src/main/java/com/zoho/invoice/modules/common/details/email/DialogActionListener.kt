package com.zoho.invoice.modules.common.details.email

import android.content.DialogInterface
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue

/**
 * A dialog button shared by several screens; kind picks the screen target is cast to.
 * 2: the privacy settings' "include email address" answer to turning anonymous sending off.
 */
class DialogActionListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            2 -> with(target as PrivacySettingsActivity) {
                // Diagnostics go with the user's email address: the anonymous switch stays off and
                // the choice is kept per account (key suffixed with mZUID).
                binding?.sendAnonymousDataSwitch?.isChecked = false
                TrackingUtils.setAnonymousTracking(this, false)
                mPrefs.putPreferenceValue("user_send_anonymous_permission$mZUID", false)
                dialog?.dismiss()
            }
        }
    }
}
