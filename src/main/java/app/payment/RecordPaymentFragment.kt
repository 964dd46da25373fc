/*
 * Payment entry screen: onCreateView inflates each form section and the picker, and onViewCreated
 * builds a PaymentEditPresenter, feeds it the fragment arguments, attaches itself and starts the
 * fetch. The presenter then calls back through the PaymentEditView methods: onEditPageLoaded fills
 * the spinners, and updateDisplay fills the fields and rebuilds one row per invoice or bill. Those
 * rows are matched to the presenter's invoices or bills by index, both when totals are summed and
 * when applyPaymentLines writes amounts back. Several spinners start with a "None" entry, so their
 * selected position is one past the list index. All bindings exist only between onCreateView and
 * onDestroyView.
 */
package app.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import app.databinding.AttachmentsSectionBinding
import app.databinding.RecordPaymentAccountsBinding
import app.databinding.RecordPaymentAddressBinding
import app.databinding.RecordPaymentContactBinding
import app.databinding.RecordPaymentDetailsBinding
import app.databinding.RecordPaymentEmailBinding
import app.databinding.RecordPaymentExcessAmountBinding
import app.databinding.RecordPaymentNotesBinding
import app.databinding.RecordPaymentPickerBinding
import app.databinding.RecordPaymentPostingDateBinding
import app.databinding.RecordPaymentSupplyBinding
import app.databinding.RecordPaymentTaxBinding
import app.databinding.RecordPaymentTaxInfoBinding
import com.nimbusds.jose.shaded.gson.internal.d
import com.zoho.erp.retail.R
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.handler.dialog.ExchangeRateDialog
import com.zoho.invoice.handler.dialog.TransactionNumberDialog
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.payments.PaymentsEditPage
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor

/**
 * Records or edits a payment: received from a customer, made to a vendor, against one document
 * (invoice, bill, retainer) or as an advance. The entity type comes from the "entity" argument.
 * The form is built from sections inflated into [binding]'s form container; the save itself is
 * driven from the toolbar menu, which reads the sections back into the presenter's payment.
 */
