/*
 * Validates the country code and mobile number typed into a dialog, then routes the WhatsApp share
 * through the fragment. A number that differs from the primary contact's mobile is first written
 * back to that contact with a PUT request and tracked. Depending on the fragment's state, it then
 * starts a PDF download, requests payment details for an unpaid invoice, or shares the link at
 * once. Invalid input leaves the dialog open with a field error.
 */
package com.zoho.invoice.handler.common

import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.dialogs.AttachmentDownloadHandler
import com.android.volley.Request
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.WhatsAppUtils
import kotlinx.coroutines.launch

class WhatsAppNumberClickListener(val mobileNumberField: EditText, val countryCodeField: EditText, val dialog: AlertDialog, val fragment: WhatsAppBottomSheetFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Trimming with it <= ' ' strips spaces and control characters from both ends.
        val mobileNumber = mobileNumberField.text.toString().trim { it <= ' ' }
        val countryCode = countryCodeField.text.toString().trim { it <= ' ' }
        // For example, code "91" and number "9876543210" give "+91-9876543210", the form matched
        // against the phone pattern and the contact's stored mobile.
        val mobileNo = "+$countryCode-$mobileNumber"
        // An empty or non-numeric code stops here, before any request is sent or tracking is done.
        if(countryCode.isEmpty() || !StringUtils.isNumeric(countryCode, false)) {
            countryCodeField.requestFocus()
            countryCodeField.error = fragment.mActivity.getString(R.string.zb_country_code_empty_warning)
            return
        }

        if (Patterns.PHONE.matcher(mobileNo).matches()) {
            // update mobile number with country code in contact
            if (fragment.primaryContact?.mobile != mobileNo) {
                val jsonObject1 = HashMap<String, String>()
                // The mobile is set before the JSON is built so the PUT body carries the new
                // number; the request goes out only when the contact has an id and an api
                // controller exists.
                fragment.primaryContact?.mobile = mobileNo
                jsonObject1["json"] = fragment.primaryContact?.constructJSONString("", true).toString()
                fragment.primaryContact?.contact_person_id?.let { contactPersonId ->
                    fragment.apiController?.let {
                        ApiRequestHelper.sendPutRequest(it, 103, contactPersonId, "&formatneeded=true",
                            priority = Request.Priority.HIGH, urlPath = "", dataHash = jsonObject1, module = "")
                    }
                }

                val bundle1 = HashMap<String, String>()
                bundle1["country_code"] = PreferenceUtil.getCountryCode(fragment.mActivity)
                TrackingUtils.trackEventWithProperties("mobile_number_change", "whatsapp", bundle1)
            }
            // Stored without the plus or hyphen, e.g. "919876543210".
            fragment.mobileNumber = countryCode + mobileNumber
            // These three branches are exclusive, and the PDF share is checked first.
            if(fragment.isPdfShare) {
                // The handler is created once and reused on later clicks.
                if(fragment.permissionHelper == null) {
                    fragment.permissionHelper = AttachmentDownloadHandler(fragment).apply {
                        listener = fragment
                    }
                }
                fragment.permissionHelper?.startDownload()
            }
            else if(fragment.module == "invoices" && fragment.paymentLinkDetails?.status != "paid") {
                // An absent entity_id argument sends an empty string as the id.
                fragment.showProgress(true)
                fragment.apiController?.let {
                    ApiRequestHelper.sendGetRequest(it, 688,
                        fragment.arguments?.getString("entity_id") ?: "")
                }
            }
            else {
                // The share runs in the fragment's lifecycle scope because it suspends.
                fragment.lifecycleScope.launch {
                    updateMobileNumberWithCountryCode(fragment)
                }
            }
            // The stored dial code loses its leading plus, so "+91" compares equal to a typed
            // "91".
            if (countryCode != PreferenceUtil.getDialCode(fragment.mActivity).removePrefix("+")) {

                TrackingUtils.trackEvent("country_code_change", "whatsapp")
                val bundle3 = HashMap<String, String>()
                bundle3["country_code"] = countryCode
                bundle3["country_code"] = PreferenceUtil.getCountryCode(fragment.mActivity)
                TrackingUtils.trackEventWithProperties("country_code", "whatsapp",bundle3)
            }
            // Dismissed on every valid path, even while a download or request is still pending.
            dialog.dismiss()
        }
        else {
            mobileNumberField.requestFocus()
            mobileNumberField.error = fragment.mActivity.getString(R.string.whatsapp_mobile_number_error)
        }
    }

    /**
     * The number already carries its country code and needs no payment link: the link is shared
     * to it at once, and the sheet closes whether or not the share succeeded.
     */
    private suspend fun updateMobileNumberWithCountryCode(fragment: WhatsAppBottomSheetFragment) {
        WhatsAppUtils.shareViaWhatsApp(
            false, null, fragment.arguments?.getString("url"), fragment.mActivity,
            fragment.mobileNumber ?: "", fragment.paymentLinkDetails, null
        )
        fragment.dismiss()
    }
}
