package com.zoho.invoice.modules.transactions.common.create

import app.databinding.TdsTcsTaxBinding
import app.databinding.TransactionFormDateBinding
import app.databinding.TransactionFormDetailsBinding
import com.zoho.invoice.modules.transactions.common.create.handlers.UnpaidInvoicesHandler
import com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountHandler
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.di2.ThemedSpinnerAdapter
import app.databinding.ChallanTypeLayoutBinding
import app.databinding.AddressSectionBinding
import com.zoho.invoice.handler.common.FragmentResultDispatcher
import com.zoho.invoice.handler.common.FragmentResultHandler
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS
import com.zoho.invoice.modules.transactions.taxoverride.TaxOverrideBottomSheetFragment
import app.databinding.ShippingLayoutBinding
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import databinding.SalesPersonLayoutBinding
import app.documents.AttachmentsFragment
import com.zoho.invoice.util.APIUtil
import callbacks.ActionMenuProvider
import com.zoho.invoice.settings.ZIRatingActivity
import com.zoho.invoice.util.AppUtils
import rating.RatingPrefs
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.databinding.TransactionPaymentSectionBinding
import com.zoho.finance.util.Version
import android.widget.Toast
import app.databinding.LineItemBinding3
import app.interfaces.TransactionEventListener
import callbacks.ActionMenuListener
import app.databinding.PaymentNumberBinding
import app.databinding.TransactionBinding
import com.google.android.material.snackbar.Snackbar
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.handler.dialog.ExchangeRateDialog
import com.zoho.invoice.handler.dialog.TransactionNumberDialog
import com.zoho.invoice.modules.transactions.common.create.handlers.IndirectTdsSheet
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.model.creditNote.SalesReturnItems
import com.zoho.invoice.model.items.FIFOPriceDetails
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemDomainChange
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemDomainItem
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.modules.transactions.common.create.handlers.LineItemHandler
import com.zoho.invoice.modules.transactions.common.create.handlers.TransactionFormHandler
import com.zoho.invoice.model.settings.misc.PaymentGateway
import app.databinding.TransactionPaymentGatewaysBinding
import app.databinding.SourceOfSupplyBinding
import android.widget.CheckBox
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor
import app.permission.PermissionChecker
import app.telvevan.TransactionTaxHelper
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.TelriFenHandler
import androidx.lifecycle.lifecycleScope
import com.zoho.erp.retail.databinding.ReportingTagsLayoutBinding
import util.InvoiceFeatureAccess
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.ui.voiceInput.components.settings.VoiceFeatureWalkthroughBottomSheet

/**
 * Base of the create/edit transaction screens (invoices, credit notes, sales receipts, retainers
 * and the like). It owns the form binding and the CreateTransactionPresenter, and answers the
 * presenter's TransactionView callbacks. Subclasses fill the module specific fields in setupViews
 * and build their own toolbar menu in updateToolbarMenu.
 */
