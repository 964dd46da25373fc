package com.zoho.invoice.modules.transactions.common.details

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer
import com.zoho.invoice.model.common.WBPermission
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.organization.meta.ExecuteCustomButtonResponse
import com.zoho.invoice.model.organization.meta.FunctionParamItem
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.SmsNotifyDetails
import com.zoho.invoice.model.transaction.TransactionObj
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AttachmentUtil
import com.zoho.invoice.util.PreferenceUtil
import com.google.gson.GsonBuilder

/**
 * Presenter of the transaction details screen. It holds the transaction being shown, the launch
 * options read from the fragment arguments, and the state the screen keeps across result
 * callbacks (the pending download or print action, the attachment being opened, the result of
 * a child screen). Details are fetched from the module's endpoint and handed to the view.
 */
class DetailsPresenter : BasePresenter<DetailsView>(), ApiResponseListener {

    var details: Details? = null

    /** The layout of the details shown, once laid out (BottomSheetShowListener's default kind reads its content). */
    var layout: ui.DetailsLayout? = null

    /** The invoices a retainer invoice's amount is applied to (its details' invoices); each row's invoice_payment_id is what [performAction] removes. */
    val retainerInvoices: ArrayList<com.zoho.invoice.model.list.transaction.InvoiceList>?
        get() = details?.invoices

    /** Module path name of the transaction, such as "invoices" or "bills". */
    var module: String? = null

    /** The entity the screen shows, used for permissions and custom buttons. */
    var entity: String? = null
    var entityId: String? = ""
    var source: String? = null
    var sourceScreen: String? = null
    var openedFrom: String? = null
    var parentModule: String? = null
    var nextAction: String? = null
    var historyType: String? = null
    var isPurchase: Boolean = false
    var shouldReturnEntityId: Boolean = false
    var shouldShowLoading: Boolean = true

    // Result of a child screen, kept until the details are back on screen.
    var resultIntent: Intent? = null
    var resultCode: Int = 0
    var requestCode: Int = -1

    var localDataStorePrefs: SharedPreferences? = null
    var isLoading: Boolean = false
    var isDataChanged: Boolean = false
    var isChangesMade: Boolean = false
    var isDeleted: Boolean = false
    var hasEmailPermission: Boolean = false
    var imageFragmentVisible: Boolean = false

    var selectedPosition: Int = -1
    var previousPosition: Int = -1
    var attachmentIndex: Int = 0
    var attachmentPosition: Int = 0
    var downloadImagePosition: Int = 0

    /** The pending file action: "download", "preview" or "print". */
    var action: String = "download"
    var attachmentAction: String? = null
    var printAction: String? = null
    var lastAction: String? = null
    var mode: String? = null

    var attachments: ArrayList<AttachmentDetails>? = null
    var customButtons: ArrayList<CustomButton>? = null
    var whatsappPermission: WBPermission? = null
    var appliedInvoices: ArrayList<*>? = null
    var invoices: ArrayList<*>? = null
    var menuOptions: HashMap<String, Boolean>? = null

    val version: Version
        get() = PreferenceUtil.getVersion(mSharedPreference)

    /**
     * Reads the launch options. Missing keys leave the defaults the fragment set before this call.
     */
    fun getIntentValues(args: Bundle?) {
        args ?: return
        entity = args.getString("entity", entity)
        module = args.getString("module", module ?: entity)
        entityId = args.getString("entity_id", entityId)
        source = args.getString("source", source)
        sourceScreen = args.getString("sourceScreen", sourceScreen)
        openedFrom = args.getString("opened_from", openedFrom)
        parentModule = args.getString("parent_module", parentModule)
        historyType = args.getString("history_type", historyType)
        shouldReturnEntityId = args.getBoolean("should_return_entity_id", false)
        isPurchase = module == "bills" || module == "purchaseorders" || module == "vendor_credits"
    }

    fun hasDetails(): Boolean = details != null

    fun hasContactDetails(): Boolean = !details?.contact_id.isNullOrEmpty()

