/*
 * Drives a screen for sending a bank transfer to a vendor. The user picks a vendor in the toolbar
 * autocomplete, the presenter `mPstr` loads that vendor's data, and its callbacks to
 * `onStateChanged` and `onError` update the screen. Those callbacks fill the debit and target
 * account spinners, show the balance and recent-transfer history, open the OTP dialog, or finish
 * the activity. `submitTransfer` validates the form and asks the presenter for an OTP. The
 * presenter holds the shared state (`isContactSelected`, `entityId`, `editpageData`, `otpData`,
 * `isOTPShown`). That state survives recreation through the "presenter" bundle, so `onCreate` must
 * build `mPstr` before any other member touches it.
 */
package com.zoho.books.sdk.fundtransfer

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.processing.l
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.constants.AppConstants
import app.listeners.ClickDispatcher
import app.listeners.ClickDispatcher2
import app.assetprice.ui.PriceTextWatcher
import app.databinding.ExpenseFormBinding
import app.databinding.FundTransferToolbarBinding
import app.databinding.OtpDialogBinding
import app.databinding.ProgressBarBinding2
import app.databinding.AutocompleteBinding
import adapters.AutoCompleteAdapter
import checkout.ui.CheckoutActionListener
import checkout.ui.ClickDispatcher2 as AccountClickDispatcher
import checkout.ui.CheckoutClickListener2
import checkout.ui.CheckoutClickListener3
import checkout.ui.CheckoutDialogClickListener
import cart.customer.ui.DialogClickDispatcher
import com.google.android.material.textfield.TextInputLayout
import com.zoho.invoice.model.common.BankAccount
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoLightTextView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.launcher.DialogActionListener
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.payments.PaymentHistoryData
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.ScreenClickListener
import com.zoho.invoice.modules.transactions.common.create.ConfirmDialogListener
import com.zoho.invoice.modules.transactions.common.details.DetailsResultListener
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import app.listeners3.DismissClickListener
import transfer.DebitAccountSelectListener
import transfer.DebitSpinnerSelectListener
import transfer.ErrorLogListener
import transfer.FocusChangeListener
import transfer.FundTransferView
import transfer.OtpDialogCancelListener
import transfer.OtpDialogConfirmListener
import transfer.OtpDialogDismissListener
import transfer.RetryErrorListener
import transfer.ToAccountSelectListener
import spinner.animation.CurrencyStringFormatter
import analytics.ModuleNavigator

/**
 * Implements FundTransferView so the presenter can report results back through onError and
 * onStateChanged, which are the only entry points that move the screen between its loading, form,
 * OTP and finished states.
 */
class VendorFundTransferActivity : BaseActivity(), FundTransferView {

    /**
     * Assigned in onCreate right after the binding is built; any member reached before that throws
     * UninitializedPropertyAccessException, including the static fetchTransferHistory helper.
     */
    lateinit var mPstr: VendorFundTransferPresenter
    /**
     * These four views come from the toolbar part of the binding in onCreate; selectCustomer and
     * resetCustomerSelection toggle them as a group to lock or unlock vendor choice.
     */
    lateinit var customerAutoComplete: ZFAutocompleteTextview
    lateinit var inputLayout: TextInputLayout
    lateinit var removeSelectedCustomer: ImageButton
    lateinit var addCustomer: ImageButton

    /**
     * Built by hand in onCreate from views found in the inflated layout; it is nullable, so most
     * later code reaches views with ?. and silently does nothing if it is still null.
     */
    var binding: ExpenseFormBinding? = null

    /**
     * Listener objects are kept as fields so the same instances are registered in onCreate; they
     * capture this activity at construction time.
     */
    val exitConfirmationListener = ScreenClickListener(this, 3)
    /**
     * Registered on the vendor autocomplete so typing hides the add-vendor button.
     */
    val customerTextWatcher = CustomerTextWatcher()
    val customerItemClickListener = DebitAccountSelectListener(this)
    val customerFocusListener = FocusChangeListener(this)
    val removeCustomerListener = ClickDispatcher(this, 18)

    companion object{
        // Serves both as a numeric zero and as the item id of the "proceed" menu entry, which
        // onOptionsItemSelected maps to submitTransfer.
        const val ZERO = 0;

        @JvmStatic
        fun fetchTransferHistory(fundTransferActivity: VendorFundTransferActivity) {
            if (fundTransferActivity.mPstr.isContactSelected) {
                // A Spinner reports -1 when it has no selection, and the elvis yields -1 when the
                // binding is null, so both cases fall through to the plain hide at the end.
                val typeIndex = fundTransferActivity.binding?.typeSpinner?.selectedItemPosition ?: -1
                if (typeIndex >= 0) {
                    val secondIndex = fundTransferActivity.binding?.secondSpinner?.selectedItemPosition ?: -1
                    if (secondIndex >= 0) {
                        // The ?: 0 fallback is never used here because the position was already
                        // checked to be non-negative.
                        val debitAccountId = fundTransferActivity.mPstr.editpageData?.debitBankAccounts!!.get(
                            fundTransferActivity.binding?.typeSpinner?.selectedItemPosition ?: 0
                        ).accountID
                        val targetAccountId = fundTransferActivity.mPstr.editpageData?.bankAccounts!!.get(
                            fundTransferActivity.binding?.secondSpinner?.selectedItemPosition ?: 0
                        ).accountID
                        // checkedRadioButtonId is -1 when no radio is checked; that value, a null
                        // binding, or any unlisted id all map to "own_to_external".
                        val selectedRadioId: Int? =
                            fundTransferActivity.binding?.radioGroup?.checkedRadioButtonId
                        val transferType = if (selectedRadioId == null) {
                            "own_to_external"
                        } else {
                            when (selectedRadioId) {
                                R.id.imps_rb -> "imps"
                                R.id.neft_rb -> "neft"
                                R.id.rtgs_rb -> "rtgs"
                                else -> "own_to_external"
                            }
                        }
                        fundTransferActivity.hideTransferDetails()

                        // An empty amount field is sent as "0.00", so history can be requested
                        // before the user types an amount.
                        val amount = if (TextUtils.isEmpty(fundTransferActivity.binding?.inputField?.text?.toString()))
                            "0.00"
                        else fundTransferActivity.binding?.inputField?.text?.toString()
                        fundTransferActivity.mPstr.getFundTransferHistory(
                            debitAccountId!!,
                            targetAccountId!!,
                            transferType,
                            amount ?: "0.00"
                        )
                        return
                    }
                }
                // Reached when a vendor is selected but either spinner has no selection.
                fundTransferActivity.hideTransferDetails()
                return
            }
            fundTransferActivity.hideTransferDetails()
        }
    }


