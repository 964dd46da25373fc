/*
 * Loads a record's WhatsApp-enabled contact persons and message templates in one GET request, then
 * lets the user pick recipients and a template before sending. onViewCreated reads the arguments,
 * wires the listeners and starts request 663. notifySuccessResponse fills contactPersons and
 * templates, preselects contacts and a template, and then opens the contact picker, the
 * add-contact sheet or a no-template warning. Selection lives in selectedContactPersons and
 * selectedContactIds; syncSelectedContactIds keeps them aligned, and renderContactChips and
 * updateSendButtonState read them. Views are reached through the nullable binding, which onDestroy
 * clears, so later updates through it do nothing.
 */
package com.zoho.invoice.handler.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.p2_2
import androidx.compose.foundation.text.input.internal.y1_2
import androidx.compose.material.q1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.databinding.CustomerCardBinding
import app.databinding.ProgressBarBinding
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoLightTextView
import com.zoho.finance.views.RobotoMediumEditText
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.model.common.WBContactPersonsTemplates
import com.zoho.invoice.model.common.WBTemplate
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.contact.create.contactPerson.AddContactPersonBottomSheetFragment
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import app.listeners.ActionClickListener2
import app.listeners.ClickActionListener
import app.listeners.ClickHandler
import analytics.ModuleNavigator
import checkout.ui.CheckoutActionListener
import checkout.ui.CheckoutClickListener3
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as the ApiResponseListener for the ZIApiController built in onViewCreated. Results come
 * back through notifySuccessResponse or notifyErrorResponse, told apart by request id (663 for
 * loading, 664 for sending).
 */
class WhatsappBusinessShareBottomSheet : BaseBottomSheetFragment(), ApiResponseListener {

    /**
     * Assigned in onCreateView and cleared in onDestroy. Every method reaches views with safe
     * calls, so a null binding skips the UI work instead of throwing.
     */
    @JvmField var binding: CustomerCardBinding? = null
    var apiController: ZIApiController? = null
    /**
     * selectedTemplate and selectedTemplateId are set together when the 663 response arrives. The
     * send button needs selectedTemplate to carry a template id.
     */
    var selectedTemplate: WBTemplate? = null
    var selectedTemplateId: String? = null
    var entityId: String? = null
    var notificationType: String? = null
    /**
     * Holds the most recent picker shown by showSpinnerSheet. Each call replaces it.
     */
    var spinnerSheet: CommonSpinnerBottomSheet? = null

    /**
     * After the 663 response, this holds only people whose communication preference has WhatsApp
     * enabled.
     */
    var contactPersons: ArrayList<ContactPerson>? = ArrayList()
    var templates: ArrayList<WBTemplate>? = ArrayList()
    /**
     * selectedContactPersons is the working selection. selectedContactIds is derived from it by
     * syncSelectedContactIds and is what the chips, the picker preselection and the send-button
     * check read. It goes stale if the persons list changes without a sync.
     */
    var selectedContactPersons: ArrayList<ContactPerson>? = ArrayList()
    @JvmField var selectedContactIds: ArrayList<String>? = ArrayList()

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false
    /**
     * module picks the API path, the attachment preview drawable and the tracking event name.
     * These four fields stay empty strings when arguments lack them.
     */
    var module = ""
    var moduleName = ""
    var transactionNumber = ""
    var pdfFileName = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // root itself.
        val view = inflater.inflate(R.layout.whatsapp_business_share_fragment, container, false)