    /**
     * Stores the details and hands them to the view; isRefresh marks a reload after a change, so
     * the list behind the screen is refreshed when the screen closes.
     */
    fun setDetails(details: Details?, isRefresh: Boolean) {
        // The details name their module (transactionID reads the module's own id field).
        details?.module = module
        this.details = details
        if (isRefresh) {
            isDataChanged = true
        }
        mView?.onDetailsFetched(details)
    }

    /** With refreshFromServer false the details already held are shown again. */
    fun loadDetails(refreshFromServer: Boolean = true) {
        if (!refreshFromServer) {
            mView?.onDetailsFetched(details)
            return
        }
        isLoading = true
        mView?.setProgressVisible(true)
        mAPIRequestController.sendGETRequest(
            DETAILS_REQUEST, entityId, "&formatneeded=true", module = APIUtil.getModulePath(module)
        )
    }

    /** Shows the details a child screen stored under "updatedDetails", or fetches them again. */
    fun getPersitedTransationDetails() {
        val data = localDataStorePrefs?.getString("updatedDetails", null)
        if (data.isNullOrEmpty()) {
            loadDetails()
            return
        }
        localDataStorePrefs?.edit()?.remove("updatedDetails")?.apply()
        setDetails(BaseAppDelegate.gson.fromJson(data, Details::class.java), true)
    }

    /** Closes the screen, handing the entity id back when the opener asked for it. */
    fun exitDetails() {
        mView?.dismissDialog()
    }

    fun getActionIdentifier(): String? = module

    /** Opens another transaction of the same module in place of this one. */
    fun handleEntityId(entityId: String?) {
        if (entityId.isNullOrEmpty()) return
        this.entityId = entityId
        loadDetails()
    }

    /** Runs a custom button on this transaction; the outcome comes back to the view. */
    fun invokeCustomButton(button: CustomButton) {
        val execMap = HashMap<String, Any?>()
        execMap["form_data"] = hashMapOf("entity_ids" to arrayListOf(entityId))
        mView?.setProgressVisible(true)
        mAPIRequestController.sendRequest(CUSTOM_BUTTON_REQUEST, button.custombuttonId ?: "", dataHash = execMap)
    }

    /** The parameters the custom function of the button [custombuttonId] asks for, as stored. */
    @Suppress("UNCHECKED_CAST")
    fun getFunctionParams(custombuttonId: String): ArrayList<FunctionParamItem>? =
        mDataBaseAccessor.getObjectArrayFromDB("customButtonFunctionParams", entityID = custombuttonId)
            as? ArrayList<FunctionParamItem>

    /** Remembers that the kit return prompt was shown, so it is not offered again. */
    fun markKitReturnShown(shown: Boolean) {
        mSharedPreference.edit().putBoolean("is_kit_return_prompt_shown", shown).apply()
    }

    /** A draft invoice of a France organisation can be marked as open. */
    fun canMarkAsOpen(): Boolean = isFranceOrg() && details?.transactionStatus == "draft"

    /** Marks the draft as open; with sendMail the customer is also mailed. */
    fun setMarkAsOpen(sendMail: Boolean) {
        mView?.setProgressVisible(true)
        mAPIRequestController.sendPOSTRequest(
            UPDATE_REQUEST, entityId, if (sendMail) "&send_mail=true" else "", urlPath = "open",
            dataHash = hashMapOf("action" to "mark_as_open"), module = APIUtil.getModulePath(module)
        )
    }

    /** Marks the transaction as sent without mailing it. */
    fun markAsSent() {
        mView?.setProgressVisible(true)
        mAPIRequestController.sendPOSTRequest(
            UPDATE_REQUEST, entityId, urlPath = "status/sent", module = APIUtil.getModulePath(module)
        )
    }

    /** Fetches the transaction's PDF to print it, or to share it when isShare is true. */
    fun getTransactionPdf(isPrint: Boolean, isShare: Boolean) {
        action = if (isPrint) "print" else "download"
        lastAction = if (isShare) "share_pdf" else action
        mView?.setProgressVisible(true)
        downloadPdfFile("&accept=pdf")
    }

    /**
     * Fetches the PDF to print it. [copies] is the number of copies picked in the copies dialog;
     * null prints the template's default.
     */
    fun printDocument(copies: String?) {
        action = "print"
        lastAction = action
        mView?.setProgressVisible(true)
        val params = if (copies.isNullOrEmpty()) "&accept=pdf" else "&accept=pdf&no_of_copies=$copies"
        downloadPdfFile(params)
    }

