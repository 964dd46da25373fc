/*
 * Shows a bottom sheet where the user picks a contact's mobile number and shares a transaction to
 * WhatsApp, either as a link or as a downloaded PDF. onCreateView builds the view binding by hand,
 * and onViewCreated reads the arguments, draws the link/PDF toggle, lists the contacts and wires
 * the action button. Contact taps and the toggle write the shared fields mobileNumber and
 * isPdfShare, which every share call then reads. In the PDF path, the action button starts an
 * AttachmentDownloadHandler, whose callback onDownloadStart asks apiController for the file with
 * request id 566. notifySuccessResponse then shares the file, or deletes it if sharing fails.
 */
package com.zoho.invoice.handler.common

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import app.dialogs.AttachmentDownloadHandler
import app.databinding.ContactListSelectionBinding
import app.databinding.TitleLayoutBinding
import spinner.animation.CurrencyStringFormatter

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareNestedScrollView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.payments.PaymentLinks
import com.zoho.invoice.model.payments.paymentLink.WhatsAppPreviewResponse
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.WhatsAppUtils

import java.io.File

import kotlinx.coroutines.launch

/**
 * Receives API callbacks from apiController and the download callback from the
 * AttachmentDownloadHandler created when the action button is tapped in PDF mode.
 */
class WhatsAppBottomSheetFragment : BaseBottomSheetFragment(), ApiResponseListener,
    AttachmentDownloadHandler.DownloadListener {

    /**
     * Set only when onCreateView finds every required child view; all later uses go through ?. so
     * they do nothing while it is null.
     */
    private var binding: ContactListSelectionBinding? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Both start as the last contact flagged as primary and are replaced by a card tap; a null
     * mobileNumber is passed to WhatsAppUtils as an empty string.
     */
    var primaryContact: ContactPerson? = null
    var mobileNumber: String? = null

    /**
     * False selects link sharing and true selects PDF download; handleShareOptionClick changes it
     * and the action button reads it.
     */
    var isPdfShare = false
    /**
     * These fields are filled from the fragment arguments in onViewCreated.
     */
    private var isPdfAvailable = false
    private var url: String? = null
    private var entityId: String? = null
    var module = ""
    private var transactionNumber = ""
    var contacts: ArrayList<ContactPerson>? = null
    var paymentLinkDetails: PaymentLinks? = null

    /**
     * Created at the end of onViewCreated; until then onDownloadStart's ?. call sends no request.
     */
    var apiController: ZIApiController? = null
    /**
     * A new handler replaces this on each PDF action tap; requestCode 40 results are passed back
     * to it through openPreview.
     */
    var permissionHelper: AttachmentDownloadHandler? = null

    /**
     * Requests the PDF with id 566 so notifySuccessResponse can route the result; the file is
     * named after the transaction number, e.g. "INV-001" gives "INV-001.pdf". entityId!! throws if
     * the "entity_id" argument was missing.
     */
    override fun onDownloadStart(entity: String) {
        showProgress(true)
        // 566: download of the transaction PDF
        apiController?.downloadFile(
            566,
            entityId!!,
            ".pdf",
            "",
            "$transactionNumber.pdf",
            null,
            APIUtil.getModulePath(module),
            "&accept=pdf"
        )
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    companion object {
        /**
         * Recolors the background only when it is a GradientDrawable; with any other background or
         * a null view, the cast gives null and nothing changes.
         */
        fun applyGradientColor(textView: RobotoRegularTextView?, color: Int) {
            val drawable = textView?.background as? GradientDrawable
            drawable?.setColor(color)
        }
    }

    /**
     * Works as a two-way toggle: the chosen option gets the theme color with white text, and the
     * other gets sort_order_bg_color with common_value_color text. The theme comes from
     * "app_theme" in UserPrefs and defaults to "grey_theme", giving accent_color; "bankbiz_theme"
     * gives bankbiz_primary_color, and any other value gives colorAccent. Views with other ids,
     * such as verify_number, match neither branch and change nothing.
     */
    fun handleShareOptionClick(v: View) {
        when (v.id) {
            R.id.whatsapp_share_link_tv -> {
                isPdfShare = false
                applyGradientColor(
                    binding?.whatsappShareLinkTv,
                    ContextCompat.getColor(
                        mActivity,
                        when (mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                            .getString("app_theme", "grey_theme")) {
                            "bankbiz_theme" -> R.color.bankbiz_primary_color
                            "grey_theme" -> R.color.accent_color
                            else -> R.color.colorAccent
                        }
                    )
                )
                binding?.whatsappShareLinkTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                applyGradientColor(
                    binding?.whatsappSharePdfTv,
                    ContextCompat.getColor(mActivity, R.color.sort_order_bg_color)
                )
                binding?.whatsappSharePdfTv?.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.common_value_color
                    )
                )
            }

            R.id.whatsapp_share_pdf_tv -> {
                isPdfShare = true
                applyGradientColor(
                    binding?.whatsappSharePdfTv,
                    ContextCompat.getColor(
                        mActivity,
                        when (mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                            .getString("app_theme", "grey_theme")) {
                            "bankbiz_theme" -> R.color.bankbiz_primary_color
                            "grey_theme" -> R.color.accent_color
                            else -> R.color.colorAccent
                        }
                    )
                )
                binding?.whatsappSharePdfTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                applyGradientColor(
                    binding?.whatsappShareLinkTv,
                    ContextCompat.getColor(mActivity, R.color.sort_order_bg_color)
                )
                binding?.whatsappShareLinkTv?.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.common_value_color
                    )
                )
            }
        }
    }


    /**
     * Does nothing before onViewCreated creates progressDialog.
     */
    fun showProgress(isShow: Boolean) {
        if (isShow) progressDialog?.show() else progressDialog?.dismiss()
    }

    /**
     * Records "PDF" or "Link" and the country code, then picks the event name from module; for
     * example, "estimates" sends "estimate_share_click".
     */
    private fun trackShareEvent(isSharedPdf: Boolean) {
        val properties = hashMapOf(
            "shared_content" to if (isSharedPdf) "PDF" else "Link",
            "country_code" to PreferenceUtil.getCountryCode(mActivity),
        )
        when (module) {
            "invoices" -> {
                TrackingUtils.trackEventWithProperties(
                    "invoice_share_click",
                    "whatsapp",
                    properties
                )
            }

            "estimates" -> {
                TrackingUtils.trackEventWithProperties(
                    "estimate_share_click",
                    "whatsapp",
                    properties
                )
            }

            "payment_links" -> {
                TrackingUtils.trackEventWithProperties(
                    "payments_link_share_click",
                    "whatsapp",
                    properties
                )
            }

            else -> {
                // Only the fallback event carries an "entity" property, which holds
                // APIUtil.getModulePath(module) and is added to the same map before sending.
                properties["entity"] = APIUtil.getModulePath(module)
                TrackingUtils.trackEventWithProperties(
                    "share_click",
                    "whatsapp",
                    properties
                )
            }

        }
    }

    /**
     * Hides the progress dialog, then passes the error code and message to the activity; the cast
     * throws ClassCastException if e is not a ResponseHolder.
     */
    override fun notifyErrorResponse(
        id: Int?,
        e: Any?,
        requestTag: String,
    ) {
        showProgress(false)
        e as ResponseHolder
        mActivity.handleNetworkError(e.errorCode, e.message)
    }


    /**
     * Hides the progress dialog, then handles the result by request id; ids other than 566 and 688
     * are ignored.
     */
    override fun notifySuccessResponse(id: Int?, result: Any?) {
        showProgress(false)
        result as ResponseHolder
        when (id) {
            566 -> {
                // The share result comes back inside the coroutine, while dismiss() below runs as
                // soon as the coroutine is launched, without waiting for it.
                val fileUri = result.dataHash?.get("fileUri") as? String
                lifecycleScope.launch {
                    val isShareSuccess = WhatsAppUtils.shareViaWhatsApp(
                        isPdfShare, Uri.parse(fileUri), null, mActivity, mobileNumber ?: "", null, null
                    )
                    if (isShareSuccess) {
                        trackShareEvent(true)
                    } else {
                        // Remove the downloaded PDF when it could not be shared
                        val filePath = result.dataHash?.get("filePath") as? String
                        // The file is deleted only when a non-empty path was returned and the file
                        // exists; any exception is reported to Apptics when Apptics is enabled and
                        // is otherwise dropped.
                        if (!filePath.isNullOrEmpty()) {
                            try {
                                val file = File(filePath)
                                if (file.exists()) {
                                    file.delete()
                                }
                            } catch (e: Exception) {
                                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                                    AppticsNonFatals.recordNonFatalException(e, null)
                                }
                            }
                        }
                    }
                }
                dismiss()
            }

            // Parses the raw JSON with Gson into WhatsAppPreviewResponse, then shares the message
            // body with paymentLinkDetails and no file or url; message_body is null when data is
            // absent. Here dismiss runs only after the share call returns.
            688 -> {
                val body = BaseAppDelegate.gson.fromJson(
                    result.jsonString,
                    WhatsAppPreviewResponse::class.java
                )
                val messageBody = body.data?.message_body

                lifecycleScope.launch {
                    val isShareSuccess = WhatsAppUtils.shareViaWhatsApp(
                        isPdfShare,
                        null,
                        null,
                        mActivity,
                        mobileNumber ?: "",
                        paymentLinkDetails,
                        messageBody
                    )
                    if (isShareSuccess) {
                        trackShareEvent(false)
                    }
                    dismiss()
                }
            }
        }
    }

    /**
     * Request code 40 resumes the current download handler through openPreview; if no PDF action
     * has been tapped yet, permissionHelper is null and nothing happens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // 40: storage permission request
        when (requestCode) {
            40 -> permissionHelper?.openPreview()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Handles request code 40 the same way as the permission result, so either return path resumes
     * the preview.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            40 -> permissionHelper?.openPreview()
        }
    }

    /**
     * Checks each required child in turn, and i always holds the id being looked up. The first
     * missing view stops the chain, and the exception then names it; for example, a layout without
     * share_type_layout fails with that resource name.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.contacts_list_selection_bottom_sheet, container, false)
        var i = R.id.bottom_sheet
        if (ViewBindings.findChildViewById<InsetAwareNestedScrollView>(view, i) != null) {
            i = R.id.contact_list_container
            val linearLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, i)
            if (linearLayout != null) {
                i = R.id.contact_list_container_layout
                if (ViewBindings.findChildViewById<LinearLayout>(view, i) != null) {
                    // The layout root itself becomes the binding root, so the cast throws
                    // ClassCastException if the root is not a LinearLayout.
                    val linearLayout2 = view as LinearLayout
                    i = R.id.share_type_layout
                    val linearLayout3 =
                        ViewBindings.findChildViewById<LinearLayout>(view, i)
                    if (linearLayout3 != null) {
                        i = R.id.title_layout
                        val findChildViewById = ViewBindings.findChildViewById<View>(view, i)
                        if (findChildViewById != null) {
                            // The title area is bound as a nested TitleLayoutBinding, which gives
                            // access to titleText and actionButton later.
                            val bind = TitleLayoutBinding.bind(findChildViewById)
                            i = R.id.verify_number
                            val robotoRegularTextView =
                                ViewBindings.findChildViewById<RobotoRegularTextView?>(
                                    view,
                                    i
                                )
                            if (robotoRegularTextView != null) {
                                i = R.id.whatsapp_share_link_tv
                                val robotoRegularTextView2 =
                                    ViewBindings.findChildViewById<RobotoRegularTextView>(view, i)
                                if (robotoRegularTextView2 != null) {
                                    i = R.id.whatsapp_share_pdf_tv
                                    val robotoRegularTextView3 =
                                        ViewBindings.findChildViewById<RobotoRegularTextView>(
                                            view,
                                            i
                                        )
                                    if (robotoRegularTextView3 != null) {
                                        binding = ContactListSelectionBinding(
                                            linearLayout2,
                                            linearLayout,
                                            linearLayout3,
                                            bind,
                                            robotoRegularTextView,
                                            robotoRegularTextView2,
                                            robotoRegularTextView3
                                        )
                                        return linearLayout2
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isPdfAvailable = arguments?.getBoolean("is_pdf_available", false) ?: false
        url = arguments?.getString("url")
        entityId = arguments?.getString("entity_id")
        transactionNumber = arguments?.getString("transaction_number", "") ?: ""
        // The as? cast checks only that the value is an ArrayList; any other value gives null, and
        // no contact cards are added.
        contacts = arguments?.getSerializable("contacts") as? ArrayList<ContactPerson>
        module = arguments?.getString("module") ?: ""
        paymentLinkDetails = arguments?.getSerializable("payment_link_details") as? PaymentLinks

        // Without a PDF, the toggle and its container are hidden and isPdfShare stays false, so
        // the action button can only share the link.
        if (!isPdfAvailable) {
            binding?.whatsappShareLinkTv?.visibility = View.GONE
            binding?.whatsappSharePdfTv?.visibility = View.GONE
            binding?.shareTypeLayout?.visibility = View.GONE
            binding?.titleLayout?.titleText?.text = mActivity.getString(
                R.string.zb_share_link_via_whatsapp
            )
        } else {
            binding?.whatsappShareLinkTv?.visibility = View.VISIBLE
            binding?.whatsappSharePdfTv?.visibility = View.VISIBLE
            binding?.shareTypeLayout?.visibility = View.VISIBLE
            binding?.titleLayout?.titleText?.text = mActivity.getString(R.string.share_link_via_whatsapp)
            applyGradientColor(
                binding?.whatsappShareLinkTv,
                ContextCompat.getColor(
                    mActivity,
                    when (mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        .getString("app_theme", "grey_theme")) {
                        "bankbiz_theme" -> R.color.bankbiz_primary_color
                        "grey_theme" -> R.color.accent_color
                        else -> R.color.colorAccent
                    }
                )
            )
            binding?.whatsappShareLinkTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            applyGradientColor(
                binding?.whatsappSharePdfTv,
                ContextCompat.getColor(mActivity, R.color.sort_order_bg_color)
            )
            binding?.whatsappSharePdfTv?.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.common_value_color
                )
            )
        }

        progressDialog = ProgressDialog(mActivity).apply {
            setMessage(getString(R.string.zohoinvoice_android_common_loding_message))
            setCanceledOnTouchOutside(false)
        }

        // Clearing first means a repeated onViewCreated rebuilds the list rather than adding
        // duplicate cards.
        binding?.contactListContainer?.removeAllViews()

        // Contacts with no mobile number are skipped, but index still counts them, so a card's id
        // is its position in the full list. For example, with [A without mobile, B], only B's card
        // is shown, with id 1, and tapping it reads contacts[1], which is B.
        contacts?.forEachIndexed { index, contact ->
            if (contact.mobile.isNullOrEmpty()) return@forEachIndexed
            val contactPersonName = ("${contact.first_name} ${contact.last_name}").trim()
            val contactNumber = contact.mobile?.trim()
            val isPrimary = contact.is_primary_contact

            val contactCardView =
                (mActivity.layoutInflater.inflate(R.layout.contact_list, null)) as LinearLayout
            val contactName = contactCardView.findViewById<TextView>(R.id.contact_person_name)
            val contactPhone = contactCardView.findViewById<TextView>(R.id.contact_phone_number)
            val onlineTick = contactCardView.findViewById<ImageView>(R.id.cp_img1)
            val primaryTick = contactCardView.findViewById<ImageView>(R.id.cp_img2)
            contactCardView.id = index

            // The divider depends on the size of the whole list, skipped contacts included; in the
            // example above, the size is 2, so the one card still shows its divider.
            if ((contacts?.size ?: 0) <= 1) {
                contactCardView.findViewById<View>(R.id.cp_divider_view).visibility =
                    View.INVISIBLE
            } else {
                contactCardView.findViewById<View>(R.id.cp_divider_view).visibility =
                    View.VISIBLE
            }

            // The name row is hidden when the trimmed name is empty, leaving only the phone
            // number.
            if (contactPersonName.isNotEmpty()) {
                contactName.visibility = View.VISIBLE
                contactName.text = contactPersonName
            } else {
                contactName.visibility = View.GONE
            }

            contactPhone.text = contactNumber

            // If several contacts are flagged as primary, the last one processed sets
            // primaryContact and mobileNumber.
            if (isPrimary) {
                primaryContact = contacts?.get(index)
                mobileNumber = contactNumber
                CurrencyStringFormatter.applyImages(
                    mActivity,
                    primaryTick,
                    onlineTick,
                    RetailCartDrawerAction()
                )
            } else {
                onlineTick.setImageResource(R.drawable.ic_empty_person)
            }
            // A tap replaces mobileNumber with the tapped contact's number. Until a card is tapped,
            // the share calls use the primary contact's number, or an empty one if none was found.
            contactCardView.setOnClickListener {
                // The tick images keep the primary contact's marking; only the selected number
                // changes.
                primaryContact = contacts?.get(contactCardView.id)
                mobileNumber = primaryContact?.mobile?.trim()
            }

            // If adding a card fails, a toast is shown and the loop goes on with the next contact.
            try {
                binding?.contactListContainer?.addView(contactCardView)
            } catch (e: Exception) {
                val message = mActivity.getString(R.string.item_add_exception_message)
                Toast.makeText(
                    mActivity,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // In PDF mode, the download handler drives the flow through onDownloadStart and the 566
        // response; in link mode, the url is shared directly and the sheet is dismissed after the
        // share call returns.
        binding?.titleLayout?.actionButton?.setOnClickListener {
            if (isPdfShare) {
                // The listener is set to this fragment so that the handler's download callback
                // reaches onDownloadStart.
                permissionHelper = AttachmentDownloadHandler(this).apply { listener = this@WhatsAppBottomSheetFragment }
                permissionHelper?.startDownload()
            } else {
                lifecycleScope.launch {
                    val isWhatsappShareSuccess = WhatsAppUtils.shareViaWhatsApp(
                        isPdfShare, null, url, mActivity, mobileNumber ?: "", null, null
                    )
                    if (isWhatsappShareSuccess) {
                        trackShareEvent(false)
                    }
                    dismiss()
                }
            }
        }

        // verify_number's id matches neither branch in handleShareOptionClick, so this tap leaves
        // the toggle unchanged.
        binding?.verifyNumber?.setOnClickListener { handleShareOptionClick(it) }

        // The toggle listeners are attached only when a PDF is available, because otherwise the
        // toggle is hidden.
        if (isPdfAvailable) {
            binding?.whatsappShareLinkTv?.setOnClickListener { handleShareOptionClick(it) }

            binding?.whatsappSharePdfTv?.setOnClickListener { handleShareOptionClick(it) }
        }

        // Created last, after the listeners that use it are wired; a download callback before this
        // point sends no request.
        apiController = ZIApiController(mActivity, this)
    }
}
