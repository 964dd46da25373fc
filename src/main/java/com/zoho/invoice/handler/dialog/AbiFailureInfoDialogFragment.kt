/*
 * Builds an alert dialog that shows a warning with the app name inserted into its text, plus two
 * actions: one opens the store page for this package, the other starts a support feedback message.
 * A tracking event is recorded every time the dialog is built. The view binding is created in
 * onCreateDialog and cleared in onDestroyView. Anything that reaches the views through it must
 * therefore run only between those two calls.
 */
package com.zoho.invoice.handler.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.databinding.AbiFailureInfoDialogFragmentBinding
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils

class AbiFailureInfoDialogFragment : DialogFragment() {

    /**
     * Nullable so it can be cleared in onDestroyView. The !! uses below depend on onCreateDialog
     * having just assigned it.
     */
    private var binding: AbiFailureInfoDialogFragmentBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        // Inflated without a parent because the root is handed to the AlertDialog through setView.
        binding = AbiFailureInfoDialogFragmentBinding.inflate(LayoutInflater.from(requireContext()))
        binding!!.warningMessage.text = getString(R.string.zb_unsupported_apk_warning_text,
            getString(R.string.app_name)
        )
        // The store link is built from this package name and opened with ACTION_VIEW, so any app
        // that handles that URI may receive it.
        binding!!.openStoreButton.setOnClickListener{
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, StringUtils.getAppStorePlayStoreURIAppRedirect(
                        requireContext().packageName
                    )
                )
            )
        }
        // The feedback body is empty and only the subject comes from a resource.
        binding!!.contactSupportButton.setOnClickListener {
            InvoiceUtil.sendFeedbackIntent(
                requireContext(),
                "",
                getString(R.string.msg_incompatible_apk_contact_support_subject)
            )
        }
        // Logged on every onCreateDialog call, so a recreated dialog counts again.
        TrackingUtils.trackEvent("dialog_shown", "aab_failure")
        builder.setView(binding!!.root)
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
