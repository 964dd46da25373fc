/*
 * Handles a tap on the WhatsApp share action of the add-contact-person sheet. It checks the mobile
 * field, then copies name and mobile into the fragment's contact person and posts it as JSON. With
 * country codes enabled, it shows progress and stops there. Otherwise it downloads a PDF, asks for
 * storage permission, requests a payment link for unpaid invoices, or opens WhatsApp directly. The
 * fragment's fields (contactPerson, attachmentDownloadHandler, isSharing) carry state between this
 * listener and the fragment.
 */
package com.zoho.invoice.modules.contact.create.contactPerson

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialogs.AttachmentDownloadHandler
import com.zoho.erp.retail.R
import com.zoho.finance.util.PermissionHelper
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.contact.CommunicationPreference
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.RegexUtils
import kotlinx.coroutines.launch

class WhatsAppShareClickListener(val fragment: AddContactPersonBottomSheetFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        KeyboardUtils.hideKeyboard(fragment.mActivity, null)
        val binding = fragment.binding
        val mobileNumber = binding?.mobile?.text?.toString()
        val errorMessage =
            if (fragment.isCountryCodeEnabled) R.string.whatsapp_mobile_country_code_error else R.string.whatsapp_mobile_number_error
        // Country-code mode checks the field against RegexUtils.PHONE_NUMBER_REGEX, otherwise
        // against Android's Patterns.PHONE. An empty or null field is always invalid.
        val isMobileNumberValid =
            if (!TextUtils.isEmpty(mobileNumber)) {
                if (fragment.isCountryCodeEnabled) {
                    mobileNumber?.let { RegexUtils.PHONE_NUMBER_REGEX.matches(it) } ?: false
                } else {
                    Patterns.PHONE.matcher(mobileNumber).matches()
                }
            } else {
                false
            }.let { isMobileNumberValid ->
                if (!isMobileNumberValid) {
                    // If the binding exists, the field takes focus and shows the error, and the
                    // let yields false.
                    binding?.mobile?.apply {
                        requestFocus()
                        error = fragment.getString(errorMessage)
                        return@let false
                    }
                }
                // Without a binding there is no field to flag, so the click goes ahead.
                true
            }
        if (!isMobileNumberValid) return
        val contactPerson = fragment.contactPerson
        // When the binding is null these setters receive null.
        contactPerson?.let {
            it.setFirst_name(binding?.firstName?.text?.toString())
            it.setLast_name(binding?.lastName?.text?.toString())
            it.setMobile(binding?.mobile?.text?.toString())
        }
        val hashMap: HashMap<String, String> = HashMap()
        // A CommunicationPreference is created first if absent, so the WhatsApp flag has somewhere
        // to be set before the JSON is built.
        if (fragment.isCountryCodeEnabled) {
            if (fragment.contactPerson?.getCommunication_preference() == null) {
                fragment.contactPerson?.setCommunication_preference(CommunicationPreference())
            }
            fragment.contactPerson?.getCommunication_preference()?.isWhatsappEnabled = true
        }
        hashMap["json"] =
            fragment.contactPerson?.constructJSONString(
                fragment.arguments?.getString("contact_id"),
                fragment.isCountryCodeEnabled
            ).toString()
        // The save request goes out before any share branch, so the contact is posted whichever
        // path follows.
        fragment.apiController?.sendPOSTRequest(
            103,
            dataHash = hashMap
        )
        fragment.isSharing = true
        if (fragment.isCountryCodeEnabled) {
            fragment.showProgressBar(true)
        }
        // In country-code mode nothing below runs, including the tracking event.
        if (fragment.isCountryCodeEnabled) {
            return
        }
        if (fragment.isPdfShare) {
            if (PermissionHelper.hasStoragePermission(fragment.mActivity)) {
                // The handler is created once with the fragment as its listener, then reused on
                // later taps.
                if (fragment.attachmentDownloadHandler == null) fragment.attachmentDownloadHandler =
                    AttachmentDownloadHandler(fragment).also { it.listener = fragment }

                fragment.attachmentDownloadHandler?.startDownload()
            } else {
                // Without storage permission only the dialog is shown; no download starts on this
                // tap.
                PermissionHelper.showPermissionDialogForFragment(
                    0,
                    fragment
                )
            }
        } else {
            // The leading "+" is stripped so the dialing code joins the number as bare digits.
            val countryCode: String =
                AppUtils.getDialingCode(fragment.mActivity).removePrefix("+")
            val phoneNumber: String =
                countryCode + fragment.contactPerson?.getMobileNumberForWhatsapp(
                    AppUtils.getDialingCode(fragment.mActivity),
                    AppUtils.getCountryCode(
                        fragment.mActivity
                    )
                )
            // Unpaid invoices fetch data for the entity first, sending an empty id if the argument
            // is missing. In that branch phoneNumber goes unused.
            if (fragment.entityType == "invoices" && fragment.paymentLinks?.status != "paid") {
                fragment.showProgressBar(true)
                fragment.apiController?.sendGETRequest(
                    688,
                    fragment.arguments?.getString("entity_id") ?: ""
                )
            } else {
                // openAndShareViaWhatsApp runs in the fragment's lifecycleScope, so it is
                // cancelled along with that lifecycle.
                fragment.lifecycleScope.launch {
                    fragment.openAndShareViaWhatsApp(phoneNumber)
                }
            }
        }
        // Tracked on every path that gets this far, including the one that only shows the
        // permission dialog.
        val shareClickPrams: HashMap<String, String> = HashMap()
        shareClickPrams["shared_content"] = if (fragment.isPdfShare) "PDF" else "Link"
        TrackingUtils.trackEventWithProperties("save_cp_and_open_whatsapp", "whatsapp", shareClickPrams)
    }

}