        // Fails with the id of the first required child that the layout lacks
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val close = findRequiredView<AppCompatImageView>(R.id.close)
        val header = findRequiredView<MaterialCardView>(R.id.header)
        val progressBar = ProgressBarBinding.bind(findRequiredView<View>(R.id.progressbar))
        val attachmentLayout = findRequiredView<LinearLayout>(R.id.wb_attachment_layout)
        val attachmentValue = findRequiredView<RobotoMediumEditText>(R.id.wb_attachment_value)
        val contactPersonFlexBox = findRequiredView<FlexboxLayout>(R.id.wb_contact_person_flex_box)
        val contactPersonInfo = findRequiredView<ImageView>(R.id.wb_contact_person_info)
        // Lookups whose result is dropped still check that the view exists, so a layout missing
        // any of them fails here at inflation rather than later.
        findRequiredView<LinearLayout>(R.id.wb_contact_person_layout)
        val contactPersonValue = findRequiredView<RobotoMediumTextView>(R.id.wb_contact_person_value)
        val modulePreview = findRequiredView<AppCompatImageView>(R.id.wb_module_preview)
        findRequiredView<AppCompatImageView>(R.id.wb_preview)
        val previewAttachmentText = findRequiredView<TextView>(R.id.wb_preview_attachment_text)
        val previewAttachmentView = findRequiredView<LinearLayout>(R.id.wb_preview_attachment_view)
        findRequiredView<LinearLayout>(R.id.wb_preview_content)
        findRequiredView<RobotoLightTextView>(R.id.wb_preview_hint)
        val previewLayout = findRequiredView<ConstraintLayout>(R.id.wb_preview_layout)
        val previewMessage = findRequiredView<TextView>(R.id.wb_preview_message)
        val sendButton = findRequiredView<LinearLayout>(R.id.wb_send_button)
        findRequiredView<InsetAwareLinearLayout>(R.id.wb_send_button_layout)
        val shareContainerLayout = findRequiredView<LinearLayout>(R.id.wb_share_container_layout)
        findRequiredView<LinearLayout>(R.id.wb_template_layout)
        val templateValue = findRequiredView<RobotoMediumTextView>(R.id.wb_template_value)
        findRequiredView<NestedScrollView>(R.id.whatsapp_business_layout)
        findRequiredView<Toolbar>(R.id.zi_sort_field_layout_toolbar)

        // The layout's root must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as RelativeLayout
        // The arguments are positional, so their order must match the binding's constructor
        // parameters exactly.
        binding = CustomerCardBinding(
            root, close, header, progressBar, attachmentLayout, attachmentValue,
            contactPersonFlexBox, contactPersonInfo, contactPersonValue, modulePreview,
            previewAttachmentText, previewAttachmentView, previewLayout, previewMessage,
            sendButton, shareContainerLayout, templateValue
        )
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // On tablet layouts the dialog keeps its default sheet state.
        if (!ModuleNavigator.isTabletLayout(mActivity)) {
            val bottomSheetDialog = dialog as? BottomSheetDialog
            // 3 expands the sheet
            bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the toolbar styling is reapplied after the fragment returns from
        // the background.
        updateToolBarStyle(
            binding,
            binding?.cardView,
            true,
            R.color.grey_theme_color
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        entityId = arguments?.getString("entity_id")
        // Missing arguments become empty strings, except entityId, which stays nullable and falls
        // back to "" only when the request is built.
        transactionNumber = arguments?.getString("transaction_number", "").orEmpty()
        module = arguments?.getString("module").orEmpty()
        moduleName = arguments?.getString("module_name").orEmpty()
        notificationType = arguments?.getString("wb_notification_type").orEmpty()
        // pdfFileName stays empty when there is no transaction number, and that empty value is
        // later written into the name input.
        if (StringUtils.isNotEmpty(transactionNumber))
            pdfFileName = q1_2.e(transactionNumber, ".pdf")
        // Registered on childFragmentManager because showAddContactPersonSheet shows the
        // add-contact sheet there. Its result returns under this key.
        childFragmentManager.setFragmentResultListener(
            "contact_person_bottomsheet_frag_key",
            this,
            ContactPersonResultListener(this, 0)
        )
        // Must exist before the request below, since sendGETRequest is called through this
        // reference.
        apiController = ZIApiController(mActivity, this)
        binding?.avatarImage?.setOnClickListener(CheckoutActionListener(this, 3))
        binding?.statusIcon?.setOnClickListener(ActionClickListener2(this, 4))
        binding?.titleText?.setOnClickListener(CheckoutClickListener3(this, 2))
        binding?.balanceText?.setOnClickListener(ClickActionListener(this, 4))
        binding?.nameInput?.addTextChangedListener(TextSyncWatcher(this))
        // showSpinnerSheet shows pickers under the tag common_spinner_bottomsheet, and their
        // results are listened for on the activity's manager under the same key. Binding to
        // viewLifecycleOwner drops the listener when the view is destroyed.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "common_spinner_bottomsheet",
            viewLifecycleOwner,
            spinnerResultListener
        )
        binding?.actionsLayout?.setOnClickListener(ClickHandler(this, 3))
        // Nothing is selected yet, so this starts the send action disabled at half opacity.
        updateSendButtonState()
        // The type is appended as a query fragment. For example, notificationType "x" gives
        // "&notification_type=x", and an empty type still sends the bare parameter.
        val urlpostfix = "&notification_type=" + notificationType
        // 663: contact persons and message templates
        apiController?.sendGETRequest(
            663,
            entityId ?: "",
            urlpostfix,
            module = APIUtil.getModulePath(module)
        )
        // The spinner stays visible until either notify callback calls setLoadingState(false).
        setLoadingState(true)
    }

