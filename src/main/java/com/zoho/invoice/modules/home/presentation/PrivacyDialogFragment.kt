/*
 * Builds a two-button alert from string resources. The source that newInstance stores in the
 * arguments is read back when the dialog is created and sent with the tracking event when the user
 * chooses to review the settings. Cancel only dismisses the dialog.
 */
package com.zoho.invoice.modules.home.presentation

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.settings.common.PrivacySecurityActivity

/**
 * The account privacy notice the home banner opens: it points the user to the privacy and
 * security settings. The source screen ("home", ...) is tracked with the choice.
 */
class PrivacyDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument gives an empty source rather than null.
        val source = arguments?.getString("source").orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.zb_home_privacy_title)
            .setMessage(R.string.zb_home_privacy_message)
            .setPositiveButton(R.string.zb_home_privacy_review) { _, _ ->
                TrackingUtils.trackEventWithProperties("privacy_review", "privacy", hashMapOf("source" to source))
                // The event is tracked before the settings screen opens, and the alert dismisses
                // itself after the button press.
                startActivity(Intent(requireContext(), PrivacySecurityActivity::class.java))
            }
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(source: String): PrivacyDialogFragment? =
            PrivacyDialogFragment().apply { arguments = bundleOf("source" to source) }
    }
}