    /** Fetches the transaction's PDF, asked with [params], as a file under the transaction's number (PDF_REQUEST). */
    private fun downloadPdfFile(params: String) {
        ApiRequestHelper.downloadFile(mAPIRequestController,
            PDF_REQUEST, entityId, ".pdf", "", details?.transactionNumber.orEmpty(), hashMapOf("folderName" to folderName),
            module = APIUtil.getModulePath(module), additionalParams = params
        )
    }

    /**
     * Downloads the PDF a print preview handed over: a PDF already saved at [pdfPath] is opened
     * as the download; otherwise the transaction's PDF is fetched for download.
     */
    fun downloadPDF(pdfPath: String) {
        action = "download"
        lastAction = action
        if (java.io.File(pdfPath).isFile) {
            mView?.openFile(pdfPath, "pdf")
        } else {
            getTransactionPdf(false, false)
        }
    }

    /** Folder the module's downloaded files (PDF, e-invoice XML) are saved in. */
    val folderName: String
        get() = AttachmentUtil.getFolderName(module, 22, action, false)

    fun getSourcefromNotification(): String? = source

    fun isRecurring(): Boolean = module == "recurring_invoices" || module == "recurring_bills"

    fun isBillOfSupply(): Boolean = details?.type == "bill_of_supply"

    fun isDebitNote(): Boolean = details?.type == "debit_note"

    fun isSalesFlow(): Boolean = !isPurchase

    fun isVendorTransaction(): Boolean = isPurchase

    fun isFullyPaid(): Boolean = details?.transactionStatus == "paid"

    fun isConvertibleToOpen(): Boolean = isApprovalEnabled().not() || details?.transactionStatus == "approved"

    fun isCloneBlocked(): Boolean = isBillOfSupply() || details?.is_digitally_signed == true

    fun isCancelRequested(): Boolean = details?.einvoice_details?.status == "cancel_requested"

    fun isFranceOrg(): Boolean = version == Version.france

    fun isApprovalEnabled(): Boolean = PreferenceUtil.isApprovalEnabled(mSharedPreference, module)

    /** The approval type of the module, such as "standard" or "custom", is the one given. */
    fun isApprovalAvailable(approvalType: String): Boolean =
        isApprovalEnabled() && mSharedPreference.getString(module + "_approval_type", "default") == approvalType

    fun isActionAllowed(approvalType: String): Boolean = !isApprovalEnabled() || isApprovalAvailable(approvalType)

    fun isCreditApplicationPreferenceAvailable(): Boolean =
        mSharedPreference.contains("credit_application_type")

    fun isCreditApplicationType(type: String): Boolean =
        mSharedPreference.getString("credit_application_type", "") == type

    fun isProgressiveInvoicingEnabled(): Boolean =
        mSharedPreference.getBoolean("is_progress_invoice_enabled", false)

    /** A progressive invoice can be raised from a quote that is not yet fully invoiced. */
    fun isProgressiveInvoiceAllowed(isFromQuote: Boolean): Boolean =
        isProgressiveInvoicingEnabled() && (!isFromQuote || details?.transactionStatus != "invoiced")

    fun isWhatsAppEnabled(): Boolean = whatsappPermission != null

    fun getWhatsAppShownCount(): Int = mSharedPreference.getInt("whatsapp_tooltip_shown_count", 0)

    /** The tooltip is shown at most three times; each showing is counted. */
    fun canShowWhatsAppTooltip(): Boolean {
        val count = getWhatsAppShownCount()
        if (count >= 3) return false
        mSharedPreference.edit().putInt("whatsapp_tooltip_shown_count", count + 1).apply()
        return true
    }

    fun isXRechnungEnabled(): Boolean = version == Version.germany && mSharedPreference.getBoolean("is_xrechnung_enabled", false)

    fun isFacturXEnabled(): Boolean = version == Version.france && mSharedPreference.getBoolean("is_facturx_enabled", false)

    fun isSignatureRestricted(): Boolean = details?.is_signature_enabled_in_template != true

    fun isTransactionShareEnabled(): Boolean = details?.can_send_in_mail == true