    /**
     * Enabled only when at least one contact id is selected and the template has an id. For
     * example, ids ["a","b"] give "a,b", but with no template the action stays disabled at alpha
     * 0.5.
     */
    fun updateSendButtonState() {
        val enabled = !getSelectedContactIdsCsv().isNullOrBlank() && selectedTemplate?.templateId != null
        binding?.actionsLayout?.let {
            it.isEnabled = enabled
            it.alpha = if (enabled) 1f else 0.5f
        }
    }

    /**
     * Ids with no match in contactPersons are dropped, and the result follows the order of ids.
     * This does not update selectedContactIds or the chips; the caller has to sync and render
     * afterwards.
     */
    fun selectContactPersonsByIds(ids: ArrayList<String>) {
        selectedContactPersons = ArrayList()
        if (ids.isNotEmpty()) {
            selectedContactPersons = ArrayList(ids.mapNotNull { id ->
                contactPersons?.firstOrNull { it.contact_person_id == id }
            })
        }
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when onViewCreated
     * registers it.
     */
    val spinnerResultListener = SpinnerResultListener(0, this)

    override fun notifySuccessResponse(requestId: Int?, response: Any?) {
        setLoadingState(false)
        // The response must be a ResponseHolder, otherwise this cast throws ClassCastException.
        response as ResponseHolder
        when (requestId) {
            // Contact persons and templates loaded
            663 -> {
                val responseModel = BaseAppDelegate.gson.fromJson(
                    response.jsonString,
                    WBContactPersonsTemplates::class.java
                )
                // A null list becomes empty. People whose communication preference is null are
                // excluded along with those that have WhatsApp disabled.
                contactPersons = (responseModel.contactPersons ?: ArrayList())
                    .filter { it.communication_preference?.isWhatsappEnabled == true }
                    .let { ArrayList(it) }
                templates = responseModel.templates ?: ArrayList()

                binding?.let {
                    if (contactPersons != null) {
                        if (selectedContactPersons == null) {
                            selectedContactPersons = ArrayList()
                        }
                        // Preselects people flagged for this transaction and skips ids already
                        // selected, so a repeated response does not add duplicate chips. For
                        // example, with A selected and A and B both flagged, only B is added.
                        contactPersons!!.forEach { person ->
                            if (person.isWhatsappEnabledForTransaction &&
                                !selectedContactPersons!!.any { it.contact_person_id == person.contact_person_id }) {
                                selectedContactPersons!!.add(person)
                            }
                        }
                        // Sync must come before rendering because renderContactChips iterates
                        // selectedContactIds.
                        syncSelectedContactIds()
                        renderContactChips()
                    }
                    if (templates != null) {
                        // A single template is taken as is. Otherwise the first default one wins,
                        // else the first one. For example, [A, B(default)] picks B, [A, B] picks
                        // A, and an empty list leaves null.
                        selectedTemplate = if (templates!!.size == 1)
                            templates!![0]
                        else
                            templates!!.firstOrNull { it.isDefault } ?: templates!!.firstOrNull()
                        // When nothing is picked, the previous selectedTemplateId and template
                        // label are left as they were.
                        if (selectedTemplate != null) {
                            selectedTemplateId = selectedTemplate!!.templateId
                            binding?.balanceText?.text = selectedTemplate!!.templateName
                        }
                        updateAttachmentPreview()
                    }
                   // setText fires the TextSyncWatcher added in onViewCreated.
                   binding?.nameInput?.setText(pdfFileName)
                    updateMessagePreview()

                    // With templates present, the picker opens when contacts exist and the
                    // add-contact sheet opens otherwise. With no templates, only the warning is
                    // shown.
                    if (!templates.isNullOrEmpty()) {
                        if (!contactPersons.isNullOrEmpty()) showSpinnerSheet(AppConstants.contactPersonKey)
                        else showAddContactPersonSheet()
                    } else {
                        trackSendEvent(true)
                        val warningSheet = CommonWarningBottomSheet()
                        val bundle = Bundle()
                        bundle.putString("warning_heading", getString(R.string.whatsapp_empty_template_heading))
                        bundle.putString("warning_steps_heading", getString(R.string.whatsapp_empty_template_steps_heading))
                        bundle.putString("warning_steps", getString(R.string.whatsapp_template_step))
                        bundle.putString("warning_more_info",  getString(R.string.whatsapp_empty_template_more_info))
                        bundle.putString("warning_more_info_link", getString(R.string.whatsapp_integration_link))
                        warningSheet.arguments = bundle
                        // Showing a dialog after onSaveInstanceState throws IllegalStateException,
                        // so the warning is skipped in that state.
                        if (!childFragmentManager.isStateSaved)
                            warningSheet.show(childFragmentManager, "common_warning_bottomsheet_fragment")
                    }
                    // Re-evaluated because preselection may have filled both the contacts and the
                    // template.
                    updateSendButtonState()
                }
            }
            // Message sent
            664 -> {
                trackSendEvent(false)
                // The success dialog appears only while the binding exists, but the send is
                // tracked either way.
                binding?.let {
                    DialogUtils.showMessageDialog(
                        mActivity, "",
                        mActivity.resources.getString(R.string.whatsapp_sent_success_msg, moduleName),
                        R.string.button_ok, DialogClickHandler(this, 0), false
                    )
                }
            }
        }
    }

    override fun notifyErrorResponse(requestId: Int?, response: Any?, requestTag: String) {
        setLoadingState(false)
        // Every error, whatever the request id, is reported through the activity and then closes
        // the sheet.
        mActivity.handleNetworkError((response as ResponseHolder).errorCode, response.message)
        dismiss()
    }

    fun updateMessagePreview() {
        val templateId = selectedTemplate?.templateId
        // A null or empty template id shows the error text. This method only ever makes
        // detailsLayout visible and never hides it.
        if (templateId == null || !StringUtils.isNotEmpty(templateId)) {
            binding?.amountText?.text = getString(R.string.zb_msg_template_empty_error)
        } else {
            binding?.detailsLayout?.visibility = View.VISIBLE
            binding?.amountText?.text = selectedTemplate?.whatsappContent
        }
    }

    /**
     * Returns null when the list is null and "" when it is empty; updateSendButtonState treats
     * both as no selection.
     */
    fun getSelectedContactIdsCsv(): String? =
        selectedContactIds?.joinToString(",")

    fun showAddContactPersonSheet() {
        // Does nothing once state is saved, because showing the sheet then would throw.
        if (childFragmentManager.isStateSaved) return
        val fragment = AddContactPersonBottomSheetFragment()
        val data = androidx.camera.video.internal.config.b_2.a("is_whatsapp_business_add_contact_person", true)
        // Forwards entity_id, module and contact_id from this sheet's own arguments. The new
        // person returns through the listener registered in onViewCreated.
        data.putString("entity_id", arguments?.getString("entity_id"))
        data.putString("module", arguments?.getString("module"))
        data.putString("contact_id", arguments?.getString("contact_id"))
        fragment.arguments = data
        fragment.show(childFragmentManager, "contact_person_bottomsheet_fragment")
    }

    fun buildContactPersonItems(): ArrayList<CommonSpinnerObj> {
        val items = ArrayList<CommonSpinnerObj>()
        contactPersons?.forEach { person ->
            items.add(CommonSpinnerObj().apply {
                // Each contact person needs a non-null id and mobile, since these casts throw on
                // null.
                id = person.contact_person_id as String
                // The primary text is built from the name parts when first_name is non-empty,
                // otherwise it falls back to the mobile number.
                primaryText = if (StringUtils.isNotEmpty(person.first_name))
                    p2_2.f(person.first_name, " ", person.last_name)
                else
                    person.mobile as String
                secondaryText = person.mobile as String
            })
        }
        return items
    }

    fun showSpinnerSheet(type: String) {
        val bundle: Bundle

        // Pick the spinner listener and arguments based on type
        val listener: y1_2? = when (type) {
            AppConstants.contactPersonKey -> {

                bundle = Bundle()
                bundle.putString("title", getString(R.string.whatsapp_select_contact_person))
                bundle.putStringArrayList("selectedFilter", selectedContactIds)
                bundle.putSerializable(AppConstants.dataKey, buildContactPersonItems())
                bundle.putBoolean("is_custom_entries_allowed", false)
                bundle.putBoolean("is_multi_select_allowed", true)
                bundle.putBoolean("selection_by_id", true)
                bundle.putString("button_text", getString(R.string.zohoinvoice_android_common_next))
                y1_2(this, 7)
            }
            "template" -> {
                bundle = Bundle()
                bundle.putString("title", getString(R.string.whatsapp_select_message_template))
                bundle.putString("selectedFilter", selectedTemplateId)

                val data = ArrayList<CommonSpinnerObj>()
                templates?.forEach {
                    data.add(CommonSpinnerObj().apply {
                        // Every template needs a non-null id and name, since these casts throw on
                        // null.
                        id = it.templateId as String
                        primaryText = it.templateName as String
                    })
                }
                bundle.putSerializable(AppConstants.dataKey, data)
                bundle.putBoolean("is_custom_entries_allowed", false)
                bundle.putBoolean("selection_by_id", true)
                null
            }
            else -> {
                bundle = Bundle()
                null
            }
        }

        // Every bundle carries its type under "entity", including unknown types.
        bundle.putString("entity", type)
        // The check comes after the bundle is built, so when state is saved nothing is shown and
        // spinnerSheet keeps its old value.
        if (parentFragmentManager.isStateSaved) return
        spinnerSheet = CommonSpinnerBottomSheet(listener)
        spinnerSheet?.arguments = bundle
        spinnerSheet?.show(parentFragmentManager, "common_spinner_bottomsheet")
    }

    fun renderContactChips() {
        val container = binding?.tagsLayout
        // Chips are rebuilt from scratch on each call, so removing the old views first prevents
        // duplicates.
        container?.removeAllViews()

        selectedContactIds?.forEach { contactId ->
            val chipView = mActivity.layoutInflater.inflate(R.layout.cf_chips_layout, container, false)
            // The chip's text is filled in by a posted ChipTextUpdater keyed by the contact id.
            // The delete button below gets the same id.
            chipView.findViewById<TextView>(R.id.value)?.post(ChipTextUpdater(this, chipView, contactId))
            val deleteButton = chipView.findViewById<ImageView>(R.id.delete_entry)
            deleteButton.setOnClickListener(ItemActionClickListener(0, this, contactId))
            container?.addView(chipView)
        }
        // If selectedContactIds is null, tagsLayout keeps its current visibility.
        selectedContactIds?.let { ids ->
            if (ids.size > 0)
                binding?.tagsLayout?.visibility = View.VISIBLE
            else
                binding?.tagsLayout?.visibility = View.GONE
        }
    }

    fun syncSelectedContactIds() {
        // Builds a new list instead of clearing the old one, so earlier references to the list
        // keep their contents. Every contact_person_id must be non-null for the cast.
        selectedContactIds = ArrayList()
        selectedContactPersons?.forEach { person ->
            selectedContactIds?.add(person.contact_person_id as String)
        }
    }

    fun updateAttachmentPreview() {
        // A null template, or one whose attachment is not true, hides the attachment preview.
        val showAttachment = selectedTemplate?.attachment == true
        if (showAttachment) {
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.footerLayout?.visibility = View.VISIBLE
            // An unknown module passes resource 0, which leaves the preview ImageView with no
            // drawable.
            binding?.arrowIcon?.setImageResource(
                when (module) {
                    "payments_received" -> R.drawable.whatsapp_payment_receipt_preview
                    "invoices" -> R.drawable.whatsapp_invoice_preview
                    "credit_notes" -> R.drawable.whatsapp_credit_note_preview
                    "estimates" -> R.drawable.whatsapp_estimate_preview
                    "retainer_invoices" -> R.drawable.whatsapp_retainer_invoice_preview
                    "salesorder" -> R.drawable.whatsapp_salesorder_preview
                    "sales_receipt" -> R.drawable.whatsapp_sales_receipt_preview
                    else -> 0
                }
            )
            // Copies whatever the name input holds at the moment this runs.
            binding?.subtitleText?.text = binding?.nameInput?.text
        } else {
            binding?.contentLayout?.visibility = View.GONE
            binding?.footerLayout?.visibility = View.GONE
        }
    }

    fun setLoadingState(isLoading: Boolean) {
        // While loading, the progress include is shown and both the content and the send action
        // are hidden. The false branch reverses this.
        if (isLoading) {
            binding?.headerInclude?.root?.visibility = View.VISIBLE
            binding?.extraLayout?.visibility = View.GONE
            binding?.actionsLayout?.visibility = View.GONE
        } else {
            binding?.headerInclude?.root?.visibility = View.GONE
            binding?.extraLayout?.visibility = View.VISIBLE
            binding?.actionsLayout?.visibility = View.VISIBLE
        }
    }

    fun trackSendEvent(isEmptyTemplateSelected: Boolean) {
        // An empty-template event records only the module as its source and returns before any
        // country code is read.
        if (isEmptyTemplateSelected) {
            val properties = HashMap<String, String>()
            properties["source"] = module
            TrackingUtils.trackEventWithProperties(
                "empty_message_template",
                "whatsapp_business",
                properties
            )
            return
        }
        val countryCode = AppUtils.getCountryCode(mActivity)
        val properties = androidx.constraintlayout.core.state.b_2.c("country_code", countryCode)
        // Each known module maps to its own event name with the country-code properties. Any other
        // module falls to the else branch.
        when (module) {
            "payments_received" -> TrackingUtils.trackEventWithProperties(
                "payment_received_send_click",
                "whatsapp_business",
                properties
            )

            "invoices" -> TrackingUtils.trackEventWithProperties(
                "invoice_send_click",
                "whatsapp_business",
                properties
            )

            "credit_notes" -> TrackingUtils.trackEventWithProperties(
                "credit_notes_send_click",
                "whatsapp_business",
                properties
            )

            "estimates" -> {
                TrackingUtils.trackEventWithProperties(
                    "estimate_send_click",
                    "whatsapp_business",
                    properties
                )
            }

            "retainer_invoices" -> {
                TrackingUtils.trackEventWithProperties(
                    "retainer_invoice_send_click",
                    "whatsapp_business",
                    properties
                )
            }

            "sales_receipt" -> {
                TrackingUtils.trackEventWithProperties(
                    "sales_receipt_send_click",
                    "whatsapp_business",
                    properties
                )
            }
            "salesorder" -> {
                TrackingUtils.trackEventWithProperties(
                    "sales_order_send_click",
                    "whatsapp_business",
                    properties
                )
            }

            else -> {
                // Only the fallback event adds the module's API path under "entity".
                properties["entity"] = APIUtil.getModulePath(module)
                TrackingUtils.trackEventWithProperties(
                    "send_click",
                    "whatsapp_business",
                    properties
                )
            }
        }
    }

    /** The warning's "more info" link: the WhatsApp Business settings page, opened in the browser. */
    fun openSettingsScreen(link: String?) {
        InvoiceUtil.openUrlInBrowser(mActivity, link)
    }
}
