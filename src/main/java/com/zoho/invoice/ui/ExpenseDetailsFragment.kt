/*
 * Shows the details of one expense, either alone in its own activity or next to a list fragment in
 * the same container. onActivityCreated wires a DetachableResultReceiver into serviceIntent and
 * reads an id or an expense from the intent or saved state. It then calls loadExpense, which binds
 * the views and either starts ZInvoiceService or renders the cached expense. Service results come
 * back through onReceiveResult, which stores the expense and calls populateDetails to rebuild
 * every row, the itemization tabs, the tags, the custom fields and a child AttachmentsFragment
 * tagged "multiple_attachments". Attachment uploads, deletes and downloads go through
 * ZIApiController, and notifySuccessResponse or notifyErrorResponse routes each response by
 * request code. All of these paths read and change the shared expense field, and attachmentIndex
 * and fileAction must be set before downloadAttachment runs.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.android.volley.Request
import com.google.android.material.tabs.TabLayout
import com.yalantis.ucrop.UCrop
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AttachmentUtils
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.PermissionHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.common.ResponseStatus
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.clientapi.customers.Customer
import com.zoho.invoice.clientapi.expenses.Expense
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.settings.misc.AttachmentDetailsObj
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.AttachmentHelper
import com.zoho.invoice.util.InventoryRequestJson
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.util.DemoModeState
import app.documents.AttachmentListener
import app.documents.AttachmentsFragment
import context.CustomFieldsHelper
import handlers.ViewClickHandler
import ui.listeners.BackPressCallback
import app.permission.PermissionChecker
import tasks.TaskIntegrationGateway
import java.io.Serializable
import java.util.Collections
import java.util.Optional
import javax.inject.Inject

/**
 * Implements the service result receiver, the attachment child callbacks, the API response
 * callbacks and the custom-field callbacks, so four separate channels all report back into the
 * same expense field and the same views.
 */
class ExpenseDetailsFragment : ExpenseDetailsComponentFragment(), DetachableResultReceiver.ResultListener, AttachmentListener, ApiResponseListener, CustomFieldsHelper.CustomFieldsListener{
	/**
	 * Set from requireView() in onActivityCreated; every view lookup in this class goes through
	 * it, so no view-touching method may run before that point.
	 */
	lateinit var rootView:View
	var isSearch: Boolean=false
	/**
	 * Bound in loadExpense rather than in onActivityCreated, which is why setupMenu checks
	 * isInitialized before reading its visibility.
	 */
	lateinit var detailsScrollView:ScrollView
	lateinit var loadingSpinner:ProgressBar
    lateinit var appResources: Resources
    lateinit var version: Version
    /**
     * The expense being shown, replaced by service results, by activity result 1 or by saved
     * state; nearly every method dereferences it with !!, so each assumes it has been set.
     */
    var expense: Expense?=null
    /**
     * Holds the "expense" extra that onActivityCreated passes to loadExpense, cast to Expense.
     */
    var clientExpense: Expense? = null
    /**
     * Found in R.id.container at start-up; non-null means two-pane mode, and that choice decides
     * the back handling, the navigation icon and what dismissListener does.
     */
    var listFragment: ListFragment?=null
    /**
     * Built once with the result receiver attached; the "entity" and "entity_id" extras are
     * overwritten before each startService call, so the last writer decides what the service does.
     */
    lateinit var serviceIntent: Intent
    lateinit var toolbar: Toolbar
    lateinit var statusText: TextView
    lateinit var categoryText: TextView
    lateinit var dateText: TextView
    lateinit var amountText: TextView
    lateinit var moreInfoLayout: LinearLayout
    lateinit var tagInformationLayout: LinearLayout
    lateinit var tagViewLayout: LinearLayout
    lateinit var itemizationHolder: LinearLayout
    /**
     * localPath, docPath and isTakePhoto are written to the saved state and read back from it, so
     * they survive recreation.
     */
    var localPath:Uri?=null
    var docPath:String?=null
    var isTakePhoto = false
    lateinit var itemizationHolderLayout: LinearLayout
    /**
     * True only when the expense has more than one line item and is not a mileage expense; it is
     * recomputed each time expense is replaced and saved across recreation.
     */
    var isItemization: Boolean = false
    lateinit var attachmentsFragment: AttachmentsFragment
    /**
     * attachmentIndex and fileAction are set together by onAttachmentUpdated or
     * onAttachmentClicked just before downloadAttachment; fileAction is lateinit, so reading it
     * before either callback runs throws.
     */
    var attachmentIndex:Int = 0
    lateinit var fileAction:String
    /**
     * Created in loadExpense with this fragment as its response listener; notifySuccessResponse
     * and notifyErrorResponse receive its results.
     */
    lateinit var apiController: ZIApiController
    /**
     * Mirrors the visibility of transaction_attachment_layout so that populateDetails can show the
     * layout again after it rebuilds the screen.
     */
    private var attachmentLayoutVisible: Boolean = false
    var source: String? = null
    var customer: Customer? = null
    /**
     * An empty Optional means no task integration, and the task menu item and task initialisation
     * are both skipped.
     */
    @Inject lateinit var taskGateway: Optional<TaskIntegrationGateway>

    override fun onEditModeChanged(isEditMode: Boolean) {}

    /**
     * Replaces the entry at index with details instead of deleting it, so the list length stays
     * the same. For example, with 3 documents and index 1 only slot 1 changes; with index 3 the
     * size check fails and nothing happens.
     */
    override fun onAttachmentRemoved(
        details: AttachmentDetails,
        index: Int
    ) {
        if(expense!!.getDocuments()!!.size > index) {
            expense!!.getDocuments()!!.removeAt(index)
            expense!!.getDocuments()!!.add(index, details)
        }
    }

    /**
     * Opens UCrop from the picked source path to the destination uri, using the app's crop
     * options. The requestCode is passed through unchanged so onActivityResult can send codes 99,
     * 100 and 101 back to attachmentsFragment.onCropResult.
     */
    override fun onSourceUriPicked(
        path: String,
        uri: Uri,
        requestCode: Int
    ) {
        val of = UCrop.of(Uri.parse(path), uri)
        val options: UCrop.Options = InvoiceUtil.buildCropOptions(mActivity)
        startActivityForResult(of.withOptions(options).getIntent(mActivity), requestCode)
    }

