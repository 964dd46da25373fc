package com.zoho.invoice.modules.transactions.common.details

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import app.retail.batch.DialogClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.model.SignatureDetailsBottomSheet
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.FolderNameUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import app.dialogs.AttachmentDownloadHandler
import app.documents.AttachmentListener
import app.einvoice.EInvoiceHelper
import einvoice.showCopiesDialog
import ui.menu.ContactDetailsPagerAdapter
import tooltip.TooltipBalloon
import analytics.ModuleNavigator
import util.InvoiceFeatureAccess

class DetailsFragment : DetailsFragmentHiltBase(), DetailsView, AttachmentListener,
        AttachmentDownloadHandler.DownloadListener, TaxDialogHandler.OnTaxDialogListener,
        EInvoiceHelper.EInvoiceActionListener, ContactDetailsPagerAdapter.ContactDetailsListener,
        TooltipBalloon.TooltipListener {

    lateinit var presenter: DetailsPresenter

    @JvmField
    var isTablet = false

    @JvmField
    var isDataLoaded: Boolean = false

    @JvmField
    val lazyValue: Lazy<*> = lazyOf(true)

    companion object {
        @JvmStatic
        fun setProgressVisibilityFromFlags(flags: Int, fragment: DetailsFragment, visible: Boolean) {
            // Bit 0 of flags forces the progress indicator hidden whatever visible says: flags=1
            // with visible=true hides it, while flags=0 follows visible. The second argument is
            // always false.
            fragment.setProgressVisibility(if ((flags and 1) != 0) false else visible, false)
        }
    }

    fun showPurchaseReceivesToBill() {
        with(presenter) {
            // Only receives whose convert_to_bill is exactly true are kept, so null entries and
            // null or false flags drop out. If none remain, or the details are null, bill creation
            // starts straight from the purchase order.
            val receiveList = transactionDetails?.purchasereceives?.filter { data ->
                data?.convert_to_bill == true
            }
            if (receiveList?.isNotEmpty() == true) {
                val bundle =
                        Bundle().apply {
                            putBoolean(
                                    AppConstants.KEY_CONVERT_TO_BILL,
                                    presenter.transactionDetails?.show_convert_to_bill == true
                            )
                            // The filtered List is copied into an ArrayList so it can be stored
                            // with putSerializable.
                            putSerializable(AppConstants.KEY_PURCHASE_RECEIVE_LIST, ArrayList(receiveList))
                        }

                val purchaseReceiveToBillBottomSheetFragment =
                        ReceiveToBillBottomSheetFragment().apply { arguments = bundle }
                purchaseReceiveToBillBottomSheetFragment.show(
                        childFragmentManager,
                        "purchase_order_to_bill_bottom_sheet_fragment"
                )
            } else {
                openBillCreation()
            }
        }
    }

    override fun onEInvoiceStatusChanged(reason: String) {
        var postdata = "&reason=$reason"
        // Only the Mexico version adds the connector parameter; every other version sends just the
        // reason.
        if (presenter.currentVersion() == Version.mx) {
            postdata = postdata + "&einvoice_connector=ei__uug2n_mexico_einvoice"
        }
        ApiRequestHelper.sendRequest(
            presenter.mAPIRequestController, 545, presenter.entityId, postdata,
            pathName = EInvoiceHelper.getEntityPathName(presenter.module)
        )
        // Buttons are re-enabled as soon as the request is sent, without waiting for its response.
        presenter.mView?.setButtonsState(isEnabled = true, isDataLoaded = true)
    }

    override fun showMessage(message: String) {
        DialogUtils.showAlertDialog(
            mActivity,
            getString(R.string.zb_avalara_sync_failed),
            message,
            R.string.zohoinvoice_android_common_ok,
            null
        )
    }

    fun isTaxTreatmentEligible(): Boolean {
        val taxTreatment = presenter.transactionDetails?.tax_treatment
        // Returns false whenever the e-invoice gate is off. A null tax_treatment passes all three
        // exclusions, so it counts as eligible when the gate is on.
        return FeatureGates.isEInvoiceEnabled(mActivity) &&
                taxTreatment != "consumer" && taxTreatment != "business_none" && taxTreatment != "tax_deductor"
    }

    override fun hideProgress() {
        val bundle =
                Bundle().apply {
                    putString("entity_id", presenter.entityId)
                    putString("module", presenter.module)
                }

        val signatureDetailsBottomSheet =
                SignatureDetailsBottomSheet().apply { arguments = bundle }
        signatureDetailsBottomSheet.show(
                childFragmentManager,
                "signature_details_bottomsheet_fragment"
        )
    }

    fun onConvertToBillClicked() {
        // The error dialog needs all three: show_convert_to_bill explicitly false (null does not
        // count), the purchase_receives feature disabled, and the preference blocking conversion.
        val isShowPoErrorInInventory =
                presenter.transactionDetails?.show_convert_to_bill == false &&
                        !InvoiceFeatureAccess.isFeatureEnabled("purchase_receives") && PreferenceUtil.shouldBlockConvertToBill(presenter.mSharedPreference)
        if (isShowPoErrorInInventory) {
            val alertDialog = p2_2.d(
                mActivity,
                getString(R.string.zb_po_receive_convert_bill_in_inventory_error_message)
            )
            a_2.f(alertDialog, -1, mActivity.getString(R.string.zohoinvoice_android_common_ok))
            // If the window is gone, show() throws and the dialog is skipped without notice.
            try {
                alertDialog.show()
            } catch (e: WindowManager.BadTokenException) {
                // The activity window is no longer available to show the dialog
            }
        } else {
            handleTransactionAction(R.id.convert_to_bill)
        }
    }

    fun openRelatedTransaction() {
        val bundle =
                Bundle().apply {
                    putString("entity_id", presenter.transactionDetails?.transactionID)
                    // These puts share the sub_module key, so later ones overwrite earlier ones:
                    // late_fee beats debit_note, which beats bill_of_supply.
                    if (presenter.isBillOfSupply()) {
                        putString("sub_module", "bill_of_supply")
                    }
                    if (presenter.isDebitNote()) {
                        putString("sub_module", "debit_note")
                    }
                    if (!TextUtils.isEmpty(presenter.source)) {
                        putString("source", presenter.source)
                    }
                    if (presenter.transactionDetails?.type == "late_fee") {
                        putString("sub_module", "late_fee")
                    }
                }
        // A null module is passed on as an empty string.
        launchForResult(bundle, presenter.module.orEmpty(), 52)
    }

    fun openVendorCreditsApply() {
        // Nothing is launched when the details are null. openApplyCredits, by contrast, launches
        // anyway with null extras.
        presenter.transactionDetails?.let {
            val intent = Intent(mActivity, CreateTransactionActivity::class.java)
            intent.run {
                putExtra("entity_id", it.transactionID)
                putExtra("balance_unformatted", it.balance)
                putExtra("location_name", it.location_name)
                putExtra("type", "is_from_vendor_credits")
                putExtra("entity", "applyRetainers")
                putExtra("isTablet", isTablet)
            }
            // Request code 9 is shared with openApplyCredits, so the code alone does not tell the
            // two results apart.
            startActivityForResult(intent, 9)
        }
    }

    fun openApplyCredits() {

        val transactionDetails = presenter.transactionDetails
        val intent = Intent(mActivity, CreateTransactionActivity::class.java)
        intent.run {
            putExtra("balance_unformatted", transactionDetails?.balance)
            putExtra("location_name", transactionDetails?.location_name)
            putExtra("entity_id", transactionDetails?.transactionID)
            putExtra("entity", "applyRetainers")
            putExtra("isTablet", isTablet)
            putExtra("currency_id", transactionDetails?.currency_id)
        }
        // Both branches send the same contact; only the type extra differs.
        if (presenter.module == "bills") {
            intent.putExtra("contacts", transactionDetails?.contact_id)
            intent.putExtra("type", "is_apply_credits_for_bills")
        } else {
            intent.putExtra("contacts", transactionDetails?.contact_id)
            intent.putExtra("type", "isUseCredits")
        }
        startActivityForResult(intent, 9)
    }

    // Runs the download, preview or print action the presenter has pending
    override fun onDownloadStart(entity: String) {
        presenter.run {
            // The action and the document index come from state already held by the presenter.
            when (action) {
                "preview", "download" -> {
                    // List.get throws if index is outside the documents list; a null list or a
                    // null entry skips the request.
                    val document = transactionDetails?.documents?.get(index)
                    document?.let {
                        var folderName = FolderNameUtils.buildFolderName(null, 25, null, this.action == "preview")
                        var request = FolderNameUtils.getDocumentRequestCode(it, this.action)

                        ApiRequestHelper.sendFileRequest(mAPIRequestController, request, entityId,
                            it.fileType, it.documentID, it.documentName, hashMapOf(
                                "folderName" to folderName,
                            ), pathName = APIUtil.getModulePath(module))
                        mView?.setProgressVisible(true)

                    }
                }
                "print_pdf" -> {
                    val currenVersion = currentVersion()
                    // The copies dialog appears only for invoices on the india, global and
                    // global_moss versions, and the chosen count goes to printDocument. Every
                    // other case prints with no count.
                    if (module == "invoices" && (currenVersion == Version.india || currenVersion == Version.global || currenVersion == Version.global_moss)) {
                        showCopiesDialog(
                            mActivity,
                            transactionDetails?.no_of_copies,
                            { copies -> printDocument(copies) },
                            false
                        )
                    } else {
                        printDocument(null)
                    }
                }

                "download_xrechnung" -> {
                    val requestID = 251
                    // Inside presenter.run, folderName refers to the presenter's property, not the
                    // local declared in the preview branch.
                    val requestMap = hashMapOf("action" to action, "folderName" to folderName, "is_einvoice_file_download" to true)
                    // entity_type is "creditnote" only for the credit_notes module; any other
                    // module is sent as "invoice".
                    val postdata = "&format_type=XRechnung&entity_type="+ if (module == "credit_notes") "creditnote" else "invoice"
                    // The file name comes from a string template, so a null transaction number
                    // gives "null.xml".
                    ApiRequestHelper.sendFileRequest(mAPIRequestController, requestID, entityId, "", "",
                        "${transactionDetails?.transactionNumber}.xml", requestMap,
                        postData = postdata)
                    // File downloads re-enable the buttons at once rather than showing progress,
                    // unlike the preview/download branch.
                    mView?.setButtonsState(isEnabled = true, isDataLoaded = true)
                }

                "download_zugferd" -> {
                    val requestID = 252
                    val requestMap = hashMapOf("action" to action, "folderName" to folderName, "is_einvoice_file_download" to true)
                    val postdata = "&format_type=ZUGFeRD_2.3.0&entity_type="+ if (module == "credit_notes") "creditnote" else "invoice"
                    ApiRequestHelper.sendFileRequest(mAPIRequestController, requestID, entityId, "", "",
                        "${transactionDetails?.transactionNumber}.pdf", requestMap,
                        postData = postdata)
                    mView?.setButtonsState(isEnabled = true, isDataLoaded = true)
                }

                "download_facturX" -> {
                    val requestID = 256
                    val requestMap = hashMapOf("action" to action, "folderName" to folderName, "is_einvoice_file_download" to true)
                    val postdata = "&format_type=FacturX&entity_type="+ if (module == "credit_notes") "creditnote" else "invoice"
                    ApiRequestHelper.sendFileRequest(mAPIRequestController, requestID, entityId, "", "",
                        "${transactionDetails?.transactionNumber}.pdf", requestMap,
                        postData = postdata)
                    mView?.setButtonsState(isEnabled = true, isDataLoaded = true)
                }

                "download_xml" -> {
                    val requestID = 421
                    val requestMap = hashMapOf("action" to action, "folderName" to folderName)
                    ApiRequestHelper.sendFileRequest(mAPIRequestController, requestID, entityId, "", "",
                        "${transactionDetails?.transactionNumber}.xml", requestMap,
                        pathName = APIUtil.getModulePath(module), postData = "&accept=xml")
                    mView?.setButtonsState(isEnabled = true, isDataLoaded = true)
                }

                "print_packing_slip" -> {
                    var requestID = 124
                    val printPackingSlipRequestMap = hashMapOf(
                        "folderName" to FolderNameUtils.buildFolderName(
                            module,
                            22, "print_packing_slip", false
                        )
                    )
                    // orEmpty makes a null transaction number an empty name here, unlike the
                    // e-invoice branches.
                    ApiRequestHelper.sendFileRequest(mAPIRequestController, requestID, entityId, ".pdf", "", transactionDetails?.transactionNumber.orEmpty(), printPackingSlipRequestMap, pathName = APIUtil.getModulePath(module))
                    mView?.setButtonsState(isEnabled = true, isDataLoaded = true)
                }

                "print_delivery_note" -> {
                    var requestID = 123
                    val printPackingSlipRequestMap = hashMapOf(
                        "folderName" to FolderNameUtils.buildFolderName(
                            module,
                            22, "print_delivery_note", false
                        )
                    )
                    ApiRequestHelper.sendFileRequest(mAPIRequestController, requestID, entityId, ".pdf", "", transactionDetails?.transactionNumber.orEmpty(), printPackingSlipRequestMap, pathName = APIUtil.getModulePath(module))
                    mView?.setButtonsState(isEnabled = true, isDataLoaded = true)
                }

                else -> {
                    // Any unrecognised action falls back to printing with no copy count.
                    printDocument(null)
                }
            }
        }
    }

    fun openCreateFromInvoice() {
        presenter.transactionDetails?.let {
            val intent = Intent(mActivity, CreateTransactionActivity::class.java)
            intent.run {
                putExtra("entity_id", it.transactionID)
                putExtra("balance_unformatted", it.balance)
                putExtra("contacts", it.contact_id)
                putExtra("location_name", it.location_name)
                putExtra("type", "isFromInvoice")
                putExtra("entity", "applyRetainers")
                putExtra("isTablet", isTablet)
                putExtra("currency_id", it.currency_id)
            }
            // Uses request code 17, unlike the credit flows, which use 9.
            startActivityForResult(intent, 17)
        }
    }

    override fun showToast(message: String) {
        DialogUtils.showAlertDialog(
            mActivity, "",
            message,
            R.string.zohoinvoice_android_common_ok, DialogClickListener(
                this@DetailsFragment, 2
            )
        )
    }

    fun openBillCreation(selectedPurchaseReceiveList: ArrayList<*>? = null,
                                 isConvertFromBill: Boolean = false) {
        val bundle =
                Bundle().apply {
                    // The purchase order becomes the parent unless this is a conversion from a
                    // bill or a receive list is given. Otherwise the receive ids are joined with
                    // commas, e.g. [a, b] gives "a,b". With isConvertFromBill true and a null
                    // list, the parent id is null.
                    if (!isConvertFromBill && !StringUtils.isNotEmpty(selectedPurchaseReceiveList)) {
                        putString(
                                "parent_transaction_id",
                                presenter.transactionDetails?.let { it.transactionID }
                        )
                        putString("parent_module", "purchase_order")
                    } else {
                        putString(
                                "parent_transaction_id",
                            selectedPurchaseReceiveList?.joinToString(","))
                        putString("parent_module", "purchase_receives")
                    }
                    putString("source", presenter.source)
                    // A null inclusive-tax flag is sent as false.
                    putBoolean("is_inclusive_tax",
                        presenter.transactionDetails?.is_inclusive_tax ?: false
                    )
                }
        launchForResult(bundle, "bills", 67)
    }

    override fun showLoading() {
        handleActivityResult()
        uploadAttachments()
    }

    fun launchForResult(
        bundle: Bundle?,
        module: String,
        requestCode: Int?
    ) {
        // A null requestCode is passed through unchanged.
        ModuleNavigator.launchModuleActivityWithDefaults(
            this,
            module,
            bundle,
            requestCode
        )
    }

    fun openCreditNotesForReturn(isPartialRetun: Boolean = false) {
        val bundle =
                Bundle().apply {
                    putString("parent_module", presenter.module)
                    putString("parent_transaction_status", presenter.transactionDetails?.transactionStatus)
                    putString("parent_transaction_id", presenter.transactionDetails?.transactionID)
                    // Parent module, status and id are taken from the current details, so null
                    // details send null values.
                    putBoolean("is_partial_return", isPartialRetun)
                }
        launchForResult(bundle, "credit_notes", 59)
    }
}
