/*
 * Routes one activity-result callback to one of five host fragments, picked by the mode passed at
 * construction. Each branch casts both the host fragment and the raw result to the types that mode
 * expects, so the caller must pair each mode with the matching fragment. Mode 0 copies billing and
 * shipping addresses from the returned intent into the presenter's contact details and redraws
 * them. Mode 1 turns a picked document URI into attachment details and posts them to the parent
 * fragment manager. Mode 2, mode 3 and the default hand the result on to item, payment and
 * CreateCmRecordFragment hosts.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.exit.CreateCmRecordFragment
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import ui.intent.DocumentsFragment
import payments.ui.PaymentSuccessFragment
import java.io.Serializable

/**
 * Holds only the mode and the host, so one instance serves one launcher, and the cast in its
 * branch decides which fragment type it may be registered with.
 */
class ContactAddressResultHandler(
    private val mode: Int,
    private val fragment: Fragment
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(activityResult: Any?) {
        var activityResult = activityResult
        when (mode) {
            0 -> {
                // Mode 0 does not check resultCode, so any result that carries an intent updates
                // the addresses.
                val contactFragment = fragment as ContactCreateFragment
                val result = activityResult as ActivityResult
                val data: Intent? = result.data
                if (data != null) {
                    // If contactDetails is null nothing is written. If the extra is missing or is
                    // not an Address, the safe cast yields null and the stored address is cleared
                    // rather than kept.
                    contactFragment.mPresenter.contactDetails?.let { contactDetails ->
                        // API 33+ reads the extra through the typed lookup
                        val billingAddress: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                            androidx.core.text.util.d.g(data)
                        } else {
                            data.getSerializableExtra("billing_address") as? Address
                        }
                        contactDetails.billing_address = billingAddress as? Address
                    }
                    contactFragment.mPresenter.contactDetails?.let { contactDetails ->
                        val shippingAddress: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                            androidx.core.text.util.e_2.b(data)
                        } else {
                            data.getSerializableExtra("shipping_address") as? Address
                        }
                        contactDetails.shipping_address = shippingAddress as? Address
                    }
                    // The refresh runs whenever the intent is non-null, even if contactDetails was
                    // null and nothing changed.
                    contactFragment.refreshAddresses()
                }
                return
            }

            1 -> {
                val documentsFragment = fragment as DocumentsFragment
                val activityResult2 = activityResult as ActivityResult
                // A cancelled picker (any code other than RESULT_OK) is ignored silently, with no
                // toast.
                if (activityResult2.resultCode == Activity.RESULT_OK) {
                    val data = activityResult2.data
                    val uri: Uri? = data?.data
                    if (uri != null) {
                        // The returned pair carries a Uri first and a local file path second, and
                        // only the path decides whether the attachment is usable.
                        val attachmentPair = com.zoho.finance.util.AttachmentUtils.createAttachmentPair(
                            "Temporary Data",
                            com.zoho.finance.util.AttachmentUtils.getFileName(documentsFragment.requireContext(), uri),
                            documentsFragment.requireContext(),
                            null,
                            uri
                        )
                        val fileUri: Uri? = attachmentPair.first
                        val filePath: String? = attachmentPair.second
                        // TextUtils.isEmpty treats a null path and an empty path alike, so both
                        // show the same toast as a missing URI.
                        if (!TextUtils.isEmpty(filePath)) {
                            val attachmentDetails1 = AttachmentDetails()
                            attachmentDetails1.setFileLocalPath(filePath)
                            attachmentDetails1.setUri(fileUri.toString())
                            val bundle = Bundle()
                            bundle.putSerializable(
                                "w9_doc_details",
                                attachmentDetails1
                            )
                            // The parent fragment manager needs a listener registered under this
                            // request key to receive the bundle. The dialog is dismissed only on
                            // success, so it stays open after either failure toast.
                            documentsFragment.parentFragmentManager.setFragmentResult(
                                "for_w9_dialog_result",
                                bundle
                            )
                            documentsFragment.dismiss()
                        } else {
                            Toast.makeText(
                                documentsFragment.requireContext(),
                                R.string.attachment_unabletoget,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            documentsFragment.requireContext(),
                            R.string.attachment_unabletoget,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                return
            }

            // The extras bundle is null when the result carries no intent, and it is passed with
            // the "batches" key whatever the result code.
            2 -> {
                val itemCreateFragment = fragment as ItemCreateFragment
                val result3 = activityResult as ActivityResult
                val bundle2 = result3.data?.extras
                activityResult = bundle2
                itemCreateFragment.restoreLocationData(activityResult, "batches")
                return
            }

            // Here the result is cast to a map of permission names to grant flags. The download
            // starts through the fragment's listener if one is set.
            3 -> {
                val paymentSuccessFragment = fragment as PaymentSuccessFragment
                val permissions = activityResult as Map<String?, Boolean?>
                val paymentSuccessListener =
                    paymentSuccessFragment.listener
                paymentSuccessListener?.startDownload()
                return
            }

            else -> {
                // Every mode other than 0 to 3 lands here. Only the result code is forwarded, and
                // nothing happens when the presenter is null.
                val createCmRecordFragment = fragment as CreateCmRecordFragment
                val result2 = activityResult as ActivityResult
                val cmMobilePresenter = createCmRecordFragment.presenter
                if (cmMobilePresenter != null) {
                    cmMobilePresenter.handleResultCode(result2.resultCode)
                }
                return
            }
        }
    }
}