    /**
     * Inflates the layout by hand and looks up every required child, throwing from
     * missingViewException with the resource name if any is absent. It then builds
     * ExpenseFormBinding, creates the presenter from any saved bundle, and wires the toolbar,
     * spinners, amount field and vendor autocomplete. If the restored presenter already has a
     * vendor and its data, the account spinners are rebuilt without a new request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme must be applied before super.onCreate and inflation so the views pick up its
        // attributes.
        setTheme(InvoiceUtil.getThemeNoActionBar(this))
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root becomes the content view later, so layout params from
        // a parent are not needed.
        val view = layoutInflater.inflate(R.layout.icici_fund_transfer_layout, null, false)
        val accountNumberTv = ViewBindings.findChildViewById<RobotoLightTextView>(view, R.id.account_number_tv)
            ?: throw missingViewException(view, R.id.account_number_tv)
        val accountsRootView = ViewBindings.findChildViewById<CardView>(view, R.id.accounts_root_view)
            ?: throw missingViewException(view, R.id.accounts_root_view)
        val addNewAccount = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.add_new_account)
            ?: throw missingViewException(view, R.id.add_new_account)
        val amountLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.amount_layout)
            ?: throw missingViewException(view, R.id.amount_layout)
        val currentAccountBalanceTv =
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.current_account_balance_tv)
                ?: throw missingViewException(view, R.id.current_account_balance_tv)
        val customerAutocompleteView = ViewBindings.findChildViewById<View>(view, R.id.customer_autocomplete)
            ?: throw missingViewException(view, R.id.customer_autocomplete)
        val customerAutocomplete = AutocompleteBinding.bind(customerAutocompleteView)
        val deleteAccountTv = ViewBindings.findChildViewById<ImageView>(view, R.id.delete_account_tv)
            ?: throw missingViewException(view, R.id.delete_account_tv)
        val editAccountTv = ViewBindings.findChildViewById<RobotoLightTextView>(view, R.id.edit_account_tv)
            ?: throw missingViewException(view, R.id.edit_account_tv)
        val editDeleteAccountLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.edit_delete_account_layout)
                ?: throw missingViewException(view, R.id.edit_delete_account_layout)
        // The result is discarded; the lookup only enforces that the view exists in the layout.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.fragment_container)
            ?: throw missingViewException(view, R.id.fragment_container)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.from_account_number_layout)
            ?: throw missingViewException(view, R.id.from_account_number_layout)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.from_account_number_tv)
            ?: throw missingViewException(view, R.id.from_account_number_tv)
        val fromAccountSpinnerView = ViewBindings.findChildViewById<Spinner>(view, R.id.from_account_spinner)
            ?: throw missingViewException(view, R.id.from_account_spinner)
        val fundTransferToolbarView = ViewBindings.findChildViewById<View>(view, R.id.fund_transfer_toolbar)
            ?: throw missingViewException(view, R.id.fund_transfer_toolbar)
        val fundTransferToolbar = FundTransferToolbarBinding.bind(fundTransferToolbarView)
        val iciciFundTransferRb = ViewBindings.findChildViewById<RadioButton>(view, R.id.icici_fund_transfer_rb)
            ?: throw missingViewException(view, R.id.icici_fund_transfer_rb)
        ViewBindings.findChildViewById<ImageView>(view, R.id.icici_logo_iv)
            ?: throw missingViewException(view, R.id.icici_logo_iv)
        val iciciNotesCardview = ViewBindings.findChildViewById<CardView>(view, R.id.icici_notes_cardview)
            ?: throw missingViewException(view, R.id.icici_notes_cardview)
        ViewBindings.findChildViewById<EditText>(view, R.id.icici_notes_et)
            ?: throw missingViewException(view, R.id.icici_notes_et)
        val impsRb = ViewBindings.findChildViewById<RadioButton>(view, R.id.imps_rb)
            ?: throw missingViewException(view, R.id.imps_rb)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.label_customer)
            ?: throw missingViewException(view, R.id.label_customer)
        val markPrimaryCb = ViewBindings.findChildViewById<CheckBox>(view, R.id.mark_primary_cb)
            ?: throw missingViewException(view, R.id.mark_primary_cb)
        val neftRb = ViewBindings.findChildViewById<RadioButton>(view, R.id.neft_rb)
            ?: throw missingViewException(view, R.id.neft_rb)
        val paymentAmount = ViewBindings.findChildViewById<EditText>(view, R.id.payment_amount)
            ?: throw missingViewException(view, R.id.payment_amount)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.payment_amount_currency)
            ?: throw missingViewException(view, R.id.payment_amount_currency)
        val paymentsRootLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.payments_root_layout)
            ?: throw missingViewException(view, R.id.payments_root_layout)
        val pmtHistoryLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.pmt_history_layout)
            ?: throw missingViewException(view, R.id.pmt_history_layout)
        val pmtHistoryShow = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.pmt_history_show)
            ?: throw missingViewException(view, R.id.pmt_history_show)
        val pmtHistoryWarningTv =
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.pmt_history_warning_tv)
                ?: throw missingViewException(view, R.id.pmt_history_warning_tv)
        val progressBarLayout = ViewBindings.findChildViewById<View>(view, R.id.progress_bar_layout)
            ?: throw missingViewException(view, R.id.progress_bar_layout)
        // The progress_bar_layout view is cast to ProgressBar, so the layout must declare it as
        // one or this throws ClassCastException.
        val progressBarBinding = ProgressBarBinding2(progressBarLayout as ProgressBar)
        val rtgsRb = ViewBindings.findChildViewById<RadioButton>(view, R.id.rtgs_rb)
            ?: throw missingViewException(view, R.id.rtgs_rb)
        val scrollViewDetails = ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view_details)
            ?: throw missingViewException(view, R.id.scroll_view_details)
        val toAccountNumberTv =
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.to_account_number_tv)
                ?: throw missingViewException(view, R.id.to_account_number_tv)
        val toAccountSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.to_account_spinner)
            ?: throw missingViewException(view, R.id.to_account_spinner)
        val transactionTypeRg = ViewBindings.findChildViewById<RadioGroup>(view, R.id.transaction_type_rg)
            ?: throw missingViewException(view, R.id.transaction_type_rg)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.vendor_layout)
            ?: throw missingViewException(view, R.id.vendor_layout)
        // The inflated root must be a LinearLayout; ExpenseFormBinding takes it as its root.
        val rootLayout = view as LinearLayout
        // Argument order must match ExpenseFormBinding's constructor exactly; the binding's later
        // property names do not match these local names.
        binding = ExpenseFormBinding(
            rootLayout,
            accountNumberTv, accountsRootView, addNewAccount, amountLayout, currentAccountBalanceTv,
            customerAutocomplete, deleteAccountTv, editAccountTv, editDeleteAccountLayout,
            fromAccountSpinnerView, fundTransferToolbar, iciciFundTransferRb, iciciNotesCardview, impsRb,
            markPrimaryCb, neftRb, paymentAmount, paymentsRootLayout, pmtHistoryLayout, pmtHistoryShow,
            pmtHistoryWarningTv, progressBarBinding, rtgsRb, scrollViewDetails, toAccountNumberTv,
            toAccountSpinner, transactionTypeRg
        )

        // Content is set only after every required view has been found, so a missing view fails
        // before anything is shown.
        setContentView(rootLayout)

        // Reads the bundle written under the same "presenter" key in onSaveInstanceState; null on
        // a fresh start.
        val presenterBundle =
            if (savedInstanceState != null) savedInstanceState.getBundle("presenter") else null
        // The presenter gets an API controller on the application context, the private
        // "ServicePrefs" preferences and the restored state, which lets it bring back the vendor,
        // account data and OTP flag after recreation.
        mPstr = VendorFundTransferPresenter(
            ZIApiController(applicationContext),
            getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            presenterBundle
        )
        // Attaching must precede any presenter call that can report back, since results arrive
        // through onStateChanged and onError on this activity.
        mPstr.attachView(this)

        binding?.itemDetails?.title?.text =
            getString(R.string.zohoinvoice_android_icici_fund_transfer)

        // Uses the layout's toolbar as the action bar with its title hidden and an up arrow shown;
        // the arrow arrives in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(findViewById<Toolbar>(R.id.fund_transfer_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The !! cannot fail here because binding was assigned a few lines above.
        customerAutoComplete = binding!!.toolbar.autocompleteTextview
        inputLayout = binding!!.toolbar.textInputLayout
        removeSelectedCustomer = binding!!.toolbar.clearButton
        addCustomer = binding!!.toolbar.addCustomerButton

        addCustomer.visibility = View.VISIBLE
        // The numeric second arguments select behaviour inside these listener classes; they are
        // passed through unchanged.
        addCustomer.setOnClickListener(CheckoutClickListener2(this, 16))
        binding!!.valueText.setOnClickListener(AccountClickDispatcher(this, 17))
        binding!!.subtitleText.setOnClickListener(ClickDispatcher2(this, 18))
        binding!!.iconImage.setOnClickListener(CheckoutActionListener(this, 14))

        // Results posted by fragments under the key "key" are delivered while this activity is at
        // least started.
        supportFragmentManager.setFragmentResultListener(
            "key",
            this,
            DetailsResultListener(this, 1)
        )

        // Bank Spinner and Input Field Setup
        binding?.typeSpinner?.onItemSelectedListener = DebitSpinnerSelectListener(this)
        // Selecting a target account notifies ToAccountSelectListener, and amount edits go through
        // PriceTextWatcher, so both can trigger fresh work from outside this file.
        binding?.secondSpinner?.onItemSelectedListener = ToAccountSelectListener(this)
        binding?.inputField?.addTextChangedListener(PriceTextWatcher(this, 1))
        binding?.totalText?.setOnClickListener(CheckoutClickListener3(this, 14))

        // Suggestions start after a single typed character.
        customerAutoComplete.threshold = 1
        // The adapter queries the contact autocomplete endpoint with contact_type=vendor, so only
        // vendors are offered.
        customerAutoComplete.setAdapter(
            AutoCompleteAdapter(
                applicationContext, InvoiceUtil.buildApiUrl(
                    "autocomplete/contact",
                    "",
                    "&contact_type=vendor"
                ), 2, binding?.toolbar?.textInputLayout
            )
        )

        customerAutoComplete.setLoadingIndicator(binding?.toolbar?.loadingIndicator)
        customerAutoComplete.setTextInputLayout(inputLayout)
        customerAutoComplete.setEmptyTextFiltering(true)
        customerAutoComplete.setAddOptionView(addCustomer)

        // Picking a suggestion, focus changes, typing and the clear button each have their own
        // listener; picking a suggestion is what leads to a vendor being selected.
        customerAutoComplete.onItemClickListener = customerItemClickListener
        customerAutoComplete.onFocusChangeListener = customerFocusListener
        customerAutoComplete.addTextChangedListener(customerTextWatcher)
        removeSelectedCustomer.setOnClickListener(removeCustomerListener)
        customerAutoComplete.textSize = 16f
        inputLayout.setPadding(0, 0, 0, 0)
        customerAutoComplete.setTextColor(ContextCompat.getColor(this, R.color.common_value_color))
        customerAutoComplete.setHintTextColor(ContextCompat.getColor(this, R.color.zi_hint_color))
        customerAutoComplete.typeface = DensityUtils.getTypeface(applicationContext)
        customerAutoComplete.hint =
            getString(R.string.zohoinvoice_android_autocomplete_vendor_hint)
        // A restored presenter with a selected vendor leaves the add button as set above only when
        // no vendor is selected.
        if (!mPstr.isContactSelected) {
            addCustomer.visibility = View.VISIBLE
        }
        // Both checks are needed: an entity id without loaded data means the presenter still has
        // to fetch, and the spinners would have nothing to show.
        if (!TextUtils.isEmpty(mPstr.entityId)) {
            if (mPstr.editpageData != null) {
                populateAccountSpinners()
            }
        }
    }

    /**
     * Back never finishes directly; the exit confirmation dialog decides.
     */
    override fun onBackPressed() {
        showExitConfirmationDialog(exitConfirmationListener)
    }