class RecordPaymentFragment : BaseFragment(), PaymentEditView, DatePickerHelper.DateSelectionCallback,
    ExchangeRateDialog.ExchangeRateListener, TransactionNumberDialog.NumberCallback {

    /**
     * Assigned in onViewCreated; anything that reads it before then throws, which is why
     * onDestroyView checks isInitialized first.
     */
    lateinit var mPresenter: PaymentEditPresenter

    /**
     * Root binding: every section is inflated into its form container, and its toolbar carries the
     * save item.
     */
    var binding: AttachmentsSectionBinding? = null
    var taxBinding: RecordPaymentTaxBinding? = null
    var taxInfoBinding: RecordPaymentTaxInfoBinding? = null

    /** Holds one row per invoice or bill the payment is applied to, in list order. */
    var addressBinding: RecordPaymentAddressBinding? = null
    /**
     * These section bindings are private and reached through the getters below; like every binding
     * here they are null outside the view's lifetime.
     */
    private var contactBinding: RecordPaymentContactBinding? = null
    private var detailsBinding: RecordPaymentDetailsBinding? = null
    private var accountsBinding: RecordPaymentAccountsBinding? = null
    private var supplyBinding: RecordPaymentSupplyBinding? = null
    private var notesBinding: RecordPaymentNotesBinding? = null
    private var postingDateBinding: RecordPaymentPostingDateBinding? = null
    private var excessAmountBinding: RecordPaymentExcessAmountBinding? = null

    var pickerHelper: DateAndPaymentModePickerHelper? = null

    /** Renders the payment's custom fields; null while the edit page carries none. */
    var customFieldRenderer: CustomFieldHelper? = null

    /** The payment number as prefix and next number, as last loaded or saved from the number dialog. */
    var numberingPair: Pair<String?, String?> = Pair(null, null)

    /** The payment's location follows the branch chosen in the tax section. */
    val locationSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The branch spinner has no leading None entry, so its position is the branch index as
            // it stands; an out-of-range position clears location_id.
            mPresenter.paymentDetails?.location_id = mPresenter.getBranches()?.getOrNull(position)?.location_id
            updateBranchDetails(false)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /** Leaving the amount received field recomputes the applied and excess amounts. */
    val onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            recalculateTotals()
        }
    }

    fun getContactBinding() = contactBinding

    fun getSupplyBinding() = supplyBinding

    fun getDetailsBinding() = detailsBinding

    fun getAccountsBinding() = accountsBinding

    fun getNotesBinding() = notesBinding

    fun getPostingDateBinding() = postingDateBinding

    fun getExcessAmountBinding() = excessAmountBinding

    fun getPlaceOfSupplySpinner(): Spinner? = detailsBinding?.placeOfSupplySpinner

    fun getDestinationOfSupplySpinner(): Spinner? = detailsBinding?.destinationOfSupplySpinner

    /**
     * Each section is attached to the form container in this order, which is the order it takes on
     * screen. The picker is attached to the root instead, and its helper hides the panel as soon
     * as it is built.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = AttachmentsSectionBinding.inflate(inflater, container, false)
        binding = root
        val form = root.paymentForm.formContainer
        contactBinding = RecordPaymentContactBinding.inflate(inflater, form, true)
        detailsBinding = RecordPaymentDetailsBinding.inflate(inflater, form, true)
        accountsBinding = RecordPaymentAccountsBinding.inflate(inflater, form, true)
        taxInfoBinding = RecordPaymentTaxInfoBinding.inflate(inflater, form, true)
        taxBinding = RecordPaymentTaxBinding.inflate(inflater, form, true)
        postingDateBinding = RecordPaymentPostingDateBinding.inflate(inflater, form, true)
        addressBinding = RecordPaymentAddressBinding.inflate(inflater, form, true)
        excessAmountBinding = RecordPaymentExcessAmountBinding.inflate(inflater, form, true)
        supplyBinding = RecordPaymentSupplyBinding.inflate(inflater, form, true)
        notesBinding = RecordPaymentNotesBinding.inflate(inflater, form, true)
        val emailBinding = RecordPaymentEmailBinding.inflate(inflater, form, true)
        val pickerBinding = RecordPaymentPickerBinding.inflate(inflater, root.root, true)
        // The helper gets the email section too, because it owns the thank-you mail option.
        pickerHelper = DateAndPaymentModePickerHelper(this, pickerBinding, emailBinding)
        return root.root
    }

    /**
     * The presenter's controller, preferences, database and version are set before attachView and
     * the final fetch, and the controller reports back to the presenter itself.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = PaymentEditPresenter()
        presenter.mAPIRequestController = ZIApiController(mActivity.applicationContext)
        presenter.mAPIRequestController.setNetworkCallback(presenter)
        presenter.mSharedPreference = PreferenceUtil.getPreferences(mActivity)
        presenter.mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        presenter.version = PreferenceUtil.getVersion(presenter.mSharedPreference)
        arguments?.let {
            // A missing "entity" argument becomes an empty entity type.
            presenter.entityType = it.getString("entity") ?: ""
            presenter.paymentId = it.getString("payment_id")
            presenter.contactId = it.getString("contact_id")
            presenter.referenceId = it.getString("parent_transaction_id")
            presenter.source = it.getString("source")
            presenter.accountID = it.getString("account_id")
            // Edit mode is decided only by whether a payment_id argument was passed.
            presenter.isEditMode = StringUtils.isNotEmpty(presenter.paymentId)
        }
        // mPresenter has to be set before the listeners below are wired, because they read it.
        mPresenter = presenter
        presenter.attachView(this)

        taxBinding?.etAmountReceived?.onFocusChangeListener = onFocusChangeListener
        taxBinding?.locationSpinner?.onItemSelectedListener = locationSelectionListener
        taxInfoBinding?.dateLayout?.dateText?.setOnClickListener { openDatePicker(it) }
        accountsBinding?.paymentDate?.value?.setOnClickListener { openDatePicker(it) }
        postingDateBinding?.postingDate?.setOnClickListener { openDatePicker(it) }
        // The thank-you mail option is shown only when the presenter reports the customer side.
        pickerHelper?.emailHelper?.setVisible(presenter.isCustomerSide())
        // The posting date starts hidden; onEditPageLoaded shows it once the presenter says it is
        // active.
        postingDateBinding?.root?.visibility = View.GONE
        binding?.toolbar?.toolbar?.apply {
            // Adds the save item with id 0 and order 0, always shown as an action.
            menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener(d(this@RecordPaymentFragment, 0))
        }
        // The fetch comes last, so every listener and view is in place before any response
        // arrives.
        presenter.fetchPaymentDetails()
    }

    /**
     * The presenter is detached before the bindings are cleared, so callbacks that arrive later
     * find no view. The guard covers a view destroyed before onViewCreated assigned the presenter.
     */
    override fun onDestroyView() {
        if (::mPresenter.isInitialized) {
            mPresenter.detachView()
        }
        binding = null
        contactBinding = null
        detailsBinding = null
        accountsBinding = null
        taxInfoBinding = null
        taxBinding = null
        postingDateBinding = null
        addressBinding = null
        excessAmountBinding = null
        supplyBinding = null
        notesBinding = null
        pickerHelper = null
        super.onDestroyView()
    }

    /**
     * DatePickerHelper.callback is a single shared field, and the picker helper sets it to itself
     * too, so the result goes to whichever opened the picker last.
     */
    private fun openDatePicker(view: View) {
        DatePickerHelper.showDatePicker(view, mActivity)
        DatePickerHelper.callback = this
    }

    /**
     * The chosen date is written into the view that opened the picker; a view that is not a
     * TextView is left as it is.
     */
    override fun onDateSelected(view: View?, selectedDate: String) {
        (view as? TextView)?.text = selectedDate
    }

    /** Checks the fields a save needs, marking the first one that fails. */
    fun validateBeforeSave(): Boolean {
        val amountView = detailsBinding?.amount
        // An amount of zero or below fails, and the field gets both the error and focus.
        if (StringUtils.parseDouble(amountView?.text?.toString()) <= 0.0) {
            amountView?.error = getString(R.string.zb_invalid_amount_error)
            amountView?.requestFocus()
            return false
        }
        val dateView = accountsBinding?.paymentDate?.value
        // An empty date only gets the error; focus stays where it was.
        if (dateView?.text.isNullOrEmpty()) {
            dateView?.error = getString(R.string.date_empty_error)
            return false
        }
        // The posting date is checked only when the presenter marks it mandatory.
        if (mPresenter.isTxnPostingDateMandatory() && postingDateBinding?.postingDate?.text.isNullOrEmpty()) {
            postingDateBinding?.postingDate?.error = getString(R.string.date_empty_error)
            return false
        }
        return true
    }

    /**
     * "intra" when the chosen place of supply is the organisation's own state, otherwise "inter".
     * Position 0 of the spinner is the leading blank entry, as in the save handler.
     */
    fun getSupplyType(): String {
        // Position 3 reads states[2]; position 0 (None) reads index -1, gets null and so gives
        // "inter".
        val position = getPlaceOfSupplySpinner()?.selectedItemPosition ?: 0
        val placeOfSupply = mPresenter.states?.getOrNull(position - 1)?.id
        val orgState = mPresenter.mSharedPreference.getString("state_code", "")
        return if (placeOfSupply != null && placeOfSupply == orgState) "intra" else "inter"
    }

    /** Puts an amount in the row at [index]; with [show] false the row is cleared instead. */
    fun setPaymentAmountText(amount: Double, index: Int, show: Boolean) {
        // Row index matches the invoice or bill index because renderPaymentLines adds rows in list
        // order; a missing row changes nothing.
        val row = addressBinding?.addressContainer?.getChildAt(index) ?: return
        row.findViewById<EditText>(R.id.amount)?.setText(if (show) StringUtils.doubleToDisplayValueString(amount) else "")
    }

    /** Copies each row's amount and withheld tax into the invoice or bill it stands for. */
    fun applyPaymentLines() {
        // Both loops index the same container, and the rows were built from invoices when present,
        // otherwise from bills.
        val container = addressBinding?.addressContainer ?: return
        mPresenter.paymentDetails?.invoices?.forEachIndexed { index, invoice ->
            val row = container.getChildAt(index) ?: return@forEachIndexed
            // Invoices keep the applied amount as text, while bills parse it, so a blank or
            // non-numeric bill row becomes 0.0.
            invoice.amount_applied = row.findViewById<EditText>(R.id.amount)?.text?.toString()
            invoice.tax_amount_withheld = withheldText(index)
        }
        mPresenter.paymentDetails?.bills?.forEachIndexed { index, bill ->
            val row = container.getChildAt(index) ?: return@forEachIndexed
            bill.amount_applied = row.findViewById<EditText>(R.id.amount)?.text?.toString()?.toDoubleOrNull() ?: 0.0
            bill.tax_amount_withheld = withheldText(index)
        }
    }

    /**
     * Finds the withholding block by the tag renderPaymentLines gave it, the withholding string
     * followed by the row index, then reads its value field.
     */
    private fun withheldText(index: Int): String? =
        addressBinding?.addressContainer
            ?.findViewWithTag<LinearLayout>(getString(R.string.customer_payments_withholdingtax) + index)
            ?.findViewById<EditText>(R.id.value)?.text?.toString()

    /**
     * The applied amount is the sum of the rows; whatever is received beyond it is the excess.
     * With 500 received and rows of 200 and 100, 300 is used and 200 is in excess.
     */
    fun recalculateTotals() {
        val container = addressBinding?.addressContainer
        var used = 0.0
        if (container != null) {
            for (i in 0 until container.childCount) {
                used += StringUtils.parseDouble(container.getChildAt(i).findViewById<EditText>(R.id.amount)?.text?.toString())
            }
        }
        val received = StringUtils.parseDouble(taxBinding?.etAmountReceived?.text?.toString())
        excessAmountBinding?.amountUsed?.text = StringUtils.doubleToDisplayValueString(used)
        // The excess can go negative: 300 received against rows totalling 400 shows -100.
        excessAmountBinding?.excessAmount?.text = StringUtils.doubleToDisplayValueString(received - used)
    }

    /**
     * The withheld tax follows the chosen TDS tax: amount times its percentage. For example 1000
     * at 10% withholds 100.
     */
    fun updateTdsAmount() {
        // The minus one skips the None entry; choosing None gives index -1, so the method returns
        // and leaves the withheld amount as it was.
        val position = (accountsBinding?.tdsTaxSpinner?.selectedItemPosition ?: 0) - 1
        val tax = mPresenter.getTdsTaxes()?.getOrNull(position) ?: return
        val amount = StringUtils.parseDouble(taxBinding?.taxAmountInput?.text?.toString())
        val withheld = amount * StringUtils.parseDouble(tax.tax_percentage) / 100
        // The stored value is the raw Double text, while the screen shows the formatted one.
        mPresenter.paymentDetails?.taxAmountWithHeld = withheld.toString()
        setTaxWithheldText(StringUtils.doubleToDisplayValueString(withheld))
    }

    /** An advance shows what is left of [amountText] after its refunds. */
    fun showUnusedAmount(amountText: String?) {
        // With 500 paid and 120 refunded, 380 is shown. The value is computed and set even when
        // the field is hidden because the payment is not an advance.
        val unused = StringUtils.parseDouble(amountText) - mPresenter.getTotalRefunded().toDouble()
        taxBinding?.unusedAmount?.visibility = if (mPresenter.isAdvance()) View.VISIBLE else View.GONE
        taxBinding?.unusedAmount?.text = StringUtils.doubleToDisplayValueString(unused)
    }

    /**
     * A payment in a foreign currency also shows the amount in the base currency, at the payment's
     * exchange rate: 100 at a rate of 82.5 shows 8250.
     */
    fun updateAmountDisplay() {
        val rate = StringUtils.parseDouble(mPresenter.paymentDetails?.exchangeRate)
        val amount = StringUtils.parseDouble(detailsBinding?.amount?.text?.toString())
        // A rate of 1 or a rate that is not above zero hides the base-currency line; its text is
        // still set.
        detailsBinding?.baseCurrencyAmount?.visibility = if (rate > 0.0 && rate != 1.0) View.VISIBLE else View.GONE
        detailsBinding?.baseCurrencyAmount?.text = StringUtils.doubleToDisplayValueString(amount * rate)
    }

    fun setTaxWithheldText(text: String?) {
        taxInfoBinding?.taxWithheld?.text = text
    }

    fun updatePanDetails() {
        taxInfoBinding?.panNumber?.text = mPresenter.contact?.pan_no
    }

    /** The currency picked on the form is the one the edit page is loaded for. */
    fun updateSelectedCurrency() {
        // The minus one skips the None entry; choosing None clears both the currency id and code.
        val position = (detailsBinding?.currencySpinner?.selectedItemPosition ?: 0) - 1
        val currency = mPresenter.currencies?.getOrNull(position)
        mPresenter.currencyId = currency?.currency_id
        mPresenter.currencyCode = currency?.currency_code
    }

    override fun onRateSaved(exchangeRate: ExchangeRate, recalculateItemRate: Boolean) {
        // Only the new rate is stored and the base-currency amount redrawn; the second argument is
        // not read.
        mPresenter.paymentDetails?.exchangeRate = exchangeRate.rate
        updateAmountDisplay()
    }

    override fun save(prefix: String, nextNumber: String, autogenerate: Boolean, ignoreAutogenerate: Boolean) {
        // The form shows prefix followed by next number, so "PAY-" and "0042" read "PAY-0042".
        numberingPair = Pair(prefix, nextNumber)
        mPresenter.paymentDetails?.isIgnoreAutoNumberGeneration = ignoreAutogenerate
        detailsBinding?.paymentNumber?.text = prefix + nextNumber
    }

    override fun getSelectedLocation(): LocationDetails? =
        mPresenter.getBranches()?.getOrNull(taxBinding?.locationSpinner?.selectedItemPosition ?: 0)

    override fun showProgressBar(show: Boolean) {
        // Loading hides the whole form rather than showing a separate bar.
        binding?.paymentForm?.formContainer?.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        // Loading hides only the contact balance.
        contactBinding?.contactBalance?.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    override fun showExchangeRateProgress(show: Boolean) {
        detailsBinding?.baseCurrencyAmount?.isEnabled = !show
    }

    override fun showContactProgress(show: Boolean) {
        setLoadingVisible(show)
    }

    /**
     * The TDS tax, currency and state spinners get a leading None and the others do not; the
     * readers of these spinners depend on exactly that offset.
     */
    override fun onEditPageLoaded(editPage: PaymentsEditPage?) {
        setSpinner(accountsBinding?.paymentModeSpinner, mPresenter.getPaymentModes()?.map { it.name })
        setSpinner(accountsBinding?.depositToSpinner, mPresenter.getDepositAccounts()?.map { it.account_name })
        setSpinner(accountsBinding?.taxAccountSpinner, mPresenter.getTaxAccounts()?.map { it.account_name })
        setSpinner(accountsBinding?.offsetAccountSpinner, mPresenter.getOffsetAccounts()?.map { it.account_name })
        setSpinner(accountsBinding?.tdsTaxSpinner, withNone(mPresenter.getTdsTaxes()?.map { it.tax_name }))
        setSpinner(detailsBinding?.branchSpinner, mPresenter.getBranches()?.map { it.location_name })
        setSpinner(taxBinding?.locationSpinner, mPresenter.getBranches()?.map { it.location_name })
        setSpinner(detailsBinding?.currencySpinner, withNone(mPresenter.currencies?.map { it.currency_code }))
        val stateNames = withNone(mPresenter.states?.map { it.text })
        setSpinner(detailsBinding?.placeOfSupplySpinner, stateNames)
        setSpinner(detailsBinding?.destinationOfSupplySpinner, stateNames)
        // Place of supply shows only for a tax-registered advance, and destination of supply only
        // when that advance is on the vendor side.
        val taxesVisible = mPresenter.isTaxRegistered() && mPresenter.isAdvance()
        detailsBinding?.placeOfSupplyLayout?.visibility = if (taxesVisible) View.VISIBLE else View.GONE
        detailsBinding?.destinationOfSupplyLayout?.visibility =
            if (taxesVisible && mPresenter.isVendorAdvance()) View.VISIBLE else View.GONE
        // The tax list depends on getSupplyType, which reads the place-of-supply spinner, so that
        // spinner has to be filled before this line.
        setSpinner(accountsBinding?.taxSpinner, withNone(mPresenter.getTaxesBySpecification(getSupplyType())?.map { it.tax_name }))
        postingDateBinding?.root?.visibility = if (mPresenter.isTxnPostingDateActive()) View.VISIBLE else View.GONE
        // PAN details are shown only for the India version.
        if (mPresenter.version == Version.india) {
            updatePanDetails()
        }
    }

    override fun onNewPayment() {
        // A new payment clears the number from the dialog and the amount.
        numberingPair = Pair(null, null)
        detailsBinding?.amount?.setText("")
    }

    /**
     * The rows are rebuilt before recalculateTotals so the totals are summed over the new rows.
     * The payment amount fills both the amount and amount-received fields.
     */
    override fun updateDisplay() {
        val details = mPresenter.paymentDetails
        showProgressBar(false)
        contactBinding?.contactName?.text = details?.contactName ?: mPresenter.contact?.contact_name
        contactBinding?.contactBalance?.text = mPresenter.balanceFormatted
        detailsBinding?.paymentNumber?.text = details?.payment_number
        detailsBinding?.amount?.setText(details?.amount)
        accountsBinding?.paymentDate?.value?.text = details?.date_formatted
        notesBinding?.referenceNumber?.setText(details?.reference_number)
        notesBinding?.description?.setText(details?.comments)
        taxBinding?.etAmountReceived?.setText(details?.amount)
        // The documents are replaced by the payment's list, or by an empty list when it has none.
        pickerHelper?.documentsLayout?.documents = details?.documents ?: ArrayList()
        setTaxWithheldText(details?.taxAmountWithHeld)
        showUnusedAmount(details?.amount)
        renderPaymentLines()
        recalculateTotals()
        updateAmountDisplay()
    }

    /** One row per outstanding invoice or bill: its number and due amount, the amount applied. */
    private fun renderPaymentLines() {
        val container = addressBinding?.addressContainer ?: return
        // Rows are rebuilt from scratch on each call. Invoices win whenever the list is non-null,
        // even if empty, and bills are used only when invoices is null.
        container.removeAllViews()
        val lines = mPresenter.paymentDetails?.invoices?.map { Triple(it.invoice_number, it.amount_due, it.amount_applied) }
            ?: mPresenter.paymentDetails?.bills?.map { Triple(it.bill_number, it.amount_due, it.amount_applied.toString()) }
            ?: return
        lines.forEachIndexed { index, (number, due, applied) ->
            val row = LinearLayout(mActivity).apply { orientation = LinearLayout.VERTICAL }
            row.addView(TextView(mActivity).apply { text = number })
            row.addView(TextView(mActivity).apply { text = StringUtils.doubleToDisplayValueString(due) })
            row.addView(EditText(mActivity).apply {
                // Every row's amount field has this same id, so lookups go through each row rather
                // than through the container.
                id = R.id.amount
                setText(applied)
            })
            // The withholding block starts hidden; its tag is what withheldText searches for.
            val withholding = LinearLayout(mActivity).apply {
                tag = getString(R.string.customer_payments_withholdingtax) + index
                visibility = View.GONE
                addView(EditText(mActivity).apply { id = R.id.value })
            }
            row.addView(withholding)
            container.addView(row)
        }
    }

    /**
     * A null list still yields the single None entry.
     */
    private fun withNone(list: List<String?>?): List<String?> = listOf(getString(R.string.zohoinvoice_android_common_none)) + (list ?: emptyList())

    private fun setSpinner(spinner: Spinner?, values: List<String?>?) {
        spinner ?: return
        // Null names become empty strings rather than being dropped, so spinner positions stay
        // aligned with the source lists.
        spinner.adapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, values?.map { it ?: "" } ?: emptyList())
    }

    override fun updateExchangeRate(exchangeRate: ExchangeRate?) {
        // A null rate clears the stored exchange rate before the base-currency line is redrawn.
        mPresenter.paymentDetails?.exchangeRate = exchangeRate?.rate
        updateAmountDisplay()
    }

    override fun updateContactDetails() {
        contactBinding?.contactName?.text = mPresenter.contact?.contact_name
        // The balance shown here is the contact's customer_balance_formatted, whereas
        // updateDisplay shows the presenter's balanceFormatted.
        contactBinding?.contactBalance?.text = mPresenter.contact?.customer_balance_formatted
        updatePanDetails()
    }

    override fun updateBranchDetails(isLoading: Boolean) {
        // The location spinner cannot be changed while branch details load.
        taxBinding?.locationSpinner?.isEnabled = !isLoading
    }

    /**
     * Both supply spinners are refilled with the leading None, keeping the offset getSupplyType
     * expects.
     */
    override fun onStatesLoaded(dataHash: HashMap<String, Any>?) {
        val stateNames = withNone(mPresenter.states?.map { it.text })
        setSpinner(detailsBinding?.placeOfSupplySpinner, stateNames)
        setSpinner(detailsBinding?.destinationOfSupplySpinner, stateNames)
    }

    override fun showMessage(message: String?) {
        // A null or empty message shows no toast.
        if (!message.isNullOrEmpty()) {
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPaymentSaved() {
        // The activity reports RESULT_OK and then closes.
        mActivity.setResult(android.app.Activity.RESULT_OK)
        mActivity.finish()
    }

    override fun onUpdateCompleted() {
        // After an update the payment is loaded again through the presenter, which redraws the
        // form.
        mPresenter.fetchPaymentDetails()
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        // Only the message reaches the user.
        showMessage(errorMessage)
    }
}