    fun canEdit(): Boolean = !isDeleted && details?.transactionStatus != "void"

    fun canDelete(): Boolean = !isDeleted && details?.transactionStatus != "closed"

    /** The conversion goes through the progressive invoice sheet only where progressive invoicing is allowed. */
    fun canConvert(isProgressive: Boolean): Boolean =
        canEdit() && isProgressiveInvoiceAllowed(isProgressive)

    fun canPerform(hasPermission: Boolean): Boolean = hasPermission && canEdit()

    fun canAddTransaction(): Boolean = hasContactDetails()

    fun canShowSOCycle(): Boolean = module == "salesorders"

    fun canExecuteSalesOrderCycle(): Boolean =
        canShowSOCycle() && details?.so_cycle_preference?.is_feature_enabled == true

    fun canPrintDeliveryNote(): Boolean = module == "invoices" || module == "salesorders"

    fun canPrintPackingSlip(): Boolean = module == "salesorders"

    fun canPrintPackingSlipOrTemplate(): Boolean = canPrintPackingSlip() || canPrintDeliveryNote()

    fun canPushToIrp(): Boolean = version == Version.india && details?.einvoice_details != null

    fun markAsConfirmed() {
        mView?.setProgressVisible(true)
        mAPIRequestController.sendPOSTRequest(
            UPDATE_REQUEST, entityId, urlPath = "confirmed", dataHash = hashMapOf("action" to "mark_as_confirmed"), module = APIUtil.getModulePath(module)
        )
    }

    /**
     * The confirm button of the details' action prompts: a draft that cannot run the action is
     * submitted for approval; a sales order is confirmed, running its sales order cycle unless
     * skipCycle is set.
     */
    fun onConfirmAction(skipCycle: Boolean) {
        mView?.setProgressVisible(true)
        if (details?.transactionStatus == "draft") {
            mAPIRequestController.sendPOSTRequest(
                UPDATE_REQUEST, entityId, urlPath = "submit", module = APIUtil.getModulePath(module)
            )
        } else {
            mAPIRequestController.sendPOSTRequest(
                UPDATE_REQUEST, entityId, urlPath = "confirmed",
                dataHash = hashMapOf("action" to "mark_as_confirmed", "execute_so_cycle" to !skipCycle),
                module = APIUtil.getModulePath(module)
            )
        }
    }

    /** The skip action of the sales order cycle sheet: the order is confirmed without running its cycle. */
    fun onBottomSheetActionClicked() {
        onConfirmAction(true)
    }

    /** Fetches the contact persons an SMS notification can go to; they arrive in showSmsNotifyDetails. */
    fun getSmsNotifyDetails() {
        mView?.setProgressVisible(true)
        mAPIRequestController.sendGETRequest(
            SMS_REQUEST, entityId, urlPath = "smsnotify", module = APIUtil.getModulePath(module)
        )
    }

    /** Pushes the invoice to the e-invoicing portal when the device may do so. */
    fun pushToIRP(isPushAllowed: Boolean) {
        if (!isPushAllowed) return
        mView?.setProgressVisible(true)
        mAPIRequestController.sendPOSTRequest(
            UPDATE_REQUEST, entityId, urlPath = "einvoice/push", module = APIUtil.getModulePath(module)
        )
    }

    /**
     * The name the transaction's contact (customer, or vendor on purchases) goes by, as Avalara
     * knows the entity; empty when the details carry none.
     */
    fun getAvalaraEntityName(): String = details?.contact_name?.trim().orEmpty()

    /** Retries the failed tax sync of the transaction. */
    fun taxSyncUpdateActions() {
        mView?.setProgressVisible(true)
        mAPIRequestController.sendPOSTRequest(
            UPDATE_REQUEST, entityId, urlPath = "taxsync", module = APIUtil.getModulePath(module)
        )
    }

    /**
     * Removes a retainer amount applied to an invoice: [invoicePaymentId] is the applied row's
     * invoice payment. The answer reloads the details like the other actions.
     */
    fun performAction(invoicePaymentId: String) {
        mView?.setProgressVisible(true)
        mAPIRequestController.sendDELETERequest(
            UPDATE_REQUEST, entityId, urlPath = "invoices/$invoicePaymentId", module = APIUtil.getModulePath(module)
        )
    }