    /**
     * The progress dialog is dismissed first so it never stays up behind an error. Codes 80053,
     * 80052, 80051 and 80050 each get their own dialog, -6001 gets a message dialog, and anything
     * else goes to handleNetworkError. Each dialog is built and shown inside try/catch, so a
     * failure there is swallowed and onError never throws.
     */
    override fun onError(errorCode: Int, errorMessage: String) {
        dismissProgressDialog()
        when (errorCode) {
            80053 -> {

                try {
                    // Code 80053: the first button (OK) goes to RetryErrorListener carrying the
                    // code, the second (contact support) to ErrorLogListener with a fixed log
                    // text.
                    DialogHelper.createTwoButtonDialog(
                        this,
                        getString(R.string.zohoinvoice_sdk_icici_bank_integ_inprogress),
                        errorMessage,
                        R.string.button_ok,
                        R.string.zb_contact_support,
                        RetryErrorListener(80053, this),
                        ErrorLogListener(this, "Error - BANK_INTEGRATION\nErrorCode - 80053")
                    ).show()
                } catch (e: Exception) {
                    // The dialog could not be shown; nothing else to do.
                }
            }
            80052 -> {

                try {
                    // Code 80052 gets a dialog the user cannot cancel, offering only "try again"
                    // through RetryErrorListener.
                    DialogHelper.createNonCancelableDialog(
                        R.string.zohoinvoice_sdk_try_again,
                        this,
                        RetryErrorListener(80052, this),
                        getString(R.string.zohoinvoice_sdk_icici_bank_integ_problem),
                        errorMessage
                    ).show()
                } catch (e: Exception) {
                    // The dialog could not be shown; nothing else to do.
                }
            }
            80051 -> {

                try {
                    // Code 80051 offers "try again" and "contact support", like 80053 but with the
                    // try-again label and a different log text.
                    DialogHelper.createTwoButtonDialog(
                        this,
                        getString(R.string.zohoinvoice_sdk_icici_bank_integ_problem),
                        errorMessage,
                        R.string.zohoinvoice_sdk_try_again,
                        R.string.zb_contact_support,
                        RetryErrorListener(80051, this),
                        ErrorLogListener(
                            this,
                            "Error - BANK_INTEGRATIO ErrorCode - 80051"
                        )
                    ).show()
                } catch (e: Exception) {
                    // The dialog could not be shown; nothing else to do.
                }
            }
            80050 -> {

                try {
                    // Code 80050 offers "contact support" first and a plain cancel that only
                    // dismisses the dialog.
                    DialogHelper.createTwoButtonDialog(
                        this,
                        getString(R.string.zohoinvoice_sdk_icici_bank_integ_problem),
                        errorMessage,
                        R.string.zb_contact_support,
                        R.string.zohoinvoice_android_common_cancel,
                        DialogActionListener(this, 4),
                        DismissClickListener()
                    ).show()
                } catch (e: Exception) {
                    // The dialog could not be shown; nothing else to do.
                }
            }
            -6001 -> {

                // Code -6001 shows a connection-interrupted message asking the user to check the
                // bank statement, with a single OK button.
                DialogUtils.showMessageDialog(
                    this,
                    getString(R.string.zohoinvoice_connection_interrupted),
                    getString(R.string.zohoinvoice_icici_error_check_bank_statement),
                    R.string.zohoinvoice_android_common_ok,
                    CheckoutDialogClickListener(this, 4),
                    false
                )
            }
            else -> handleNetworkError(errorCode, errorMessage)
        }
    }

