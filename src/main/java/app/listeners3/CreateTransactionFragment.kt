package app.listeners3

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.p2_2
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.di2.ThemedSpinnerAdapter
import app.databinding.CustomerDisplayBinding
import app.databinding.TransactionAdditionalDetailsBinding
import app.documents.AttachmentsFragment
import com.zoho.invoice.util.APIUtil
import app.databinding.TransactionPaymentSectionBinding
import app.einvoice.TransactionPermissionChecker
import app.forms.SplitPaymentFragment
import callbacks.ActionMenuListener
import app.interfaces.TransactionEventListener
import app.listeners.ClickActionHandler
import app.listeners.ClickDispatcher
import app.listeners.DialogCancelListener
import app.listeners.MultiActionClickListener
import app.listeners.ResultDispatcher
import app.listeners.ClickDispatcher12 as ViewClickDispatcher
import cart.ui.CartClickListener
import checkout.ui.CheckoutActionListener
import checkout.ui.CheckoutClickListener
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.model.transaction.ReferenceInvoiceDetails
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.PaymentModeSelectedListener
import com.zoho.invoice.modules.transactions.common.create.handlers.TextJoiner
import com.zoho.invoice.modules.transactions.common.create.handlers.UnbilledItemsFragment
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.DialogUtils
import util.InvoiceFeatureAccess
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import java.math.RoundingMode
import ui.listeners.ViewClickListener
import com.zoho.invoice.util.FeatureGates

class CreateTransactionFragment : BaseTransactionsFragment(), ActionMenuListener, TransactionEventListener {

    /**
     * Created in setupViews only when tax-inclusive pricing is enabled, and null otherwise, so
     * every use goes through ?.; refreshAutocompleteParams gives it the current contact, currency
     * and location query.
     */
    var referenceInvoiceHelper: AutocompleteFieldController? = null

    /**
     * Computed once, from binding's root, on first access; whatever that first access yields, a
     * null included, is what every later read returns.
     */
    val customerDisplayBinding = lazy {
        binding?.let { CustomerDisplayBinding.bind(it.root) }
    }
    /**
     * Binds the payment section views from the same root, once; getPaymentModeBinding reads it,
     * and every payment row method goes through that getter.
     */
    val paymentModeBinding = lazy {
        binding?.let { TransactionPaymentSectionBinding.bind(it.root) }
    }