    /**
     * Marks the estimate accepted (the mark-as-accepted prompt and its buttons); with
     * createRetainer the retainer invoice form for the estimate opens once the answer is in.
     */
    fun handleDialogAction(createRetainer: Boolean) {
        mView?.setProgressVisible(true)
        nextAction = if (createRetainer) "create_retainer_invoice" else null
        mAPIRequestController.sendPOSTRequest(
            ACCEPT_REQUEST, entityId, urlPath = "status/accepted", module = APIUtil.getModulePath(module)
        )
    }

    /**
     * Deletes the transaction shown; once deleted the screen closes, and with notifyList the
     * list it came from is told it changed.
     */
    fun deleteTransaction(notifyList: Boolean) {
        mView?.setProgressVisible(true)
        isDataChanged = notifyList
        mAPIRequestController.sendDELETERequest(
            DELETE_REQUEST, entityId, module = APIUtil.getModulePath(module)
        )
    }

    fun showReconciliationPrompt() {
        mView?.showWarning(details?.reconciliationDetails?.toString())
    }

    fun showReconciliationWarning() {
        showReconciliationPrompt()
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as? ResponseHolder ?: return
        isLoading = false
        when (requestCode) {
            DETAILS_REQUEST -> {
                val transaction = GsonBuilder()
                    .registerTypeAdapter(TransactionObj::class.java, TransactionListJsonDeserializer(TransactionObj::class.java, module))
                    .create()
                    .fromJson(holder.jsonString, TransactionObj::class.java)
                mView?.setProgressVisible(false)
                setDetails(transaction.transaction, false)
            }
            CUSTOM_BUTTON_REQUEST -> {
                mView?.setProgressVisible(false)
                mView?.showCustomButtonResult(
                    BaseAppDelegate.gson.fromJson(holder.jsonString, ExecuteCustomButtonResponse::class.java)
                )
            }
            SMS_REQUEST -> {
                mView?.setProgressVisible(false)
                mView?.showSmsNotifyDetails(
                    BaseAppDelegate.gson.fromJson(holder.jsonString, SmsNotifyDetails::class.java)
                )
            }
            PDF_REQUEST -> {
                mView?.setProgressVisible(false)
                // A PDF fetched to print goes to the print branch of openLink; any other is opened.
                holder.path?.let { if (action == "print") mView?.openLink(it, holder.uri?.toString() ?: "", "print_pdf") else mView?.openFile(it, "pdf") }
            }
            ACCEPT_REQUEST -> {
                isChangesMade = true
                holder.message?.let { mView?.showMessage(it) }
                loadDetails()
                if (nextAction == "create_retainer_invoice") {
                    nextAction = null
                    val bundle = Bundle()
                    bundle.putString("parent_module", "estimates")
                    bundle.putString("parent_transaction_id", details?.transactionID)
                    (mView as? DetailsFragment)?.launchForResult(bundle, "retainer_invoices", 70)
                }
            }
            ATTACHMENTS_REQUEST -> {
                // The attachment list the screen sends back once its attachments have loaded
                // (uploadAttachments): nothing shown changes, so there is no message and no reload
                // (a reload would load the attachments and send the list again).
                mView?.setProgressVisible(false)
            }
            DELETE_REQUEST -> {
                mView?.setProgressVisible(false)
                isDeleted = true
                isChangesMade = true
                holder.message?.let { mView?.showMessage(it) }
                exitDetails()
            }
            else -> {
                // Status changes and other actions: the message is shown and the details reloaded.
                isChangesMade = true
                holder.message?.let { mView?.showMessage(it) }
                loadDetails()
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        isLoading = false
        mView?.setProgressVisible(false)
        val holder = response as? ResponseHolder
        mView?.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }

    companion object {
        const val DETAILS_REQUEST = 306
        const val UPDATE_REQUEST = 539
        const val PDF_REQUEST = 307
        const val CUSTOM_BUTTON_REQUEST = 509
        const val SMS_REQUEST = 308
        const val ACCEPT_REQUEST = 540
        const val DELETE_REQUEST = 310
        const val ATTACHMENTS_REQUEST = 327
    }
}
