package com.zoho.invoice.modules.contact.create.contactPerson

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.databinding.ContactPersonFormBinding
import app.dialogs.AttachmentDownloadHandler
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.payments.PaymentLinks
import com.zoho.invoice.model.payments.paymentLink.WhatsAppPreviewResponse
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.WhatsAppUtils
import contactimport.ContactDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Asked before a WhatsApp share when the contact ("contact_id") has no mobile number: a contact
 * person with a name and mobile is added to it (request 103), then the transaction ("module",
 * "entity_id") is shared to that number — as its PDF ("can_send_pdf_to_whatsapp", request 566),
 * its payment message (unpaid invoices, request 688) or its link ("url"). Opened from the WhatsApp
 * Business share ("is_whatsapp_business_add_contact_person") it only adds the person (with the
 * number's country code) and hands it back as "add_contact_person" for that sheet to share.
 */
class AddContactPersonBottomSheetFragment : BaseBottomSheetFragment(), ApiResponseListener,
    AttachmentDownloadHandler.DownloadListener {

    var binding: ContactPersonFormBinding? = null

    var apiController: ZIApiController? = null

    var contactPerson: ContactPerson? = ContactPerson()

    /** The WhatsApp Business flow: mobile numbers carry their country code. */
    val isCountryCodeEnabled: Boolean
        get() = arguments?.getBoolean("is_whatsapp_business_add_contact_person") == true

    val isPdfShare: Boolean
        get() = arguments?.getBoolean("can_send_pdf_to_whatsapp") == true

    /** Set once the person is being saved for the share. */
    var isSharing = false

    var attachmentDownloadHandler: AttachmentDownloadHandler? = null

    /** The module of the shared transaction ("invoices", "payment_links", ...). */
    val entityType: String?
        get() = arguments?.getString("module")

    val paymentLinks: PaymentLinks?
        @Suppress("DEPRECATION")
        get() = arguments?.getSerializable("payment_link_details") as? PaymentLinks

    private val contactPicker = registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        if (uri != null) lifecycleScope.launch { fillFromPhoneContact(uri) }
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContactPersonFormBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        apiController = ZIApiController(mActivity, this)
        binding?.apply {
            // Only the name and the mobile number are asked for here.
            email.visibility = View.GONE
            phone.visibility = View.GONE
            saveButton.setOnClickListener(WhatsAppShareClickListener(this@AddContactPersonBottomSheetFragment))
        }
    }

    fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.saveButton?.isEnabled = !show
    }

    /** Picks a person from the phone's contacts to fill the form (READ_CONTACTS granted). */
    fun openContactPicker() {
        contactPicker.launch(null)
    }

    private suspend fun fillFromPhoneContact(uri: Uri) {
        val person = withContext(Dispatchers.IO) {
            val resolver = mActivity.contentResolver
            ContactDataLoader().apply {
                readContactId(resolver, uri)
                readPhoneNumbers(resolver)
                readPersonName(resolver)
            }.contactPerson
        }
        binding?.apply {
            firstName.setText(person.getFirst_name())
            lastName.setText(person.getLast_name())
            mobile.setText(person.getMobile())
        }
    }

    /** Opens WhatsApp with [phoneNumber]'s chat: the payment link when there is one, else the transaction's link. */
    suspend fun openAndShareViaWhatsApp(phoneNumber: String) {
        WhatsAppUtils.openWhatsApp(
            isPdf = false,
            transactionUrl = arguments?.getString("url"),
            activity = mActivity,
            mobileNumber = phoneNumber,
            paymentLinks = paymentLinks,
        )
        dismiss()
    }

    private fun whatsAppNumber(): String {
        val dialingCode = AppUtils.getDialingCode(mActivity)
        return dialingCode.removePrefix("+") +
            contactPerson?.getMobileNumberForWhatsapp(dialingCode, AppUtils.getCountryCode(mActivity)).orEmpty()
    }

    /** Storage is available: the transaction's PDF is downloaded (566) to be shared. */
    override fun onDownloadStart(action: String) {
        showProgressBar(true)
        apiController?.downloadFile(
            566, arguments?.getString("entity_id").orEmpty(), ".pdf", "",
            arguments?.getString("file_name") ?: "${arguments?.getString("entity_id")}.pdf",
            null, APIUtil.getModulePath(entityType), "&accept=pdf",
        )
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        when (requestCode) {
            103 -> {
                JSONObject(holder.jsonString ?: "{}").optJSONObject("contact_person")?.let {
                    contactPerson = BaseAppDelegate.gson.fromJson(it.toString(), ContactPerson::class.java)
                }
                parentFragmentManager.setFragmentResult("add_contact_person", bundleOf("contact_person" to contactPerson))
                if (isCountryCodeEnabled) {
                    showProgressBar(false)
                    dismiss()
                }
            }
            566 -> {
                showProgressBar(false)
                val fileUri = holder.dataHash?.get("fileUri") as? String
                lifecycleScope.launch {
                    WhatsAppUtils.shareViaWhatsApp(true, fileUri?.let(Uri::parse), null, mActivity, whatsAppNumber(), null, null)
                    dismiss()
                }
            }
            688 -> {
                showProgressBar(false)
                val messageBody = BaseAppDelegate.gson.fromJson(holder.jsonString, WhatsAppPreviewResponse::class.java)
                    ?.data?.message_body
                lifecycleScope.launch {
                    WhatsAppUtils.shareViaWhatsApp(false, null, arguments?.getString("url"), mActivity, whatsAppNumber(), paymentLinks, messageBody)
                    dismiss()
                }
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        showProgressBar(false)
        isSharing = false
        val holder = response as? ResponseHolder
        mActivity.handleNetworkError(holder?.errorCode ?: 0, holder?.message.orEmpty())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (!granted) return
        when (requestCode) {
            0 -> attachmentDownloadHandler?.startDownload()
            1 -> openContactPicker()
        }
    }

    override fun onDestroyView() {
        apiController?.setNetworkCallback(null)
        binding = null
        super.onDestroyView()
    }
}