abstract class BaseTransactionsFragment : BaseFragment(), TransactionView, DatePickerHelper.DateSelectionCallback,
    ExchangeRateDialog.ExchangeRateListener, IndirectTdsSheet.OnTdsSelectedListener, TransactionNumberDialog.NumberCallback {

    // Read as a field by the Java dispatchers.
    @JvmField
    var binding: TransactionBinding? = null

    /**
     * The form's scroll listener calls this: the toolbar's separator (its elevation) shows once the
     * form is scrolled away from the top, and goes at the top.
     */
    fun updateSeparatorVisibility() {
        val toolbar = binding?.toolbarLayout?.root ?: return
        val scrolled = binding?.scrollView?.canScrollVertically(-1) == true
        toolbar.elevation = if (scrolled) 4 * resources.displayMetrics.density else 0f
    }

    lateinit var presenter: CreateTransactionPresenter

    /** Line items, totals and the unbilled sections of the form. */
    var viewHelper: LineItemBinding3? = null

    /** The transaction number row. */
    var taxHelper: PaymentNumberBinding? = null

    /** The discount account of the transaction, on the presenter's sales or purchase side. */
    var discountAccountHandler: DiscountAccountHandler? = null

    /** Data handed to the sheets the form opens (the tax split-up sheet reads splitTaxData). */
    var dialogHelper: TransactionDialogHelper? = TransactionDialogHelper()

    // The form's header fields and its transaction and due date rows, laid out in the content.
    private var formDetails: TransactionFormDetailsBinding? = null
    private var formTransactionDate: TransactionFormDateBinding? = null
    private var formDueDate: TransactionFormDateBinding? = null

    /** The tax preference choice (amounts inclusive or exclusive of tax) of the form's tax section. */
    var lazyBinding: app.databinding.TransactionTaxPreferenceBinding? = null

    /** The supply date field (shown where the organisation records supply dates); its picker starts at the transaction date. */
    var taxInfoHelper: TransactionFormDateBinding? = null

    /** The transaction-level discount switch of the form's discount section. */
    var discountLayout: app.databinding.TransactionDiscountToggleBinding? = null

    /** The customer's unpaid invoices sheet while it is open; filled when the invoices arrive. */
    var _itemHandler: UnpaidInvoicesHandler? = null

    // Item rates, price lists and FIFO prices last handed over by the presenter; the line item
    // editor reads them when a line is added or edited.
    @set:JvmName("setItemDetailsValue")
    var itemDetails: ArrayList<ItemDetails> = ArrayList()
    @set:JvmName("setFifoPriceDetailsValue")
    var fifoPriceDetails: ArrayList<FIFOPriceDetails>? = null
    var salesReturnItems: ArrayList<SalesReturnItems>? = null
        private set
    @set:JvmName("setTaxAuthoritiesValue")
    var taxAuthorities: ArrayList<TaxAuthority>? = null
    @set:JvmName("setLineItemsValue")
    var lineItems: ArrayList<LineItemDomainItem> = ArrayList()
    var lineItemState: LineItemDomainChange? = null
    @set:JvmName("setIsTaxEnabledValue")
    var isTaxEnabled: Boolean = true
    @set:JvmName("setIsTaxInclusiveValue")
    var isTaxInclusive: Boolean = false
    @set:JvmName("setIsCustomerEditableValue")
    var isCustomerEditable: Boolean = true

    // The subclass itself, as the handler of its toolbar menu and of the transaction's events.
    var baseInterfaceListener: ActionMenuListener? = null
    var listener: TransactionEventListener? = null

    /**
     * The form itself as the transaction screen, set by the subclass with the listeners above.
     * Its JVM accessors carry other names because Fragment's own getParentFragment() is final;
     * in Kotlin, inside the forms, this field is what parentFragment names.
     */
    @get:JvmName("getFormFragment")
    @set:JvmName("setFormFragment")
    var parentFragment: BaseTransactionsFragment? = null

    /** Whether the voice feature walkthrough sheet is shown; its buttons set it back to false. */
    val showVoiceWalkthroughSheet: MutableState<Boolean> = mutableStateOf(false)

    /** The tax-sync error tooltip shown on a line item; a new one replaces (and dismisses) it. */
    @JvmField var balloon: com.skydoves.balloon.Balloon? = null

    /** The screen's voice feature manager, made on first use (the fragment is attached by then). */
    val voicePoweredFeatureManagerLazy: Lazy<VoicePoweredFeatureManager> = lazy { VoicePoweredFeatureManager(this) }

    /** Amounts of the line items (row totals, taxes, transaction total), made with the presenter. */
    var lineItemHandler: LineItemHandler? = null

    /** The screen that builds its own toolbar menu (set by the forms that do). */
    var transactionFragmentListener: ActionMenuProvider? = null

    /** The custom fields section of the form, built when the organisation has custom fields. */
    var utilHandler: CustomFieldHelper? = null

    /** The CRM potential autocomplete of the form. */
    var commonHandler: AutocompleteFieldController? = null

    /** The reporting tags of the transaction; dropped (set to null) once the tags are hidden. */
    @JvmField var reportingTagHandler: TelriFenHandler? = null

    /** Whether the exchange rate of a foreign currency contact applies to the form. */
    var exchangeRateEnabled: Boolean = false

    /** The reverse charge section of the form (its switch and the price list row); null without a view. */
    val reverseChargeBinding: app.databinding.ReverseChargeBinding?
        get() = binding?.reverseChargeBinding

    /** The transaction's currency: its own, else its contact's. */
    fun getCurrencyCode(): String? =
        presenter.transactionDetails?.currency_code?.takeIf { it.isNotEmpty() } ?: presenter.contactDetails?.currency_code

    /** The form's project row and custom fields. */
    val formHandler: TransactionFormHandler = TransactionFormHandler(this)

    /** The project row of the form; null without a view. */
    fun getProjectBinding(): app.databinding.TransactionFormAdditionalBinding? = formHandler.binding

    /** Lists the contact's projects in the project row ([refresh] false: none yet, they are loading). */
    fun populateProjectSpinner(refresh: Boolean) {
        formHandler.populateProjects(refresh)
    }

    /** The module's custom fields, under the form. */
    fun setupAdditionalFields() {
        formHandler.setupCustomFields()
    }

    /** The form's action (save) button: runs the toolbar menu's first action (id 0, save). */
    fun onActionButtonClick() {
        val item = binding?.toolbarLayout?.toolbar?.menu?.findItem(0) ?: return
        baseInterfaceListener?.onToolbarItemSelected(item)
    }

    /**
     * An action view of the form (a button standing for a toolbar action, its view id being the
     * menu item's id) was tapped: the keyboard goes and the matching menu action runs.
     * [fromMenu] is true when the tap came from the menu itself, which has no keyboard to close.
     */
    fun onActionViewClicked(view: View, fromMenu: Boolean) {
        if (!fromMenu) {
            hideKeyboardIfShown()
        }
        val item = binding?.toolbarLayout?.toolbar?.menu?.findItem(view.id) ?: return
        baseInterfaceListener?.onToolbarItemSelected(item)
    }

    /** The form's binding as it currently stands (null once the view is destroyed). */
    val bindingLazy: Lazy<TransactionBinding?> = object : Lazy<TransactionBinding?> {
        override val value: TransactionBinding?
            get() = binding

        override fun isInitialized(): Boolean = binding != null
    }

    /**
     * The prefix and next number the transaction number dialog offers, from the module's numbering
     * settings; the prefix with its placeholders filled in when the server sent one.
     */
    fun getAutoNumberPrefixAndNext(): Pair<String?, String?> {
        val settings = presenter.getTransactionSettings()
        val prefix = settings?.phReplacedPrefix?.takeIf { it.isNotEmpty() } ?: settings?.prefix_string
        return Pair(prefix, settings?.next_number)
    }

    /** The TDS row of the totals (its tax picker, amount and TDS/TCS radio); null without a view. */
    val tdsBinding: TdsTcsTaxBinding?
        get() = binding?.lineItemBinding?.transactionTds

    /** The form's state with its header section (BottomSheetShowListener kind 3 reads the header's content). */
    var viewModel: ui.BaseTransactionsViewModel? = null

    /** The TCS row of the totals; null without a view. */
    val tcsBinding: TdsTcsTaxBinding?
        get() = binding?.lineItemBinding?.transactionTcs

    /** TDS is offered when the transaction's edit page allows it. */
    fun canShowTds(): Boolean = presenter.canShowTds

    /** TCS is offered in the India edition with TCS on, for the modules it applies to. */
    fun canShowTcs(): Boolean = presenter.isTcsEnabledForEntity

    /** The payment (due) date row, whose date follows the contact's payment terms. */
    val paymentDateBinding: TransactionFormDateBinding?
        get() = formDueDate

    /** Records the CRM potential chosen for the transaction. */
    fun setCrmPotential(name: String?, id: String?) {
        presenter.transactionDetails?.crmPotentialName = name
        presenter.transactionDetails?.crmPotentialID = id
    }

    /** The customer (vendor) search of the form's contact row; its pick goes to TransactionContactCallback. */
    var contactHandler: AutocompleteFieldController? = null

    /**
     * The contact row's search over the organization's contacts (autocomplete/contact of the form's
     * contact type), set up once the form shows; a picked contact's details are fetched
     * (TransactionContactCallback), clearing it resets the contact.
     */
    fun setupContactField() {
        if (contactHandler != null) return
        val layout = formDetails?.customerLayout ?: return
        val params = hashMapOf<String, Any>(
            "autocomplete_url" to "autocomplete/contact",
            "autocomplete_param" to "&contact_type=" + if (presenter.isSales) "customer" else "vendor",
            "autocomplete_entity" to 2,
            "autocomplete_hint" to getString(if (presenter.isSales) R.string.zohoinvoice_android_autocomplete_customer_hint else R.string.zohoinvoice_android_autocomplete_vendor_hint),
        )
        contactHandler = AutocompleteFieldController(this, layout, params, addActionEnabled = false).also {
            it.listener = TransactionContactCallback(this)
        }
    }

    /** The contact search was dismissed: the keyboard goes and the contact field loses focus. */
    fun closeSearch() {
        val contactField = formDetails?.contactField
        KeyboardUtils.hideKeyboardAndClearFocus(mActivity, contactField)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val transactionBinding = TransactionBinding.inflate(inflater, container, false)
        binding = transactionBinding
        viewHelper = transactionBinding.lineItemBinding
        taxHelper = PaymentNumberBinding.bind(transactionBinding.formBinding.transaction)
        formDetails = TransactionFormDetailsBinding.inflate(inflater, transactionBinding.contentLayout, true)
        formTransactionDate = TransactionFormDateBinding.inflate(inflater, transactionBinding.contentLayout, true)
        formDueDate = TransactionFormDateBinding.inflate(inflater, transactionBinding.contentLayout, true)
        lazyBinding = app.databinding.TransactionTaxPreferenceBinding.inflate(inflater, transactionBinding.contentLayout, true).apply {
            root.setOnCheckedChangeListener(RadioGroupVisibilityListener(this@BaseTransactionsFragment))
        }
        discountLayout = app.databinding.TransactionDiscountToggleBinding.inflate(inflater, transactionBinding.contentLayout, true)
        formHandler.binding = app.databinding.TransactionFormAdditionalBinding.inflate(inflater, transactionBinding.contentLayout, true)
        contactPersonsBinding = app.databinding.ContactListHolder.inflate(inflater, transactionBinding.contentLayout, true).apply { root.visibility = View.GONE }
        selectionBinding = app.databinding.NotesTermsLayoutBinding.inflate(inflater, transactionBinding.contentLayout, true)
        taxInfoHelper = TransactionFormDateBinding.inflate(inflater, transactionBinding.contentLayout, true).apply {
            label.setText(R.string.zohoinvoice_android_invoice_supply_date_label)
            dateText.setOnClickListener(app.listeners.DispatchClickListener(this@BaseTransactionsFragment, 10))
            root.visibility = View.GONE
        }
        return transactionBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tax basis sheet (cash or accrual) answers under its own tag.
        childFragmentManager.setFragmentResultListener("tax_basis_type_bottom_sheet", viewLifecycleOwner, TaxBasisResultListener(this))
        // A restored presenter keeps its state; a new one reads the launch options from the intent.
        if (!::presenter.isInitialized) {
            val context = mActivity.applicationContext
            val apiController = ZIApiController(context)
            presenter = CreateTransactionPresenter(
                mActivity.intent,
                apiController,
                DatabaseAccessor(context),
                mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
                CommonRoomDatabase.getInstance(context)
            )
            apiController.setNetworkCallback(presenter)
        }
        presenter.attachView(this)
        taxInfoHelper?.root?.visibility = if (presenter.isSupplyDateActive) View.VISIBLE else View.GONE
        discountAccountHandler = DiscountAccountHandler(presenter.mSharedPreference, presenter.mDataBaseAccessor, presenter.isSales)
        lineItemHandler = LineItemHandler(presenter)
    }

    override fun onDestroyView() {
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
        binding = null
        viewHelper = null
        taxHelper = null
        formDetails = null
        formTransactionDate = null
        lazyBinding = null
        contactPersonsBinding = null
        selectionBinding = null
        discountLayout = null
        formHandler.binding = null
        taxInfoHelper = null
        formDueDate = null
        contactHandler = null
        reportingTagHandler = null
        super.onDestroyView()
    }

    /**
     * Shows the form once the presenter has its data. Subclasses fill their own fields and call
     * super.
     */
    open fun setupViews() {
        // The line items' add row opens the line item editor (onViewClick, by the row's id).
        viewHelper?.addLineItem?.setOnClickListener(TransactionClickListener(this, 0))
        viewHelper?.addNewItemButton?.setOnClickListener(FragmentClickListener(this, 1))
        // The add row's dropdown: a header or subtotal line item (LineItemMenuClickListener, by the menu's ids).
        viewHelper?.addLineItemDropdownTrigger?.setOnClickListener { anchor ->
            val popup = androidx.appcompat.widget.PopupMenu(mActivity, anchor)
            popup.inflate(R.menu.add_line_item_menu)
            popup.setOnMenuItemClickListener(LineItemMenuClickListener(this, true))
            popup.show()
        }
        binding?.toolbarLayout?.toolbar?.setNavigationOnClickListener(FragmentClickListener(this, 0))
        viewHelper?.lineItem?.onItemMoveListener = LineItemDragListener(this)
        // The line items' tax mode chips: automated (ClickDispatcher3 kind 10) and manual.
        viewHelper?.taxMode?.taxModeChipLayout?.let { chips ->
            chips.taxModeAutomated.setOnClickListener(app.listeners.ClickDispatcher3(this, 10))
            chips.taxModeManual.setOnClickListener { ContactSelectionFunction(this, "manual", chips, androidx.compose.foundation.text.input.internal.y1_2(this, 10)).invoke() }
        }
        setupContactField()
        updateSalesPersons()
        updateFormViews()
        setupMenuDefaults()
        setupChallanViews()
        presenter.loadPriceBooks()
        setupReportingTags()
    }

    /**
     * The transaction's reporting tags in the form's tag row, when the organisation has them on; the
     * handler hides the row (ReportingTagClearListener) when there is no tag to show.
     */
    fun setupReportingTags() {
        val transactionBinding = binding ?: return
        if (reportingTagHandler != null || !PreferenceUtil.isTelriFenEnabled(presenter.mSharedPreference)) return
        transactionBinding.telriFenLayout.visibility = View.VISIBLE
        // The transaction's own tags are the entity-level ones (the line items' are item-level).
        reportingTagHandler = TelriFenHandler(
            mActivity, "entity_level", presenter.moduleName, getLocationDetails()?.location_id, presenter.database,
            ReportingTagsLayoutBinding.inflate(layoutInflater, transactionBinding.telriFenLayout, true),
            selectedTags = presenter.transactionDetails?.tags,
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            spinners = HashMap(),
            autoCompletes = HashMap(),
            telriFen = ArrayList(),
            advancedTags = InvoiceFeatureAccess.isFeatureEnabled("advanced_reporting_tag"),
            callback = ReportingTagClearListener(this, transactionBinding)
        )
        reportingTagHandler?.initializeTelriFen()
    }

    /** The form in place of the loading layout. */
    fun updateFormViews() {
        viewHelper?.loadingLayout?.visibility = View.GONE
        binding?.contentLayout?.visibility = View.VISIBLE
    }

    /**
     * The delivery challan form's own setup (challan types, number, attachments), run once its
     * details are there; the other screens set up in setupViews.
     */
    open fun setupChallanViews() {
    }

    /**
     * Embeds the transaction's attachments (its documents) under the form, once per fragment
     * manager; the tag keeps a recreated manager from getting a second one.
     */
    fun setupAttachmentsFragment() {
        if (childFragmentManager.findFragmentByTag("multiple_attachments") != null) return
        val details = presenter.transactionDetails ?: return
        if (details.documents == null) details.documents = ArrayList()
        val attachmentsFragment = AttachmentsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("Attachments", details.documents)
                putString("entity_id", presenter.referenceId)
                putString("api_root", "api/v3/")
                putString("module", APIUtil.getModulePath(presenter.moduleName))
                putString("file_size", "10 MB")
            }
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.attachment_fragment, attachmentsFragment, "multiple_attachments")
            .commit()
        attachmentsFragment.isEmbedded = true
    }

    fun getDetailsLayout(): TransactionFormDetailsBinding? = formDetails

    /**
     * The source of supply section: source of supply spinner, reference invoice row (CFDI
     * reference type label, reference number), CRM potential row and CRM section.
     */
    val sourceOfSupplyBinding: SourceOfSupplyBinding?
        get() = binding?.root?.findViewById<View>(R.id.source_of_supply_section)?.let { SourceOfSupplyBinding.bind(it) }

    /** Back to no source of supply: the spinner's first entry and an empty value on the transaction. */
    fun resetSourceOfSupply() {
        sourceOfSupplyBinding?.spinner?.setSelection(0)
        presenter.transactionDetails?.source_of_supply = ""
    }

    /**
     * The source of supply spinner's listener (attached once the spinner holds the region list: a
     * leading "None" entry, then the states the presenter loaded into commonDetails). The chosen
     * state's id becomes the transaction's source of supply; the leading entry leaves it empty.
     */
    val locationChangeListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            presenter.transactionDetails?.source_of_supply = presenter.commonDetails?.getOrNull(position - 1)?.id.orEmpty()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * The currency spinner's listener (attached once the spinner holds the presenter's currency
     * list, in its order): the chosen currency becomes the transaction's, and the totals follow.
     */
    val currencySelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val currency = presenter.getCurrencyList()?.getOrNull(position) ?: return
            presenter.transactionDetails?.currency_id = currency.currency_id
            setCurrency(currency.currency_code.orEmpty())
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * The form's transaction data as its dialogs and result handlers reach it: the details being
     * edited (the presenter's) and whether the user has confirmed the save, which the
     * confirmation dialogs set just before they save.
     */
    inner class TransactionDataHelper {
        val details: Details? get() = presenter.transactionDetails

        /** True once the user has confirmed saving this transaction. */
        var isConfirmed = false

        /** The price lists of the transaction's side (sales or purchase). */
        fun getPriceBooks(): ArrayList<com.zoho.invoice.model.items.PriceBook>? = presenter.getPriceBooks()

        /** The JSON a child screen handed back as its "json" result (null when it sent none). */
        var resultJson: String? = null

        fun setJsonData(json: String?) {
            resultJson = json
        }
    }

    val dataHelper = TransactionDataHelper()

    /**
     * Shows the bank account picked for the transaction ([bankAccountId], from the bank accounts
     * sheet) in the payment options section: its name, bank and account number. The row is made
     * once; an id not among the loaded accounts hides it.
     */
    fun showBankAccountDetails(bankAccountId: String?) {
        val section = getCvView()?.root as? ViewGroup ?: return
        val account = presenter.bankAccounts?.firstOrNull { it.accountID == bankAccountId }
        var row = section.findViewWithTag<TextView>("bank_account_details")
        if (account == null) {
            row?.visibility = View.GONE
            return
        }
        if (row == null) {
            row = TextView(mActivity).apply { tag = "bank_account_details" }
            section.addView(row)
        }
        row.visibility = View.VISIBLE
        row.text = listOfNotNull(account.accountName, account.bankName, account.accountNumber)
            .filter { it.isNotEmpty() }
            .joinToString("\n")
    }

    /** The payment gateways section (gateway checkboxes and the partial payments option). */
    fun getCvView(): TransactionPaymentGatewaysBinding? =
        binding?.root?.findViewById<View>(R.id.cv_layout)?.let { TransactionPaymentGatewaysBinding.bind(it) }

    /**
     * One checkbox per gateway the organisation has, for invoices only. A gateway is ticked when
     * the transaction already lists it, or, on a new transaction, when it is a default one; each
     * change rewrites the transaction's payment_gateways. The section stays hidden without
     * gateways.
     */
    fun populatePaymentGateways() {
        val section = getCvView() ?: return
        if (presenter.paymentGateways == null) {
            presenter.paymentGateways = presenter.mDataBaseAccessor.getObjectArrayFromDB("payment_gateways") as? ArrayList<PaymentGateway>
        }
        val gateways = presenter.paymentGateways
        section.paymentGatewaysContainer.removeAllViews()
        if (gateways.isNullOrEmpty() || presenter.moduleName != "invoices") {
            section.cvLayout.visibility = View.GONE
            return
        }
        val details = presenter.transactionDetails
        val selected = details?.payment_gateways
        val chosen = ArrayList<PaymentGateway>()
        for (gateway in gateways) {
            val isChosen = if (selected != null) selected.any { it.gateway_name == gateway.gateway_name } else gateway.isDefault
            if (isChosen) chosen.add(gateway)
            val checkBox = CheckBox(mActivity).apply {
                text = gateway.gateway_name_formatted ?: gateway.gateway_name
                isChecked = isChosen
                setOnCheckedChangeListener { _, checked ->
                    if (checked) chosen.add(gateway) else chosen.remove(gateway)
                    presenter.transactionDetails?.payment_gateways = ArrayList(chosen)
                }
            }
            section.paymentGatewaysContainer.addView(checkBox)
        }
        details?.payment_gateways = ArrayList(chosen)
        section.cvLayout.visibility = View.VISIBLE
    }

    // region header spinners of the form

    /**
     * Fills [spinner] with a leading "None" entry followed by [labels] and selects the entry whose
     * value equals [current] (values[i] sits at position i + 1). A choice is written back through
     * [onChosen] with the chosen value, or null for the leading entry.
     */
    private fun fillSpinner(spinner: Spinner, labels: List<String>, values: List<String?>, current: String?, onChosen: (String?) -> Unit) {
        val options = arrayListOf(getString(R.string.zohoinvoice_android_item_none))
        options.addAll(labels)
        spinner.adapter = ThemedSpinnerAdapter(mActivity, options)
        val index = values.indexOfFirst { it != null && it == current } + 1
        spinner.setSelection(index)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onChosen(values.getOrNull(position - 1))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /** The India credit/debit note reason: shown only where a reason applies and there are reasons to choose. */
    fun setupReasonSpinner() {
        val spinner = getDetailsLayout()?.reasonSpinner ?: return
        val reasons = presenter.getGstReasons()
        if (!presenter.isReasonApplicable() || reasons.isNullOrEmpty()) {
            spinner.visibility = View.GONE
            return
        }
        spinner.visibility = View.VISIBLE
        fillSpinner(spinner, reasons.map { it.reason_formatted ?: it.reason.orEmpty() }, reasons.map { it.reason },
            presenter.transactionDetails?.reason_for_credit_debit_note) { presenter.transactionDetails?.reason_for_credit_debit_note = it }
    }

    /** The debit note's reference invoice type, offered when the note is a debit note and types exist. */
    fun setupReferenceInvoiceTypeSpinner() {
        val spinner = getDetailsLayout()?.referenceInvoiceTypeSpinner ?: return
        val types = presenter.getReferenceInvoiceTypes()
        if (!presenter.isReferenceInvoiceTypeApplicable() || types.isNullOrEmpty()) {
            spinner.visibility = View.GONE
            return
        }
        spinner.visibility = View.VISIBLE
        fillSpinner(spinner, types.map { it.reference_invoice_type_formatted ?: it.reference_invoice_type.orEmpty() }, types.map { it.reference_invoice_type },
            presenter.transactionDetails?.reference_invoice_type) { presenter.transactionDetails?.reference_invoice_type = it }
    }

    /**
     * The Mexico CFDI relation type of the transaction (how it relates to the reference invoice).
     * Only the adapter and selection are set here: the forms attach their own selection listener
     * where choosing a type must show the reference invoice.
     */
    fun setupTransactionTypeSpinner() {
        val spinner = getDetailsLayout()?.relationTypeSpinner ?: return
        val types = presenter.getCFDIReferenceTypes()
        if (!presenter.isMexicoTaxEnabled() || types.isNullOrEmpty()) {
            spinner.visibility = View.GONE
            return
        }
        spinner.visibility = View.VISIBLE
        val options = arrayListOf(getString(R.string.zohoinvoice_android_item_none))
        types.forEach { options.add(it.value_formatted ?: it.value.orEmpty()) }
        spinner.adapter = ThemedSpinnerAdapter(mActivity, options)
        val current = presenter.transactionDetails?.cfdi_reference_type
        spinner.setSelection(types.indexOfFirst { it.value != null && it.value == current } + 1)
    }

    /** The Mexico CFDI usage, from the usages the contact's tax regime supports. */
    fun setupCfdiUsageSpinner() {
        val spinner = getDetailsLayout()?.cfdiUsageSpinner ?: return
        val usages = presenter.getCFDIUsageList()
        if (!presenter.isMexicoTaxEnabled() || usages == null) {
            spinner.visibility = View.GONE
            return
        }
        spinner.visibility = View.VISIBLE
        fillSpinner(spinner, usages.map { it.value_formatted ?: it.value.orEmpty() }, usages.map { it.value },
            presenter.transactionDetails?.cfdi_usage) { presenter.transactionDetails?.cfdi_usage = it }
    }

    /** The Mexico CFDI fields of a credit note: its usage and its relation type. */
    fun setupCfdiFields() {
        setupCfdiUsageSpinner()
        setupTransactionTypeSpinner()
    }

    /** The location row shows only when the organisation tracks locations. */
    fun setupLocationAndBranchViews() {
        getDetailsLayout()?.locationLayout?.visibility =
            if (presenter.isMultiLocationEnabled()) View.VISIBLE else View.GONE
    }

    /**
     * The place of supply row: shown once a contact is selected, for the GCC editions whose taxes
     * depend on it, filled from the emirates (UAE) or the GCC countries.
     */
    fun setPlaceOfSupplyVisibility(isVisible: Boolean) {
        val details = getDetailsLayout() ?: return
        val version = presenter.version
        val applicable = version == Version.uae || version == Version.saudiarabia || version == Version.bahrain ||
            version == Version.oman || version == Version.qatar || version == Version.kuwait
        val places = (if (version == Version.uae) presenter.emirates else null) ?: presenter.getGccCountries()
        if (!isVisible || !applicable || places.isNullOrEmpty()) {
            details.placeOfSupplyLayout.visibility = View.GONE
            return
        }
        details.placeOfSupplyLayout.visibility = View.VISIBLE
        fillSpinner(details.placeOfSupplySpinner, places.map { it.country ?: it.country_code.orEmpty() }, places.map { it.country_code },
            presenter.getPlaceOfSupplyValue()) { presenter.transactionDetails?.place_of_supply = it }
    }

    /** Writes the place of supply chosen in the (visible) row into the details before saving. */
    fun updatePlaceOfSupply() {
        val details = getDetailsLayout() ?: return
        if (details.placeOfSupplyLayout.visibility != View.VISIBLE) return
        val version = presenter.version
        val places = (if (version == Version.uae) presenter.emirates else null) ?: presenter.getGccCountries()
        val chosen = places?.getOrNull(details.placeOfSupplySpinner.selectedItemPosition - 1)?.country_code
        presenter.transactionDetails?.place_of_supply = chosen.orEmpty()
    }

    /**
     * The payment mode of a transaction paid on creation: the modes held, the transaction's own
     * mode selected, else the default mode when [selectDefault]; the choice is written back.
     */
    fun populatePaymentModes(selectDefault: Boolean) {
        val root = binding?.root ?: return
        val section = TransactionPaymentSectionBinding.bind(root)
        val modes = presenter.getPaymentModes()
        if (modes.isNullOrEmpty()) {
            section.paymentModeLayout.visibility = View.GONE
            return
        }
        section.paymentModeLayout.visibility = View.VISIBLE
        val spinner = section.paymentModeSpinner
        spinner.adapter = ThemedSpinnerAdapter(mActivity, ArrayList(modes.map { it.name.orEmpty() }))
        val current = presenter.transactionDetails?.payment_mode
        var index = modes.indexOfFirst { it.name != null && it.name == current }
        if (index < 0 && selectDefault) index = modes.indexOfFirst { it.isDefault }
        if (index >= 0) spinner.setSelection(index)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.transactionDetails?.payment_mode = modes.getOrNull(position)?.name
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The payment terms of the form: the terms held, the transaction's own term selected (else the
     * default term); a choice sets the term's days and label and recomputes the due date.
     */
    fun setupPaymentTermsSpinner() {
        val spinner = binding?.paymentTermsSpinner ?: return
        val terms = presenter.getPaymentTerms()
        if (terms.isNullOrEmpty()) {
            binding?.paymentTermsView?.visibility = View.GONE
            return
        }
        binding?.paymentTermsView?.visibility = View.VISIBLE
        spinner.adapter = ThemedSpinnerAdapter(mActivity, ArrayList(terms.map { it.payment_terms_label.orEmpty() }))
        val details = presenter.transactionDetails
        var index = terms.indexOfFirst { details?.payment_terms_label != null && it.payment_terms_label == details.payment_terms_label }
        if (index < 0) index = terms.indexOfFirst { it.is_default() }
        if (index >= 0) spinner.setSelection(index)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val term = terms.getOrNull(position) ?: return
                presenter.transactionDetails?.payment_terms = term.payment_terms
                presenter.transactionDetails?.payment_terms_label = term.payment_terms_label
                updateDueDate()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /** Shows a standard (yyyy-MM-dd) date in the user's date format; an empty date keeps the text. */
    fun setDateText(view: View?, date: String?) {
        if (!date.isNullOrEmpty()) {
            (view as? TextView)?.text = DateUtil.convertFromStandardDate(date, presenter.dateFormat.orEmpty())
        }
    }

    /**
     * The due date is the transaction date plus the payment term's days; a term without days
     * (or an undated transaction) leaves the due date alone.
     */
    fun updateDueDate() {
        val details = presenter.transactionDetails ?: return
        val date = details.date ?: return
        val days = details.payment_terms?.trim()?.toIntOrNull() ?: return
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val start = try { format.parse(date) } catch (e: ParseException) { null } ?: return
        val calendar = Calendar.getInstance().apply {
            time = start
            add(Calendar.DAY_OF_MONTH, days)
        }
        details.due_date = format.format(calendar.time)
        setDateText(getDateLayout()?.dateText, details.due_date)
    }

    /** Opens the app rating screen once, for a user marked eligible who has not yet been asked. */
    fun showRatingPromptIfEligible() {
        if (AppUtils.isEligibleForRating(mActivity) && PreferenceUtil.isNewFlowRatingEligible(mActivity) &&
            !PreferenceUtil.isNewFlowRatingShown(mActivity)) {
            RatingPrefs.launch(mActivity, ZIRatingActivity::class.java)
        }
    }

    /** The form's challan type, property and sales person rows; null before the view exists. */
    fun getChallanTypeLayout(): ChallanTypeLayoutBinding? =
        binding?.root?.findViewById<View>(R.id.challan_type_layout)?.let { ChallanTypeLayoutBinding.bind(it) }

    /**
     * The property row shows where the module offers properties and the user may use them; a
     * transaction started from a property takes that property, and the row shows the name held.
     */
    fun setupPropertyField() {
        val rows = getChallanTypeLayout() ?: return
        if (!presenter.canShowProperty()) {
            rows.propertyLayout.visibility = View.GONE
            return
        }
        presenter.applyPropertyToDetails()
        rows.propertyLayout.visibility = View.VISIBLE
        rows.propertyValue.setText(presenter.transactionDetails?.property_name.orEmpty())
    }

    /** The subject row shows the subject the transaction carries, and is hidden when it has none. */
    fun updateSubjectField() {
        val details = getDetailsLayout() ?: return
        val subject = presenter.transactionDetails?.subject_content
        if (subject.isNullOrBlank()) {
            details.subjectLayout.visibility = View.GONE
        } else {
            details.subjectLayout.visibility = View.VISIBLE
            details.subjectField.setText(subject)
        }
    }

    /** Once the details are known, a bill of supply's number row is labelled as a bill of supply. */
    fun updateTransactionTypeLabel() {
        if (presenter.isBillOfSupply()) {
            taxHelper?.transactionNumberText?.text = getString(R.string.bill_of_supply_number)
        }
    }

    /** The bulk add-line-item actions are offered only once a contact is selected. */
    fun setBulkActionVisibility(isVisible: Boolean) {
        viewHelper?.addLineItemActionsLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
        viewHelper?.addLineItemDropdownTrigger?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // endregion

    /** The toolbar's menu taps go to the subclass's ActionMenuListener; the menu is built for the current state. */
    fun setupMenuDefaults() {
        binding?.toolbarLayout?.toolbar?.setOnMenuItemClickListener(TransactionMenuItemClickListener(this))
        updateToolbarMenu()
    }

    /** Fills the base form's fields (reference number, transaction date, line items) from the details held. */
    open fun populateDetailsView() {
        val details = presenter.transactionDetails ?: return
        formDetails?.referenceNumber?.setText(details.reference_number)
        formTransactionDate?.dateText?.text = getFormattedDate(false)
        refreshLineItems()
    }

    /** Copies the base form's fields back into the details before they are saved. */
    open fun saveFormToDetails() {
        val details = presenter.transactionDetails ?: return
        formDetails?.referenceNumber?.text?.let { details.reference_number = it.toString() }
        // The details' tags are kept in place (their setter is private), as TelriFenHandler.loadTelriFen does.
        reportingTagHandler?.getSelectedTags()?.let { picked -> details.tags?.apply { clear(); addAll(picked) } }
    }

    /**
     * The picked contact's name in the customer field (emptied when no contact is selected); with
     * shouldDuplicate the contact's currency is copied onto the transaction.
     */
    open fun populateContactData(isSelected: Boolean, shouldDuplicate: Boolean) {
        val contact = presenter.contactDetails
        formDetails?.contactField?.text = if (isSelected) contact?.contact_name else ""
        setupContactPersons(if (isSelected) contact else null)
        val currency = contact?.currency_code
        if (isSelected && shouldDuplicate && !currency.isNullOrEmpty()) {
            setCurrency(currency)
        }
    }

    /** True when the user's role may edit records of this form's module. */
    fun canEditTransaction(): Boolean =
        PermissionChecker.canEdit(mActivity, TransactionTaxHelper.getTransactionPermissionName(presenter.moduleName))

    /** The info icons of the form carry their explanation as the content description. */
    fun showInfoDialog(view: View) {
        val message = view.contentDescription?.toString()
        if (!message.isNullOrBlank()) {
            DialogUtils.showErrorDialog(mActivity, "", message)
        }
    }

    fun getTransactionDateLayout(): TransactionFormDateBinding? = formTransactionDate

    /** The due date row. */
    fun getDateLayout(): TransactionFormDateBinding? = formDueDate

    /** The contact address section of the form: the address and its label, which carries the missing-details warning. */
    val attachmentBinding: AddressSectionBinding?
        get() = binding?.root?.findViewById<View>(R.id.contact_address_section)?.let { AddressSectionBinding.bind(it) }

    /** VAT editions check the customer's billing address before taxes are worked out. */
    fun isVatCheckRequired(): Boolean =
        presenter.isTaxEnabled() && presenter.version in setOf(Version.uk, Version.eu, Version.uae, Version.saudiarabia, Version.bahrain, Version.oman)

    /** The billing address has a street, a city and a country. */
    fun isBillingAddressComplete(): Boolean {
        val address = presenter.transactionDetails?.billing_address ?: return false
        return !address.streetOne.isNullOrBlank() && !address.city.isNullOrBlank() && !address.country.isNullOrBlank()
    }

    /** A billing address is there but it has no country. */
    fun isBillingAddressIncomplete(): Boolean {
        val address = presenter.transactionDetails?.billing_address ?: return false
        return address.country.isNullOrBlank()
    }

    /** The address the taxes follow (shipping or billing) has no country. */
    fun isTaxCountryMissing(): Boolean {
        val details = presenter.transactionDetails
        val address = if (presenter.isTaxBasedOnShippingAddress()) details?.shipping_address else details?.billing_address
        return address?.country.isNullOrBlank()
    }

    /**
     * Asks tax automation for the line items' taxes again (after an address or tax mode change);
     * the request code says which change led to it.
     */
    fun refreshTaxAutomation(requestCode: Int) {
        if (!presenter.isTaxAutomationSupported()) return
        presenter.setTaxSelectionMode("automated")
        CreateTransactionTaxHandler.requestTaxCalculation(presenter, isOtherUpdate = requestCode != 0)
    }

    /**
     * Reverse charge stays on only where it applies to the transaction; with recalculate the
     * taxes are asked for again with it.
     */
    fun updateReverseCharge(recalculate: Boolean) {
        val details = presenter.transactionDetails ?: return
        if (!presenter.isReverseChargeApplicable()) {
            details.is_reverse_charge_applied = false
        }
        if (recalculate && details.is_reverse_charge_applied) {
            CreateTransactionTaxHandler.requestTaxCalculation(presenter, isReverseChargeApplied = true)
        }
    }

    /**
     * The address label shows the warning icon while the changed address (billing or shipping)
     * failed verification; with isChanged the form is redrawn for the new address.
     */
    fun updateCustomerAddressStatus(isBilling: Boolean, isChanged: Boolean) {
        val details = presenter.transactionDetails
        val address = if (isBilling) details?.billing_address else details?.shipping_address
        val label = attachmentBinding?.addressLabel ?: return
        if (address?.addressVerificationStatus == "verification-failed") {
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_round_warning_text_field, 0)
        } else {
            label.setCompoundDrawablesRelative(null, null, null, null)
            label.compoundDrawablePadding = 0
        }
        if (isChanged) {
            populateDetailsView()
        }
    }

    /** The line items' tax mode ("automated" lets tax automation pick their taxes); the rows are redrawn. */
    fun setTaxAutomation(mode: String) {
        ContactSelectionFunction(this, mode, viewHelper?.taxMode?.taxModeChipLayout) { refreshLineItems() }.invoke()
    }

    /** The tax mode chips show [mode] ("automated" or "manual") as the one selected. */
    fun updateTaxTreatmentViews(chips: app.databinding.ContactType?, mode: String) {
        chips?.taxModeAutomated?.isSelected = mode == "automated"
        chips?.taxModeManual?.isSelected = mode != "automated"
    }

    /** The second date row of the form (the due date), hidden by the screens that have a single date. */
    fun getSecondaryDateLayout(): TransactionFormDateBinding? = formDueDate

    /** The property picker sheet while it is open (the property row's choices). */
    var propertySpinner: CommonSpinnerBottomSheet? = null

    /** The sales person row of the form: the picked sales person's name. */
    fun getSalesPersonBinding(): SalesPersonLayoutBinding? =
        binding?.root?.findViewById<View>(R.id.sales_person_section)?.let { SalesPersonLayoutBinding.bind(it) }

    /** The sales person picker sheet while it is open (closed before the new sales person sheet opens). */
    @JvmField
    var spinnerHandler: CommonSpinnerBottomSheet? = null

    /** Whether the shipping party tax information sheet (GSTIN, legal and trade name) is shown. */
    val showShippingPartySheet: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Shows (the shipping party row's click) or closes (saved or dismissed) the shipping party
     * tax information sheet of the form's compose content.
     */
    fun updateComposeContent(show: Boolean) {
        showShippingPartySheet.value = show
    }

    /**
     * The shipping charge's tax: a list of the taxes held; the picked one goes on the shipping
     * charge and the totals are worked out again.
     */
    fun showShippingChargeTaxDialog() {
        val taxes = presenter.getTaxes(null).orEmpty()
        val names = taxes.map { it.tax_name.orEmpty() }.toTypedArray()
        val selected = taxes.indexOfFirst { it.tax_id == presenter.transactionDetails?.shipping_charge_tax_id }
        val dialog = androidx.appcompat.app.AlertDialog.Builder(mActivity)
            .setTitle(getString(R.string.zb_shipping_charges_tax_apply_label, presenter.transactionDetails?.shipping_charge_tax_name.orEmpty()))
            .setSingleChoiceItems(names, selected) { dialogInterface, which ->
                val tax = taxes.getOrNull(which)
                presenter.transactionDetails?.shipping_charge_tax_id = tax?.tax_id
                presenter.transactionDetails?.shipping_charge_tax_name = tax?.tax_name
                dialogInterface.dismiss()
                CreateTransactionTaxHandler.requestTaxCalculation(presenter, isOtherUpdate = true)
            }
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .create()
        try {
            dialog.show()
        } catch (e: android.view.WindowManager.BadTokenException) {
            // The window is gone; the dialog is not shown.
        }
    }

    /** The shipping charges section of the totals: the charge, its tax checkbox and tax row, the GST error. */
    /** The tax basis (cash or accrual) row of the totals. */
    val taxBasisBinding: app.databinding.TaxBasisBinding?
        get() = viewHelper?.vatBasis

    /** The label of a tax basis: "accrual", or cash for any other value (as the tax basis sheet reads it). */
    fun getAccountingMethodLabel(taxBasisType: String?): String =
        getString(if (taxBasisType == "accrual") R.string.zb_tax_basis_accrual else R.string.zb_tax_basis_cash)

    val presenterHelper: ShippingLayoutBinding?
        get() = viewHelper?.shippingCharges

    /**
     * The contact's address sheet for the address the taxes follow (shipping or billing); [view]
     * is the tapped address row. The picked address comes back as the "transaction_address"
     * result (FragmentResultDispatcher kind 2).
     */
    fun openContactAddressSheet(view: View?) {
        KeyboardUtils.hideKeyboardAndClearFocus(mActivity, view)
        if (childFragmentManager.findFragmentByTag("contact_address_bottomsheet") != null) return
        val details = presenter.transactionDetails
        val isShipping = presenter.isTaxBasedOnShippingAddress()
        val sheet = ContactAddressBS()
        sheet.arguments = Bundle().apply {
            putString("contact_id", presenter.contactDetails?.contact_id)
            putBoolean(if (isShipping) "is_shipping_address_change" else "is_billing_address_change", true)
            putString("address_id", (if (isShipping) details?.shipping_address else details?.billing_address)?.address_id)
            putSerializable("billing_address", details?.billing_address)
            putSerializable("shipping_address", details?.shipping_address)
            putBoolean("is_sales_transaction", presenter.isSales)
            putBoolean("is_tax_automation_applicable", presenter.isTaxAutomationSupported())
        }
        childFragmentManager.setFragmentResultListener("transaction_address", viewLifecycleOwner, FragmentResultDispatcher(this, 2))
        sheet.show(childFragmentManager, "contact_address_bottomsheet")
    }

    /**
     * The tax override sheet: the transaction's taxes (its overrides when it has them) and its tax
     * total, split by the user; the taxes come back as the "tax_override" result
     * (FragmentResultHandler kind 3).
     */
    fun openTaxOverride() {
        val details = presenter.transactionDetails ?: return
        if (childFragmentManager.findFragmentByTag("tax_override_bottomsheet") != null) return
        val taxes = if (!details.taxOverrideList.isNullOrEmpty()) details.taxOverrideList else presenter.taxes
        val sheet = TaxOverrideBottomSheetFragment()
        sheet.arguments = Bundle().apply {
            putSerializable("taxes", ArrayList(taxes.orEmpty()))
            putString("tax_amount", (details.taxTotal ?: 0.0).toString())
            putString("currency_code", details.currency_code)
        }
        childFragmentManager.setFragmentResultListener("tax_override", viewLifecycleOwner, FragmentResultHandler(3, this))
        sheet.show(childFragmentManager, "tax_override_bottomsheet")
    }

    /**
     * A tap on one of the form's rows, by the row's id: the shipping charge's tax rows open the
     * shipping tax picker, the contact address row the address sheet, the line items' add row
     * the line item editor; any other row shows the explanation it carries.
     */
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.select_shipping_charge_tax, R.id.apply_shipping_charge -> showShippingChargeTaxDialog()
            R.id.address_view -> openContactAddressSheet(view)
            R.id.add_line_item -> launchLineItemEditor(view)
            else -> showInfoDialog(view)
        }
    }

    /** The totals' sub-sections (discount, shipping, adjustment and the like) shown or hidden together. */
    fun setSectionVisible(visible: Boolean) {
        viewHelper?.subLayouts?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A tap on one of the form's date fields opens the date picker on it, offering Clear when [isClear]; the pick comes back to this form. */
    fun onFieldClick(view: View, isClear: Boolean) {
        DatePickerHelper.callback = this
        DatePickerHelper.showDatePicker(view, mActivity, null, isClear)
    }

    /** The transaction's discount is applied before tax (unset counts as after tax). */
    fun isDiscountBeforeTax(): Boolean = presenter.transactionDetails?.is_discount_before_tax == true

    /**
     * Whether taxes may be entered by hand: the tax mode chips and the shipping charge's tax
     * picker are enabled only then (tax set by the treatment otherwise).
     */
    fun setTaxInputEnabled(isEnabled: Boolean) {
        viewHelper?.taxMode?.root?.isEnabled = isEnabled
        presenterHelper?.selectShippingChargeTax?.isEnabled = isEnabled
    }

    /** Menu ids of the add-line-item popup's header and subtotal entries. */
    @JvmField
    val firstTagId: Int = R.id.add_header_row

    @JvmField
    val requestCodeSecond: Int = R.id.add_subtotal_row

    /** Adds the row of the header line item at [index]: an editable title kept as the item's name. */
    fun inflateLineItemEdit(index: Int, lineItem: LineItem) {
        val container = viewHelper?.lineItemsLayout ?: return
        val row = android.widget.EditText(mActivity)
        row.setText(lineItem.name)
        row.doAfterTextChanged { lineItem.name = it?.toString() }
        container.addView(row, index.coerceIn(0, container.childCount))
        row.requestFocus()
    }

    /** Adds the row of the subtotal line item at [index]: the total of the rows above it up to the previous subtotal. */
    fun addSubtotalRow(index: Int) {
        val container = viewHelper?.lineItemsLayout ?: return
        val items = presenter.transactionDetails?.line_items ?: return
        var total = 0.0
        for (i in index - 1 downTo 0) {
            val item = items.getOrNull(i) ?: continue
            if (item.lineItemCategory == "subtotal") break
            total += item.item_total ?: 0.0
        }
        val row = TextView(mActivity)
        row.text = getString(R.string.zohoinvoice_android_total_subtotal) + ": " + String.format("%.${getDecimalPlaces()}f", total)
        container.addView(row, index.coerceIn(0, container.childCount))
    }

    /** Reordering is offered once there are two line items or more. */
    fun updateReorderButton(count: Int) {
        viewHelper?.lineItemsHeader?.headerLayout?.visibility = if (count > 1) View.VISIBLE else View.GONE
    }

    /** The line items header shows how many line items there are. */
    fun updateLineItemCount(count: Int) {
        viewHelper?.lineItemsHeader?.itemsText?.text = count.toString()
    }

    /** Lays the form out again once the current changes are drawn. */
    fun scheduleLayoutRefresh() {
        binding?.root?.post { refreshLayout() }
    }

    /** The line items section (its rows in lineItemsLayout). */
    fun getLineItemsBinding(): LineItemBinding3? = viewHelper

    /** Decimal places prices are shown and rounded to: the contact's price precision, else the organisation's. */
    val pricePrecision: Int
        get() = presenter.contactDetails?.price_precision ?: getDecimalPlaces()

    /** The totals (sub total, discount, shipping charges, adjustment) sit with the line items. */
    fun getTotalsLayout(): LineItemBinding3? = viewHelper

    /** Rebuilds the toolbar actions for the current state; the base screen has none. */
    open fun updateToolbarMenu() {
    }

    /** Refreshes the reference search parameters after the contact, currency or location changed. */
    open fun refreshAutocompleteParams() {
    }

    /**
     * Called after a contact is picked (true) or cleared (false); shouldDuplicate says whether the
     * contact's defaults are copied over the form.
     */
    open fun refreshLoadingState(clear: Boolean, shouldDuplicate: Boolean) {
        refreshAutocompleteParams()
    }

    /** Fills the payment mode spinner of the screens that take a payment with the transaction. */
    open fun populatePaymentModeSpinner() {
    }

    /**
     * The view tag holds the line's index; the line is removed from the transaction and the
     * totals are recalculated.
     */
    open fun removeLineItem(view: View) {
        val index = view.tag as? Int ?: return
        val items = presenter.transactionDetails?.line_items ?: return
        if (index in items.indices) {
            items.removeAt(index)
            onLineItemsChanged()
        }
    }

    /** The picked date is shown in the field it was picked for and kept on the details; a new transaction date moves the due date. */
    override fun onDateSelected(view: View?, selectedDate: String) {
        (view as? TextView)?.text = selectedDate
        val details = presenter.transactionDetails ?: return
        val date = DateUtil.convertToStandardDate(selectedDate, presenter.getDateFormat())
        when (view) {
            formTransactionDate?.dateText -> { details.date = date; updateDueDate() }
            formDueDate?.dateText -> details.due_date = date
        }
    }

    override fun onRateSaved(exchangeRate: ExchangeRate, recalculateItemRate: Boolean) {
        setExchangeRate(exchangeRate, recalculateItemRate, true)
    }

    override fun onTdsSelected(id: String?, text: String?) {
        presenter.transactionDetails?.indirectTDSTaxId = id
        onLineItemsChanged()
    }

    /**
     * The numbering chosen in the transaction number dialog: with auto numbering the next number
     * is shown and locked; when it is ignored the number is typed by hand.
     */
    override fun save(prefix: String, nextNumber: String, autogenerate: Boolean, ignoreAutogenerate: Boolean) {
        presenter.transactionDetails?.isIgnoreAutoNumberGeneration = ignoreAutogenerate
        val number = taxHelper?.transactionNumber ?: return
        number.setText(if (ignoreAutogenerate) "" else prefix + nextNumber)
        number.isEnabled = ignoreAutogenerate || !autogenerate
    }

    /**
     * After the tax sheet changed the transaction's tax treatment: the line taxes follow the new
     * treatment when it differs from the old one, or always when forceChange is set.
     */
    fun handleTaxTreatmentChange(oldTaxTreatment: String?, forceChange: Boolean) {
        if (forceChange || oldTaxTreatment != presenter.transactionDetails?.tax_treatment) {
            presenter.applyTaxTreatment(forceChange, false)
            onLineItemsChanged()
        }
    }

    /**
     * The TDS or TCS tax picked or created in the tax sheet becomes the transaction's; null clears
     * it. The totals are recalculated with it.
     */
    fun setTaxIdAndLoadTaxes(taxId: String?, isTds: Boolean) {
        if (isTds) {
            presenter.transactionDetails?.tds_tax_id = taxId
        } else {
            presenter.transactionDetails?.tcs_tax_id = taxId
        }
        onLineItemsChanged()
    }

    /**
     * The voice walkthrough sheet while [showVoiceWalkthroughSheet] is raised: going on starts
     * voice input from the walkthrough; closing lowers it.
     */
    @androidx.compose.runtime.Composable
    fun VoiceWalkthroughContent() {
        if (showVoiceWalkthroughSheet.value) {
            VoiceFeatureWalkthroughBottomSheet(
                manager = voicePoweredFeatureManagerLazy.value,
                onAccept = {
                    showVoiceWalkthroughSheet.value = false
                    startVoiceInput(true)
                },
                onDismiss = { showVoiceWalkthroughSheet.value = false },
            )
        }
    }

    /**
     * Line items handed back by another screen: they replace the transaction's lines, or are
     * added after them when replace is false. modelId, the model that produced them, does not
     * change how they are shown.
     */
    /**
     * Voice input from the description's mic ([fromWalkthrough] false) or from the walkthrough
     * sheet's start button (true). Until the user has turned the feature on, the mic shows the
     * walkthrough first; starting from the walkthrough turns the feature on.
     */
    fun startVoiceInput(fromWalkthrough: Boolean) {
        val manager = voicePoweredFeatureManagerLazy.value
        val prefs = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        if (!fromWalkthrough && !prefs.getBoolean(manager.getPreferenceKey(), false)) {
            showVoiceWalkthroughSheet.value = true
            return
        }
        if (fromWalkthrough) {
            prefs.edit().putBoolean(manager.getPreferenceKey(), true).apply()
            manager.setFeatureEnabled(true)
        }
        manager.requestLaunch(true)
    }

    /**
     * Opens the line item editor over the form: for the row whose tag holds its position in the
     * line items, or for a new line from the add line item view. The editor posts the line back
     * as the "line_item" result, which replaces that row or is added to the lines.
     */
    fun launchLineItemEditor(view: View) = openLineItemEditor(view.tag as? Int)

    /** How the next line is added: "manual" opens the line item editor for a new line. */
    fun selectAddMode(mode: String) {
        if (mode == "manual") openLineItemEditor(null)
    }

    /** The line item editor for the line at [position], or for a new line when null. */
    private fun openLineItemEditor(position: Int?) {
        val editedLine = position?.let { presenter.transactionDetails?.line_items?.getOrNull(it) }
        val editor = AddLineItemFragment().apply {
            arguments = Bundle().apply {
                putString("entity", presenter.moduleName)
                editedLine?.let { putSerializable("line_item", it) }
                putBoolean("is_customer_selected", !presenter.transactionDetails?.contact_id.isNullOrEmpty())
                putBoolean("is_customer_taxable", presenter.transactionDetails?.is_taxable != false)
            }
        }
        parentFragmentManager.setFragmentResultListener("line_item", viewLifecycleOwner) { _, result ->
            val line = result.getSerializable("line_item") as? LineItem ?: return@setFragmentResultListener
            val lines = presenter.transactionDetails?.line_items
            if (position != null && lines != null && position < lines.size) {
                lines[position] = line
                refreshLineItems()
            } else {
                updateLineItems(arrayListOf(line), 0, false)
            }
        }
        parentFragmentManager.beginTransaction()
            .add(android.R.id.content, editor)
            .addToBackStack(null)
            .commit()
    }

    fun updateLineItems(lineItems: ArrayList<LineItem>, modelId: Int, replace: Boolean) {
        val details = presenter.transactionDetails ?: return
        if (replace || details.line_items == null) {
            details.line_items = lineItems
        } else {
            details.line_items?.addAll(lineItems)
        }
        refreshLineItems()
    }

    /**
     * The approval actions the save menu offers: first "save and submit", when approval is on for
     * the module; second "save and approve", when the module's approval is the standard one that
     * the submitter may approve.
     */
    val statusFlags: Pair<Boolean, Boolean>
        get() {
            val approvalEnabled = presenter.isApprovalEnabled() && !presenter.isSalesOrReceipt()
            return Pair(approvalEnabled, approvalEnabled && presenter.isApprovalType("standard"))
        }

    /** A field label marked as mandatory. */
    /**
     * A UK transaction dated after the Brexit transition (from 1 January 2021); a transaction not
     * yet dated counts as current. Dates are in yyyy-MM-dd form, so they compare as text.
     */
    fun isPostBrexitTransaction(): Boolean {
        if (presenter.version != com.zoho.finance.util.Version.uk) return false
        val date = presenter.transactionDetails?.date
        return date.isNullOrBlank() || date >= "2021-01-01"
    }

    fun getMandatorySpannable(label: String): CharSequence = DensityUtils.markMandatory(mActivity, label)

    // region TransactionView

    override fun clearAttachments() {
    }

    override fun clearItems() {
    }

    override fun finishActivity() {
    }

    override fun resetForm() {
    }

    /** Fetches the edit page again; params, when given, go with it as its JSON body. */
    override fun fetchTransactionData(params: HashMap<String, Any>?, showLoading: Boolean) {
        if (showLoading) {
            showProgressBar(true, false)
        }
        presenter.fetchEditPageDetails(params?.let { org.json.JSONObject(it as Map<*, *>).toString() })
    }

    override fun getDecimalPlaces(): Int = PreferenceUtil.getDecimalPlaces(mActivity)

    override fun getEntityTitle(isEdit: Boolean): String {
        return getString(if (isEdit) R.string.zohoinvoice_android_invoice_edit else R.string.zb_invoice_newInv)
    }

    /** The branch the transaction is raised from, looked up among the organisation's branches. */
    override fun getLocationDetails(): LocationDetails? {
        val locationId = presenter.transactionDetails?.location_id ?: return null
        return presenter.getBranches()?.find { it.location_id == locationId }
    }

    override fun hideProgress() {
        showProgressBar(false, true)
    }

    /** The forms call it once their views are set up from the loaded page: the loading dialog of its request goes. */
    override fun showProgress() {
        showProgressBar(false, true)
    }

    override fun setLoadingVisible(visible: Boolean) {
        viewHelper?.loadingLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * With keepContent the form stays visible behind a blocking progress dialog; otherwise the
     * form is swapped for the loading layout.
     */
    override fun showProgressBar(show: Boolean, keepContent: Boolean) {
        if (keepContent) {
            mActivity.showOrHideProgressDialog(show)
        } else {
            setLoadingVisible(show)
            binding?.contentLayout?.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    /** A transaction needs a contact and at least one line item before it can be sent. */
    override fun isFormValid(): Boolean {
        val details = presenter.transactionDetails ?: return false
        if (details.contact_id.isNullOrBlank()) {
            showError(getString(R.string.txn_customer_required))
            return false
        }
        if (details.line_items.isNullOrEmpty()) {
            showError(getString(R.string.txn_line_items_required))
            return false
        }
        return true
    }

    override fun onDataLoaded() {
        setupViews()
    }

    override fun onFormLoaded() {
        setupViews()
    }

    override fun refreshDetails() {
        setupViews()
    }

    /** The picked contact's page is here: its details go on the transaction and the form shows it. */
    override fun refreshEditPage() {
        presenter.applyContactDetails(presenter.contactDetails)
        refreshLoadingState(true, true)
        setupViews()
    }

    override fun updateViews() {
        setupViews()
    }

    override fun refreshLayout() {
        binding?.root?.requestLayout()
    }

    override fun onEditPageLoaded() {
        showProgressBar(false, false)
    }

    override fun onDiscountChanged() {
        updateTotals()
    }

    override fun onLineItemsChanged() {
        updateTotals()
    }

    /**
     * Draws the line items, one row a line (LineItemBinding2): its name, its quantity edited in place (done or
     * leaving the field saves it) and its amount; tapping the row opens the line in the line item editor.
     */
    override fun refreshLineItems() {
        onLineItemsChanged()
        val container = viewHelper?.lineItemsLayout ?: return
        container.removeAllViews()
        presenter.transactionDetails?.line_items?.forEachIndexed { index, line ->
            val row = app.databinding.LineItemBinding2.inflate(layoutInflater, container, true)
            row.itemName.text = line.name
            row.quantityEdittext.setText(String.format("%.2f", line.quantity ?: 0.0))
            row.itemTotal.text = String.format("%.${getDecimalPlaces()}f", line.item_total ?: 0.0)
            row.root.tag = index
            row.root.setOnClickListener { launchLineItemEditor(it) }
            row.quantityEdittext.setOnEditorActionListener(LineItemEditorActionListener(row, line, this))
            row.quantityEdittext.onFocusChangeListener = LineItemFocusChangeListener(row, line, this)
        }
    }

    /**
     * Each line's amount (quantity times rate less its discount), the sub total of the lines and the total
     * with their taxes, as shown under them.
     */
    override fun updateTotals() {
        val items = presenter.transactionDetails?.line_items ?: return
        val handler = lineItemHandler ?: return
        var subTotal = 0.0
        for (item in items) {
            item.item_total = handler.getItemTotal(item).toDouble()
            subTotal += item.item_total ?: 0.0
        }
        viewHelper?.subTotal?.text = String.format("%.${getDecimalPlaces()}f", subTotal)
        viewHelper?.total?.text = handler.total.toPlainString()
    }

    override fun onNetworkRetry() {
        fetchTransactionData(null, true)
    }

    /** The presenter has the edit page (or the updated details): the form shows them. */
    override fun onRefreshRequested() {
        setupViews()
    }

    override fun onSaveSuccess() {
        mActivity.setResult(android.app.Activity.RESULT_OK)
        mActivity.finish()
    }

    override fun onSuccess() {
        onSaveSuccess()
    }

    override fun onTransactionSaved(transaction: Details?) {
        setTransactionDetails(transaction)
        onSaveSuccess()
    }

    /** The payment modes (552) or payment forms (293) came in: the payment mode spinner is filled from them. */
    override fun handleUpdateSuccess() {
        showProgressBar(false, true)
        populatePaymentModeSpinner()
    }

    /** Before the presenter hands the launch's line items to the form: the form's own list starts empty (the transaction's lines stay). */
    override fun resetFields() {
        lineItems.clear()
        onLineItemsChanged()
    }

    override fun setAmountText(amount: String?, currencyCode: String?) {
        viewHelper?.totalText?.text = listOfNotNull(currencyCode, amount).joinToString(" ")
    }

    override fun setCurrency(currency: String) {
        presenter.transactionDetails?.currency_code = currency
        updateTotals()
    }

    override fun setCustomerEditable(editable: Boolean) {
        isCustomerEditable = editable
    }

    override fun setDiscountVisible(visible: Boolean, animate: Boolean) {
        viewHelper?.discountLayout?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The presenter calls this with true while a request for the form is under way and with false once the form is
     * filled again; whether the transaction is edited or created (presenter.editMode) stays as its launch set it.
     */
    override fun setEditMode(isEdit: Boolean, isClone: Boolean) {
        updateToolbarMenu()
    }

    override fun setExchangeRate(exchangeRate: ExchangeRate?, updateRate: Boolean, notify: Boolean) {
        exchangeRate?.rate?.toDoubleOrNull()?.let { presenter.transactionDetails?.exchange_rate = it }
        if (notify) {
            onLineItemsChanged()
        }
    }

    override fun setFifoPriceDetails(fifoPriceDetails: ArrayList<FIFOPriceDetails>?, show: Boolean) {
        this.fifoPriceDetails = fifoPriceDetails
        if (show) {
            refreshLineItems()
        }
    }

    override fun setItemDetails(itemDetails: ArrayList<ItemDetails>, append: Boolean) {
        if (!append) {
            this.itemDetails.clear()
        }
        this.itemDetails.addAll(itemDetails)
        // The price-list rates (items/pricebookrate) go on the lines of their items.
        presenter.transactionDetails?.line_items?.forEach { line ->
            itemDetails.firstOrNull { it.item_id == line.item_id }?.pricebook_rate?.toDoubleOrNull()?.let {
                line.rate = it
                line.pricebook_id = presenter.transactionDetails?.pricebook_id
            }
        }
        refreshLineItems()
    }

    override fun setLineItems(lineItems: ArrayList<LineItemDomainItem>, state: LineItemDomainChange) {
        this.lineItems = lineItems
        lineItemState = state
        onLineItemsChanged()
    }

    override fun setSalesReturnItems(salesReturnItems: ArrayList<SalesReturnItems>) {
        this.salesReturnItems = salesReturnItems
    }

    override fun setTaxAuthorities(taxAuthorities: ArrayList<TaxAuthority>?) {
        this.taxAuthorities = taxAuthorities
    }

    override fun setTaxEnabled(enabled: Boolean) {
        isTaxEnabled = enabled
        onLineItemsChanged()
    }

    override fun setTaxInclusive(inclusive: Boolean) {
        isTaxInclusive = inclusive
        presenter.transactionDetails?.is_inclusive_tax = inclusive
        onLineItemsChanged()
    }

    override fun setTitle(title: String?) {
        mActivity.title = title
    }

    override fun setTransactionDetails(details: Details?) {
        presenter.transactionDetails = details
    }

    override fun showAddressChooser() {
    }

    override fun showConfirmation(title: String?, message: String?) {
        DialogUtils.showErrorDialog(mActivity, title ?: "", message ?: "")
    }

    /** Leaving with unsaved changes asks first; the positive button closes the screen. */
    override fun showDiscardDialog() {
        DialogUtils.showAlertDialogWithResIds(
            mActivity, "", getString(R.string.zohoinvoice_android_discard_changes_msg),
            R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel,
            { _, _ -> mActivity.finish() }, null
        )
    }

    override fun showEmptyState() {
        setLoadingVisible(false)
        binding?.contentLayout?.visibility = View.GONE
    }

    override fun showError(message: String) {
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
            ?: Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show()
    }

    override fun showSuccess(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorDialog(title: String?, message: String?) {
        DialogUtils.showErrorDialog(mActivity, title ?: "", message ?: "")
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        showProgressBar(false, true)
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    override fun showPaymentTerms() {
    }

    override fun showSupplyDate() {
    }

    /**
     * The transaction date, in the organisation's display format, or in the standard yyyy-MM-dd
     * format the API takes when standardFormat is true.
     */
    override fun getFormattedDate(standardFormat: Boolean): String? {
        val date = presenter.transactionDetails?.date ?: return null
        return if (standardFormat) date else DateUtil.convertFromStandardDate(date, presenter.getDateFormat())
    }

    /** Features outside the organisation's plan are shown locked in the trial and free plans. */
    override fun shouldShowLockedFeature(): Boolean = false

    override fun updateNonRecurringViews() {
    }

    override fun onFileReady(filePath: String?, fileUri: String?) {
        showProgressBar(false, true)
    }

    override fun updateRegionList(dataHash: HashMap<String, Any>?) {
    }

    override fun updateInvoiceList() {
        _itemHandler?.showInvoices(presenter.invoiceList)
    }

    override fun updatePaymentTerm(paymentTermsLabel: String?) {
    }

    override fun updateSalesPersons() {
        getSalesPersonBinding()?.root?.setOnClickListener(SalesPersonFilterClickListener(this, presenter.salesPersons ?: ArrayList<Any>()))
    }

    /** The GST TDS picker while it is open (its list filled once the taxes are there). */
    var indirectTdsHandler: IndirectTdsSheet? = null

    /** The transaction's supply: its tax specification ("intra" state unless set). */
    fun getSupplyType(): String = presenter.transactionDetails?.tax_specification ?: "intra"

    /** The GST TDS taxes held go into the open picker's list. */
    override fun updateIndirectTdsList() {
        val handler = indirectTdsHandler ?: return
        handler.rootView?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.indirect_tds_list)?.adapter =
            handler.IndirectTdsAdapter(presenter.indirectTdsList ?: ArrayList())
    }

    override fun updateMerchants() {
    }

    override fun onShippingChargeTaxUpdated(isUpdated: Boolean) {
        showProgressBar(false, true)
        onLineItemsChanged()
    }

    override fun onCurrenciesLoaded() {
        setupViews()
    }

    override fun updateTaxTreatment(taxTreatment: String?, taxRegNo: String?) {
        presenter.transactionDetails?.tax_treatment = taxTreatment
        presenter.transactionDetails?.tax_reg_no = taxRegNo
    }

    override fun updateBillsVisibility(hasBills: Boolean) {
        viewHelper?.pmsBillsLayout?.visibility = if (hasBills) View.VISIBLE else View.GONE
    }

    override fun updateBankAccounts(refresh: Boolean) {
    }

    /** A line's item asked for (LineItemDomainChange.onSelectItemClicked): that line opens in the line item editor (AddLineItemFragment). */
    override fun onSelectItemClicked(position: Int) {
        openLineItemEditor(position)
    }

    // endregion

    /** The date field a module's form adds (DialogClickListener opens its picker); null while none is shown. */
    private var dateFieldBinding: app.databinding.SpinnerFormBinding? = null

    fun getDateFieldBinding(): app.databinding.SpinnerFormBinding? = dateFieldBinding

    /** The transaction being edited, for the subtotal rows' sums. */
    fun getTransactionInfo(): com.zoho.invoice.modules.transactions.common.create.handlers.TransactionHandler =
        com.zoho.invoice.modules.transactions.common.create.handlers.TransactionHandler(presenter.transactionDetails)

    /** An amount in the organisation's decimal places; no amount gives an empty text. */
    fun formatDecimal(value: Double?): String =
        if (value == null) "" else String.format("%.${getDecimalPlaces()}f", value)

    /**
     * Puts price list [priceBookId] on the transaction (null: none). With [applyToLineItems], the
     * line items are handed to the line items view again, so their rates follow the list.
     */
    fun selectPriceBook(priceBookId: String?, applyToLineItems: Boolean) {
        val details = presenter.transactionDetails ?: return
        details.pricebook_id = priceBookId
        if (applyToLineItems && !details.line_items.isNullOrEmpty()) {
            presenter.lineItems = details.line_items
            presenter.updateLineItemsView()
        }
    }

    /** The picked customer's contact persons (a check box each) the transaction is sent to. */
    var contactPersonsBinding: app.databinding.ContactListHolder? = null

    /** The contact persons' select-all row. */
    private var selectionBinding: app.databinding.NotesTermsLayoutBinding? = null

    fun getSelectionBinding(): app.databinding.NotesTermsLayoutBinding? = selectionBinding

    /** The contact persons selector's handler of the add-contact-person screen's result. */
    @JvmField
    var bottomBarHandler: app.dispatch.SecondaryCallbackDispatcher? = null

    /** Opens the add-contact-person screen; its result goes to [bottomBarHandler]. */
    @JvmField
    val activityResultLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { bottomBarHandler?.invoke(it) }

    /**
     * Offers [contact]'s persons for the transaction (CommunicationSelector: its primary persons
     * chosen at first, the choice kept as the details' contact_persons_associated); the add row
     * opens the add-contact-person screen. No contact hides the section.
     */
    fun setupContactPersons(contact: com.zoho.invoice.model.contact.ContactDetails?) {
        val holder = contactPersonsBinding ?: return
        val details = presenter.transactionDetails
        holder.root.visibility = if (contact == null || details == null) View.GONE else View.VISIBLE
        if (contact == null || details == null) return
        // Persons chosen for another customer leave with it; the selector then chooses this one's primary persons.
        if (details.contactPersonsAssociated?.any { chosen -> contact.contact_persons?.none { it.contact_person_id == chosen.contact_person_id } != false } == true) {
            details.contactPersonsAssociated = null
        }
        val selector = app.contactselect.CommunicationSelector(this, presenter.moduleName, presenter.referenceId, holder,
            contact.contact_persons, details, SelectAllToggleListener(this))
        selector.contactId = contact.contact_id
        holder.addButton.setOnClickListener(DialogActionClickListener(this, selector, 0))
    }

    /**
     * The transaction's price list (reverse_charge's price_book_layout), shown where the
     * organization has price lists: "None" and the lists. With lines on the form, a list asks
     * whether their rates follow it (the check box) and "None" asks before the list is removed;
     * without lines the pick is applied at once.
     */
    override fun setupPriceBookField() {
        val layout = reverseChargeBinding?.priceBookLayout ?: return
        val books = presenter.getPriceBooks().orEmpty()
        layout.visibility = if (books.isEmpty()) View.GONE else View.VISIBLE
        val spinner = layout.findViewById<Spinner>(R.id.transaction_price_book_spinner) ?: return
        fillSpinner(spinner, books.map { it.name.orEmpty() }, books.map { it.pricebook_id }, presenter.transactionDetails?.pricebook_id) { priceBookId ->
            val details = presenter.transactionDetails
            if (details != null && priceBookId != details.pricebook_id) {
                val index = books.indexOfFirst { it.pricebook_id == priceBookId } + 1
                val reset = { _: android.content.DialogInterface, _: Int -> setupPriceBookField() }
                when {
                    details.line_items.isNullOrEmpty() -> applyPricebook(index)
                    index == 0 -> androidx.appcompat.app.AlertDialog.Builder(mActivity)
                        .setMessage(R.string.s18_remove_price_list_message)
                        .setPositiveButton(R.string.zohoinvoice_android_common_ok, DeleteConfirmListener(this, 0))
                        .setNegativeButton(R.string.zohoinvoice_android_common_cancel, reset)
                        .show()
                    else -> {
                        val check = app.databinding.DialogCheckBinding.inflate(layoutInflater)
                        check.checkBox.setText(R.string.s18_apply_price_list_to_line_items)
                        androidx.appcompat.app.AlertDialog.Builder(mActivity)
                            .setTitle(R.string.s18_apply_price_list_title)
                            .setView(check.root)
                            .setPositiveButton(R.string.zohoinvoice_android_common_ok, CheckBoxClickListener(this, index, check))
                            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, reset)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Puts the price list at [index] of the price-list field (0: none) on the transaction; with
     * [applyToLineItems] the lines take their items' rates in it (items/pricebookrate).
     */
    fun applyPricebook(index: Int, applyToLineItems: Boolean = false) {
        val priceBookId = presenter.getPriceBooks()?.getOrNull(index - 1)?.pricebook_id
        selectPriceBook(priceBookId, applyToLineItems)
        setupPriceBookField()
        if (applyToLineItems) presenter.loadPriceBookRates(priceBookId)
    }

    /**
     * The form's back (the toolbar's arrow, the system back): leaving drops what was entered, so
     * it asks first; "leave" closes the form.
     */
    fun handleBackPress() {
        mActivity.showExitConfirmationDialog { _, _ -> mActivity.finish() }
    }

    companion object {
        /**
         * [fragment]'s applyPricebook in the form of a call with default arguments: bit 2 of [mask] set, the lines
         * keep their rates (applyToLineItems takes its default, false).
         */
        @JvmStatic
        fun applyPricebook(fragment: BaseTransactionsFragment, index: Int, applyToLineItems: Boolean, mask: Int) {
            fragment.applyPricebook(index, if (mask and 2 != 0) false else applyToLineItems)
        }

        /**
         * The quantity typed in a line's row: a number above 0 goes on the line and the amounts are worked out
         * again; anything else is refused on the field with the editor's message.
         */
        @JvmStatic
        fun validateAndSaveLineItem(lineItemRow: app.databinding.LineItemBinding2, lineItem: LineItem, fragment: BaseTransactionsFragment) {
            val field = lineItemRow.quantityEdittext
            val quantity = field.text.toString().trim().toDoubleOrNull()
            if (quantity == null || quantity <= 0) {
                field.error = fragment.getString(R.string.zb_invalid_quantity_error_message)
                return
            }
            lineItem.quantity = quantity
            fragment.onLineItemsChanged()
            lineItemRow.itemTotal.text = String.format("%.${fragment.getDecimalPlaces()}f", lineItem.item_total ?: 0.0)
        }

        /** The line action's label [textRes] in colour [colorRes] (the reorder / remove toggle). */
        @JvmStatic
        fun setTextWithColor(fragment: BaseTransactionsFragment, textView: TextView, textRes: Int, colorRes: Int) {
            textView.text = fragment.getString(textRes)
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.mActivity, colorRes))
        }
    }

    /** The listener the transaction tax sheet (TransactionTaxState) reports the picked tax or exemption to, through [outer]. */
    inner class TaxSelectionListener {
        val outer: BaseTransactionsFragment
            get() = this@BaseTransactionsFragment
    }
}