    /**
     * Each state code reads its own payload: 4, 6, 10 and 11 cast it to String, and 12 casts it to
     * PaymentHistoryData. A payload of the wrong type throws ClassCastException, and any state not
     * listed is ignored.
     */
    override fun onStateChanged(state: Int?, payload: Any?) {
        when (state) {
            // State 4 shows the account balance label followed by the payload value formatted as
            // currency.
            4 -> binding?.hintText?.apply {
                this.text = CurrencyStringFormatter.format(
                    this@VendorFundTransferActivity,
                    "${getString(R.string.zohoinvoice_android_current_account_balance)} ",
                    (payload as String)
                )
                visibility = View.VISIBLE
            }

            // State 5 swaps the progress dialog for the OTP dialog.
            5 -> {
                dismissProgressDialog()
                showOtpDialog()
            }

            6 -> {
                dismissProgressDialog()
                Toast.makeText(this, payload as String, Toast.LENGTH_LONG).show()
            }

            // State 9 confirms success with a toast and closes the screen without setting a
            // result.
            9 -> {
                dismissProgressDialog()
                Toast.makeText(this, getString(R.string.bankbiz_integartion_successful_msg), Toast.LENGTH_LONG)
                    .show()
                finish()
            }

            // State 11 opens the details screen for the created payment (the payload is its id),
            // then returns RESULT_OK to the caller and finishes.
            11 -> {
                val bundle =
                    Bundle().apply {
                        putString("entity", "payments_made")
                        putString("entity_id", (payload as String))
                    }
                ModuleNavigator.openDetailsActivity(
                    this,
                    "payments_made",
                    bundle,
                    52
                )
                setResult(RESULT_OK)
                finish()
            }

            // State 8 asks the user to add a vendor bank account in a dialog that cannot be
            // dismissed by back or outside touch.
            8 -> {
                val defaultPromptDialog = DialogHelper.createCustomButtonDialog(
                    this,
                    getString(R.string.zohoinvoice_android_add_vendor_bank_account),
                    R.string.zohoinvoice_android_common_add_now,
                    DialogClickDispatcher(this, 6),
                    ConfirmDialogListener(this, 3)
                )
                defaultPromptDialog.setCancelable(false)
                defaultPromptDialog.show()
            }

            // State 10 shows the message, then rebuilds only the debit spinner from the
            // presenter's current data and rechecks whether the debit area should be visible.
            10 -> {
                dismissProgressDialog()
                Toast.makeText(this, payload as String, Toast.LENGTH_LONG).show()
                binding?.apply {
                    val debitAccounts =
                        mPstr.editpageData?.debitBankAccounts ?: ArrayList()
                    typeSpinner.adapter =
                        BankAccountAdapter(
                            this@VendorFundTransferActivity,
                            debitAccounts,
                            true
                        )
                }
                updateDebitAccountVisibility()
            }

            1 -> populateAccountSpinners()
            12 -> showTransferHistory(
                payload as PaymentHistoryData
            )

            // States 2 and 3 swap between the scrolling form and the tax details view; each hides
            // one and shows the other.
            2 -> {
                binding?.let {
                    it.scrollView.visibility = View.GONE
                }
                binding?.taxDetails?.root?.visibility = View.VISIBLE
            }

            3 -> {
                binding?.let {
                    it.scrollView.visibility = View.VISIBLE
                }
                binding?.taxDetails?.root?.visibility = View.GONE
            }
        }
    }