    /**
     * True only for a France organization, the invoices module and a transaction the user can
     * edit; a new transaction passes the status test, while in edit mode the status must be one of
     * the listed ones, so an edited invoice with status "sent", or with no status at all, gives
     * false.
     */
    fun canMarkAsOpen(): Boolean {
        return AppUtils.isFranceOrganization(
            AppUtils.getAppPreferences(
                mActivity
            )
        ) && "invoices" == presenter.moduleName && canEditTransaction() && if (presenter.editMode) {
            val status = presenter.transactionDetails?.status
            status?.let {
                when (status) {
                    "draft", "pending", "signed", "pending_approval", "approval_overdue", "approved" -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
            } ?: false
        } else {
            true
        }
    }

    /**
     * Builds the query suffix for the reference invoice search. Currency and location are appended
     * only when their rows are visible and an id is present. For example, contact C1 with currency
     * 5 and a hidden location gives "&contact_id=C1&currency_id=5".
     */
    fun buildContactAndCurrencyQuery(): String  {
        // Holds the currency id of the spinner's selected position; it stays empty when the
        // currency row is hidden or the chosen currency has no id, and then no currency filter is
        // appended.
        var selectedCountryCode = ""
        if (getDetailsLayout()?.currencyLayout?.visibility == View.VISIBLE) {
            selectedCountryCode = presenter.getCurrency(getDetailsLayout()?.currencySpinner?.selectedItemPosition ?: 0)?.currency_id ?: ""
        }
        var selectedLocationId = ""
        // The location filter comes from getLocationDetails only while the location row is
        // visible; a hidden row or a location without an id leaves it out.
        if (getDetailsLayout()?.locationLayout?.visibility == View.VISIBLE) {
            selectedLocationId = getLocationDetails()?.location_id ?: ""
        }
        return StringBuilder().apply {
            // The contact id is appended on every call; with no contact details, StringBuilder
            // writes a null argument as the text "null".
            append("&contact_id=")
            append(presenter.contactDetails?.contact_id)
            if (selectedCountryCode.isNotEmpty()) {
                append("&currency_id=")
                append(selectedCountryCode)
            }
            if (selectedLocationId.isNotEmpty()) {
                append("&location_id=")
                append(selectedLocationId)
            }
        }.toString()
    }

    fun getPaymentModeBinding(): TransactionPaymentSectionBinding? {
        // Reads the lazy binding, so it is null for the fragment's life when binding was null at
        // first access.
        return paymentModeBinding.value
    }

    override fun refreshAutocompleteParams() {
        // Called from refreshLoadingState when the contact changes, so the reference invoice
        // search is filtered by the current contact, currency and location; it does nothing while
        // no helper exists.
        referenceInvoiceHelper?.setParam(buildContactAndCurrencyQuery())
    }

    fun getCustomerDisplayBinding(): CustomerDisplayBinding? {
        return customerDisplayBinding.value
    }

    /**
     * Attaches the checked change listener to the partial exemption checkbox.
     */
    fun attachCheckedListener() {
        // setOnCheckedChangeListener replaces any listener already there, so calling this again
        // after setCheckedSilently leaves exactly one listener on the checkbox.
        getDetailsLayout()?.partialExemptionLayout?.partialExemptionCheckbox?.setOnCheckedChangeListener(PartialExemptionCheckedListener(this, 0))
    }

    override fun clearItems() {
        // Although named clearItems, this refreshes the unbilled bills link: its count text, its
        // visibility and then the wrapper of the unbilled links.
        val presenter = this.presenter
        // && binds tighter than ||, so the condition reads as: a new invoice, or an invoice whose
        // subtype is bill_of_supply; both then also need the preference and canShowUnbilledItems.
        if ((presenter.isNewInvoice() || "invoices" == presenter.moduleName &&
                    "bill_of_supply" == presenter.documentSubType) &&
            presenter.mSharedPreference.getBoolean("can_show_unbilled_bills", false) &&
            presenter.canShowUnbilledItems()
        ) {
            // When getUnbilledBillIds returns null nothing changes here, not even the wrapper's
            // visibility; an empty list hides the link, and for example three ids show the text
            // formatted with 3.
            presenter.getUnbilledBillIds()?.let { it ->
                if (it.size > 0) {
                    viewHelper?.unbilledBills?.text =
                        getString(
                            R.string.zb_unbilled_bills,
                            it.size
                        )
                    viewHelper?.unbilledBills?.visibility = View.VISIBLE
                } else {
                    viewHelper?.unbilledBills?.visibility = View.GONE
                }
                // With true, the wrapper is shown only when at least one of the expenses, projects
                // or bills links is visible after this update.
                setUnbilledSectionVisibility(true)
            }
        }
    }

    /**
     * The listener is detached so that setting the state does not fire PartialExemptionCheckedListener, then
     * reattached.
     */
    fun setCheckedSilently(checked: Boolean) {
        getDetailsLayout()?.partialExemptionLayout?.partialExemptionCheckbox?.setOnCheckedChangeListener(null)
        getDetailsLayout()?.partialExemptionLayout?.partialExemptionCheckbox?.isChecked = checked
        attachCheckedListener()
    }

    /**
     * Hides the unbilled sections and fetches the PMS applied bills.
     */
    fun selectPmsBills() {
        // Both the unbilled section and its wrapper are hidden while the applied bills are
        // fetched; clearPmsSelection shows the section again.
        viewHelper?.unbilledSection?.visibility = View.GONE
        viewHelper?.unbilledTransactions?.visibility = View.GONE
        mActivity.showOrHideProgressDialog(true, R.string.fetching_pms_bills, false)
        // The filter asks for bills with the PMSAppliedBills status that are not associated with a
        // customer, with search applied on the current view and formatted values.
        presenter.mAPIRequestController.sendGETRequest(
            134,
            "",
            "&filter_by=Status.PMSAppliedBills&billable_status=not_associated_with_customer&apply_search_on_current_view=true&formatneeded=true"
        )
        // The toggle is disabled and checked together; clearPmsSelection is the method that
        // enables it again.
        binding?.lineItemsSection?.pmsBillsToggle?.toggleLayout?.isEnabled = false
        binding?.lineItemsSection?.pmsBillsToggle?.toggleCheckbox?.isChecked = true
    }

    /**
     * Reverts the changes made by selectPmsBills.
     */
    fun clearPmsSelection() {
        // Only these three views are touched; the toggle's checked state and the
        // unbilledTransactions wrapper keep whatever state they had.
        viewHelper?.unbilledSection?.visibility = View.VISIBLE
        viewHelper?.pmsBillsLayout?.visibility = View.GONE
        binding?.lineItemsSection?.pmsBillsToggle?.toggleLayout?.isEnabled = true
    }

    override fun updateToolbarMenu() {
        // The menu is cleared and rebuilt on every call, so calling this again after a state
        // change never duplicates items; nothing is added while the details container is hidden.
        binding?.toolbarLayout?.toolbar?.menu?.apply {
            clear()
            if (binding?.detailsContainer?.visibility == View.VISIBLE) {
                // Item id 0 is the one always shown as an action; the numeric ids added here are
                // the ones onToolbarItemSelected switches on.
                if (presenter.isSalesOrReceipt()) {
                    add(Menu.NONE, 0, Menu.NONE, getString(R.string.zohoinvoice_android_common_save)).apply {
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    }
                } else {
                    // A saved, non-draft status gives "Save"; a null or blank status (a new
                    // transaction) or "draft" gives "Save as draft", while sales and receipts
                    // always get "Save".
                    if (!presenter.transactionDetails?.status.isNullOrBlank() && presenter.transactionDetails?.status != "draft") {
                        add(Menu.NONE, 0, Menu.NONE, getString(R.string.zohoinvoice_android_common_save)).apply {
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        }
                    } else {
                        add(Menu.NONE, 0, Menu.NONE, getString(R.string.save_as_draft)).apply {
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        }
                    }
                }
                // All overflow items depend on isMessageHidden being false; when it is true, only
                // the save item from above stays in the menu.
                if (!presenter.isMessageHidden) {
                    if (canMarkAsOpen()) {
                        add(Menu.NONE, 4, Menu.NONE, getString(R.string.save_asopen)).apply {
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                        }
                    }
                    if (canEditTransaction()) {
                        add(Menu.NONE, 1, Menu.NONE, getString(R.string.save_and_send)).apply {
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                        }
                    }
                    // statusFlags is read as a pair: the first flag adds "save and submit" (id 2),
                    // the second adds "save and approve" (id 3), and confirmSaveAndSend reads the
                    // same second flag.
                    val (showApprovalButton, showAutoApproveAndSubmitButton) = statusFlags
                    if (showApprovalButton) {
                        add(Menu.NONE, 2, Menu.NONE, getString(R.string.save_and_submit)).apply {
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                        }
                    }
                    if (showAutoApproveAndSubmitButton) {
                        add(Menu.NONE, 3, Menu.NONE, getString(R.string.save_and_approve)).apply {
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                        }
                    }
                    // Only sales receipts get "save and print" (id 5), which sets saveMode before
                    // saving.
                    if (presenter.moduleName == "sales_receipt") {
                        add(Menu.NONE, 5, Menu.NONE, getString(R.string.zb_save_and_print)).apply {
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                        }
                    }
                }
            }
        }
    }

    override fun removeLineItem(view: View) {
        // The row view's tag carries the row index; a tag that is not an Int makes the whole call
        // a no-op, without even the base class removal.
        val index = view.tag as? Int
        if (index != null) {
            // A row that came from an unbilled expense, bill or project and has not been saved yet
            // (no line_item_id) gives its source back to the contact's unbilled pool, but only
            // when it is the last row carrying that id.
            val lineItem = presenter.transactionDetails?.line_items?.get(index)

            // Number of product line items that share the removed line item's id
            fun getUnbilledLineItemsCount(id: (LineItem?) -> String?): Int {
                val newLineItems = presenter.transactionDetails?.productLineItems?.filter { id(it) == id(lineItem) }
                return newLineItems?.size ?: 0
            }

            // The count is taken before super.removeLineItem runs, so the row being removed is
            // included: with two rows from expense E1 the count is 2 and E1 is not returned, while
            // removing the last one (count 1) adds E1 back.
            if (StringUtils.isNotEmpty(lineItem?.expense_id) &&
                lineItem?.line_item_id.isNullOrBlank() && getUnbilledLineItemsCount { it?.expense_id } == 1) {
                presenter.contactDetails?.unbilled_expense_ids?.add(lineItem?.expense_id ?: "")
                // clearAttachments, as overridden below, refreshes the unbilled expenses link, so
                // the count shown includes the id just returned.
                clearAttachments()
            }
            if (StringUtils.isNotEmpty(lineItem?.bill_id) &&
                lineItem?.line_item_id.isNullOrBlank() && getUnbilledLineItemsCount { it?.bill_id } == 1) {
                // With partial exemption checked, the bill goes back to the applied PMS bills and
                // resetForm shows their link; otherwise it goes back to the unbilled bills and
                // clearItems refreshes that link's count.
                if (getDetailsLayout()?.partialExemptionLayout?.partialExemptionCheckbox?.isChecked == true) {
                    presenter.getAppliedBillIds()?.add(lineItem?.bill_id.orEmpty())
                    resetForm()
                } else {
                    presenter.getUnbilledBillIds()?.add(lineItem?.bill_id.orEmpty())
                    clearItems()
                }
            }
            if (StringUtils.isNotEmpty(lineItem?.project_id) &&
                lineItem?.line_item_id.isNullOrBlank() && getUnbilledLineItemsCount { it?.project_id } == 1) {
                // A Project is rebuilt from the row's id and name alone; finishActivity, as
                // overridden here, only refreshes the unbilled projects link.
                val project = Project().apply {
                    project_id = lineItem?.project_id
                    project_name = lineItem?.project_name
                }
                presenter.contactDetails?.unbilled_projects?.add(project)
                finishActivity()
            }
            // The base class removal runs last, after every check above has looked at the row.
            super.removeLineItem(view)
        }
    }

    fun saveTransaction() {
        // When validation fails nothing is changed; each failing check has already shown its own
        // message.
        if (isValidTransaction()) {
            // The rows get item_order and item_total before anything else is copied, so the saved
            // details carry the current row order.
            collectLineItems()
            presenter.transactionDetails?.let { details ->
                details.reference_number = if (presenter.moduleName == "sales_receipt") {
                    getPaymentModeBinding()?.referenceNumber?.text.toString()
                } else {
                    getDetailsLayout()?.referenceNumber?.text?.toString()
                }
                // A recurring transaction here is saved as a correction invoice that points at
                // presenter.referenceId; the type block below keeps "correction_invoice" as long
                // as neither bill of supply nor debit note applies.
                if (presenter.isRecurring) {
                    details.preceding_invoice_id = presenter.referenceId
                    details.type = "correction_invoice"
                }
                // The date layout holds the due date (onViewCreated labels it so); the displayed
                // text is converted to the standard format, and an empty field leaves due_date as
                // it was.
                val dueDate = getDateLayout()?.dateText?.text?.toString()
                if (!TextUtils.isEmpty(dueDate)) {
                    details.due_date = DateUtil.convertToStandardDate(dueDate ?: "", presenter.getDateFormat())
                }
                // The typed number is saved only when editing, when auto numbering is ignored or
                // when auto generation is off; otherwise the number is left to be generated, and
                // modules other than these two write no number.
                if (presenter.editMode || details.isIgnoreAutoNumberGeneration ||
                    presenter.getTransactionSettings()?.auto_generate == false) {
                    when (presenter.moduleName) {
                        "invoices" -> details.invoice_number = taxHelper?.transactionNumber?.text?.toString()
                        "sales_receipt" -> details.receipt_number = taxHelper?.transactionNumber?.text?.toString()
                    }
                }
                if (presenter.isMerchantActive()) {
                    val selectedPosition = getAdditionalDetailsLayout()?.merchantSpinner?.selectedItemPosition ?: 0
                    val presenter = this.presenter
                    if (presenter.merchants == null) {
                        // The merchants are loaded from the local database on first use and cached
                        // on the presenter, so later saves reuse the same list.
                        val merchants = presenter.mDataBaseAccessor.getObjectArrayFromDB("merchants")
                        presenter.merchants = merchants as ArrayList<Merchant>?
                    }
                    // The first two spinner entries are not merchants
                    details.merchant_id = presenter.merchants?.getOrNull(selectedPosition - 2)?.merchant_id ?: ""
                }
                if (presenter.isReasonApplicable()) {
                    details.reason_for_credit_debit_note = if (presenter.isReasonSelectable()) {
                        val position = getDetailsLayout()?.reasonSpinner?.selectedItemPosition ?: 0
                        // Position 0 of the reason spinner holds no reason (isValidTransaction
                        // rejects it), so position 3 maps to getGstReasons()[2]; a non-selectable
                        // reason is saved as an empty string.
                        presenter.getGstReasons()?.getOrNull(position - 1)?.reason ?: ""
                    } else {
                        ""
                    }
                }
                if (presenter.isReferenceInvoiceTypeApplicable()) {
                    details.reference_invoice_type = if (presenter.isReferenceInvoiceTypeSelectable()) {
                        val position = getDetailsLayout()?.referenceInvoiceTypeSpinner?.selectedItemPosition ?: 0
                        // The same one-entry offset as the reason spinner: position 1 is the first
                        // reference invoice type, and position 0 gives an empty string.
                        presenter.getReferenceInvoiceTypes()?.getOrNull(position - 1)?.reference_invoice_type ?: ""
                    } else {
                        ""
                    }
                }
                if (presenter.isSalesOrReceipt()) {
                    // The typed customer card wins over the picked contact: its name is saved, and
                    // its phone only while the phone row is visible (otherwise phoneNumber keeps
                    // its value); a hidden card clears both.
                    if (getCustomerDisplayBinding()?.container?.visibility == View.VISIBLE) {
                        details.customerDisplayName = getCustomerDisplayBinding()?.displayName?.text?.toString()
                        if (getCustomerDisplayBinding()?.phoneNumberLayout?.visibility == View.VISIBLE) {
                            details.phoneNumber = getCustomerDisplayBinding()?.phoneNumber?.text?.toString()
                        }
                    } else {
                        details.customerDisplayName = ""
                        details.phoneNumber = ""
                    }
                }
                // Bill of supply takes precedence over debit note. When neither applies, a
                // correction or late-fee type is kept, and any other type is an empty string.
                details.type = if (presenter.isBillOfSupply()) {
                    "bill_of_supply"
                } else if (presenter.isDebitNote()) {
                    "debit_note"
                } else {
                    details.type.takeIf { it == "correction_invoice" || it == "late_fee" } ?: ""
                }
                // updateTaxDetails runs after saveFormToDetails, so the inclusive flag and the
                // totals from the line item handler are the ones saved.
                saveFormToDetails()
                updateTaxDetails()
                // Payment fields are read only while the payment section is visible; a hidden
                // section leaves payment mode, form, deposit account and batch payments untouched.
                if (binding?.paymentSection?.visibility == View.VISIBLE) {
                    // isRecurringEnabled requires the payment mode row to be visible and, for
                    // invoices, the payment received box to be checked; an invoice with the box
                    // unchecked saves no mode or form.
                    if (isRecurringEnabled()) {
                        if (presenter.version == Version.mx && !presenter.isRoundingEnabledForModule()) {
                            // For Mexico without rounding, the spinner lists payment forms (see
                            // populatePaymentModeSpinner), so its position indexes getPaymentForms
                            // and the form's value is saved.
                            details.payment_form = presenter.getPaymentForms()
                                ?.getOrNull(getPaymentModeBinding()?.paymentModeSpinner?.selectedItemPosition ?: 0)
                                ?.value ?: ""
                        } else if (details.mModule == "sales_receipt") {
                            details.payment_mode = presenter.getPaymentModes()
                                ?.getOrNull(getPaymentModeBinding()?.paymentModeSpinner?.selectedItemPosition ?: 0)
                                ?.name ?: ""
                        }
                    }
                    // The deposit row is shown only when accounts are enabled
                    // (populatePaymentFields), so a hidden row keeps deposit_to_account_id
                    // unchanged.
                    if (getPaymentModeBinding()?.depositToLayout?.visibility == View.VISIBLE) {
                        details.deposit_to_account_id = presenter.getDepositAccounts()
                            ?.getOrNull(getPaymentModeBinding()?.depositToSpinner?.selectedItemPosition ?: 0)
                            ?.account_id ?: ""
                    }
                    // Batch payments are built only for a received payment on a new invoice or an
                    // isVellaTor transaction, and never for the Mexico version.
                    if (getPaymentModeBinding()?.paymentReceivedCheckbox?.isChecked == true &&
                        (presenter.isNewInvoice() || presenter.isVellaTor) &&
                        presenter.version != Version.mx
                    ) {
                        details.isBatchPayments = true
                        val batchPayments = presenter.transactionDetails?.batchPayments
                        // A split list of two or more entries is kept as the user made it; an
                        // empty list or a single entry is replaced by one entry rebuilt from the
                        // current spinners and the full total.
                        if (!batchPayments.isNullOrEmpty() && presenter.transactionDetails?.batchPayments?.size != 1) {
                            details.batchPayments = presenter.transactionDetails?.batchPayments
                        } else {
                            val batchPaymentList = ArrayList<BatchPaymentDetail>()
                            val paymentMode = presenter.getPaymentModes()
                                ?.getOrNull(getPaymentModeBinding()?.paymentModeSpinner?.selectedItemPosition ?: 0)
                                ?.name ?: ""
                            val accountId = presenter.getDepositAccounts()
                                ?.getOrNull(getPaymentModeBinding()?.depositToSpinner?.selectedItemPosition ?: 0)
                                ?.account_id ?: ""
                            // toPlainString never uses exponent notation, so a total of 1E+3 is
                            // written as "1000"; with no line item handler the amount is "0".
                            val amount = lineItemHandler?.total?.toPlainString() ?: BigDecimal.ZERO.toPlainString()
                            // For example Cash, account A and a total of 150.00 give the single
                            // entry (Cash, A, 150.00).
                            batchPaymentList.add(BatchPaymentDetail(paymentMode, accountId, amount))
                            details.batchPayments = batchPaymentList
                        }
                    }
                }
                // The discount days, percentage and amount are copied as the displayed text, and
                // only while the discount row is visible and the feature is enabled.
                if (getDetailsLayout()?.earlyPaymentDiscountLayout?.container?.visibility == View.VISIBLE &&
                    presenter.isEarlyPaymentDiscountEnabled()
                ) {
                    details.earlyPaymentDiscountDueDays =
                        getDetailsLayout()?.earlyPaymentDiscountLayout?.dueDays?.text?.toString()
                    details.earlyPaymentDiscountPercentage =
                        getDetailsLayout()?.earlyPaymentDiscountLayout?.percentage?.text?.toString()
                    details.earlyPaymentDiscountAmount =
                        getTotalsLayout()?.earlyPaymentDiscountAmount?.text?.toString()
                }
            }
            // This call sits outside the let, so it runs once validation passes even if
            // transactionDetails is null.
            presenter.saveTransaction()
        }
    }

    fun openUnbilledItems(view: View) {
        // The clicked view picks the list to open; any other view gives an empty entity, and then
        // no ids are collected.
        val entity = when (view) {
            viewHelper?.unbilledExpenses -> "contact_unbilled_expenses"
            viewHelper?.unbilledBills -> "contact_unbilled_bills"
            viewHelper?.pmsBillsLayout -> "pms_applied_bills"
            else -> ""
        }
        val bundle = Bundle()
        bundle.putString("contact_id", presenter.contactDetails?.contact_id)
        bundle.putString("entity", entity)
        val selectedIds = ArrayList<String>()
        // The ids already used by product rows are passed as selected_entity_ids, one per row, so
        // the same id can appear more than once; PMS applied bills use bill_id just like unbilled
        // bills.
        when (entity) {
            "contact_unbilled_expenses" -> {
                presenter.transactionDetails?.productLineItems?.forEach { item ->
                    if (StringUtils.isNotEmpty(item.expense_id)) {
                        item.expense_id?.let { selectedIds.add(it) }
                    }
                }
            }

            "contact_unbilled_bills", "pms_applied_bills" -> {
                presenter.transactionDetails?.productLineItems?.forEach { item ->
                    if (StringUtils.isNotEmpty(item.bill_id)) {
                        item.bill_id?.let { selectedIds.add(it) }
                    }
                }
            }
        }
        bundle.putStringArrayList("selected_entity_ids", selectedIds)
        val unbilledItemsFragment = UnbilledItemsFragment()
        unbilledItemsFragment.arguments = bundle
        // The picked result comes back through the "unbilled_items" fragment result listener
        // registered in onViewCreated.
        unbilledItemsFragment.show(childFragmentManager, "unbilled_items_fragment")
    }

    fun confirmSaveAndSend() {
        // When the auto approve flag is set, sending waits for the confirmation dialog, whose OK
        // goes through SubmitClickListener; the return stops the direct send below.
        if (statusFlags.second) {
            DialogUtils.showAlertDialogWithResIds(
                mActivity,
                "",
                getString(
                    R.string.zb_automatically_approve_once_send,
                    presenter.transactionDetails?.getModuleName(mActivity)
                ),
                R.string.zohoinvoice_android_common_ok,
                R.string.zohoinvoice_android_common_cancel,
                SubmitClickListener(0, this),
                null
            )
            return
        }
        sendTransaction()
    }

    fun openSplitPaymentSheet() {
        // Current UI selections
        val paymentModes = presenter.getPaymentModes()
        // The current spinner choices seed a single payment when no split exists yet; a missing
        // list or position gives an empty mode or account id.
        val currentMode = paymentModes?.getOrNull(getPaymentModeBinding()?.paymentModeSpinner?.selectedItemPosition ?: 0)?.name.orEmpty()

        val accounts = presenter.getDepositAccounts()
        val selectedAccount = accounts?.getOrNull(getPaymentModeBinding()?.depositToSpinner?.selectedItemPosition ?: 0)
        val currentAccountId = selectedAccount?.account_id.orEmpty()

        val totalAmount = lineItemHandler?.total
        val totalPlain = if (totalAmount != null) totalAmount.toPlainString() else BigDecimal.ZERO.toPlainString()

        val transactionDetails = presenter.transactionDetails
        // One stored entry does not count as a split; it is rebuilt from the current spinners and
        // total, just as saveTransaction does.
        val hasSplit = transactionDetails != null &&
                !transactionDetails.batchPayments.isNullOrEmpty() &&
                transactionDetails.batchPayments!!.size > 1

        val rawList = if (hasSplit) {
            transactionDetails!!.batchPayments!!
        } else {
            listOf(BatchPaymentDetail(currentMode, currentAccountId, totalPlain))
        }

        // Each entry is written to JSON with the shared Gson and read back, which gives new
        // objects with the same field values.
        val displayList = rawList.map { item ->
            val json = BaseAppDelegate.gson.toJson(item)
            BaseAppDelegate.gson.fromJson( json, BatchPaymentDetail::class.java)
        }

        val bundle = Bundle().apply {
            putString("total", totalPlain)
            // Copies of the payments, so the sheet does not edit the transaction's own list
            putSerializable("selectedPaymentModes", ArrayList(displayList))
            // The transaction's own currency symbol is used when it is non-empty; otherwise the
            // presenter's symbol is used.
            putSerializable("currencySymbol", if (StringUtils.isNotEmpty(transactionDetails?.currency_symbol)) transactionDetails?.currency_symbol else presenter.getCurrencySymbol())
            putSerializable("price_precision", presenter.contactDetails?.price_precision)
        }

        val splitPaymentsFragment = SplitPaymentFragment().apply { arguments = bundle }
        // The edited payments come back through the "split_payment_details" result listener
        // registered in onViewCreated.
        splitPaymentsFragment.show(childFragmentManager, "split_payment_bottomsheet_fragment")
    }

    fun setPaymentModeVisibility(show: Boolean) {
        // True switches to split display: the split info card replaces the spinner, and for Mexico
        // with rounding the whole mode row is hidden; false restores the spinner but leaves the
        // row's visibility as it was.
        if (show) {
            getPaymentModeBinding()?.splitPaymentInfo?.container?.visibility = View.VISIBLE
            getPaymentModeBinding()?.paymentModeSpinner?.visibility = View.GONE
            getPaymentModeBinding()?.paymentModeLayout?.visibility =
                if (presenter.isMexicoTaxEnabled() && presenter.isRoundingEnabledForModule()) View.GONE else View.VISIBLE
        } else {
            getPaymentModeBinding()?.splitPaymentInfo?.container?.visibility = View.GONE
            getPaymentModeBinding()?.paymentModeSpinner?.visibility = View.VISIBLE
        }
    }

    fun setBatchPaymentVisibility(show: Boolean) {
        // The split button appears only when asked, outside the Mexico version, and for isVellaTor
        // or new invoices; populatePaymentFields hides it and populatePaymentModeSpinner asks for
        // it, so it shows up once the modes are in the spinner.
        getPaymentModeBinding()?.splitPaymentButton?.visibility =
            if (presenter.version != Version.mx &&
                show && (presenter.isVellaTor || presenter.isNewInvoice())
            ) View.VISIBLE else View.GONE
    }

    fun setCustomerDisplayVisibility(show: Boolean, customerSelected: Boolean) {
        // The contact picker row and the typed customer card are never shown together; going back
        // to the picker redraws the picked customer's name only when customerSelected is true.
        if (show) {
            getDetailsLayout()?.customerLayout?.visibility = View.GONE
            getCustomerDisplayBinding()?.container?.visibility = View.VISIBLE
        } else {
            getDetailsLayout()?.customerLayout?.visibility = View.VISIBLE
            getCustomerDisplayBinding()?.container?.visibility = View.GONE
            if (customerSelected) {
                getCustomerHandler().refreshCustomerView()
            }
        }
    }

    override fun finishActivity() {
        // Although named finishActivity, this override only refreshes the unbilled projects link;
        // it needs a new invoice, the projects feature and canShowUnbilledItems.
        val isNewInvoice = presenter.isNewInvoice()
        val isProjectsEnabled = FeatureGates.isFeatureEnabled("projects")
        val hasUnbilledProjects = presenter.canShowUnbilledItems()

        if (isNewInvoice && isProjectsEnabled && hasUnbilledProjects) {
            presenter.contactDetails?.let { contact ->
                contact.getUnbilled_projects()?.let {
                    // A non-empty list shows its count on the link and the link's layout; an empty
                    // list hides both, and a null list changes nothing at all, not even the
                    // loading layout.
                    if (it.size > 0) {
                        viewHelper?.unbilledProjects?.text =
                            getString(R.string.zb_unbilled_projects_count, it.size)
                        viewHelper?.unbilledProjects?.visibility = View.VISIBLE
                        viewHelper?.unbilledProjectsLayout?.visibility = View.VISIBLE
                    } else {
                        viewHelper?.unbilledProjects?.visibility = View.GONE
                        viewHelper?.unbilledProjectsLayout?.visibility = View.GONE
                    }
                    // The loading layout is hidden once the projects count is known.
                    if (viewHelper?.loadingLayout?.visibility == View.VISIBLE) {
                        viewHelper?.loadingLayout?.visibility = View.GONE
                    }
                    setUnbilledSectionVisibility(true)
                }
            }
        }
    }

    fun updatePaymentSectionVisibility() {
        val isSalesReceiptModule = presenter.moduleName == "sales_receipt"
        // The flag is named preventMakePayment, but the value it holds is
        // presenter.isEligibleForCreation.
        val preventMakePayment = presenter.isEligibleForCreation

        if (isSalesReceiptModule) {
            // Runs before paymentLayout is made visible below, so the divider check inside
            // populatePaymentFields sees paymentLayout's earlier visibility.
            populatePaymentFields()
        }
        // This only ever shows the section and layout; nothing here hides them.
        if (isSalesReceiptModule || preventMakePayment) {
            binding?.paymentSection?.visibility = View.VISIBLE
        }
        if (preventMakePayment) {
            getPaymentModeBinding()?.paymentLayout?.visibility = View.VISIBLE
        }
    }

    override fun refreshLoadingState(clear: Boolean, shouldDuplicate: Boolean) {
        // For debit notes, true refreshes the reference invoice search for the new contact, while
        // false drops the chosen reference invoice and clears the field; place of supply and bulk
        // actions follow the same flag.
        if (presenter.isDebitNote()) {
            if (clear) {
                refreshAutocompleteParams()
            } else {
                presenter.transactionDetails?.reference_invoice = null
                referenceInvoiceHelper?.clearSelection()
            }
            setPlaceOfSupplyVisibility(clear)
            setBulkActionVisibility(clear)
        } else if (presenter.isMexicoTaxEnabled()) {
            // For new Mexico invoices the relation type decides the reference: with a relation
            // type chosen (position above 0), place of supply is shown, and false also resets the
            // relation type to position 0.
            if (presenter.isNewInvoice()) {
                if (clear) {
                    refreshAutocompleteParams()
                    if ((getDetailsLayout()?.relationTypeSpinner?.selectedItemPosition ?: 0) > 0) {
                        setPlaceOfSupplyVisibility(true)
                    }
                } else {
                    presenter.transactionDetails?.reference_invoice = null
                    referenceInvoiceHelper?.clearSelection()
                    getDetailsLayout()?.relationTypeSpinner?.setSelection(0)
                }
            }
        }
        // With true, the unbilled bills, expenses and projects links are all recounted for the
        // current contact.
        if (clear) {
            clearItems()
            clearAttachments()
            finishActivity()
        }
        // False hides every unbilled link and their wrapper; true shows the wrapper only if one of
        // the links ended up visible.
        setUnbilledSectionVisibility(clear)
        populatePaymentGateways()
        populateContactData(clear, shouldDuplicate)
        updatePaymentSectionVisibility()
    }

    override fun isRecurringEnabled(): Boolean {
        // For example a sales receipt with the mode row visible gives true whatever the checkbox
        // says, while an invoice also needs the payment received box to be checked.
        return getPaymentModeBinding()?.paymentModeLayout?.visibility == View.VISIBLE
                && (presenter.moduleName != "invoices" || getPaymentModeBinding()?.paymentReceivedCheckbox?.isChecked == true)
    }

    override fun populatePaymentModeSpinner() {
        var defaultModeIndex = 0
        var paymentNames: Array<String?>? = null
        var paymentFormsStrings: Array<String?>? = null

        // The Mexico version lists payment forms by their formatted value, and the last form
        // marked as default is the one selected.
        if (presenter.version == Version.mx) {
            val paymentForms = presenter.getPaymentForms()
            if(paymentForms != null) {
                val names = arrayOfNulls<String>(paymentForms.size)
                for ((i, mode) in paymentForms.withIndex()) {
                    names[i] = mode.value_formatted
                    if (mode.isDefault) {
                        defaultModeIndex = i
                    }
                }
                paymentFormsStrings = names
            }
        } else {
            val paymentModes = presenter.getPaymentModes()
            if (paymentModes != null) {
                val names = arrayOfNulls<String>(paymentModes.size)
                paymentModes.forEachIndexed { index, mode ->
                    names[index] = mode.name
                    // Branches are tried in order for each mode: once the transaction has a saved
                    // mode name, only a mode with that same name can be selected, and the default
                    // and cash rules never apply.
                    when {
                        StringUtils.isNotEmpty(presenter.transactionDetails?.payment_mode_name) -> {
                            if (presenter.transactionDetails?.payment_mode_name.equals(mode.name)) {
                                defaultModeIndex = index
                            }
                        }

                        mode.isDefault -> {
                            defaultModeIndex = index
                        }
                        // Without a saved name, a later match overwrites an earlier one: for [Cash
                        // with no id, Bank marked default], Cash sets index 0 and then Bank sets
                        // 1, so Bank is selected.
                        mode.paymentModeID.isNullOrBlank() -> {
                            if (mode.name.equals(getString(R.string.zb_common_cash), true)) {
                                defaultModeIndex = index
                            }
                        }
                    }
                }
                paymentNames = names
            }
        }

        // Whichever list was filled is used; when neither is available the spinner's adapter is
        // set to null.
        getPaymentModeBinding()?.paymentModeSpinner?.adapter =
            (paymentNames ?: paymentFormsStrings)?.let { ThemedSpinnerAdapter(mActivity, it, false) }

        getPaymentModeBinding()?.paymentModeSpinner?.setSelection(defaultModeIndex, false)
        // Freshly filled modes start in single-payment display, and the split button may appear
        // now that modes are loaded.
        setPaymentModeVisibility(false)
        setBatchPaymentVisibility(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val date = getDateLayout()?.dateText?.text?.toString()
        // The due date shown on screen is written to transactionDetails in standard format before
        // the base class saves its state; an empty field leaves due_date as it was.
        if (!TextUtils.isEmpty(date)) {
            presenter.transactionDetails?.due_date = DateUtil.convertToStandardDate(date ?: "", presenter.getDateFormat())
        }
        super.onSaveInstanceState(outState)
    }

    fun setUnbilledSectionVisibility(isVisible: Boolean) {
        // For example, with only the bills link visible the wrapper is shown, and with all three
        // links gone it is hidden; false hides the expenses, projects and bills links and the
        // wrapper.
        if (isVisible) {
            if (viewHelper?.unbilledExpenses?.visibility == View.VISIBLE
                || viewHelper?.unbilledProjectsLayout?.visibility == View.VISIBLE ||
                viewHelper?.unbilledBills?.visibility == View.VISIBLE) {
                viewHelper?.unbilledTransactions?.visibility = View.VISIBLE
            } else {
                viewHelper?.unbilledTransactions?.visibility = View.GONE
            }
        } else {
            viewHelper?.unbilledExpenses?.visibility = View.GONE
            viewHelper?.unbilledProjects?.visibility = View.GONE
            viewHelper?.unbilledBills?.visibility = View.GONE
            viewHelper?.unbilledTransactions?.visibility = View.GONE
        }
    }

    fun hideTransactionFields(showTransactionNumber: Boolean, showDueDate: Boolean) {
        // The first flag sets the customer card's phone row and the second the transaction date
        // row, whatever their names say.
        getCustomerDisplayBinding()?.phoneNumberLayout?.visibility = if (showTransactionNumber) View.VISIBLE else View.GONE
        getTransactionDateLayout()?.container?.visibility = if (showDueDate) View.VISIBLE else View.GONE
        // The typed customer card is offered only for a new, non-cloned transaction that was not
        // opened from contact details; otherwise the contact picker stays.
        setCustomerDisplayVisibility(
            !presenter.editMode && !presenter.isClone &&
                    presenter.source != "from_contact_details",
            false
        )
        // The reference number, due date and billing details rows are hidden whatever the flags
        // are.
        getDetailsLayout()?.referenceNumberLayout?.visibility = View.GONE
        getDateLayout()?.container?.visibility = View.GONE
        binding?.billingDetailsLayout?.visibility = View.GONE
    }

    fun isValidTransaction(): Boolean {
        // Checks run in a fixed order and each failure returns false right after showing its
        // message, so only the first problem is reported: mandatory fields, number, reason,
        // reference invoice, stock, credit limit, CFDI, split total, then partial exemption.
        if (validateMandatoryFields()) {
            // A typed number is needed only when auto numbering is off, and the error text names a
            // receipt number for sales receipts and an invoice number otherwise.
            if (presenter.transactionDetails?.isIgnoreAutoNumberGeneration == true ||
                presenter.getTransactionSettings()?.auto_generate == false
            ) {
                val transactionNumber = taxHelper?.transactionNumber?.text?.toString()
                if (transactionNumber.isNullOrBlank()) {
                    taxHelper?.transactionNumber?.requestFocus()
                    taxHelper?.transactionNumber?.error = getString(
                        if (presenter.moduleName == "sales_receipt") {
                            R.string.zb_sales_receipt_no_error_message
                        } else {
                            R.string.zohoinvoice_android_invoice_errormsg_invno
                        }
                    )
                    return false
                }
            }
            if (presenter.isReasonSelectable()) {
                // Position 0 of the reason spinner holds no reason, so a selectable reason left
                // there fails.
                if ((getDetailsLayout()?.reasonSpinner?.selectedItemPosition ?: 0) == 0) {
                    val activity = mActivity
                    val message = getString(
                        R.string.zohoinvoice_android_empty_warning,
                        getString(R.string.zohoinvoice_android_cn_reason)
                    )
                    val dialog = p2_2.d(activity, message)
                    androidx.camera.core.impl.utils.a_2.f(
                        dialog,
                        -1,
                        activity.getString(R.string.zohoinvoice_android_common_ok)
                    )
                    // BadTokenException is thrown when the activity's window can no longer host a
                    // dialog; it is caught, and the check still returns false.
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                    }
                    return false
                }
            }
            if (presenter.isDebitNote()) {
                val referenceInvoiceId = presenter.transactionDetails?.reference_invoice?.reference_invoice_id
                // A debit note without a reference invoice fails only when tax-inclusive pricing
                // is on and the reference is mandatory: without selectable types the invoice
                // number is required, and with them a type (position above 0) is also accepted.
                if (referenceInvoiceId.isNullOrBlank()) {
                    val presenter = this.presenter
                    if (presenter.isTaxInclusiveEnabled() && presenter.isReferenceInvoiceMandatory()) {
                        if (!presenter.isReferenceInvoiceTypeSelectable()) {
                            val activity = mActivity
                            val message = getString(
                                R.string.zohoinvoice_android_empty_warning,
                                getString(R.string.zohoinvoice_android_invoice_number)
                            )
                            val dialog = p2_2.d(activity, message)
                            androidx.camera.core.impl.utils.a_2.f(
                                dialog,
                                -1,
                                activity.getString(R.string.zohoinvoice_android_common_ok)
                            )
                            try {
                                dialog.show()
                            } catch (e: WindowManager.BadTokenException) {
                            }
                            return false
                        }
                        if ((getDetailsLayout()?.referenceInvoiceTypeSpinner?.selectedItemPosition ?: 0) == 0) {
                            val activity = mActivity
                            val message = getString(R.string.zb_mandatory_invoice_number_or_type_message)
                            val dialog = p2_2.d(activity, message)
                            androidx.camera.core.impl.utils.a_2.f(
                                dialog,
                                -1,
                                activity.getString(R.string.zohoinvoice_android_common_ok)
                            )
                            try {
                                dialog.show()
                            } catch (e: WindowManager.BadTokenException) {
                            }
                            return false
                        }
                    }
                }
            }
            // The stock check runs once per preference: only while the preference is on and
            // presenter.outOfStockWarningShown is false.
            val canShowOutOfStockWarning =
                presenter.mSharedPreference.getBoolean("can_show_out_of_stock_warning", false)
            if (canShowOutOfStockWarning && !presenter.outOfStockWarningShown) {
                val productLineItems = presenter.transactionDetails?.productLineItems
                if (productLineItems != null) {
                    val outOfStockItems = ArrayList<LineItem>()
                    val isWarehouseEnabled = AppUtils.isWarehouseLocationEnabled(presenter.mSharedPreference)
                    for (item in productLineItems) {
                        // The pair's first value is the base unit and its second the factor to it:
                        // 2 boxes with a factor of 12 give 24 base units, checked against a stock
                        // of 20, so the row is out of stock.
                        val unitConversion = presenter.getBaseUnitConversion(item)
                        val quantity = item.quantity ?: 0.0
                        val quantityInBaseUnit = unitConversion.second * quantity
                        // With warehouses enabled, only the stock at the row's chosen warehouse
                        // location counts; the continue keeps these rows from ever falling back to
                        // the item's own stock_on_hand.
                        if (isWarehouseEnabled) {
                            val location = item.locations?.firstOrNull { it.locationId == item.warehouseLocationID }
                            // Only new inventory rows (no line_item_id) are checked, and a stock
                            // that is not a valid number skips the row rather than flagging it.
                            if (item.item_type == "inventory" && item.line_item_id.isNullOrBlank()) {
                                if (StringUtils.isValidNumber(location?.locationStockOnHand, false) &&
                                    quantityInBaseUnit > StringUtils.parseDouble(location?.locationStockOnHand)
                                ) {
                                    // The base unit and the base unit quantity are kept on the row
                                    // for the warning dialog below.
                                    item.mBaseUnit = unitConversion.first
                                    item.mQuantityInBaseUnit = StringUtils.formatQuantity(quantityInBaseUnit)
                                    outOfStockItems.add(item)
                                }
                            }
                            continue
                        }
                        if (item.item_type == "inventory" && item.line_item_id.isNullOrBlank()) {
                            if (StringUtils.isValidNumber(item.stock_on_hand, false) &&
                                quantityInBaseUnit > StringUtils.parseDouble(item.stock_on_hand)
                            ) {
                                item.mBaseUnit = unitConversion.first
                                item.mQuantityInBaseUnit = StringUtils.formatQuantity(quantityInBaseUnit)
                                outOfStockItems.add(item)
                            }
                        }
                    }
                    if (outOfStockItems.size > 0) {
                        val activity = mActivity
                        // The dialog cannot be dismissed by back or outside taps; only its cancel
                        // and proceed buttons close it.
                        val view = activity.layoutInflater.inflate(R.layout.out_of_stock_warning_layout, null)
                        val builder = AlertDialog.Builder(activity)
                        builder.setView(view)
                        builder.setCancelable(false)
                        val itemsLayout = view.findViewById<LinearLayout>(R.id.out_of_stock_items)
                        val isWarehouseEnabledForOrg = AppUtils.isWarehouseLocationEnabled(AppUtils.getAppPreferences(activity))
                        val isUnitConversionEnabled = AppUtils.isUnitConversionEnabled(AppUtils.getAppPreferences(activity))
                        for ((index, item) in outOfStockItems.withIndex()) {
                            val itemView = LayoutInflater.from(activity)
                                .inflate(R.layout.out_of_stock_warning_line_item, null, false)

                            // Declared to return Nothing, so each lookup below yields a non-null
                            // view or throws with the missing view's resource name.
                            fun missingView(id: Int): Nothing {
                                val resourceName = itemView.resources.getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }

                            val divider = ViewBindings.findChildViewById<View>(itemView, R.id.divider)
                                ?: missingView(R.id.divider)
                            val itemName = ViewBindings.findChildViewById<RobotoMediumTextView>(itemView, R.id.item_name)
                                ?: missingView(R.id.item_name)
                            val quantityOrdered = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.quantity_ordered)
                                ?: missingView(R.id.quantity_ordered)
                            // These two layouts are looked up only to make sure they exist in the
                            // inflated row.
                            ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.quantity_ordered_layout)
                                ?: missingView(R.id.quantity_ordered_layout)
                            val quantityOrderedText = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.quantity_ordered_text)
                                ?: missingView(R.id.quantity_ordered_text)
                            val sku = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.sku)
                                ?: missingView(R.id.sku)
                            val skuLayout = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.sku_layout)
                                ?: missingView(R.id.sku_layout)
                            val skuText = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.sku_text)
                                ?: missingView(R.id.sku_text)
                            val stockOnHand = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.stock_on_hand)
                                ?: missingView(R.id.stock_on_hand)
                            ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.stock_on_hand_layout)
                                ?: missingView(R.id.stock_on_hand_layout)
                            val stockOnHandText = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.stock_on_hand_text)
                                ?: missingView(R.id.stock_on_hand_text)
                            val warehouse = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.warehouse)
                                ?: missingView(R.id.warehouse)
                            val warehouseLayout = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.warehouse_layout)
                                ?: missingView(R.id.warehouse_layout)
                            val warehouseText = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.warehouse_text)
                                ?: missingView(R.id.warehouse_text)

                            itemName.text = item.name
                            // The SKU row appears only when the item has a SKU and SKUs are
                            // enabled for the organization.
                            if (StringUtils.isNotEmpty(item.sku) && AppUtils.isSkuEnabled(activity)) {
                                skuLayout.visibility = View.VISIBLE
                                skuText.text = activity.getString(R.string.zf_sku) + ": "
                                sku.text = item.sku
                            } else {
                                skuLayout.visibility = View.GONE
                            }
                            val warehouseLocationName = item.warehouseLocationName
                            if (!warehouseLocationName.isNullOrEmpty()) {
                                warehouseLayout.visibility = View.VISIBLE
                                warehouseText.text = AppUtils.getWarehouseLabel(activity) + ": "
                                warehouse.text = item.warehouseLocationName
                            } else {
                                warehouseLayout.visibility = View.GONE
                            }
                            stockOnHandText.text = activity.getString(R.string.zf_stock_on_hand) + ": "
                            // The stock shown follows the organization's warehouse setting: the
                            // chosen location's stock or the item's own, each with the base unit.
                            if (isWarehouseEnabledForOrg) {
                                val location = item.locations?.firstOrNull { it.locationId == item.warehouseLocationID }
                                val locationStock = location?.locationStockOnHand?.let { StringUtils.formatQuantity(it) }
                                stockOnHand.text = TextJoiner.withUnit(locationStock, item.mBaseUnit)
                            } else {
                                val stock = item.stock_on_hand
                                stockOnHand.text = TextJoiner.withUnit(
                                    stock?.let { StringUtils.formatQuantity(it) },
                                    item.mBaseUnit
                                )
                            }
                            // The ordered quantity gets an extra suffix only when unit conversion
                            // is on, the item is inventory without serial tracking and its unit
                            // differs from the base unit; otherwise the suffix is empty.
                            val baseUnitQuantity =
                                if (isUnitConversionEnabled && !item.track_serial_number && item.item_type == "inventory") {
                                    if (StringUtils.isNotEmpty(item.unit) && item.unit != item.mBaseUnit) {
                                        androidx.browser.browseractions.a_2.e(
                                            " (",
                                            TextJoiner.withUnit(
                                                StringUtils.formatQuantity(item.mQuantityInBaseUnit),
                                                item.mBaseUnit
                                            ),
                                            ")"
                                        )
                                    } else {
                                        ""
                                    }
                                } else {
                                    ""
                                }
                            quantityOrderedText.text = activity.getString(R.string.zb_ordered) + ": "
                            val orderedQuantity = item.quantity
                            quantityOrdered.text = TextJoiner.withUnit(
                                orderedQuantity?.let { StringUtils.formatQuantity(it) },
                                item.unit
                            ) + baseUnitQuantity
                            // The first row has no divider above it.
                            divider.visibility = if (index == 0) View.GONE else View.VISIBLE
                            try {
                                // findViewById(index) looks for a child whose id equals the index;
                                // any failure while placing a row is recorded as a non-fatal when
                                // analytics is enabled, and the rest of the rows are still built.
                                itemsLayout?.removeView(itemsLayout.findViewById<View>(index))
                                itemsLayout?.addView(itemView as LinearLayout, index)
                            } catch (e: Exception) {
                                val delegate = BaseAppDelegate.instance
                                if (delegate != null && delegate.isAppticsEnabled) {
                                    AppticsNonFatals.recordNonFatalException(e, null)
                                }
                            }
                        }
                        val dialog = builder.create()
                        view.findViewById<TextView>(R.id.cancel)?.setOnClickListener(DialogCancelListener(dialog, 8))
                        view.findViewById<TextView>(R.id.proceed)?.setOnClickListener(MultiActionClickListener(dialog, 6))
                        dialog.show()
                        TextJoiner.sharedFragment = this
                        // Validation stops while the warning is up; saving does not continue from
                        // here.
                        return false
                    }
                }
            }
            if (!presenter.creditLimitWarningShown) {
                // The value-based limit is tried first, then the numeric credit_limit; any
                // exception is recorded as a non-fatal when analytics is enabled and treated as no
                // warning.
                val creditLimitMessage = try {
                    if (AppUtils.isCreditLimitByValueEnabled(presenter.mSharedPreference) &&
                        presenter.isCreditLimitEnabled &&
                        StringUtils.isNotEmpty(presenter.contactDetails?.creditLimitValue)
                    ) {
                        getCreditLimitExceededMessage()
                    } else if (presenter.isCreditLimitEnabled &&
                        StringUtils.isValidNumber(
                            StringUtils.normalizeNumber(presenter.contactDetails?.credit_limit.toString()),
                            true
                        )
                    ) {
                        getCreditLimitExceededMessage()
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    val delegate = BaseAppDelegate.instance
                    if (delegate != null && delegate.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                    ""
                }
                // An empty message means the limit is not exceeded, and validation goes on.
                if (creditLimitMessage.isNotBlank()) {
                    DialogUtils.showAlertDialogWithResIds(
                        mActivity,
                        getString(R.string.zb_credit_limit_warning_title),
                        getString(R.string.zb_credit_limit_warning_message, creditLimitMessage),
                        R.string.proceed,
                        R.string.zohoinvoice_android_common_cancel,
                        CreditLimitProceedListener(this, 0),
                        null
                    )
                    return false
                }
            }
            if (presenter.isMexicoTaxEnabled()) {
                // Position 0 of the CFDI usage spinner holds no usage, so it fails whether or not
                // the dialog could be shown.
                if ((getDetailsLayout()?.cfdiUsageSpinner?.selectedItemPosition ?: 0) == 0) {
                    val activity = mActivity
                    val message = getString(R.string.zb_cfdi_usage_spinner_error)
                    val dialog = p2_2.d(activity, message)
                    androidx.camera.core.impl.utils.a_2.f(
                        dialog,
                        -1,
                        activity.getString(R.string.zohoinvoice_android_common_ok)
                    )
                    try {
                        dialog.show()
                        return false
                    } catch (e: WindowManager.BadTokenException) {
                        return false
                    }
                }
                // A relation type chosen (position above 0) needs a reference invoice; the error
                // is shown on the autocomplete field itself.
                if ((getDetailsLayout()?.relationTypeSpinner?.selectedItemPosition ?: 0) > 0) {
                    val referenceInvoiceId = presenter.transactionDetails?.reference_invoice?.reference_invoice_id
                    if (referenceInvoiceId.isNullOrBlank()) {
                        referenceInvoiceHelper?.showError(getString(R.string.zb_reference_invoice_error))
                        return false
                    }
                }
            }
            val batchPayments = presenter.transactionDetails?.batchPayments
            if (batchPayments != null && batchPayments.size > 1) {
                var totalAmount = BigDecimal.ZERO
                for (detail in batchPayments) {
                    // Each part is rounded HALF_UP to the contact's price precision (2 when
                    // unset), and an unparsable amount counts as zero: parts "60" and "40.004"
                    // give 60.00 + 40.00 = 100.00.
                    val amount = detail.amount?.toBigDecimalOrNull()
                        ?.setScale(presenter.contactDetails?.price_precision ?: 2, RoundingMode.HALF_UP)
                        ?: BigDecimal.ZERO
                    totalAmount = totalAmount.add(amount)
                }
                // != on BigDecimal calls equals, which compares scale as well as value, so 100.0
                // and 100.00 count as different here.
                if (totalAmount != lineItemHandler?.total) {
                    DialogUtils.showMessageDialog(
                        mActivity,
                        "",
                        getString(R.string.split_payment_mismatch_error),
                        R.string.zohoinvoice_android_common_ok,
                        SplitPaymentMismatchListener(this, 0)
                    )
                    return false
                }
            }
            // For example, a row with a non-taxable amount of 50 and a taxable amount of 0 fails;
            // with no line item handler no row can fail.
            if (presenter.isPartialExemptionApplicable()) {
                // A line item with a non taxable amount must also have a taxable amount
                val hasTaxableError = presenter.transactionDetails?.productLineItems?.any { lineItem ->
                    val handler = lineItemHandler
                    handler != null &&
                            StringUtils.parseBigDecimal(lineItem.nonTaxableAmount) > BigDecimal.ZERO &&
                            handler.getTaxableAmount(lineItem) <= BigDecimal.ZERO
                } ?: false
                if (hasTaxableError) {
                    DialogUtils.showMessageDialog(
                        mActivity,
                        "",
                        getString(R.string.invoice_taxable_error_info),
                        R.string.zohoinvoice_android_common_ok,
                        DismissClickListener(0)
                    )
                    return false
                }
            }
            return true
        }
        return false
    }

    fun populatePaymentFields() {
        // A saved reference number is put into the payment section's field; an empty one leaves
        // the field as it was.
        if (!TextUtils.isEmpty(presenter.transactionDetails?.reference_number)) {
            getPaymentModeBinding()?.referenceNumber?.setText(presenter.transactionDetails?.reference_number)
        }
        getPaymentModeBinding()?.depositToLayout?.visibility = if (FeatureGates.isAccountsEnabled()) View.VISIBLE else View.GONE
        // The divider is shown only while paymentLayout is hidden.
        getPaymentModeBinding()?.divider?.visibility = if (getPaymentModeBinding()?.paymentLayout?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // Two or more saved batch payments open in split display; one or none shows the spinner.
        setPaymentModeVisibility((presenter.transactionDetails?.batchPayments?.size ?: 0) > 1)
        setBatchPaymentVisibility(false)
        val presenter = this.presenter
        if (presenter.version == Version.mx) {
            // When payment forms or modes are already loaded, the spinner is filled at once.
            // Otherwise they are requested and the spinner is filled later.
            if ((presenter.getPaymentForms()?.size ?: 0) > 0) {
                populatePaymentModeSpinner()
            } else {
                presenter.mAPIRequestController.sendGETRequest(293)
            }
        } else {
            if ((presenter.getPaymentModes()?.size ?: 0) > 0) {
                populatePaymentModeSpinner()
            } else {
                presenter.mAPIRequestController.sendGETRequest(552)
            }
        }
        presenter.getDepositAccounts()?.let { accounts ->
            if (accounts.size > 0) {
                var defaultAccountIndex = 0
                val fields = arrayOfNulls<String>(accounts.size)
                accounts.forEachIndexed { index, account ->
                    fields[index] = account.account_name
                    // With a saved deposit account, only the account with that id is selected and
                    // default flags are ignored, so a saved id that matches nothing leaves index
                    // 0; without one, the last default account wins.
                    when {
                        StringUtils.isNotEmpty(presenter.transactionDetails?.deposit_to_account_id) -> {
                            if (presenter.transactionDetails?.deposit_to_account_id.equals(account.account_id)) {
                                defaultAccountIndex = index
                            }
                        }

                        account.is_default() -> {
                            defaultAccountIndex = index
                        }
                    }
                }
                getPaymentModeBinding()?.depositToSpinner?.adapter = ThemedSpinnerAdapter(mActivity, fields, false)
                getPaymentModeBinding()?.depositToSpinner?.setSelection(defaultAccountIndex, false)
            }
        }
        // The payment details layout is shown on every call.
        getPaymentModeBinding()?.paymentDetailsLayout?.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        baseInterfaceListener = this
        listener = this
        parentFragment = this
        super.onViewCreated(view, savedInstanceState)
        // Checks run in order, so bill of supply outranks debit note, and on a new transaction
        // isVellaTor outranks sales receipt and recurring; a plain invoice falls through to the
        // last branch.
        binding?.toolbarLayout?.title?.text = if (presenter.editMode) {
            when {
                presenter.isBillOfSupply() -> getString(R.string.edit_bill_of_supply)
                presenter.isDebitNote() -> getString(R.string.edit_debit_note)
                presenter.moduleName == "sales_receipt" -> getString(R.string.zb_edit_sales_receipt)
                presenter.documentSubType == "late_fee" -> getString(R.string.zb_edit_late_fee_inv)
                else -> getString(R.string.zohoinvoice_android_invoice_edit)
            }
        } else {
            when {
                presenter.isBillOfSupply() -> getString(R.string.new_bill_of_supply)
                presenter.isDebitNote() -> getString(R.string.new_debit_note)
                presenter.isVellaTor -> getString(
                    if (presenter.isKsaEInvoicingEnabled()) R.string.new_retail_invoice_ksa_einvoice
                    else R.string.new_retail_invoice
                )
                presenter.moduleName == "sales_receipt" -> getString(R.string.zb_new_sales_receipt)
                presenter.isRecurring -> getString(R.string.new_correction_invoice)
                else -> getString(R.string.zb_invoice_newInv)
            }
        }

        // Late fees use this row for the number of the invoice they refer to (setupViews fills it
        // and locks it).
        getDetailsLayout()?.referenceNumberLabel?.text = if (presenter.documentSubType == "late_fee") {
            getString(R.string.zohoinvoice_android_invoice_number)
        } else {
            getString(R.string.zb_invoice_purchaseOrderNo)
        }

        getDateLayout()?.label?.text = getString(R.string.zohoinvoice_android_invoice_duedate)
        taxHelper?.transactionNumberText?.setText(
            when {
                presenter.isBillOfSupply() -> getString(R.string.bill_of_supply_number)
                presenter.isDebitNote() -> getString(R.string.zb_debit_notes_DNNo)
                presenter.moduleName == "sales_receipt" -> getString(R.string.zb_sales_receipt_no)
                presenter.documentSubType == "late_fee" -> getString(R.string.zb_late_fee_number_label)
                else -> getString(R.string.zohoinvoice_android_invoice_number)
            }
        )

        val transactionDateLayout = getTransactionDateLayout()
        if (transactionDateLayout != null) {
            transactionDateLayout.label.text = when {
                presenter.isBillOfSupply() -> getMandatorySpannable(getString(R.string.bill_of_supply_date))
                presenter.isDebitNote() -> getMandatorySpannable(
                    getString(R.string.zb_debit_notes_DebitNotesDate)
                )
                presenter.moduleName == "sales_receipt" -> getMandatorySpannable(getString(R.string.zb_sales_receipt_date))
                // A late fee's date cannot be changed: the field is disabled and greyed, its click
                // is removed, and the block's last expression is still the label.
                presenter.documentSubType == "late_fee" -> {
                    getTransactionDateLayout()?.dateText?.isEnabled = false
                    getTransactionDateLayout()?.dateText?.setTextColor(Color.GRAY)
                    getTransactionDateLayout()?.dateLayout?.setOnClickListener(null)
                    getMandatorySpannable(getString(R.string.zb_late_fee_date))
                }
                else -> getMandatorySpannable(getString(R.string.zb_invoice_date))
            }
        }

        if (presenter.version == Version.india && presenter.isCompositionSchemeEnabled() && presenter.isNewInvoice()) {
            binding?.compositionSchemeLayout?.container?.visibility = View.VISIBLE
        }
        // The separator is re-evaluated after each row is hidden; the second call is the one that
        // decides, after both rows are gone.
        if (presenter.isVellaTor) {
            getTotalsLayout()?.shippingCharges?.root?.visibility = View.GONE
            updateTaxSeparatorVisibility()
            getTotalsLayout()?.adjustmentLayout?.visibility = View.GONE
            updateTaxSeparatorVisibility()
            hideTransactionFields(showTransactionNumber = true, showDueDate = false)
        }
        if (presenter.moduleName == "sales_receipt") {
            hideTransactionFields(showTransactionNumber = false, showDueDate = true)
        }
        if (presenter.isMexicoTaxEnabled()) {
            getDetailsLayout()?.referenceInvoiceLabel?.text =
                DensityUtils.markMandatory(context, getString(R.string.zb_reference_invoice))
        }
        if (presenter.isEarlyPaymentDiscountEnabled() && presenter.canApplyEarlyPaymentDiscount()) {
            getDetailsLayout()?.earlyPaymentDiscountLayout?.container?.visibility = View.VISIBLE
        }
        // The unbilled expenses, bills and PMS bills links share one click dispatcher; which list
        // opens is decided in openUnbilledItems from the clicked view.
        viewHelper?.unbilledExpenses?.setOnClickListener(ViewClickDispatcher(this, 2))
        viewHelper?.unbilledBills?.setOnClickListener(ViewClickDispatcher(this, 2))
        viewHelper?.pmsBillsLayout?.setOnClickListener(ViewClickDispatcher(this, 2))
        viewHelper?.unbilledProjects?.setOnClickListener(cart.ui.ClickDispatcher(this, 2))
        getCustomerDisplayBinding()?.editButton?.setOnClickListener(ViewClickListener(this, 2))
        // Result listeners tied to viewLifecycleOwner are removed when the view is destroyed, so a
        // result never reaches a destroyed view.
        childFragmentManager.setFragmentResultListener("unbilled_items", viewLifecycleOwner, FragmentResultHandler(0, this))
        childFragmentManager.setFragmentResultListener("project_preference", viewLifecycleOwner, SelectionResultHandler(0, this))
        if (presenter.isMexicoTaxEnabled()) {
            val referenceInvoiceSpinnerListener = ReferenceInvoiceSpinnerListener(this)
            getDetailsLayout()?.relationTypeSpinner?.onItemSelectedListener = referenceInvoiceSpinnerListener
        }
        getPaymentModeBinding()?.paymentReceivedCheckbox?.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))

        childFragmentManager.setFragmentResultListener("split_payment_details", viewLifecycleOwner, ResultDispatcher(this, 1))
        getPaymentModeBinding()?.let { paymentDetails ->
            paymentDetails.splitPaymentButton.setOnClickListener(ClickActionHandler(this, 3))
            paymentDetails.editSplitPayment.setOnClickListener(ClickActionHandler(this, 3))
        }
        // Gives the partial exemption checkbox its listener before any details are shown.
        attachCheckedListener()
        // With no details yet they are fetched; restored details are shown straight away, before
        // the presenter is told they were restored.
        if (presenter.transactionDetails == null) {
            presenter.fetchEditPageDetails(null)
        } else {
            setupViews()
            presenter.onDetailsRestored()
        }
        // Analytics-related code start
        val delegate = BaseAppDelegate.instance
        // Screen tracking is reported only when analytics is enabled.
        if (delegate != null && delegate.isAppticsEnabled) {
            "create_invoice" + " screen attached."
            AppticsScreenTracker.screenAttached("create_invoice")
        }
        // Analytics-related code end
    }

    override fun onToolbarItemSelected(item: MenuItem): Boolean {
        // Ids are those added in updateToolbarMenu; an unknown id returns false so the event is
        // not treated as handled.
        when (item.itemId) {
            0 -> {
                // A digitally signed transaction is saved only after the user confirms the
                // warning; SignedEditConfirmListener takes over from there.
                if (TransactionPermissionChecker.isSignatureApplicable(mActivity, presenter.moduleName)) {
                    val details = presenter.transactionDetails
                    if (details != null && details.is_digitally_signed()) {
                        DialogUtils.showAlertDialogWithResIds(
                            mActivity,
                            "",
                            getString(
                                R.string.warning_share_edited_transaction,
                                presenter.transactionDetails?.getModuleName(mActivity)
                            ),
                            R.string.zohoinvoice_android_common_ok,
                            R.string.zohoinvoice_android_common_cancel,
                            SignedEditConfirmListener(0, this),
                            null
                        )
                        return true
                    }
                }
                saveTransaction()
                return true
            }

            1 -> {
                // France organizations confirm before sending, through SaveAndSendConfirmListener;
                // others go through confirmSaveAndSend and its auto approve check.
                if (AppUtils.isFranceOrganization(AppUtils.getAppPreferences(mActivity))) {
                    DialogUtils.showAlertDialogWithResIds(
                        mActivity,
                        getString(R.string.zb_france_invoice_save_and_send_confirmation_title),
                        getString(R.string.zb_france_invoice_save_and_send_confirmation_body),
                        R.string.zohoinvoice_android_common_ok,
                        R.string.zohoinvoice_android_common_cancel,
                        SaveAndSendConfirmListener(this, 0),
                        null
                    )
                    return true
                }
                confirmSaveAndSend()
                return true
            }

            2 -> {
                // Submit and approve both save through the normal path, with nextAction telling
                // the presenter what to do after saving.
                presenter.transactionDetails?.nextAction = "submit"
                saveTransaction()
                return true
            }

            3 -> {
                presenter.transactionDetails?.nextAction = "approve"
                saveTransaction()
                return true
            }

            4 -> {
                // Mark as open is checked again at click time; if the transaction no longer
                // qualifies the click is not handled.
                if (canMarkAsOpen()) {
                    DialogUtils.showAlertDialogWithResIds(
                        mActivity,
                        getString(R.string.zb_invoice_mark_as_open_confirmation_title),
                        getString(R.string.zb_france_mark_as_open_confirmation_body),
                        R.string.zb_mark_as_open,
                        R.string.zohoinvoice_android_common_cancel,
                        EmailUpdateClickListener(0, this),
                        null
                    )
                    return true
                }
                return false
            }

            5 -> {
                // saveMode stays "save_and_print" on the presenter for the save that follows.
                presenter.saveMode = "save_and_print"
                saveTransaction()
                return true
            }
        }
        return false
    }

    /** The auto-approval confirmation's OK: saved with approval as the next action, like "save and approve". */
    fun confirmAutoApproveAndSave() {
        presenter.transactionDetails?.nextAction = "approve"
        saveTransaction()
    }

    /**
     * The optional section is left out for transactions tied to their source (from a sales order,
     * or a late fee), whose customer and line items are locked.
     */
    fun updateOptionalFieldsVisibility() {
        val locked = presenter.sourceModule == "salesorder" || presenter.transactionDetails?.type == "late_fee"
        binding?.optionalSection?.visibility = if (locked) View.GONE else View.VISIBLE
    }

    /**
     * Fills the early payment discount row (due days and percentage): from the chosen payment
     * term when [fromPaymentTerm], else from the transaction's own values, with the discount
     * amount shown in the totals. Only where the discount applies.
     */
    fun setEarlyPaymentDiscount(fromPaymentTerm: Boolean) {
        // Does nothing unless the discount feature is on and applies; a missing details layout
        // also stops it.
        if (!presenter.isEarlyPaymentDiscountEnabled() || !presenter.canApplyEarlyPaymentDiscount()) return
        val layout = getDetailsLayout()?.earlyPaymentDiscountLayout ?: return
        val details = presenter.transactionDetails
        if (fromPaymentTerm) {
            val label = details?.payment_terms_label
            // A term matches by label only; with no label, or no matching term, both fields are
            // emptied, and on this path the totals' discount amount is left as it was.
            val term = presenter.getPaymentTerms()?.firstOrNull { label != null && it.payment_terms_label == label }
            layout.dueDays.setText(term?.paymentTermsDiscountDueDays.orEmpty())
            layout.percentage.setText(term?.paymentTermsDiscountPercentage.orEmpty())
        } else {
            layout.dueDays.setText(details?.earlyPaymentDiscountDueDays.orEmpty())
            layout.percentage.setText(details?.earlyPaymentDiscountPercentage.orEmpty())
            getTotalsLayout()?.earlyPaymentDiscountAmount?.text = details?.earlyPaymentDiscountAmountFormatted.orEmpty()
        }
    }

    /**
     * Sets up the views once the transaction details are available.
     */
    override fun setupViews() {
        // Steps run in this order: base setup, location and discount rows, totals, unbilled links,
        // spinners, payment rows, reference invoice search, then either new details or the saved
        // ones, and finally the toolbar menu.
        super.setupViews()
        setupLocationAndBranchViews()
        setEarlyPaymentDiscount(false)
        updateTotals()
        clearAttachments()
        setupReasonSpinner()
        setupReferenceInvoiceTypeSpinner()
        setupTransactionTypeSpinner()
        if (presenter.isMexicoTaxEnabled()) {
            setupCfdiUsageSpinner()
            populatePaymentMethods()
            if (presenter.isRoundingEnabledForModule()) {
                populatePaymentModes(true)
            }
        }
        if (presenter.transactionDetails?.type == "late_fee") {
            getDetailsLayout()?.contactField?.isEnabled = false
        }
        setupPaymentTermsSpinner()
        showProgress()
        updateSubjectField()
        populatePaymentGateways()
        if (presenter.isRoundingEnabledForModule()) {
            // This first value of the partial payments checkbox is replaced further down by
            // allow_partial_payments whenever details already exist.
            getCvView()?.partialPaymentsCheckbox?.isChecked = presenter.isPriceBookLoaded
            getCvView()?.partialPaymentsCheckbox?.setOnClickListener(OptionClickListener(this, 0))
        } else {
            getCvView()?.partialPaymentsCheckbox?.isChecked = presenter.cachedFlag == true
        }
        if (presenter.isStatusActionable()) {
            binding?.statusActionLayout?.visibility = View.VISIBLE
        }
        if (presenter.isTaxInclusiveEnabled()) {
            // The reference invoice search is filtered by the current contact, currency and
            // location from the start; its path differs for Mexico, and getDetailsLayout() must be
            // non-null here, or the !! throws.
            val autocompleteParams = HashMap<String, Any>()
            autocompleteParams["autocomplete_hint"] = getString(R.string.autocomplete_invoice_number_hint)
            autocompleteParams["autocomplete_url"] = if (presenter.isMexicoTaxEnabled()) {
                "autocomplete/creditnotes/invoices"
            } else {
                "autocomplete/debitnotes/invoices"
            }
            autocompleteParams["autocomplete_param"] = buildContactAndCurrencyQuery()
            autocompleteParams["autocomplete_entity"] = 11
            referenceInvoiceHelper = AutocompleteFieldController(
                this,
                getDetailsLayout()!!.referenceInvoiceLayout.autocomplete,
                autocompleteParams,
                false
            ).apply {
                listener = ReferenceInvoiceSelectionListener(this@CreateTransactionFragment)
            }
        }
        updatePaymentSectionVisibility()
        if (presenter.documentSubType == "late_fee") {
            binding?.billingDetailsLayout?.visibility = View.GONE
            viewHelper?.unbilledSection?.visibility = View.GONE
        }
        if (AppUtils.isPaymentFormEnabled(presenter.mSharedPreference)) {
            presenter.getPaymentForms()?.let { list ->
                binding?.paymentFormSection?.visibility = View.VISIBLE
                val paymentFormLayout = binding?.paymentFormLayout
                paymentFormLayout?.paymentFormHeader?.setOnClickListener(ClickDispatcher(this, 6))
                if (paymentFormLayout != null) {
                    val spinner = paymentFormLayout.paymentFormSpinner
                    // "None" takes position 0, so spinner position = list index + 1: a saved mode
                    // matching the third form selects position 3, while no match gives -1 + 1 = 0
                    // and the spinner is left alone.
                    val options = arrayListOf(getString(R.string.zohoinvoice_android_item_none))
                    list.forEach { options.add(it.value_formatted ?: "") }
                    spinner.adapter = ThemedSpinnerAdapter(mActivity, options)
                    spinner.onItemSelectedListener = PaymentModeSelectedListener(list, this)
                    val defaultSelection = presenter.transactionDetails?.payment_mode
                    val index = list.indexOfFirst { it.value == defaultSelection } + 1
                    if (index != 0) {
                        spinner.setSelection(index)
                    }
                }
                paymentFormLayout?.clearPaymentForm?.setOnClickListener(OptionClickListener(this, 1))
            }
        }
        // With a contact already known, the unbilled links, payment gateways and contact data are
        // refreshed as if the contact had just been picked.
        if (presenter.contactDetails != null) {
            refreshLoadingState(true, false)
        }
        if (presenter.transactionDetails == null) {
            // New details start with intra tax specification, and sales and receipts are marked
            // taxable.
            presenter.initializeDetails()
            presenter.transactionDetails?.tax_specification = "intra"
            if (presenter.isSalesOrReceipt()) {
                presenter.transactionDetails?.set_taxable(true)
            }
            if (presenter.isDebitNote()) {
                // A reference invoice handed in before creation is copied into the details and the
                // search field once, and then cleared on the presenter so later setups don't apply
                // it again.
                val referenceInvoice = presenter.referenceInvoiceDetails
                if (StringUtils.isNotEmpty(referenceInvoice?.reference_invoice_id)) {
                    val invoiceNumber = referenceInvoice?.reference_invoice_number
                    val invoiceId = referenceInvoice?.reference_invoice_id
                    referenceInvoiceHelper?.selectValue(invoiceNumber)
                    presenter.transactionDetails?.reference_invoice = ReferenceInvoiceDetails().apply {
                        reference_invoice_number = invoiceNumber
                        reference_invoice_id = invoiceId
                    }
                    presenter.referenceInvoiceDetails = null
                }
            }
        } else {
            presenter.transactionDetails?.let { details ->
                populateDetailsView()
                // A draft number is shown as fixed text in a disabled field, so the user cannot
                // type a number over it.
                if (presenter.showsDraftNumber()) {
                    taxHelper?.transactionNumber?.setText(getString(R.string.invoice_draft))
                    taxHelper?.transactionNumber?.isEnabled = false
                    taxHelper?.transactionNumber
                        ?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.zb_disabled_text_color
                            )
                        )
                } else if (!TextUtils.isEmpty(details.invoice_number)) {
                    taxHelper?.transactionNumber?.setText(details.invoice_number)
                }
                // Sales receipts show their receipt number, replacing any invoice number set just
                // above.
                if (!TextUtils.isEmpty(details.receipt_number) && presenter.moduleName == "sales_receipt") {
                    taxHelper?.transactionNumber?.setText(details.receipt_number)
                }
                // Clones get a recomputed due date; otherwise a stored due date is shown as it is.
                if (presenter.isClone) {
                    updateDueDate()
                } else if (!TextUtils.isEmpty(details.due_date)) {
                    val dueDate = details.due_date ?: ""
                    setDateText(
                        getDateLayout()?.dateText,
                        dueDate
                    )
                }
                // && binds tighter than ||: debit notes, or new Mexico invoices, restore their
                // reference invoice into the field and the details.
                if (presenter.isDebitNote() || presenter.isMexicoTaxEnabled() && presenter.isNewInvoice()) {
                    val referenceInvoice = details.reference_invoice
                    if (!TextUtils.isEmpty(referenceInvoice?.reference_invoice_number)) {
                        val invoiceNumber = details.reference_invoice?.reference_invoice_number
                        val invoiceId = details.reference_invoice?.reference_invoice_id
                        referenceInvoiceHelper?.selectValue(invoiceNumber)
                        presenter.transactionDetails?.reference_invoice = ReferenceInvoiceDetails().apply {
                            reference_invoice_number = invoiceNumber
                            reference_invoice_id = invoiceId
                        }
                    }
                }
                getCvView()?.partialPaymentsCheckbox?.isChecked = details.allow_partial_payments == true
                // Transactions from a sales order and late fees keep their customer and line
                // items; the line items header and the optional section are hidden, and the
                // unbilled section is hidden when the preference says so.
                if (presenter.sourceModule == "salesorder" || presenter.transactionDetails?.type == "late_fee") {
                    getCustomerHandler().lockCustomerSelection()
                    if (AppUtils.shouldHideUnbilledItems(presenter.mSharedPreference)) {
                        viewHelper?.unbilledSection?.visibility = View.GONE
                    }
                    getAdditionalDetailsLayout()?.lineItemsHeader?.visibility = View.GONE
                    updateOptionalFieldsVisibility()
                    if (presenter.transactionDetails?.type == "late_fee") {
                        getDetailsLayout()?.referenceNumber?.setText(
                            presenter.transactionDetails?.late_fee_reference_invoice?.referenceInvoiceNumber
                        )
                        getDetailsLayout()?.referenceNumber?.isEnabled = false
                        getDetailsLayout()?.referenceNumber?.setTextColor(Color.GRAY)
                    }
                }
                // When the build's application id equals this value and the transaction has
                // subscriptions, the unbilled section is hidden.
                if ("com.zoho.zsm" == BuildConfig.APPLICATION_ID && (presenter.transactionDetails?.subscriptions?.size ?: 0) > 0) {
                    viewHelper?.unbilledSection?.visibility = View.GONE
                }
                if (presenter.isPartialExemptionApplicable()) {
                    getDetailsLayout()?.partialExemptionLayout?.partialExemptionContainer?.visibility = View.VISIBLE
                    // The listener is detached while the saved state is restored, so it does not
                    // fire; an applied exemption re-fetches the PMS bills without the progress
                    // dialog or toggle changes of selectPmsBills.
                    getDetailsLayout()?.partialExemptionLayout?.partialExemptionCheckbox?.setOnCheckedChangeListener(null)
                    if (details.isPartialExemptionApplied) {
                        getDetailsLayout()?.partialExemptionLayout?.partialExemptionCheckbox?.isChecked = true
                        presenter.mAPIRequestController.sendGETRequest(
                            134,
                            "",
                            "&filter_by=Status.PMSAppliedBills&billable_status=not_associated_with_customer&apply_search_on_current_view=true&formatneeded=true"
                        )
                    } else {
                        clearPmsSelection()
                    }
                    // The listener is attached again once the saved state is in place.
                    attachCheckedListener()
                }
            }
        }
        setupPropertyField()
        // A saved discount account id is handed to the discount account handler, which then shows
        // the account's name.
        presenter.transactionDetails?.discount_account_id?.let { discountAccountId ->
            discountAccountHandler?.apply {
                this.discountAccountId = discountAccountId
                updateDiscountAccountName()
            }
        }
        updateTransactionTypeLabel()
        setupAttachmentsFragment()
        showRatingPromptIfEligible()
        setEditMode(false, true)
        // The menu is rebuilt last, so its items reflect the final status and flags.
        updateToolbarMenu()
    }

    /**
     * Send and save the transaction.
     */
    fun sendTransaction() {
        // The value named selectedAutoGSTOption holds the app preferences; France organizations
        // send as non-draft with "open" as the next action.
        val selectedAutoGSTOption = AppUtils.getAppPreferences(mActivity)
        if (AppUtils.isFranceOrganization(selectedAutoGSTOption)) {
            presenter.transactionDetails?.isDraft = false
            presenter.transactionDetails?.nextAction = "open"
        }
        // saveMode is set before saveTransaction, so a failed validation still leaves "send" on
        // the presenter.
        presenter.saveMode = "send"
        saveTransaction()
    }

    override fun resetForm() {
        // The PMS bills link is shown exactly when applied bills remain; a null list leaves it as
        // it was.
        if (presenter.isPartialExemptionApplicable()) {
            presenter.getAppliedBillIds()?.let { appliedBills ->
                viewHelper?.pmsBillsLayout?.visibility = if (appliedBills.isEmpty()) View.GONE
                else View.VISIBLE
            }
        }
    }

    override fun clearAttachments() {
        // Although named clearAttachments, this refreshes the unbilled expenses link; unlike
        // clearItems the subtype test is parenthesized first, but it reads the same way.
        val presenter = this.presenter
        val isNewInvoice = presenter.isNewInvoice()
        val isBillOfSupply = "invoices" == presenter.moduleName &&
                "bill_of_supply" == presenter.documentSubType

        if ((isNewInvoice || isBillOfSupply) && FeatureGates.isFeatureEnabled("expenses") && presenter.canShowUnbilledItems()) {
            // A null ids list changes nothing; for example four ids show the text formatted with
            // 4, and none hides the link.
            presenter.contactDetails?.let { details ->
                details.unbilled_expense_ids?.let { ids ->
                    if (ids.size > 0) {
                        viewHelper?.unbilledExpenses?.text = getString(R.string.zb_unbilled_expense, ids.size)
                        viewHelper?.unbilledExpenses?.visibility = View.VISIBLE
                    } else {
                        viewHelper?.unbilledExpenses?.visibility = View.GONE
                    }
                    setUnbilledSectionVisibility(true)
                }
            }
        }
    }

    /**
     * Readies the rows for saving: every row gets its position as item_order, and each product
     * row its total as the line item handler works it out.
     */
    fun collectLineItems() {
        // With no details nothing is done; three rows get item_order "0", "1" and "2" in their
        // current order.
        val items = presenter.transactionDetails?.line_items ?: return
        items.forEachIndexed { index, item ->
            item.item_order = index.toString()
            if (item.isProductRow) {
                // Only product rows get a total; with no line item handler their item_total is
                // left as it was.
                lineItemHandler?.let { item.item_total = it.getItemTotal(item).toDouble() }
            }
        }
    }

    /** Copies the tax mode, the tax total and the transaction total onto the transaction. */
    fun updateTaxDetails() {
        val details = presenter.transactionDetails ?: return
        details.is_inclusive_tax = isTaxInclusive
        // With no line item handler only the inclusive flag is updated, and the previous totals
        // stay.
        lineItemHandler?.let { handler ->
            details.taxTotal = handler.totalTaxAmount.toDouble()
            details.total = handler.total.toDouble()
        }
    }

    /** The customer row of the form. */
    inner class CustomerFieldHandler {
        /** Shows the chosen customer's name in the customer row. */
        fun refreshCustomerView() {
            // No picked contact shows an empty name.
            getDetailsLayout()?.contactField?.text = presenter.contactDetails?.contact_name.orEmpty()
        }

        /** The customer can no longer be changed: the row is disabled. */
        fun lockCustomerSelection() {
            setCustomerEditable(false)
            getDetailsLayout()?.contactField?.isEnabled = false
        }
    }

    /**
     * A single handler per fragment instance, handed out by getCustomerHandler.
     */
    private val customerFieldHandler = CustomerFieldHandler()

    fun getCustomerHandler(): CustomerFieldHandler = customerFieldHandler

    /** The merchant, payment method and line items header rows under the form's details. */
    fun getAdditionalDetailsLayout(): TransactionAdditionalDetailsBinding? =
        binding?.root?.findViewById<View>(R.id.additional_details_layout)?.let { TransactionAdditionalDetailsBinding.bind(it) }

    /** The form's top section; the posted CartViewRunnable (kind 2) wires its payment method spinner. */
    fun getFormBinding(): app.databinding.FormBinding4? = binding?.formBinding

    /** Writes the payment method picked in the form's spinner back to the transaction, as its code. */
    @JvmField
    val paymentMethodListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The position indexes getPaymentMethods directly, with no placeholder entry before
            // the first method.
            presenter.transactionDetails?.payment_method = presenter.getPaymentMethods()?.getOrNull(position)?.code
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Mexico's payment methods (such as PUE or PPD): the spinner lists them, the transaction's
     * method is selected and a choice is written back as its code. The row is hidden without
     * methods.
     */
    fun populatePaymentMethods() {
        val section = getAdditionalDetailsLayout() ?: return
        val methods = presenter.getPaymentMethods()
        if (methods.isNullOrEmpty()) {
            section.paymentMethodLayout.visibility = View.GONE
            return
        }
        // A method with no formatted value is listed by its code, or by an empty label when it has
        // no code either.
        val labels = ArrayList(methods.map { it.value_formatted ?: it.code.orEmpty() })
        section.paymentMethodSpinner.adapter = ThemedSpinnerAdapter(mActivity, labels, false)
        val current = presenter.transactionDetails?.payment_method
        // Only a method whose non-null code equals the saved one is selected; with no match the
        // spinner keeps its default position.
        val index = methods.indexOfFirst { it.code != null && it.code == current }
        if (index >= 0) {
            section.paymentMethodSpinner.setSelection(index, false)
        }
        // The listener is set after the selection, and each choice writes the chosen method's code
        // to the transaction.
        section.paymentMethodSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.transactionDetails?.payment_method = methods.getOrNull(position)?.code
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        section.paymentMethodLayout.visibility = View.VISIBLE
    }

    /**
     * The fields every transaction needs: a customer (picked, or typed into the customer card)
     * and a date. The first missing one is marked and false is returned.
     */
    fun validateMandatoryFields(): Boolean {
        // No details fail at once; with the typed customer card visible, a missing contact_id is
        // accepted.
        val details = presenter.transactionDetails ?: return false
        val typedCustomer = getCustomerDisplayBinding()?.container?.visibility == View.VISIBLE
        if (!typedCustomer && details.contact_id.isNullOrBlank()) {
            getDetailsLayout()?.contactField?.let {
                it.requestFocus()
                it.error = getString(R.string.zohoinvoice_android_invoice_errormsg_customer)
            }
            return false
        }
        if (details.date.isNullOrBlank()) {
            getTransactionDateLayout()?.dateText?.error = getString(R.string.date_empty_error)
            return false
        }
        // A mandatory reporting tag left empty: the tag handler shows its own alert.
        if (reportingTagHandler?.validateMandatoryTags() == false) return false
        return true
    }

    /**
     * By how much this transaction takes the customer past the credit limit: the outstanding
     * receivables plus this total, less the limit (the value-based limit when that preference is
     * on and set, else credit_limit), with the currency symbol. Empty when the limit is not
     * exceeded. For example a limit of 1000, 900 outstanding and a total of 300 gives "$200.00".
     */
    fun getCreditLimitExceededMessage(): String {
        val contact = presenter.contactDetails ?: return ""
        val limit = if (AppUtils.isCreditLimitByValueEnabled(presenter.mSharedPreference) &&
            StringUtils.isNotEmpty(contact.creditLimitValue)
        ) {
            StringUtils.parseBigDecimal(contact.creditLimitValue)
        } else {
            BigDecimal.valueOf(contact.credit_limit ?: 0.0)
        }
        val outstanding = BigDecimal.valueOf(contact.outstanding_receivable_amount ?: 0.0)
        val total = lineItemHandler?.total ?: BigDecimal.ZERO
        // A sum at or under the limit gives zero or less, and then the message is empty.
        val exceeded = outstanding.add(total).subtract(limit)
        if (exceeded.signum() <= 0) {
            return ""
        }
        // HALF_UP rounding to the contact's precision (2 when unset) turns 200.005 into 200.01.
        val scaled = exceeded.setScale(contact.price_precision ?: 2, RoundingMode.HALF_UP)
        return contact.currency_symbol.orEmpty() + scaled.toPlainString()
    }

    /**
     * The separator above the totals' lower rows is shown only while one of them (shipping
     * charges or adjustment) is still visible.
     */
    fun updateTaxSeparatorVisibility() {
        val totals = getTotalsLayout() ?: return
        // The separator is shown while either of the two rows is visible, and hidden once both are
        // gone.
        val anyRowShown = totals.shippingCharges.root.visibility == View.VISIBLE ||
                totals.adjustmentLayout.visibility == View.VISIBLE
        totals.taxSeparator.visibility = if (anyRowShown) View.VISIBLE else View.GONE
    }
}