    /**
     * Needs fileAction and attachmentIndex set first. Without storage permission it only shows the
     * permission dialog with request 0. With permission it downloads the selected document through
     * apiController, and the response is handled in notifySuccessResponse by request code.
     */
    fun downloadAttachment() {
        if (PermissionHelper.hasStoragePermission(mActivity)){
            expense!!.getDocuments()?.let {
                // attachmentIndex must be inside the document list; the outer let only guards
                // against a null list, not against an out-of-range index.
                expense!!.getDocuments()!!.get(attachmentIndex)?.let { doc ->
                    val storageState = DensityUtils.getStorageState()
                    // Storage state 0 lets the download go ahead; state 1 shows the no-SD-card
                    // message and any other value shows the general storage error.
                    if (storageState == 0) {
                        val requestCode = AttachmentHelper.getDownloadRequestCode(fileAction)
                        val params: HashMap<String, Any> = HashMap()
                        // Preview actions download into "Temporary Data", while plain downloads go
                        // into the expenses folder that AttachmentHelper builds.
                        if (fileAction != "preview" && fileAction != "preview_document") {
                            params["folderName"] = AttachmentHelper.getFolderName("expenses", "", false, true, false)
                        } else {
                            params["folderName"] = "Temporary Data"
                        }
                        apiController.downloadFile(
                            requestCode,
                            expense!!.getExpense_id(),
                            doc.getFileType(),
                            doc.getDocumentID(),
                            doc.getDocumentName(),
                            params,
                            "expenses",
                            ""
                        )
                        // Hides the attachment container behind the progress bar until a response
                        // handler calls setAttachmentLoading(false).
                        setAttachmentLoading(true)
                    } else {
                        Toast.makeText(
                            mActivity,
                            getString(if (storageState == 1) R.string.zohoinvoice_android_common_storage_nosd_error else R.string.zohoinvoice_android_common_storage_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        else
            PermissionHelper.showPermissionDialogForFragment(0, this)
    }

    /**
     * Builds the arguments for the child AttachmentsFragment: the current document list as a
     * Serializable, the expense id, the API root, the module name and a size-limit label.
     * populateDetails makes sure the list is non-null before calling this.
     */
    fun buildAttachmentArgs(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("Attachments", expense!!.getDocuments())
        bundle.putString("entity_id", expense!!.getExpense_id())
        bundle.putString("api_root", "api/v3/")
        bundle.putString("module", "expenses")
        bundle.putString("file_size", "10 MB")
        return bundle
    }

    /**
     * customerListener and vendorListener are attached by addCustomField to the customer and
     * paid-to values, and open the matching details screen.
     */
    val customerListener =
        View.OnClickListener {
            openDetails(true)
        }

    val vendorListener =
        View.OnClickListener {
            openDetails(false)
        }

    /**
     * Explains the self-invoice number in a dialog that cannot be cancelled; it is attached to the
     * info button built in populateDetails.
     */
    val selfInvoiceInfoListener =
        View.OnClickListener {
            val dialog =
                DialogHelper.createNonCancelableDialog(
                    R.string.zohoinvoice_android_common_ok,
                    mActivity,
                    null,
                    appResources.getString(R.string.self_invoice_number),
                    appResources.getString(R.string.self_invoice_number_info)
                )
            // A BadTokenException, raised when the window is no longer valid, is caught so the tap
            // simply shows nothing.
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
            }
        }

    /**
     * Reuses the shared serviceIntent with entity 42 and the expense id, shows the progress dialog
     * and starts the service. The outcome comes back to onReceiveResult, and the entity extra
     * stays 42 until loadExpense sets it back to 5.
     */
    val actionListener = DialogInterface.OnClickListener { di, i ->
        serviceIntent.putExtra("entity", 42)
        serviceIntent.putExtra("entity_id", expense!!.getExpense_id())
        mActivity.showAndCloseProgressDialogBox(true)
        mActivity.startService(serviceIntent)
    }

	/**
	 * Runs when the response-status dialog from onReceiveResult closes. Standalone, it returns
	 * RESULT_OK and finishes the activity. In two-pane mode it shows the select-from-list hint,
	 * hides the details, refreshes the list and clears the toolbar menu.
	 */
	val dismissListener = DialogInterface.OnDismissListener {
        if (listFragment == null) {
            mActivity.setResult(Activity.RESULT_OK)
            mActivity.finish()
        } else {
            rootView.findViewById<View>(R.id.select_list_hint).visibility = View.VISIBLE
            detailsScrollView.visibility = View.GONE
            listFragment!!.refreshList()
            toolbar.menu.clear()
        }
    }

    /**
     * Bound to close_item_image in loadExpense; it also clears attachmentLayoutVisible so the
     * layout stays hidden after the next populateDetails.
     */
    val closeAttachmentListener =
        View.OnClickListener {
            setAttachmentLayoutVisible(false)
        }

    /**
     * A null mileage type counts as non-mileage; only a non-null value other than "non_mileage"
     * makes this true.
     */
    fun isMileage(): Boolean{
        return (expense!!.getMileage_type() != null && expense!!.getMileage_type() != "non_mileage")
    }

    /**
     * A null or empty list keeps the current documents, so the 327 error path, which passes null,
     * only refreshes the preview. The child is then updated by tag, and the cast assumes
     * populateDetails has already added it.
     */
    fun updateAttachments(attachments: ArrayList<AttachmentDetails>?) {
        if (attachments != null && attachments.size > 0) {
            expense!!.setDocuments(attachments)
        }
        loadAttachmentPreview()
        if (isAdded) {
            val attachmentsFragment = childFragmentManager.findFragmentByTag("multiple_attachments") as AttachmentsFragment
            attachmentsFragment.updateAttachments(expense!!.getDocuments())
        }
    }

    /**
     * Skips null or empty values completely, so each row appears only for data that exists. Labels
     * are compared with localised strings, so the customer and paid-to rows get the link colour
     * and open customer or vendor details when tapped.
     */
    fun addCustomField(fieldName: String, fieldVal: String?) {
        if(!TextUtils.isEmpty(fieldVal)) {
            val attachmentView: LinearLayout = mActivity.layoutInflater.inflate(R.layout.exp_custom_field, null) as LinearLayout
            val label: TextView = attachmentView.findViewById<TextView>(R.id.label)
            val value: TextView = attachmentView.findViewById<TextView>(R.id.value)
            if((appResources.getString(R.string.customer) == fieldName) || (appResources.getString(R.string.paid_to) == fieldName)) {
                value.setTextColor(appResources.getColor(R.color.open_color))
                if(appResources.getString(R.string.paid_to) == fieldName) {
                    value.setOnClickListener(vendorListener)
                }
                else {
                    value.setOnClickListener(customerListener)
                }
            }
            label.text = fieldName
            value.text = fieldVal
            moreInfoLayout.addView(attachmentView)
        }
    }
    /**
     * Opens DetailsActivity with entity "customers" or "vendors" and the matching id from the
     * expense, then sets a slide-in transition.
     */
    fun openDetails(isCustomer: Boolean) {
        val entity = if (isCustomer) "customers" else "vendors"
        val entity_id = if (isCustomer) expense!!.getCustomer_id() else expense!!.getVendor_id()
        val bundle = Bundle()
        bundle.putString("entity", entity)
        bundle.putString("entity_id", entity_id)
        val intent = Intent(mActivity, DetailsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        mActivity.overridePendingTransition(
            R.anim.slide_in_right, R.anim.slide_out_right
        )
    }

    /**
     * Does nothing until the details scroll view is bound and visible. The call in loadExpense,
     * made while the view is hidden, therefore leaves the menu alone, and the call at the end of
     * populateDetails builds it.
     */
    fun setupMenu() {
        val menu = toolbar.menu
        if (::detailsScrollView.isInitialized && detailsScrollView.visibility == View.VISIBLE) {
            menu.clear()
            toolbar.inflateMenu(R.menu.expense_actions)
            toolbar.setOnMenuItemClickListener(com.stripe.stripeterminal.io.sentry.android.core.ToolbarMenuCallback(this, 1))
            // Convert actions appear only when the status equals the localised unbilled string; a
            // "bill_of_supply" conversion type shows convert_to_bos, and any other type shows
            // convert_to_inv.
            val status = expense!!.getStatus()
            if (status != null && status == appResources.getString(
                    R.string.status_unbilled
                )
            ) {
                if (expense!!.getInvoice_conversion_type() != null && expense!!.getInvoice_conversion_type() == "bill_of_supply") {
                    menu.findItem(R.id.convert_to_bos).isVisible = true
                } else {
                    menu.findItem(R.id.convert_to_inv).isVisible = true
                }
            }
            // With the gateway present and enabled, the view_tasks item is shown if the inflated
            // menu has it.
            val taskIntegration = taskGateway.orElse(null)
            if (taskIntegration != null) {
                // The permission result is not used here
                PermissionChecker.canView(mActivity, "task_permission")
                if (taskIntegration.isEnabled()) {
                    val menuItem = menu.findItem(R.id.view_tasks)
                    if (menuItem != null) {
                        menuItem.setVisible(true)
                    }
                }
            }
        }
    }

    /**
     * from 0 fills the passed summary view with line items, taxes and totals; from 1 builds the
     * reverse-charge summary table. Any other value changes nothing, and both branches clear
     * itemizationHolderLayout first.
     */
    fun showItemization(from: Int, view: View?) {
        when(from) {
            0 -> {
                itemizationHolderLayout.removeAllViews()
                // view must be non-null for from 0; populateDetails passes a freshly inflated
                // expense_itemization_summary_layout.
                val itemNameText = view!!.findViewById<TextView>(R.id.tax_info)
                val itemsLayout: LinearLayout = (view.findViewById<LinearLayout>(R.id.item_holder_layout) as LinearLayout)
                val taxHolderLayout = (view.findViewById<LinearLayout>(R.id.item_tax_holder_layout) as LinearLayout)
                itemsLayout.removeAllViews()
                taxHolderLayout.removeAllViews()
                val items = expense!!.getLine_items()
                // Line items are sorted by LineItem's natural order before their rows are built,
                // so rows appear in that order rather than in list order.
                Collections.sort(items as MutableList<LineItem>)
                // The label depends on org version: uk uses the VAT inclusive or exclusive
                // wording, us gets no label, and every other version uses the tax wording. The
                // label is shown only when it is non-null and the expense has at least one tax.
                val taxInfo: String? = if (version == Version.uk) {
                    if (expense!!.is_inclusive_tax()!!) {
                        getString(R.string.itemization_expense_vat_inclusive)
                    } else {
                        getString(R.string.itemization_expense_vat_exclusive)
                    }
                } else if (version == Version.us) {
                    null
                } else {
                    if (expense!!.is_inclusive_tax()!!) {
                        getString(R.string.itemization_expense_tax_inclusive)
                    } else {
                        getString(R.string.itemization_expense_tax_exclusive)
                    }
                }
                if (taxInfo != null && expense!!.getTaxes()!!.size > 0) {
                    itemNameText.text = taxInfo
                } else {
                    itemNameText.visibility = View.GONE
                }
                // Rows are read-only here: the remove button is hidden and the click listener is
                // cleared.
                for(item in (items as ArrayList<LineItem>)){
                    val lineItem: View = layoutInflater.inflate(R.layout.expense_itemization_line_item, null)
                    lineItem.findViewById<View>(R.id.remove_item).visibility = View.GONE
                    lineItem.setOnClickListener(null)
                    lineItem.findViewById<TextView>(R.id.item_category).text = item.account_name
                    lineItem.findViewById<TextView>(R.id.item_total_amount).text =
                        item.amount_formatted.toString()
                    val taxName = item.tax_name
                    val taxPercentage: String = item.tax_percentage.toString()
                    // The tax line appears only when the item has a tax name and percentage and
                    // has no reverse-charge VAT, reverse-charge tax or acquisition VAT id. For
                    // example, name "GST" and percentage 18 give "GST ( 18% )".
                    if (!TextUtils.isEmpty(
                            taxName
                        ) && !TextUtils.isEmpty(
                            taxPercentage
                        ) && TextUtils.isEmpty(item.reverse_charge_vat_id)
                        && TextUtils.isEmpty(
                            item.reverse_charge_tax_id
                        ) && TextUtils.isEmpty(item.acquisition_vat_id)
                    ) {
                        lineItem.findViewById<TextView>(R.id.item_tax).text =
                            "$taxName ( $taxPercentage% )"
                        lineItem.findViewById<View>(R.id.item_tax).visibility = View.VISIBLE
                    }
                    if (!TextUtils.isEmpty(item.description)) {
                        lineItem.findViewById<TextView>(R.id.item_description).text =
                            item.description
                        lineItem.findViewById<View>(R.id.item_description).visibility =
                            View.VISIBLE
                    }
                    if (!TextUtils.isEmpty(item.hsn_or_sac)) {
                        lineItem.findViewById<TextView>(R.id.item_hns_sac).text =
                            item.hsn_or_sac
                        lineItem.findViewById<View>(R.id.item_hns_sac).visibility = View.VISIBLE
                    }
                    itemsLayout.addView(lineItem)
                }

                // Adds one row per expense-level tax under the items, showing the tax name and its
                // formatted amount.
                for (tax in expense!!.getTaxes()!!) {
                    val taxItem: View = layoutInflater.inflate(R.layout.itemization_tax_layout, null)
                    taxItem.findViewById<View>(R.id.tax_calculation_layout).visibility =
                        View.GONE
                    taxItem.findViewById<View>(R.id.tax_detail_layout).visibility =
                        View.VISIBLE
                    taxItem.findViewById<TextView>(R.id.tax_label).text = tax.tax_name
                    taxItem.findViewById<TextView>(R.id.tax_value).text = tax.tax_amount_formatted
                    taxHolderLayout.addView(taxItem)
                }

                // The subtotal row appears only when a formatted subtotal exists and at least one
                // tax exists; otherwise the whole subtotal layout is hidden.
                if (!TextUtils.isEmpty(expense!!.getSub_total_formatted()) && expense!!.getTaxes()!!.size > 0) {
                    view.findViewById<TextView>(R.id.itemization_sub_total).text =
                        expense!!.getSub_total_formatted()
                } else {
                    view.findViewById<View>(R.id.subtotal_layout).visibility = View.GONE
                }
                view.findViewById<TextView>(R.id.itemization_total_amount).text =
                    expense!!.getTotal_formatted()
                itemizationHolderLayout.addView(view)
            }
            // Builds a bold header row, then one row per reverse-charge summary entry, then a
            // total row taken from the reverse-charge VAT total. The padding values are raw
            // pixels.
            1 -> {
                itemizationHolderLayout.removeAllViews()
                val layout: View = layoutInflater.inflate(R.layout.itemization_tax_layout, null)
                layout.findViewById<View>(R.id.tax_calculation_layout).visibility = View.GONE
                layout.findViewById<View>(R.id.tax_detail_layout).visibility = View.VISIBLE
                layout.setBackgroundResource(R.color.gray_bg)
                layout.setPadding(10, 10, 10, 10)
                layout.findViewById<TextView>(R.id.tax_label).text =
                    getString(R.string.zohoinvoice_android_settings_tax_name)
                layout.findViewById<TextView>(R.id.tax_value).text =
                    getString(R.string.tax_amount)
                layout.findViewById<TextView>(R.id.tax_label).setTypeface(null, Typeface.BOLD)
                layout.findViewById<TextView>(R.id.tax_value).setTypeface(null, Typeface.BOLD)
                itemizationHolderLayout.addView(layout)
                for (tax in (expense!!.getReverse_charge_vat_summary()!!)) {
                    val taxItem: View = layoutInflater.inflate(R.layout.itemization_tax_layout, null)
                    taxItem.findViewById<View>(R.id.tax_calculation_layout).visibility = View.GONE
                    taxItem.findViewById<View>(R.id.tax_detail_layout).visibility = View.VISIBLE
                    taxItem.findViewById<TextView>(R.id.tax_label).text = tax.tax_name
                    taxItem.findViewById<TextView>(R.id.tax_value).text = tax.tax_amount_formatted
                    itemizationHolderLayout.addView(taxItem)
                }
                val totalTaxItem: View = layoutInflater.inflate(R.layout.itemization_tax_layout, null)
                totalTaxItem.findViewById<View>(R.id.tax_calculation_layout).visibility = View.GONE
                totalTaxItem.findViewById<View>(R.id.tax_detail_layout).visibility = View.VISIBLE
                totalTaxItem.findViewById<TextView>(R.id.tax_label).text = getString(R.string.zohoinvoice_android_total_total)
                totalTaxItem.findViewById<TextView>(R.id.tax_value).text = expense!!.getReverse_charge_vat_total_formatted()
                itemizationHolderLayout.addView(totalTaxItem)
            }
        }
    }

    /**
     * Binds views, creates apiController, shows the spinner and points serviceIntent at entity 5
     * with the given id. A cached expense is rendered at once; otherwise the service is started
     * when the network is up, and with no network the spinner is hidden and nothing loads.
     */
    fun loadExpense(id:String?, isSearch: Boolean, expense: Serializable?, isRefresh: Boolean){
        this.isSearch = isSearch
        this.clientExpense = expense as Expense?
        rootView.findViewById<View>(R.id.select_list_hint).visibility = View.GONE
        detailsScrollView = rootView.findViewById(R.id.details_scrollview)
        loadingSpinner = rootView.findViewById(R.id.loading_spinner)
        statusText = rootView.findViewById(R.id.exp_status)
        categoryText = rootView.findViewById(R.id.category)
        dateText = rootView.findViewById(R.id.date)
        amountText = rootView.findViewById(R.id.exp_amount)
        moreInfoLayout = rootView.findViewById<LinearLayout>(R.id.more_information)
        tagInformationLayout = rootView.findViewById<LinearLayout>(R.id.tag_information)
        tagViewLayout = rootView.findViewById<LinearLayout>(R.id.tag_view_layout)
        itemizationHolderLayout = rootView.findViewById<LinearLayout>(R.id.itemization_holder_layout)
        itemizationHolder = rootView.findViewById<LinearLayout>(R.id.itemization_holder)
        apiController = ZIApiController(mActivity.applicationContext, this)
        rootView.findViewById<ImageView>(R.id.close_item_image).setOnClickListener(closeAttachmentListener)
        loadingSpinner.visibility = View.VISIBLE
        detailsScrollView.visibility = View.GONE
        setupMenu()
        serviceIntent.putExtra("entity", 5)
        serviceIntent.putExtra("entity_id", id)
        // In two-pane mode a new selection must be fetched, so the cached expense is dropped
        // unless this is a refresh after recreation; standalone keeps the intent or saved expense.
        if (listFragment != null && this.expense != null && !isRefresh) {
            this.expense = null
        }
        val currentExpense = this.expense
        if (currentExpense == null) {
            val appContext = mActivity.applicationContext
            if (InvoiceUtil.isNetworkConnected(appContext)) {
                mActivity.startService(serviceIntent)
            } else {
                loadingSpinner.visibility = View.INVISIBLE
            }
        } else {
            // Example: two line items on a non-mileage expense give true; one item, or a mileage
            // type such as anything other than "non_mileage", gives false.
            isItemization =
                (currentExpense.getLine_items()!!.size > 1 && !isMileage())
            populateDetails()
        }
    }

    /**
     * Runs only while the fragment is added. It first clears the three containers so repeated
     * calls do not duplicate rows, and the order of the addCustomField calls below is the order
     * the rows appear on screen.
     */
    fun populateDetails() {
        if(isAdded) {
            if (::moreInfoLayout.isInitialized) {
                moreInfoLayout.removeAllViews()
            }
            if (::itemizationHolderLayout.isInitialized) {
                itemizationHolderLayout.removeAllViews()
            }
            if (::tagInformationLayout.isInitialized) {
                tagInformationLayout.removeAllViews()
            }
            statusText.text = expense!!.getStatus_formatted()
            categoryText.text = expense!!.getAccount_name()
            dateText.text =
                appResources.getString(R.string.exp_date_info, expense!!.getDate_formatted())
            amountText.text = expense!!.getTotal_formatted()
            addCustomField(appResources.getString(R.string.employee), expense!!.getEmployee_name())
            addCustomField(appResources.getString(R.string.vehicle), expense!!.getVehicle_name())
            addCustomField(appResources.getString(R.string.vehicle_type), expense!!.getVehicle_type())
            addCustomField(
                appResources.getString(R.string.zb_mileage_start_reading),
                expense!!.getStart_reading()
            )
            addCustomField(
                appResources.getString(R.string.zb_mileage_end_reading),
                expense!!.getEnd_reading()
            )
            // The distance row shows "distance unit" on the first line and "rate per unit = rate"
            // on a second line; it is skipped when distance is empty.
            if(!TextUtils.isEmpty(expense!!.getDistance())) {
                val distanceRate = appResources.getString(R.string.zb_rate_per).plus(" " + expense!!.getMileage_unit() + " = " + expense!!.getMileage_rate_formatted())
                val distanceLabel = appResources.getString(R.string.zf_distance_label)
                val distanceValue = expense!!.getDistance().plus(" " + expense!!.getMileage_unit_formatted())
                if(!TextUtils.isEmpty(distanceValue)) {
                    val mileageView: LinearLayout = mActivity.layoutInflater.inflate(R.layout.exp_custom_field, null) as LinearLayout
                    val label: TextView = mileageView.findViewById<TextView>(R.id.label)
                    val value: TextView = mileageView.findViewById<TextView>(R.id.value)
                    val value1: TextView = mileageView.findViewById<TextView>(R.id.value1)
                    label.text = distanceLabel
                    value.text = distanceValue
                    value1.text = distanceRate
                    value1.visibility = View.VISIBLE
                    moreInfoLayout.addView(mileageView)
                }
            }
            if(!TextUtils.isEmpty(expense!!.getReverse_charge_entrynumber())) {
                val selfInvoiceText = expense!!.getReverse_charge_entrynumber()
                val selfInvoiceView: LinearLayout = mActivity.layoutInflater.inflate(R.layout.self_invoice_number_layout, null) as LinearLayout
                val label: TextView = selfInvoiceView.findViewById<TextView>(R.id.self_invoice_number_label)
                val value: TextView = selfInvoiceView.findViewById<TextView>(R.id.self_invoice_number)
                val info: ImageButton = selfInvoiceView.findViewById<ImageButton>(R.id.self_invoice_number_info)
                val layout: LinearLayout = selfInvoiceView.findViewById<LinearLayout>(R.id.self_invoice_number_layout)
                // Converts 20dp to pixels with rounding; at density 2.0 this is 20 × 2.0 + 0.5 =
                // 40.5, which truncates to 40.
                layout.setPadding(0, (resources.displayMetrics.density * 20.0f + 0.5f).toInt(), 0, 0)
                label.setText(R.string.self_invoice_number)
                label.setTextColor(appResources.getColor(R.color.text_label))
                value.text = selfInvoiceText
                value.setTextColor(appResources.getColor(R.color.text_dark))
                info.setOnClickListener(selfInvoiceInfoListener)
                moreInfoLayout.addView(selfInvoiceView)
            }
            addCustomField(
                appResources.getString(R.string.paid_through),
                expense!!.getPaid_through_account_name()
            )
            addCustomField(
                appResources.getString(R.string.zb_invoice_Ref),
                expense!!.getReference_number()
            )

            // The exchange rate is listed only when the expense currency differs from the
            // organisation's saved currency code.
            if (PreferenceUtil.getCurrencyCode(DensityUtils.getOrgId()) != expense!!.getCurrency_code()) {
                addCustomField(
                    appResources.getString(R.string.zohoinvoice_android_invoice_exchangerate),
                    expense!!.getExchange_rate()
                )
            }
            addCustomField(appResources.getString(R.string.customer), expense!!.getCustomer_name())
            addCustomField(appResources.getString(R.string.paid_to), expense!!.getVendor_name())
            if (!TextUtils.isEmpty(expense!!.getGst_treatment_formatted())) {
                addCustomField(
                    appResources.getString(R.string.gst_treatment),
                    expense!!.getGst_treatment_formatted()
                )
            }
            // A GST number is listed only for the six treatments named here; any other treatment
            // with a number gets no row.
            if (!TextUtils.isEmpty(expense!!.getGst_no())) {
                if (expense!!.getGst_treatment() == "business_gst" || expense!!.getGst_treatment() == "business_sez") {
                    addCustomField(
                        appResources.getString(R.string.gstin_number),
                        expense!!.getGst_no()
                    )
                } else if (expense!!.getGst_treatment() == "business_registered_regular" || expense!!.getGst_treatment() == "business_registered_composition" || expense!!.getGst_treatment() == "tax_deductor"
                    || expense!!.getGst_treatment() == "sez_developer"
                ) {
                    addCustomField(
                        appResources.getString(R.string.gstin_number),
                        expense!!.getGst_no()
                    )
                }
            }
            // For non-itemized expenses, "goods" labels the code as HSN and "service" labels it as
            // SAC; any other product type adds no row.
            if (!TextUtils.isEmpty(expense!!.getHsn_or_sac()) && !TextUtils.isEmpty(expense!!.getProduct_type()) && !isItemization) {
                if (expense!!.getProduct_type() == "goods") {
                    addCustomField(
                        appResources.getString(R.string.hsn_code),
                        expense!!.getHsn_or_sac()
                    )
                } else if (expense!!.getProduct_type() == "service") {
                    addCustomField(
                        appResources.getString(R.string.sac_code),
                        expense!!.getHsn_or_sac()
                    )
                }
            }
            if (!TextUtils.isEmpty(expense!!.getDestination_of_supply_state())) {
                addCustomField(
                    appResources.getString(R.string.destination_of_supply),
                    expense!!.getDestination_of_supply_state()
                )
            }

            addCustomField(
                appResources.getString(R.string.zohoinvoice_android_project_projName_label),
                expense!!.getProject_name()
            )

            // Rebuilds the tabs from scratch and selects "Details". A reverse-charge summary tab
            // is added only when that list is non-empty; since Details already exists, tabCount is
            // 1 and the summary tab is not selected.
            if (isItemization) {
                val from = 0
                val view = layoutInflater.inflate(R.layout.expense_itemization_summary_layout, null)
                val tabLayout = itemizationHolder.findViewById<TabLayout>(R.id.tabs)
                tabLayout.removeAllTabs()
                val detailsLabel: TabLayout.Tab = tabLayout.newTab()
                detailsLabel.setText("Details")
                tabLayout.addTab(detailsLabel, true)
                val list = expense!!.getReverse_charge_vat_summary()
                if (list != null) {
                    if(list.isNotEmpty()) {
                        val summaryLabel: TabLayout.Tab = tabLayout.newTab()
                        summaryLabel.setText(getString(R.string.itemization_expense_reverse_charge_summary))
                        tabLayout.addTab(summaryLabel, tabLayout.tabCount == 0)
                    }
                }
                showItemization(from, view)
                itemizationHolder.visibility = View.VISIBLE
                // ItemizationTabListener receives this fragment and the summary view, so tab
                // changes can redraw the itemization area.
                tabLayout.addOnTabSelectedListener(
                    ItemizationTabListener(
                        this,
                        view
                    )
                )
            } else {
                // Non-itemized expenses get a description row and at most one tax row. The first
                // non-empty id wins, in this order: acquisition VAT, reverse-charge VAT,
                // reverse-charge tax, plain tax; for example "VAT [ 20% ]".
                addCustomField(
                    appResources.getString(R.string.zohoinvoice_android_invoice_description),
                    expense!!.getDescription()
                )
                if (!TextUtils.isEmpty(expense!!.getAcquisition_vat_id())) {
                    addCustomField(
                        appResources.getString(R.string.zohoinvoice_android_acquisition_vat),
                        expense!!.getAcquisition_vat_name() + " [ " + expense!!.getAcquisition_vat_percentage() + "% ]"
                    )
                } else if (!TextUtils.isEmpty(expense!!.getReverse_charge_vat_id())) {
                    addCustomField(
                        appResources.getString(R.string.zohoinvoice_android_reverse_charge),
                        expense!!.getReverse_charge_vat_name() + " [ " + expense!!.getReverse_charge_vat_percentage() + "% ]"
                    )
                } else if (!TextUtils.isEmpty(expense!!.getReverse_charge_tax_id())) {
                    addCustomField(
                        appResources.getString(R.string.zohoinvoice_android_reverse_charge),
                        expense!!.getReverse_charge_tax_name() + " [ " + expense!!.getReverse_charge_tax_percentage() + "% ]"
                    )
                } else if (!TextUtils.isEmpty(expense!!.getTax_id())) {
                    // Only the plain-tax case adds a second row with the tax amount, marked
                    // Inclusive or Exclusive.
                    addCustomField(
                        appResources.getString(R.string.tax),
                        expense!!.getTax_name() + " [ " + expense!!.getTax_percentage() + "% ] "
                    )
                    addCustomField(
                        appResources.getString(R.string.tax_amount),
                        appResources.getString(
                            R.string.tax_amount_detailed_info,
                            expense!!.getTax_amount_formatted(),
                            if (expense!!.is_inclusive_tax()!!) "Inclusive" else  "Exclusive"
                        )
                    )
                }
                itemizationHolder.visibility = View.GONE
            }
            this@ExpenseDetailsFragment.loadAttachmentPreview()
            // The child is created only once and found by tag afterwards. commit() is
            // asynchronous, so the properties below are set directly on the new instance rather
            // than looked up. Any exception during this setup is caught and discarded.
            if (childFragmentManager.findFragmentByTag("multiple_attachments") == null) {
                try {
                    // A null document list is replaced with an empty one so the bundle and later
                    // size checks always have a list.
                    if (expense!!.getDocuments() == null) {
                        expense!!.setDocuments(ArrayList())
                    }
                    val bundle: Bundle = buildAttachmentArgs()
                    attachmentsFragment = AttachmentsFragment()
                    attachmentsFragment.arguments = bundle
                    childFragmentManager.beginTransaction().replace(
                        R.id.attachment_container_layout,
                        attachmentsFragment,
                        "multiple_attachments"
                    ).commit()
                    attachmentsFragment.listener = this
                    attachmentsFragment.isDetailsView = true
                    val sp = mActivity.getSharedPreferences(
                        "UserPrefs",
                        Context.MODE_PRIVATE
                    )
                    // Maps the saved theme to the child's accent colour; "bankbiz_theme" and
                    // "grey_theme" have their own colours, and any other value uses colorAccent.
                    val theme = sp.getString("app_theme", "grey_theme")
                    attachmentsFragment.accentColor =  if (theme == "bankbiz_theme") R.color.bankbiz_primary_color else  if (theme == "grey_theme") R.color.accent_color else R.color.colorAccent
                    if ("com.zoho.erp.retail" == "com.zoho.zsm") {
                        attachmentsFragment.setupStoreAppView()
                        attachmentsFragment.setupStoreAppActions()
                    }
                    attachmentsFragment.isCreateMode = false
                    // Editability follows AttachmentHelper's edit-permission check for entity 5;
                    // create mode and edit mode start off.
                    attachmentsFragment.isEditable =
                        AttachmentHelper.hasEditPermission(5, mActivity)
                    attachmentsFragment.isEditMode = false
                    attachmentsFragment.isEditMode = false
                    attachmentsFragment.folderName =
                        AttachmentHelper.getFolderName("expenses", "", false, true, false)
                } catch (e: Exception) {
                }
            } else {
                // On later calls the existing child is reused; its listener, entity id and
                // documents are refreshed so it follows the expense that was just loaded.
                attachmentsFragment =
                    childFragmentManager.findFragmentByTag("multiple_attachments") as AttachmentsFragment

                attachmentsFragment.listener = this
                attachmentsFragment.entityId = expense!!.getExpense_id()
                attachmentsFragment.updateAttachments(expense!!.getDocuments())
                attachmentsFragment.isEditMode = false
                attachmentsFragment.isEditMode = false
                attachmentsFragment.folderName = AttachmentHelper.getFolderName("expenses", "", false, true, false)
            }
            val context = requireContext()
            // The demo mode flag is read once and then cached
            if (DemoModeState.isDemoMode == null) {
                DemoModeState.isDemoMode = context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
            }
            val isDemo: Boolean = DemoModeState.isDemoMode!!
            // In demo mode the receipt view gets a ViewClickHandler built with this fragment and
            // 8; otherwise the view is handed to the attachments child.
            if(isDemo) {
                rootView.findViewById<View>(R.id.receipt_view).setOnClickListener(
                    ViewClickHandler(
                        this,
                        8
                    )
                )
            } else {
                attachmentsFragment.receiptView = rootView.findViewById(R.id.receipt_view)
            }
            attachmentsFragment.isZohoBooks = "com.zoho.erp.retail" == "com.zoho.books"
            // Restores the attachment layout if it was open before this rebuild.
            if (attachmentLayoutVisible) {
                setAttachmentLayoutVisible(true)
            }
            // A null tag list leaves tagViewLayout as it was; an empty list hides it; otherwise
            // each tag becomes a "name : option" row.
            val tagArrayList = expense!!.getTags()
            if (tagArrayList != null) {
                if (!tagArrayList.isEmpty()) {
                    tagViewLayout.visibility = View.VISIBLE
                    for (tag in tagArrayList) {
                        val tagInfo: LinearLayout = mActivity.layoutInflater.inflate(R.layout.associated_tags, null) as LinearLayout
                        val label: TextView = tagInfo.findViewById<TextView>(R.id.label)
                        val value: TextView = tagInfo.findViewById<TextView>(R.id.value)
                        label.text = tag.tagName + " : "
                        value.text = tag.tagOptionName
                        tagInformationLayout.addView(tagInfo)
                    }
                } else {
                    tagViewLayout.visibility = View.GONE
                }
            }
            // Only now is the details view made visible, which is what the later setupMenu call
            // checks for.
            loadingSpinner.visibility = View.GONE
            detailsScrollView.visibility = View.VISIBLE
            toolbar.setTitle(R.string.expense_details)
            if (isAdded) {
                // Custom fields are appended to moreInfoLayout after the built-in rows, with this
                // fragment as the helper's listener.
                if (::moreInfoLayout.isInitialized && expense!!.getCustom_fields() != null && !expense!!.getCustom_fields().isEmpty()) {
                    CustomFieldsHelper(expense!!.getCustom_fields(), moreInfoLayout, this@ExpenseDetailsFragment).let {
                        it.listener = this
                        it.showCustomFields()
                    }
                }
            }
            setupMenu()
            // Task initialisation needs an enabled gateway, an expense with an id, an attached
            // fragment and a bound toolbar; if any is missing it is skipped.
            taskGateway.orElse(null)?.let { taskIntegration ->
                PermissionChecker.canView(mActivity, "task_permission")
                if (taskIntegration.isEnabled()) {
                    val currentExpense = expense
                    if (currentExpense != null && currentExpense.getExpense_id() != null && isAdded && mActivity != null && ::toolbar.isInitialized) {
                        taskGateway.orElse(null)?.let { gateway ->
                            gateway.initTasks()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first document is previewed. A null list changes nothing, and an empty list shows
     * the empty layout. Image types start the loading state and load a URL; other types show the
     * file-type icon and end the loading state.
     */
    fun loadAttachmentPreview(){
        if (expense!!.getDocuments() != null) {
            if (expense!!.getDocuments()!!.size > 0) {
                setAttachmentEmpty(false)
                updateAttachmentPreview(true)
                val documentId = expense!!.getDocuments()!!.get(0).getDocumentID()
                if (AttachmentUtils.isImageType(expense!!.getDocuments()!!.get(0).getFileType())){
                    val expenseId = expense!!.getExpense_id()
                    val fileLocalPath = expense!!.getDocuments()!!.get(0).getFileLocalPath()
                    // With neither an expense id nor a local path, the URL addresses the document
                    // alone and asks for an inline large image; otherwise it is scoped to this
                    // expense.
                    val receiptUrl = if (expenseId == null && fileLocalPath == null) {
                        DensityUtils.buildUrl(
                            mActivity,
                            "",
                            "",
                            "api/v3/",
                            documentId,
                            "&inline=true&image_size=large"
                        )
                    } else {
                        DensityUtils.buildUrl(
                            mActivity,
                            expenseId,
                            "expenses",
                            "api/v3/",
                            documentId,
                            ""
                        )
                    }
                    CoilUtil.loadImage(rootView.findViewById<ImageView>(R.id.attachment_image)) { androidx.compose.foundation.text.selection.d1(6, this@ExpenseDetailsFragment, receiptUrl).invoke(this) }
                }
                else{
                    rootView.findViewById<ImageView>(R.id.attachment_image).setImageResource(
                        AttachmentUtils.getFileIcon(expense!!.getDocuments()!!.get(0).getFileType())
                    )
                    updateAttachmentPreview(false)
                }
            } else
                setAttachmentEmpty(true)
        }
    }

    /**
     * Swaps the attachment container for its progress bar; callers pair true with a request and
     * false with its response.
     */
    fun setAttachmentLoading(isShow: Boolean){
        if (isShow) {
            rootView.findViewById<View>(R.id.image_progress_bar).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.attachment_container_layout).visibility = View.INVISIBLE
        }
        else {
            rootView.findViewById<View>(R.id.image_progress_bar).visibility = View.GONE
            rootView.findViewById<View>(R.id.attachment_container_layout).visibility = View.VISIBLE
        }
    }
    /**
     * Shows exactly one of the empty layout and the attachment view.
     */
    fun setAttachmentEmpty(isEmpty: Boolean){
        rootView.findViewById<View>(R.id.attachment_empty_layout).visibility = if(isEmpty) View.VISIBLE else View.GONE
        rootView.findViewById<View>(R.id.attachment_view_layout).visibility = if(!isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * true shows the spinner and hides the image and count; false shows the image and a "+N" badge
     * for the documents beyond the first. For example, 3 documents give "+2", and 1 document hides
     * the badge.
     */
    fun updateAttachmentPreview(isLoading: Boolean){
        if (isLoading) {
            rootView.findViewById<View>(R.id.attachment_loading_spinner).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.attachment_image).visibility = View.GONE
            rootView.findViewById<View>(R.id.attachment_count).visibility = View.GONE
        } else {
            rootView.findViewById<View>(R.id.attachment_loading_spinner).visibility = View.GONE
            rootView.findViewById<View>(R.id.attachment_image).visibility = View.VISIBLE
            if ((expense!!.getDocuments() != null) && (expense!!.getDocuments()!!.size > 1)){
                rootView.findViewById<View>(R.id.attachment_count).visibility = View.VISIBLE
                if (expense!!.getDocuments()!!.size > 1) {
                    rootView.findViewById<TextView>(R.id.attachment_count).setText(
                        "+" + (expense!!.getDocuments()!!.size -1))
                }
            }
            else
                rootView.findViewById<View>(R.id.attachment_count).visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.expense_details, container, false)
    }
    /**
     * Builds all long-lived state and then, if there is an id or an expense, calls loadExpense.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rootView = requireView()
        appResources = resources
        version = InvoiceUtil.getOrgVersion(context)
        // Handler() with no arguments uses the current thread's looper, so service results reach
        // onReceiveResult on the thread that created it.
        val mReceiver: DetachableResultReceiver =
            DetachableResultReceiver(
                Handler()
            )
        mReceiver.listener = this
        serviceIntent = Intent(mActivity, ZInvoiceService::class.java)
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver)
        try {
            // If the lookup fails, the exception is recorded as a non-fatal when analytics is
            // enabled, and listFragment stays null, which means standalone mode.
            listFragment = requireFragmentManager().findFragmentById(R.id.container) as ListFragment?
        } catch (e: Exception) {
            BaseAppDelegate.instance?.takeIf { it.isAppticsEnabled }?.let {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
        rootView.findViewById<View>(R.id.loading_spinner).visibility = View.GONE

        // The back callback is tied to the view lifecycle and is told whether the screen is
        // standalone.
        requireActivity().onBackPressedDispatcher.addCallback(
            this.viewLifecycleOwner, BackPressCallback(this@ExpenseDetailsFragment, listFragment == null)
        )
        val intent: Intent = mActivity.intent
        // The "id" extra wins; without it, "entity_id" is used and "source" and "customer" are
        // read as well.
        val intentParams = if (!TextUtils.isEmpty(intent.getStringExtra("id"))) intent.getStringExtra("id")
        else {
            val entityId = intent.getStringExtra("entity_id")
            source = intent.getStringExtra("source")
            customer = intent.getSerializableExtra("customer") as Customer?
            entityId
        }
        // An expense from saved state, read next, replaces this intent value.
        expense = intent.getSerializableExtra("details") as Expense?

        savedInstanceState?.let {
            expense = it.getSerializable("details") as Expense?
            localPath = it.getParcelable<Uri>("localPath")
            isTakePhoto = it.getBoolean("isTakePhoto")
            docPath = it.getString("docPath")
            isItemization = it.getBoolean("isItemization")
        }
        toolbar =  rootView.findViewById<Toolbar>(R.id.details_toolbar)
        toolbar.apply {
            if (listFragment == null) {
                setNavigationIcon(R.drawable.abc_ic_ab_back_material)
                setNavigationOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        mActivity.finish()
                    }
                })
            }
        }
        // If no id is given, the id comes from the expense. isRefresh is true when restoring, so
        // the saved expense survives the two-pane reset in loadExpense.
        if (!TextUtils.isEmpty(intentParams) || expense != null) {
            val id = if (TextUtils.isEmpty(intentParams)) expense!!.getExpense_id() else intentParams
            val isSearch = intent.getBooleanExtra("isSearch", false)
            @Suppress("UNUSED_VARIABLE")
            val isFilter = intent.getBooleanExtra("isFilter", false)
            loadExpense(id, isSearch, intent.getSerializableExtra("expense"), savedInstanceState != null)
        }
	}
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
	}
	/**
	 * Ignored once the fragment is detached. Code 2 closes the progress dialog and reports the
	 * error, with or without the info array. Code 3 checks the result keys in order: "expense",
	 * then "attachment_path", then "responseStatus".
	 */
	override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        if(isAdded){
            when (resultCode) {
                2 -> {
                    try {
                        mActivity.showAndCloseProgressDialogBox(false)
                    } catch (e: Exception) {
                    }
                    if (resultData.getSerializable("errorInfoArray") == null)
                        mActivity.handleNetworkError(
                            resultData.getInt("errorCode"),
                            resultData.getString("errormessage")
                        )
                    else
                        mActivity.handleNetworkError(
                            resultData.getInt("errorCode"),
                            resultData.getString("errormessage"),
                            resultData.getStringArray("errorInfoArray")
                        )
                }

                3 -> {try {
                    mActivity.showAndCloseProgressDialogBox(false)
                } catch (e: Exception) {
                }
                    // A fetched expense replaces the current one, recomputes isItemization and
                    // rebuilds the screen.
                    if (resultData.containsKey("expense")) {
                        expense = resultData.getSerializable("expense") as Expense?
                        isItemization = (expense != null && expense!!.getLine_items()!!.size > 1 && !isMileage())
                        populateDetails()
                    }
                    else if (resultData.containsKey("attachment_path")) {
                        val filePath = resultData.getString("attachment_path")
                        val fileUri = Uri.parse(resultData.getString("attachment_uri"))
                        // Images open in ReceiptView, PDFs in an external viewer and other files
                        // in any matching app, each with read permission on the uri; when no app
                        // can handle it, a toast says so.
                        if (AttachmentUtils.isImage(filePath)) {
                            val receiptViewintent = Intent(mActivity, ReceiptView::class.java)
                            receiptViewintent.putExtra("path", filePath)
                            receiptViewintent.putExtra("uri", fileUri.toString())
                            startActivity(receiptViewintent)
                        } else if (AttachmentUtils.isPdf(filePath)) {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(fileUri, "application/pdf")
                                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(
                                    mActivity,
                                    appResources.getString(R.string.zohoinvoice_android_common_no_pdf_viewer),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        else {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(fileUri, "*/*")
                                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(
                                    mActivity,
                                    appResources.getString(R.string.application_not_found),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    else if (resultData.containsKey("responseStatus")) {
                        // The status message is shown in an OK dialog whose dismissal runs
                        // dismissListener.
                        val responseStatus: ResponseStatus = resultData.getSerializable("responseStatus") as ResponseStatus
                        val dialog = DialogHelper.createOkDialog(mActivity, responseStatus.getMessage())
                        dialog.setOnDismissListener(dismissListener)
                        try {
                            dialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                        }
                    }
                }
            }
        }
    }
	/**
	 * Acts only on RESULT_OK with data. Codes 99, 100 and 101 are crop results for the attachments
	 * child. Code 20 carries documents picked in the activity that onPageSelected2 starts. Code 1
	 * carries an updated expense that replaces the current one.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 || requestCode == 99 || requestCode == 101) {
                UCrop.getOutput(data)?.let {
                    attachmentsFragment.onCropResult(it, requestCode)
                }
            } else if (requestCode == 20) {
                val attachments = data.getSerializableExtra("document_list") as ArrayList<AttachmentDetails>?
                attachmentsFragment.addDocuments(attachments)
            } else if (requestCode == 1) {
                expense =
                    data.getSerializableExtra("expenseDetails") as Expense?
                isItemization = expense != null && expense!!.getLine_items()!!.size > 1 && !isMileage()
                populateDetails()
            }
        }
    }

    /**
     * Sends the loaded attachments as a POST with request code 327 and shows the loading state;
     * the reply updates the list in notifySuccessResponse, or keeps it in notifyErrorResponse.
     */
    override fun onAttachmentsLoaded(attachments: ArrayList<AttachmentDetails>?) {
        val paramsPair = InventoryRequestJson.buildAttachmentParams(attachments)
        val params = HashMap(paramsPair.first)

        val apiEndPoint = paramsPair.second
        apiController.sendPOSTRequest(
            327,
            expense!!.getExpense_id(),
            apiEndPoint,
            "FOREGROUND_REQUEST",
            Request.Priority.HIGH,
            "attachment",
            params,
            "expenses",
            0
        )
        setAttachmentLoading(true)
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        if(isAdded){
            mActivity?.handleNetworkError(errorCode, errorMessage)
        }
    }

    /**
     * For 327 it keeps the current documents and refreshes the preview. Every other code closes
     * both progress indicators and reports the ResponseHolder's error code and message.
     */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, message: String?) {
        if (requestCode!! == 327) {
            updateAttachments(null)
            setAttachmentLoading(false)
            return
        }
        setAttachmentLoading(false)
        mActivity.showAndCloseProgressDialogBox(false)
        val holder = response as ResponseHolder
        mActivity.handleNetworkError(holder.getErrorCode(), holder.getMessage())
    }

    /**
     * Dispatches on request code: 327 replaces the documents with those parsed from the reply; 325
     * removes the deleted document; 324, 480, 481 and 482 open or preview a downloaded file.
     */
    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        if (requestCode!! == 327) {
            updateAttachments(apiController.getResultObjfromJson(holder.getJsonString(), AttachmentDetailsObj::class.java).getDocuments())
            setAttachmentLoading(false)
            return
        }
        if (requestCode == 325) {
            // Finds the first document whose id matches. With no match, index stays -1 and nothing
            // is removed, but the loading state is still cleared and the preview reloaded.
            val documentId = holder.getDataHash()!!["document_id"] as String?
            var index = -1
            val documents = expense!!.getDocuments()
            if (documents != null) {
                for ((position, details) in documents.withIndex()) {
                    if (details.getDocumentID() == documentId) {
                        index = position
                        break
                    }
                }
            }
            if (index != -1) {
                expense!!.getDocuments()!!.removeAt(index)
                if (isAdded) {
                    (childFragmentManager.findFragmentByTag("multiple_attachments") as AttachmentsFragment).removeAttachment(documentId)
                }
                if (expense!!.getDocuments() != null && expense!!.getDocuments()!!.size > 0) {
                    rootView.findViewById<View>(R.id.attachment_count).visibility = View.VISIBLE
                    // The badge counts documents beyond the first; for example, 3 remaining give
                    // "+2".
                    rootView.findViewById<TextView>(R.id.attachment_count).setText(
                        "+" + (expense!!.getDocuments()!!.size - 1))
                } else {
                    rootView.findViewById<View>(R.id.attachment_count).visibility = View.GONE
                }
            }
            setAttachmentLoading(false)
            loadAttachmentPreview()
            return
        }
        if (requestCode == 324 || requestCode == 480 || requestCode == 482 || requestCode == 481) {
            val dataHash = holder.getDataHash()
            if (dataHash != null) {
                val filePath = dataHash["filePath"] as String?
                val fileUri = dataHash["fileUri"] as String?
                setAttachmentLoading(false)
                // Non-preview actions ask the child to open the downloaded file; preview actions
                // ask it to preview the file instead.
                if (fileAction != "preview" && fileAction != "preview_document") {
                    (childFragmentManager.findFragmentByTag("multiple_attachments") as AttachmentsFragment).openDownloadedFile(fileUri, filePath)
                    return
                }
                (childFragmentManager.findFragmentByTag("multiple_attachments") as AttachmentsFragment).previewFile(fileUri, filePath)
            }
        }
    }

    /**
     * The expense and localPath are written only when non-null; onActivityCreated reads every key
     * back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if(expense != null)
            outState.putSerializable("details", expense)
        if(localPath != null)
            outState.putParcelable("localPath", localPath)
        outState.putString("docPath", docPath)
        outState.putBoolean("isTakePhoto", isTakePhoto)
        outState.putBoolean("isItemization", isItemization)
        super.onSaveInstanceState(outState)
    }

    /**
     * Uses "download_document" for a document with neither a local path nor an expense id, and
     * "download" otherwise, then starts the download.
     */
    override fun onAttachmentUpdated(details: AttachmentDetails, index: Int) {
        attachmentIndex = index
        fileAction = if (details.getFileLocalPath() == null && expense!!.getExpense_id() == null) "download_document"
        else "download"
        downloadAttachment()
    }

    /**
     * Same selection as onAttachmentUpdated, but with the preview actions, which
     * downloadAttachment sends to the temporary folder.
     */
    override fun onAttachmentClicked(
        details: AttachmentDetails,
        index: Int
    ) {
        attachmentIndex = index
        fileAction = if (details.getFileLocalPath() == null && expense!!.getExpense_id() == null) "preview_document"
        else "preview"
        downloadAttachment()
    }

    /**
     * Sends a DELETE with request code 325 for docId and shows the loading state; the 325 branch
     * of notifySuccessResponse removes the document afterwards.
     */
    override fun onErrorReported(errorCode: Int, docId: String?) {
        val params: HashMap<String, Any?> = HashMap()
        params["document_id"] = docId
        apiController.sendDELETERequest(
            325,
            expense!!.getExpense_id(),
            "",
            "FOREGROUND_REQUEST",
            Request.Priority.HIGH,
            docId,
            params,
            "expenses",
            0
        )
        setAttachmentLoading(true)
    }

    /**
     * The staff-timesheet role gets a permission-denied dialog. Every other role opens a list
     * filtered by company id and ordered by offset_value, with the current document count and the
     * given maximum; the pick returns as result 20.
     */
    override fun onPageSelected2(requestCode: Int) {
        if (InvoiceUtil.getUserRole(mActivity) == appResources.getString(R.string.zohoinvoice_android_user_role_staff_timesheet)) {
            DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.zohoinvoice_android_settings_permissiondenied)).show()
        } else {
            val intent = Intent(mActivity, BaseListActivity::class.java)
            val selection = "companyID=?"
            intent.putExtra("selection", selection)
            val selectionArray = arrayOf(DensityUtils.getCompanyId())
            intent.putExtra("selectionArgs", selectionArray)
            val orderby = "offset_value ASC"
            intent.putExtra("orderby", orderby)
            intent.putExtra("entity", 348)
            intent.putExtra("title", R.string.all_files)
            intent.putExtra("emptytext", appResources.getString(R.string.inbox_docs_empty))
            intent.putExtra("fromdashboard", false)
            intent.putExtra("documentcount", expense!!.getDocuments()!!.size)
            intent.putExtra("document_max_count", requestCode)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivityForResult(intent, 20)
        }
    }

    /**
     * Reloads the list, if one is present, and reopens the attachment layout.
     */
    override fun onCancelled() {
        listFragment?.loadList()
        setAttachmentLayoutVisible(true)
    }

    /**
     * Keeps attachmentLayoutVisible in step with the view so populateDetails can restore the state
     * after a rebuild.
     */
    fun setAttachmentLayoutVisible(visible: Boolean) {
        if (visible) {
            rootView.findViewById<View>(R.id.transaction_attachment_layout).visibility = View.VISIBLE
            attachmentLayoutVisible = true
        } else {
            rootView.findViewById<View>(R.id.transaction_attachment_layout).visibility = View.GONE
            attachmentLayoutVisible = false
        }
    }

    override fun onUploadStatusChanged(key: String?, status: Boolean) {}

    override fun onProgressUpdated(progress: Int) {}
}