    /**
     * Up finishes the screen only while the form is visible; when the tax details view is shown it
     * does nothing here. The proceed item with id ZERO runs submitTransfer, and the result always
     * comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (binding?.scrollView?.visibility == View.VISIBLE) {
                    // The keyboard is hidden before finishing so it does not linger over the
                    // previous screen.
                    currentFocus?.let {
                        val imm =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(it.windowToken, 0)
                    }
                    finish()
                }
            }

            ZERO -> submitTransfer()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only results with RESULT_OK and non-null data are handled, plus a cancel on request 101.
     * Request 101 drops the cached data and refetches the current vendor's details. Request 32
     * selects the returned contact and fetches its details. A cancel on 101 resets the vendor
     * selection entirely.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                101 -> {
                    mPstr.editpageData = null
                    mPstr.getContactDetails(mPstr.entityId)
                    return
                }

                32 -> {
                    val gccCountryCodes = AppConstants.gccCountryCodes
                    // If the extra is missing or of another type, the name and id are null;
                    // selectCustomer then stores "" as entityId and the fetch is made with "".
                    val contactDetails = data.getSerializableExtra(AppConstants.contactDetailsKey) as? ContactDetails
                    selectCustomer(contactDetails?.contact_name, contactDetails?.contact_id)

                    mPstr.getContactDetails(contactDetails?.contact_id ?: "")
                }
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == 101) {
            resetCustomerSelection()
        }
    }

    /**
     * The presenter's state is written before super so it is included in the bundle passed back to
     * onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle("presenter",  mPstr.saveBundle())
        super.onSaveInstanceState(outState)
    }

    /**
     * Rebuilds the toolbar's own menu each time: it is cleared, and the "proceed" item (id ZERO,
     * always shown as an action) is added only while a vendor is selected. populateAccountSpinners
     * and resetCustomerSelection call invalidateOptionsMenu so this reruns when the selection
     * changes.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val m = findViewById<Toolbar>(R.id.fund_transfer_toolbar)?.menu
        m?.clear()
        if (mPstr.isContactSelected) {
            m?.add(
                Menu.NONE,
                ZERO,
                Menu.NONE,
                getString(R.string.proceed)
            )?.setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS
            )
        }
        return super.onCreateOptionsMenu(m)
    }

    /**
     * Any edit to the vendor text hides the add-vendor button, and afterTextChanged hides it again
     * when the text becomes empty. Code that wants the button visible after changing the text must
     * set it afterwards.
     */
    inner class CustomerTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            addCustomer.visibility = View.GONE
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            addCustomer.visibility = View.GONE
        }

        override fun afterTextChanged(s: Editable) {
            if (s.length == 0) {
                addCustomer.visibility = View.GONE
            }
        }
    }

    /**
     * Locks the autocomplete on the chosen vendor and records the id in the presenter (a null id
     * becomes ""). It does not fetch the vendor's data itself; callers such as onActivityResult
     * ask the presenter for contact details. The text is set through post, so it is applied on a
     * later pass of the UI queue, after the field is disabled.
     */
    fun selectCustomer(contactName: String?, contactId: String?) {
        mPstr.isContactSelected = true
        customerAutoComplete.autocompleteEnabled = false
        customerAutoComplete.isEnabled = false
        mPstr.entityId = contactId ?: ""
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        removeSelectedCustomer.visibility = View.VISIBLE
        customerAutoComplete.post { customerAutoComplete.setText(contactName) }
        customerAutoComplete.error = null
        addCustomer.visibility = View.GONE
    }

    /**
     * Fills the debit spinner with account names and the target spinner with bank names. It then
     * picks the default debit account, hides the keyboard and reveals the account sections.
     * Example: debit accounts with ids A1, A2, A3 and default id A2 give setSelection(1). A
     * default id not found in the list leaves the selection unchanged, and an empty default
     * selects position 0.
     */
    fun populateAccountSpinners() {
        mPstr.editpageData?.let { data ->
            binding?.typeSpinner.let { spinner ->
                spinner?.adapter = BankAccountAdapter(
                    this@VendorFundTransferActivity,
                    data.debitBankAccounts ?: ArrayList()
                ,
                true
            )}

            updateDebitAccountVisibility()
            val defaultResourceId = mPstr.getDefaultAccountID()
            if (!TextUtils.isEmpty(defaultResourceId)) {
                var index = ZERO
                for (acc in data.debitBankAccounts!!) {
                    if (acc.accountID == defaultResourceId) {
                        binding?.typeSpinner?.setSelection(index)
                        break
                    }
                    index++
                }
            } else {
                binding?.typeSpinner?.setSelection(0)
            }

            binding?.secondSpinner.let { spinner ->
                spinner?.adapter = BankAccountAdapter(
                    this,
                    data.bankAccounts ?: ArrayList(),
                    false
                )}

            currentFocus?.let {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, ZERO)
            }

            binding?.detailsContainer?.visibility = View.VISIBLE
            binding?.optionCard?.visibility = View.VISIBLE
            binding?.cardContainer?.visibility = View.VISIBLE
        }
        // Runs even when there is no data, so an OTP dialog that was open before recreation comes
        // back as long as the presenter still flags it.
        if (mPstr.isOTPShown)
            showOtpDialog()

        // Lets the proceed item appear now that a vendor's accounts are loaded.
        invalidateOptionsMenu()
    }

    /**
     * Undoes selectCustomer and clears the form: radio and checkbox states, the amount, the
     * presenter's entity id and data, and the account sections. The add button is made visible
     * only after setText(""), because the text watcher hides it on that change.
     */
    fun resetCustomerSelection() {
        mPstr.isContactSelected = false
        removeSelectedCustomer.visibility = View.GONE
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        customerAutoComplete.isEnabled = true
        customerAutoComplete.setText("")
        customerAutoComplete.autocompleteEnabled = true
        // The cached contact's name and id are blanked before the whole data object is dropped a
        // few lines below.
        mPstr.editpageData?.contact?.contact_name = ""
        mPstr.editpageData?.contact?.contact_id = ""

        binding?.apply {
            yesButton.isChecked = false
            noButton.isChecked = false
            defaultRadio.isChecked = false
            altRadio.isChecked = false
            inputField.setText("")
        }

        mPstr.entityId = ""
        mPstr.editpageData = null

        addCustomer.visibility = View.VISIBLE
        binding?.apply {
            detailsContainer.visibility = View.GONE
            optionCard.visibility = View.GONE
            cardContainer.visibility = View.GONE
        }
        invalidateOptionsMenu()
    }

    /**
     * Does nothing when the presenter has no data or no debit list. With at least one debit
     * account the button row is shown; with none, the balance hint, title, checkbox and button row
     * are cleared and hidden.
     */
    fun updateDebitAccountVisibility() {
        mPstr.editpageData?.debitBankAccounts?.let { debitAccounts ->
            if (debitAccounts.size > ZERO) {
                binding?.buttonRow?.visibility = View.VISIBLE
            } else {
                binding?.apply {
                    enableCheckBox.visibility = View.GONE
                    hintText.text = ""
                    hintText.visibility = View.GONE
                    titleLabel.text = ""
                    buttonRow.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: contact, then amount, then transaction type, then debit
     * account, then to-account. Only the first failure is reported. Progress is shown and an OTP
     * requested only
     * when every check passes.
     */
    fun submitTransfer() {
        val isCustomerSelected = mPstr.isContactSelected
        // Validity starts from the vendor check, and each later branch overwrites it, so only one
        // rule decides the final value.
        var valid = isCustomerSelected
        if (!isCustomerSelected) {
            DialogHelper.createOkDialog(
                this,
                getString(R.string.zohoinvoice_android_invoice_errormsg_customer)
            ).show()
        } else {
            if (TextUtils.isEmpty(binding?.inputField?.text?.toString())) {
                binding?.inputField?.requestFocus()
                binding?.inputField?.error = getString(R.string.zohoinvoice_android_payment_amount_empty)
                valid = false
            } else if (binding?.radioGroup?.checkedRadioButtonId == -1) {
                DialogHelper.createOkDialog(
                    this,
                    getString(R.string.zohoinvoice_android_transaction_type_error_msg)
                ).show()
                valid = false
            }else {
                val selectedDebitAccountIndex =
                    binding?.typeSpinner?.selectedItemPosition
                // A null position (no binding) counts as 0 and passes; a spinner with no items
                // reports -1 and fails this check.
                if ((if (selectedDebitAccountIndex != null) selectedDebitAccountIndex else ZERO) < ZERO) {
                    DialogHelper.createOkDialog(this, "Please add a valid debit account.").show()
                    valid = false
                } else if ((binding?.secondSpinner?.selectedItemPosition ?: ZERO) < ZERO) {
                    DialogHelper.createOkDialog(
                        this,
                        getString(R.string.zohoinvoice_android_add_vendor_bank_account)
                    ).show()
                    valid = false
                } else {
                    valid = true
                }
            }
        }
        if (valid) {
            // Account ids are read at the spinners' current positions, which the checks above
            // proved non-negative; the position must also lie inside the presenter's lists.
            val debitAccountId = mPstr.editpageData?.debitBankAccounts!!.get(
                binding?.typeSpinner?.selectedItemPosition ?: 0
            ).accountID
            val targetAccountId = mPstr.editpageData?.bankAccounts!!.get(
                binding?.secondSpinner?.selectedItemPosition ?: 0
            ).accountID
            // Maps the checked radio the same way as fetchTransferHistory; since the check above
            // rejects -1, the fallback is reached only for a checked radio outside these three.
            val transferType = when (binding?.radioGroup?.checkedRadioButtonId) {
                R.id.imps_rb -> "imps"
                R.id.neft_rb -> "neft"
                R.id.rtgs_rb -> "rtgs"
                else -> "own_to_external"
            }
            // The amount is sent as typed, because an empty field was rejected above; no "0.00"
            // default applies here.
            val amount = binding?.inputField?.text.toString()
            // Progress is shown before the request; onError and the state 5, 6, 9 and 10 branches
            // dismiss it.
            showProgress()

            mPstr.fetchICICIOtp(
                debitAccountId!!,
                targetAccountId!!,
                transferType,
                amount
            )
        }
    }
    /**
     * Resets the history panel: the toggle label returns to its "show" text, and the rows, note
     * and header are removed or hidden.
     */
    fun hideTransferDetails() {
        binding?.apply {
            totalText.text = getString(R.string.bankbiz_payments_show)
            footerLayout.removeAllViews()
            footerLayout.visibility = View.GONE
            noteText.text = ""
            headerLayout.visibility = View.GONE
        }
    }

    /**
     * A null payments list changes nothing. An empty one clears the note and hides the header. A
     * non-empty one logs a tracking event, fills the note with the history threshold in minutes,
     * and rebuilds one row per payment from scratch.
     */
    private fun showTransferHistory(paymentterms: PaymentHistoryData) {
        val payments = paymentterms.payments
        if (payments != null) {
            if (payments.size > 0) {
                TrackingUtils.trackEvent("fund_transfer_history_warning_shown", "ICICI_Vendor_Payment")
                binding?.noteText?.text = getString(
                    R.string.bankbiz_fund_transfer_history_info_text,
                    paymentterms.thresholdInMinutes
                )
                binding?.headerLayout?.visibility = View.VISIBLE
                binding?.footerLayout?.removeAllViews()
                for (payment in payments) {
                    // Skips the row when the binding is null, so the loop simply adds nothing.
                    val footerLayout = binding?.footerLayout ?: continue
                    val itemView = layoutInflater.inflate(
                        R.layout.payments_list_item_view,
                        null,
                        false
                    )
                    val paymentAmountTv =
                        ViewBindings.findChildViewById<RobotoMediumTextView>(itemView, R.id.payment_amount_tv)
                            ?: throw missingViewException(itemView, R.id.payment_amount_tv)
                    val paymentNumberTv =
                        ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.payment_number_tv)
                            ?: throw missingViewException(itemView, R.id.payment_number_tv)
                    val paymentStatusTv =
                        ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.payment_status_tv)
                            ?: throw missingViewException(itemView, R.id.payment_status_tv)
                    val paymentTimeTv =
                        ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.payment_time_tv)
                            ?: throw missingViewException(itemView, R.id.payment_time_tv)
                    val itemLayout = itemView as LinearLayout
                    paymentNumberTv.text = getString(
                        R.string.bankbiz_payment_number_placeholder,
                        payment.paymentNumber
                    )
                    paymentTimeTv.text = payment.createdTime
                    paymentAmountTv.text = payment.amount
                    val statusText = payment.paymentStatus
                    // Only the exact status "Cleared" is restyled; any other status, for example
                    // "Pending" with transfer type T, is shown plainly as "Pending - T".
                    if (statusText == "Cleared") {
                        val sb = SpannableStringBuilder()
                        val color = ContextCompat.getColor(
                            this,
                            R.color.closed_color
                        )
                        val foregroundColorSpan = ForegroundColorSpan(
                            color
                        )
                        // The builder is empty, so the span covers just the appended "CLEARED"
                        // (positions 0 to 7). SPAN_INCLUSIVE_EXCLUSIVE keeps the " - " and
                        // transfer type appended after it uncoloured.
                        val length = sb.length
                        sb.append("CLEARED")
                        sb.setSpan(
                            foregroundColorSpan,
                            length,
                            sb.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        paymentStatusTv.text = sb.append(" - ").append(
                            payment.formattedTransferType
                        )
                    } else {
                        paymentStatusTv.text = "$statusText - ${payment.formattedTransferType}"
                    }
                    footerLayout.addView(
                        itemLayout
                    )
                }
                return
            }
            binding?.noteText?.text = ""
            binding?.headerLayout?.visibility = View.GONE
        }
    }

    // Error raised when a required child view is absent from an inflated layout.
    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Serves both account spinners: useAccountName true shows account names (debit spinner) and
     * false shows bank names (target spinner). The dropdown rows add the account number on a
     * second line. Every call inflates a new view, and positions index straight into accounts.
     */
    inner class BankAccountAdapter constructor(
        context: Context,
        val accounts: ArrayList<BankAccount>,
        val useAccountName: Boolean
    ) : ArrayAdapter<BankAccount>(context, R.layout.toolbar_spinner_dropdown_item, accounts) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val layout = layoutInflater.inflate(
                R.layout.customer_bank_spinner_item,
                parent,
                false
            )
            layout.findViewById<TextView>(R.id.text).text = accounts[position].accountName
            if (useAccountName) {
                layout.findViewById<TextView>(R.id.text).text = accounts[position].accountName
            } else {
                layout.findViewById<TextView>(R.id.text).text = accounts[position].bankName
            }
            return layout
        }

        // Every row can be selected.
        override fun isEnabled(position: Int): Boolean {
            return true
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val layout = layoutInflater.inflate(
                R.layout.customer_bank_spinner_dropdown_item,
                parent,
                false
            )
            val text1 = layout.findViewById<TextView>(R.id.text1)
            val text2 = layout.findViewById<TextView>(R.id.text2)

            val accountsList = accounts
            if (useAccountName) {
                text1.text =  accountsList[position].accountName
            } else {
                text1.text =  accountsList[position].bankName
            }
            text2.text = getString(
                R.string.zohoinvoice_android_account_number,
                accountsList[position].accountNumber
            )
            return layout
        }
    }

    /**
     * Requires the presenter's otpData to be set; the !! throws otherwise. Shows a non-cancelable
     * dialog that fills the width and wraps its height on a transparent window, with the OTP-sent
     * text naming otpData.mobile_no. A runnable is posted to run after 10000 ms (10 seconds). The
     * same handler and runnable go to the cancel, confirm and dismiss listeners along with the
     * dialog.
     */
    fun showOtpDialog() {
        val otpData = mPstr.otpData!!
        val otpDialog = Dialog(this)
        val otpDialogBinding =
            OtpDialogBinding.inflate(layoutInflater)
        otpDialog.setContentView(otpDialogBinding.root)
        otpDialog.setCancelable(false)
        otpDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        otpDialog.window?.setLayout(-1, -2)
        otpDialog.show()
        // Handler() binds to the calling thread's looper, which is the main thread when this is
        // called from the UI callbacks above.
        val handler = Handler()
        val runnable = l(otpDialogBinding, 3)
        handler.postDelayed(runnable, 10000)
        otpDialogBinding.infoText.text =
            getString(R.string.zohoinvoice_icici_otp_sent_info, otpData.mobile_no)
        otpDialogBinding.cancelButton.setOnClickListener(
            OtpDialogCancelListener(
                otpDialog,
                handler,
                runnable,
                this
            )
        )
        otpDialogBinding.confirmButton.setOnClickListener(
            OtpDialogConfirmListener(
                this,
                otpDialogBinding,
                handler,
                runnable,
                otpDialog
            )
        )
        otpDialogBinding.dismissButton.setOnClickListener(
            OtpDialogDismissListener(
                otpDialog,
                handler,
                runnable,
                this
            )
        )
    }

    /**
     * Exceptions from dismissing are swallowed, and a null progressDialog does nothing, so callers
     * can dismiss freely even when nothing is showing.
     */
    fun dismissProgressDialog() {
        try {
            progressDialog?.dismiss()
        } catch (unused: Exception) {
        }
    }
    /**
     * Exceptions from showing are swallowed, so submitTransfer still sends the OTP request when
     * the dialog cannot be shown.
     */
    fun showProgress() {
        try {
            progressDialog?.show()
        } catch (unused: Exception) {
        }
    }
}
