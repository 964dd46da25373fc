/*
 * Pays either a vendor (when the presenter reports isVendorPayment) or a single transaction whose
 * balance and number come from the presenter's bundle, through an ICICI bank transfer confirmed by
 * OTP. The work is split with PayViaICICIPresenter, which holds editpageData, mBundle, otpData and
 * the contact-selected flag, and calls back into this activity through notifyEvent ids and
 * notifyResult exit codes. onCreate binds the layout by hand, builds the presenter and wires the
 * listeners. populateViews then fills the accounts, the radio buttons and the bill rows from
 * editpageData. validateAndSubmit checks the form, builds a BillOnlinePaymentEditpageData and asks
 * the presenter for an OTP, and event 6 later closes the screen with RESULT_OK.
 */
package com.zoho.invoice.ui.bills

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import com.zoho.invoice.model.common.BankAccount
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoLightTextView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularSwitchCompat
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.DialogActionListener2
import com.zoho.invoice.model.bills.BillOnlinePaymentEditpageData
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.modules.contact.details.ActionClickListener
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.DialogActionListener
import com.zoho.invoice.modules.transactions.common.details.TypedDialogClickListener
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.ConfirmDialogListener
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.NoOpClickListener
import com.zoho.invoice.util.StringUtils
import ui.listeners.MultiClickListener
import adapters.AutoCompleteAdapter
import app.databinding.AutocompleteBinding
import cart.ui.DialogConfirmClickListener
import cart.ui.FragmentResultDispatcher2
import app.constants.AppConstants
import app.databinding.FundTransferToolbarBinding
import databinding.MultiBranchSpinnerBinding
import app.databinding.OtpDialogBinding
import databinding.PayViaIciciLayoutBinding
import app.databinding.ProgressBarBinding2
import ui.dialog.CancelDialogListener
import app.listeners3.CancelActionClickListener
import spinner.animation.CurrencyStringFormatter
import app.retail.batch.DialogClickListener
import app.retail.batch.ViewClickListener
import icicipayment.ActivityResultHandler
import icicipayment.AmountTextWatcher
import icicipayment.CheckedChangeListener
import app.listeners3.DismissClickListener
import icicipayment.ExcessAmountConfirmListener
import icicipayment.FocusChangeListener
import icicipayment.ItemClickListener
import icicipayment.OtpCloseListener
import icicipayment.OtpDialogListener
import ui.dialog.ResultCallback
import icicipayment.SpinnerSelectionListener
import icicipayment.ToAccountChangeListener
import icicipayment.TransactionTypeChangeListener
import app.listeners.ActionClickListener3
import app.listeners.ClickDispatcher10
import app.listeners.MultiActionClickListener
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import database.DatabaseAccessor

/**
 * Implements ResultCallback, so the presenter's outcomes arrive through the overridden
 * notifyResult and notifyEvent below.
 */
class PayViaICICIActivity() : BaseActivity(), ResultCallback {
  companion object {
    /** Request code of the add/edit bank account screen, whose result onActivityResult handles. */
    const val REQUEST_CODE_BASE = 1000
  }

  /**
   * Null until onCreate builds it. Every access goes through ?., so a call made before then does
   * nothing instead of throwing.
   */
  var binding: PayViaIciciLayoutBinding? = null
  /**
   * Assigned in onCreate right after the binding. Any listener or callback that reaches mPstr
   * before that throws UninitializedPropertyAccessException.
   */
  lateinit var mPstr: PayViaICICIPresenter
  /**
   * These three views are read from the included autocomplete binding in onCreate.
   * setSelectedContact and clearSelectedContact use them to lock or reopen the vendor choice.
   */
  lateinit var customerAutoComplete: ZFAutocompleteTextview
  lateinit var inputLayout: TextInputLayout
  lateinit var removeSelectedCustomer: ImageButton
  /**
   * Listeners built once per activity instance and shared. The integer passed alongside this is
   * handed to each listener class and is not read in this activity.
   */
  val checkedChangeListener = CheckedChangeListener(this, 0)
  val itemClickListener = ItemClickListener(this)
  val focusChangeListener = FocusChangeListener(this)
  val exitConfirmListener = CancelActionClickListener(this, 3)
  /**
   * Registered as a property initializer, so registration happens while the activity is
   * constructed, before it is started, as the Activity Result API requires. Results go to
   * ActivityResultHandler.
   */
  val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
          ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))
  val removeCustomerListener = ActionClickListener3(this, 7)

  /**
   * Closes any progress dialog first, then picks a dialog by exit code. 80051 and 80053 offer a
   * second contact-support button whose listener gets an error-code text. 80052 shows a dialog the
   * user cannot cancel. 80050 offers contact support or cancel. -6001 shows a message about an
   * interrupted connection.
   */
  override fun notifyResult(errorMessage: String, mode: Int?, exitcode: Int?) {
    hideProgressDialog()
    // Codes not listed fall to handleNetworkError. There exitcode must be non-null, because the !!
    // throws on null.
    when(exitcode) {
           80051 -> {
                val errTitle = getString(R.string.zohoinvoice_sdk_icici_bank_integ_problem)
                // The text handed to ConfirmDialogListener names this exit code, in the same
                // two-line format as the 80053 branch.
                val errCode = "Error - BANK_INTEGRATION\nErrorCode - 80051"
                // A failure while creating or showing the dialog is swallowed and the method
                // returns, leaving no dialog on screen.
                try {
                    DialogHelper.createTwoButtonDialog(
                        this,
                        errTitle,
                        errorMessage,
                        R.string.zohoinvoice_sdk_try_again,
                        R.string.zb_contact_support,
                        TypedDialogClickListener(80051, 1, this),
                        ConfirmDialogListener(1, this, errCode)
                    )
                        .show()
                } catch (exception: Exception) {
                    return
                }
            }
            80052 -> {
                val errTitle = getString(R.string.zohoinvoice_sdk_icici_bank_integ_problem)
                try {
                    DialogHelper.createNonCancelableDialog(
                        R.string.zohoinvoice_sdk_try_again,
                        this,
                        DialogClickListener(this, 4),
                    errTitle, errorMessage
                    )
                        .show()
                } catch (exception: Exception) {
                    return
                }
            }
            80053 -> {
                val errTitle = getString(R.string.zohoinvoice_sdk_icici_bank_integ_inprogress)
                val errCode = "Error - BANK_INTEGRATION\nErrorCode - 80053"
                try {
                    DialogHelper.createTwoButtonDialog(
                        this,
                        errTitle,
                        errorMessage,
                        R.string.button_ok,
                        R.string.zb_contact_support,
                        TypedDialogClickListener(80053, 1, this),
                        ConfirmDialogListener(1, this, errCode)
                    )
                        .show()
                } catch (exception: Exception) {
                    return
                }
            }
            80050 -> {
                val errTitle = getString(R.string.zohoinvoice_sdk_icici_bank_integ_problem)
                try {
                    DialogHelper.createTwoButtonDialog(
                        this,
                        errTitle,
                        errorMessage,
                        R.string.zb_contact_support,
                        R.string.zohoinvoice_android_common_cancel,
                        DialogActionListener(this, 2),
                        DismissClickListener()
                    )
                        .show()
                } catch (exception: Exception) {
                    return
                }
            }
            -6001 -> {
                // Unlike the other branches, this call is not wrapped in try, so an exception here
                // propagates to the caller.
                DialogUtils.showMessageDialog(
                    this, getString(R.string.zohoinvoice_connection_interrupted),
                    getString(R.string.zohoinvoice_icici_error_check_bank_statement), R.string.zohoinvoice_android_common_ok,
                    DialogConfirmClickListener(this, 2), false)
            }
            else -> handleNetworkError(exitcode!!, errorMessage)
        }
    }

    /**
     * Called before every result dialog, toast and OTP dialog. Exceptions from dismiss are
     * swallowed, so callers need not check the dialog's state first.
     */
    fun hideProgressDialog() {
        try {
            progressDialog?.dismiss()
        } catch (exc: Exception) {
        }

    }

    /**
     * Handles two request codes: 32, whose result carries a ContactDetails extra, and 1000, the
     * same value as REQUEST_CODE_BASE. Either branch runs only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                32 -> if (data != null) {
                    // A missing or differently typed extra gives null. The contact is then set
                    // with a null name and id, and details are fetched with an empty id.
                    val selectedContact = data.getSerializableExtra(AppConstants.contactDetailsKey) as? ContactDetails
                    setSelectedContact(selectedContact?.contact_name, selectedContact?.contact_id)
                    val contactId = selectedContact?.contact_id ?: ""
                    mPstr.getContactDetails(contactId)
                    binding?.addNewVendor?.visibility = View.GONE

                }
                // In vendor mode, the current contact's details are fetched again, and contact_id
                // must be non-null or the !! throws. Otherwise the cached edit-page data is
                // dropped and fetched again.
                1000 -> if (mPstr.isVendorPayment()) {
                    mPstr.getContactDetails(mPstr.editpageData?.contact?.contact_id!!)
                } else {
                    mPstr.editpageData = null
                    mPstr.fetchEditpageData()
                }
            }
        } else if (requestCode == 1000) {
            // Any return from request 1000 other than RESULT_OK resets the vendor selection and
            // the views that depend on it.
            clearSelectedContact()
        }
    }

    /**
     * Vendor mode reads payment_amount and the other mode reads amount_et. This matches which
     * field got the AmountTextWatcher in onCreate, and validateAndSubmit uses the result as the
     * payment amount.
     */
    fun getPaymentAmountText(): String {
        return if (mPstr.isVendorPayment()) binding?.paymentAmount?.text.toString() else binding?.amountEt?.text.toString()
    }

    /**
     * The exit confirmation appears only while the main layout is visible. super is not called, so
     * the system back action never finishes the activity by itself.
     */
    override fun onBackPressed() {
        if (binding?.payViaIciciLayout?.visibility == View.VISIBLE) {
            showExitConfirmationDialog(exitConfirmListener)
        }
    }

    /**
     * The theme is set before super.onCreate so that the no-action-bar theme applies. The toolbar
     * is then installed as the support action bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(InvoiceUtil.getThemeNoActionBar(this))
        super.onCreate(savedInstanceState)

        // Binds the layout's views, failing when a required one is missing
        val view = layoutInflater.inflate(R.layout.pay_via_icici_layout, null, false)
        // Lookups whose result is not kept still run, so a missing view fails here with its
        // resource name rather than later.
        ViewBindings.findChildViewById<CardView>(view, R.id.account_cardview)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.account_cardview))
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.account_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.account_layout))
        val accountNumberTv = ViewBindings.findChildViewById<RobotoLightTextView>(view, R.id.account_number_tv)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.account_number_tv))
        val addNewAccount = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.add_new_account)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.add_new_account))
        val addNewVendor = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.add_new_vendor)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.add_new_vendor))
        val amountCurrency = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.amount_currency)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.amount_currency))
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.amount_details_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.amount_details_layout))
        val amountEt = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.amount_et)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.amount_et))
        val amountForPayments = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.amount_for_payments)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.amount_for_payments))
        val amountFormatted = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.amount_formatted)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.amount_formatted))
        val amountInExcess = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.amount_in_excess)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.amount_in_excess))
        val amountLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.amount_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.amount_layout))
        val amountPaid = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.amount_paid)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.amount_paid))
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.amount_paid_label)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.amount_paid_label))
        val amountTv = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.amount_tv)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.amount_tv))
        val balanceCardview = ViewBindings.findChildViewById<CardView>(view, R.id.balance_cardview)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.balance_cardview))
        val balanceDueLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.balance_due_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.balance_due_layout))
        val billsListEmptyMsg = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.bills_list_empty_msg)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bills_list_empty_msg))
        val billsTitle = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.bills_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bills_title))
        val currentAccountBalanceTv = ViewBindings.findChildViewById<RobotoLightTextView>(view, R.id.current_account_balance_tv)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.current_account_balance_tv))
        val customerAutocompleteView = ViewBindings.findChildViewById<View>(view, R.id.customer_autocomplete)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.customer_autocomplete))
        // The included autocomplete layout gets its own binding. customerAutoComplete, inputLayout
        // and removeSelectedCustomer are read from it further down.
        val customerAutocompleteBinding = AutocompleteBinding.bind(customerAutocompleteView)
        ViewBindings.findChildViewById<CardView>(view, R.id.customer_cardview)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.customer_cardview))
        val customerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.customer_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.customer_layout))
        val deleteAccountTv = ViewBindings.findChildViewById<ImageView>(view, R.id.delete_account_tv)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.delete_account_tv))
        val descriptionLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.description_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description_layout))
        val editAccountTv = ViewBindings.findChildViewById<RobotoLightTextView>(view, R.id.edit_account_tv)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.edit_account_tv))
        val editDeleteAccountLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.edit_delete_account_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.edit_delete_account_layout))
        val fromAccountLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.from_account_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.from_account_layout))
        val fromAccountSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.from_account_spinner)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.from_account_spinner))
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.icic_payment_toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icic_payment_toolbar))
        val toolbarBinding = FundTransferToolbarBinding.bind(toolbarView)
        val iciciFundTransferRb = ViewBindings.findChildViewById<RadioButton>(view, R.id.icici_fund_transfer_rb)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icici_fund_transfer_rb))
        val impsRb = ViewBindings.findChildViewById<RadioButton>(view, R.id.imps_rb)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imps_rb))
        val invoiceLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.invoice_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.invoice_layout))
        val invoicesListLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.invoices_list_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.invoices_list_layout))
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.label_customer)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.label_customer))
        val markPrimaryCb = ViewBindings.findChildViewById<CheckBox>(view, R.id.mark_primary_cb)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mark_primary_cb))
        val multiBranchView = ViewBindings.findChildViewById<View>(view, R.id.multi_branch_spinner_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.multi_branch_spinner_layout))
        val multiBranchGstnLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(multiBranchView, R.id.multi_branch_gstn_label)
                ?: throw NullPointerException("Missing required view with ID: " + multiBranchView.resources.getResourceName(R.id.multi_branch_gstn_label))
        // The multi-branch include's root is cast straight to LinearLayout, so a root of another
        // type throws ClassCastException here.
        val multiBranchLayout = multiBranchView as LinearLayout
        val multiBranchGstnSpinner = ViewBindings.findChildViewById<Spinner>(multiBranchView, R.id.multi_branch_gstn_spinner)
                ?: throw NullPointerException("Missing required view with ID: " + multiBranchView.resources.getResourceName(R.id.multi_branch_gstn_spinner))
        ViewBindings.findChildViewById<RobotoMediumTextView>(multiBranchView, R.id.multi_branch_source_of_supply)
                ?: throw NullPointerException("Missing required view with ID: " + multiBranchView.resources.getResourceName(R.id.multi_branch_source_of_supply))
        val multiBranchBinding = MultiBranchSpinnerBinding(multiBranchLayout, multiBranchLayout, multiBranchGstnSpinner, multiBranchGstnLabel)
        val neftRb = ViewBindings.findChildViewById<RadioButton>(view, R.id.neft_rb)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.neft_rb))
        val notes = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.notes)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.notes))
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.notes_label)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.notes_label))
        val payViaIciciLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.pay_via_icici_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pay_via_icici_layout))
        val payeeNameTv = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.payee_name_tv)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.payee_name_tv))
        val payfullCheckbox = ViewBindings.findChildViewById<RobotoRegularSwitchCompat>(view, R.id.payfull_checkbox)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.payfull_checkbox))
        val paymentAmount = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.payment_amount)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.payment_amount))
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.payment_amount_label)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.payment_amount_label))
        val progressBarView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar))
        // The progress_bar include must itself be a ProgressBar, since it is cast directly.
        val progressBarBinding = ProgressBarBinding2(progressBarView as ProgressBar)
        val rtgsRb = ViewBindings.findChildViewById<RadioButton>(view, R.id.rtgs_rb)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rtgs_rb))
        val scrollViewDetails = ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view_details)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.scroll_view_details))
        val toAccountLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.to_account_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.to_account_layout))
        val toAccountRg = ViewBindings.findChildViewById<RadioGroup>(view, R.id.to_account_rg)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.to_account_rg))
        val transactionNoteTv = ViewBindings.findChildViewById<RobotoLightTextView>(view, R.id.transaction_note_tv)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.transaction_note_tv))
        val transactionTypeRg = ViewBindings.findChildViewById<RadioGroup>(view, R.id.transaction_type_rg)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.transaction_type_rg))
        val vendorAmountCurrency = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.vendor_amount_currency)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vendor_amount_currency))
        val vendorAmountLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.vendor_amount_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vendor_amount_layout))
        // Arguments are positional and must follow PayViaIciciLayoutBinding's constructor order.
        // The inflated root is cast to LinearLayout.
        binding = PayViaIciciLayoutBinding(view as LinearLayout, accountNumberTv, addNewAccount, addNewVendor,
                amountCurrency, amountEt, amountForPayments, amountFormatted, amountInExcess,
                amountLayout, amountPaid, amountTv, balanceCardview, balanceDueLayout,
                billsListEmptyMsg, billsTitle, currentAccountBalanceTv, customerAutocompleteBinding, customerLayout,
                deleteAccountTv, descriptionLayout, editAccountTv, editDeleteAccountLayout,
                fromAccountLayout, fromAccountSpinner, toolbarBinding, iciciFundTransferRb, impsRb,
                invoiceLayout, invoicesListLayout, markPrimaryCb, multiBranchBinding, neftRb,
                notes, payViaIciciLayout, payeeNameTv, payfullCheckbox, paymentAmount,
                progressBarBinding, rtgsRb, scrollViewDetails, toAccountLayout, toAccountRg,
                transactionNoteTv, transactionTypeRg, vendorAmountCurrency, vendorAmountLayout)
        setContentView(binding?.root)

        // Intent extras are required (!!). The bundle saved under "presenter" by
        // onSaveInstanceState is passed back in. attachView must come next, because the presenter
        // calls back into this activity.
        mPstr = PayViaICICIPresenter(intent.extras!!, ZIApiController(applicationContext),
                getSharedPreferences("ServicePrefs", 0),
                savedInstanceState?.getBundle("presenter"), DatabaseAccessor(applicationContext))
        mPstr.attachView(this)

        binding?.icicPaymentToolbar?.title?.text = getString(R.string.zohoinvoice_android_pay_via_icici_bank)

        // The toolbar's own title view shows the screen name. Turning the action bar title off
        // leaves only that text.
        setSupportActionBar(findViewById(R.id.icic_payment_toolbar))
        val actionBar = supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        customerAutoComplete = binding?.customerAutocomplete?.autocompleteTextview as ZFAutocompleteTextview
        inputLayout = binding?.customerAutocomplete?.textInputLayout as TextInputLayout
        removeSelectedCustomer = binding?.customerAutocomplete?.clearButton as ImageButton

        // Suggestions start after one typed character. The adapter's URL limits results to
        // contact_type=vendor, and a picked item goes to itemClickListener.
        customerAutoComplete.threshold = 1
        customerAutoComplete.setAdapter(AutoCompleteAdapter(applicationContext,
                InvoiceUtil.buildApiUrl("autocomplete/contact", "", "&contact_type=vendor"), 2,
                binding?.customerAutocomplete?.textInputLayout))
        customerAutoComplete.setLoadingIndicator(binding?.customerAutocomplete?.loadingIndicator as ProgressBar)
        customerAutoComplete.setTextInputLayout(inputLayout)
        customerAutoComplete.setEmptyTextFiltering(true)
        customerAutoComplete.onItemClickListener = itemClickListener
        customerAutoComplete.onFocusChangeListener = focusChangeListener
        // The clear button runs removeCustomerListener. It is hidden or shown by
        // clearSelectedContact and setSelectedContact.
        removeSelectedCustomer.setOnClickListener(removeCustomerListener)

        customerAutoComplete.textSize = 16f
        inputLayout.setPadding(0, 0, 0, 0)
        customerAutoComplete.setTextColor(ContextCompat.getColor(this@PayViaICICIActivity, R.color.common_value_color))
        customerAutoComplete.setHintTextColor(ContextCompat.getColor(this@PayViaICICIActivity, R.color.zf_hint_color))
        customerAutoComplete.typeface = DensityUtils.getTypeface(applicationContext)
        customerAutoComplete.hint = getString(R.string.zohoinvoice_android_autocomplete_vendor_hint)

        // A progress dialog made non-cancelable cannot be dismissed with back while the OTP
        // request runs.
        progressDialog?.setCancelable(false)

        // Only one amount field gets an AmountTextWatcher: payment_amount in vendor mode and
        // amount_et otherwise. The pay-full switch listener is attached only in vendor mode.
        if (mPstr.isVendorPayment()) {
            binding?.let { it.paymentAmount.addTextChangedListener(AmountTextWatcher(it.paymentAmount, this)) }
            binding?.payfullCheckbox?.setOnCheckedChangeListener(checkedChangeListener)
        } else {
            binding?.let { it.amountEt.addTextChangedListener(AmountTextWatcher(it.amountEt, this)) }
        }
        binding?.addNewAccount?.setOnClickListener(MultiClickListener(this, 7))
        binding?.editAccountTv?.setOnClickListener(MultiActionClickListener(this, 8))
        binding?.deleteAccountTv?.setOnClickListener(ClickDispatcher10(this, 10))
        binding?.addNewVendor?.setOnClickListener(ViewClickListener(this, 8))
        // Fragment results sent under the key "key" reach FragmentResultDispatcher2 while this
        // activity is at least started.
        supportFragmentManager.setFragmentResultListener("key", this, FragmentResultDispatcher2(this, 3))

        binding?.fromAccountSpinner?.onItemSelectedListener = SpinnerSelectionListener(this)
        binding?.toAccountRg?.setOnCheckedChangeListener(ToAccountChangeListener(this))

        binding?.transactionTypeRg?.setOnCheckedChangeListener(TransactionTypeChangeListener(this))

        // Vendor mode hides the single-transaction balance and amount views and shows the bills
        // area and the vendor amount. The other mode hides the vendor amount and the bill list.
        if (mPstr.isVendorPayment()) {
            binding?.descriptionLayout?.visibility = View.VISIBLE
            binding?.balanceDueLayout?.visibility = View.GONE
            binding?.amountLayout?.visibility = View.GONE
            binding?.balanceCardview?.visibility = View.GONE

            // setPrecision is called before getNumberFormat is used by any of the amount methods
            // below.
            mPstr.setPrecision()

            binding?.transactionNoteTv?.visibility = View.GONE

            binding?.billsTitle?.text = getString(R.string.bills_title)
            binding?.vendorAmountLayout?.visibility = View.VISIBLE

            binding?.payeeNameTv?.visibility = View.GONE
        } else {
            binding?.vendorAmountLayout?.visibility = View.GONE
            binding?.invoiceLayout?.visibility = View.GONE
        }
        // With an entity id, only fetchEditpageData is called here, so the views are filled when
        // the presenter sends event 1, which calls populateViews. Without one, the vendor picker
        // is shown, the loading bar is hidden through event 3, and the views are filled at once.
        if (!TextUtils.isEmpty(mPstr.getEntityId())) {
            mPstr.fetchEditpageData()
        } else {
            binding?.customerLayout?.visibility = View.VISIBLE
            notifyEvent(3, null)
            populateViews()
        }

    }

    /**
     * Precision 0, 2 and 3 each get a matching zero string. Any other precision leaves the three
     * totals unchanged.
     */
    fun setZeroAmounts() {
        when {
            (mPstr.getPricePrecision() == 0) -> {
                binding?.amountInExcess?.text = "0"
                binding?.amountPaid?.text = "0"
                binding?.amountForPayments?.text = "0"
            }
            (mPstr.getPricePrecision() == 2) -> {
                binding?.amountInExcess?.text = "0.00"
                binding?.amountPaid?.text = "0.00"
                binding?.amountForPayments?.text = "0.00"
            }
            (mPstr.getPricePrecision() == 3) -> {
                binding?.amountInExcess?.text = "0.000"
                binding?.amountPaid?.text = "0.000"
                binding?.amountForPayments?.text = "0.000"
            }
        }
    }

    /**
     * Sums the per-bill payment fields and shows the paid, applied and excess totals. For example,
     * a payment of 100 with fields of 30 and 50 gives 80 applied and 20 in excess. A payment of 70
     * with the same fields gives an excess of -10.
     */
    fun updateAmounts() {
        var totalAmtApplied = BigDecimal(getString(R.string.constant_zero))
        // A null binding counts as zero children, so the loop does not run and the totals depend
        // only on payment_amount.
        for (i in 0 until (binding?.invoicesListLayout?.childCount ?: 0)) {
            // Rows that buildRow makes without an amount field get no tag, so they are skipped.
            if (binding?.invoicesListLayout?.getChildAt(i)?.tag == null) {
                continue
            }
            // This child-index path must mirror table_layout's nesting to reach the value view. If
            // the layout's structure changes, these casts throw.
            val table = binding?.invoicesListLayout?.getChildAt(i)?.findViewById<LinearLayout>(R.id.table_child_layout) as LinearLayout
            val valueView = table.getChildAt(1) as LinearLayout
            val amt = valueView.getChildAt(2) as LinearLayout
            val amtView = amt.getChildAt(0) as View
            if (amtView.tag == null || amtView.tag != "amountFieldTag") {
                continue
            }

            val amount = (amtView as EditText).text.toString()
            // An entry that StringUtils rejects returns at once, leaving the previously shown
            // totals in place.
            if (!StringUtils.isValidNumber(amount, false)) return
            val value = BigDecimal(amount)
            totalAmtApplied = totalAmtApplied.add(value)
        }

        val actualStr = binding?.paymentAmount?.text.toString()
        // An empty or rejected payment amount resets all three totals through setZeroAmounts.
        if (!actualStr.isEmpty() && StringUtils.isValidNumber(actualStr, false)) {
            val actualValue = BigDecimal(actualStr)
            val toBeApplied = actualValue.subtract(totalAmtApplied)
            // Each BigDecimal is turned into a double through its string before the presenter's
            // NumberFormat formats it.
            binding?.amountInExcess?.text = mPstr.getNumberFormat().format(toBeApplied.toString().toDouble())
            binding?.amountPaid?.text = mPstr.getNumberFormat().format(actualStr.toDouble())
            binding?.amountForPayments?.text = mPstr.getNumberFormat().format(totalAmtApplied.toString().toDouble())
        } else {
            setZeroAmounts()
        }
    }

    /**
     * The toolbar's own menu is used instead of the one passed in, and it is cleared on every
     * call. The Proceed item (id 0) is added only once a contact is selected;
     * invalidateOptionsMenu calls elsewhere rerun this method.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val toolbar = findViewById<Toolbar>(R.id.icic_payment_toolbar)
        val toolbarMenu = toolbar?.menu
        toolbarMenu?.clear()
        if (mPstr.isContactSelected() && toolbarMenu != null) {
            val save = toolbarMenu.add(0, 0, 0, getString(R.string.proceed))
            save?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(toolbarMenu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Id 0 is the Proceed item added in onCreateOptionsMenu. Home hides the keyboard and
            // finishes only while the main layout is visible. Both cases still reach super.
            0 -> validateAndSubmit()
            android.R.id.home -> if (binding?.payViaIciciLayout?.visibility == View.VISIBLE) {
                if (currentFocus != null) {
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                }
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Changes views only in vendor mode. With a vendor chosen, it shows the account sections and
     * re-applies the stored contact. It fills the branch spinner when multi-branch is enabled.
     * Without a vendor, those sections and the pay-full switch are hidden. The currency code label
     * is set in both cases.
     */
    fun updateContactViews() {
        if (mPstr.isVendorPayment()) {
            if (mPstr.isContactSelected()) {
                binding?.addNewAccount?.visibility = View.VISIBLE
                binding?.toAccountLayout?.visibility = View.VISIBLE
                binding?.fromAccountLayout?.visibility = View.VISIBLE
                // The pay-full switch appears only when the vendor balance text is non-empty, and
                // its label includes that formatted balance.
                if (!TextUtils.isEmpty(mPstr.editpageData?.vendor_balance_formatted)) {
                    binding?.payfullCheckbox?.visibility = View.VISIBLE
                    binding?.payfullCheckbox?.text = getString(R.string.customer_payments_payfullamount,
                            mPstr.editpageData?.vendor_balance_formatted).toString()
                } else {
                    binding?.payfullCheckbox?.visibility = View.GONE
                }
                // setSelectedContact also locks the autocomplete and shows the clear button, so
                // this keeps those in step with the stored contact.
                mPstr.editpageData?.contact?.let {
                    setSelectedContact(it.contact_name,
                            it.contact_id)
                }

                if (AppUtils.isMultiBranchEnabled(this@PayViaICICIActivity)){
                    binding?.multiBranchSpinnerLayout?.multiBranchSpinnerLayout?.visibility = View.VISIBLE
                    binding?.multiBranchSpinnerLayout?.multiBranchGstnLabel?.text = AppUtils.getMultiBranchLabel(this)

                    var multiBranchSpinnerList =  mPstr.getMultiBranchSpinnerList()

                    // A new adapter is built on every call and positioned at the presenter's
                    // default index.
                    val adapter : ArrayAdapter<String> = ArrayAdapter(this , android.R.layout.simple_spinner_item , multiBranchSpinnerList)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding?.multiBranchSpinnerLayout?.multiBranchGstnSpinner?.adapter = adapter
                    binding?.multiBranchSpinnerLayout?.multiBranchGstnSpinner?.setSelection(mPstr.getMultiBranchSpinnerListDefaultPosition())
                }
            } else {
                binding?.addNewAccount?.visibility = View.GONE
                binding?.toAccountLayout?.visibility = View.GONE
                binding?.fromAccountLayout?.visibility = View.GONE
                binding?.payfullCheckbox?.visibility = View.GONE
            }
            binding?.vendorAmountCurrency?.text = mPstr.getCurrencyCode()
        }
    }

    /**
     * Each bill adds six children in order: date, bill number, total, amount due, the payment row,
     * and a table_layout with its three divider views hidden. Bill i's payment row is therefore
     * child 6*i+4, so bill 1's is child 10. The total loops rely on exactly one payment row per
     * bill, in bill order.
     */
    fun addBillRows(showAmountField: Boolean) {
        val editpageData = mPstr.editpageData
        val bills = editpageData?.bills
        // Called before any getNumberFormat use in this method.
        mPstr.setPrecision()
        if (bills != null) {
            // Rows are rebuilt from scratch each time. A null bills list leaves any existing rows
            // in place.
            binding?.invoicesListLayout?.removeAllViews()
            for (bill in bills) {
                binding?.invoicesListLayout?.addView(buildRow(getString(R.string.zohoinvoice_android_expense_date), bill.date_formatted, false))
                binding?.invoicesListLayout?.addView(buildRow(getString(R.string.zb_bill_number_symbol), bill.bill_number,false))
                binding?.invoicesListLayout?.addView(buildRow(getString(R.string.customer_payments_bill_amount),
                        mPstr.getNumberFormat().format(bill.total),false))
                binding?.invoicesListLayout?.addView(buildRow(getString(R.string.customer_payments_invoices_amountdue),
                        mPstr.getNumberFormat().format(bill.amountDue),false))
                // With showAmountField set, each payment field starts at the amount due. Otherwise
                // it shows amountApplied when above zero, and "0" if not. In both cases the row
                // holds an editable amount field.
                if (showAmountField) {
                    binding?.invoicesListLayout?.addView(buildRow(getString(R.string.zohoinvoice_android_invoice_menu_payments),
                            mPstr.getNumberFormat().format(bill.amountDue),true))
                } else {
                    if (BigDecimal.valueOf(bill.amountApplied).compareTo(BigDecimal.ZERO) > 0) {
                        binding?.invoicesListLayout?.addView(buildRow(getString(R.string.zohoinvoice_android_invoice_menu_payments),
                        mPstr.getNumberFormat().format(bill.amountApplied),true))
                    } else {
                        binding?.invoicesListLayout?.addView(buildRow(getString(R.string.zohoinvoice_android_invoice_menu_payments),
                                "0",true))
                    }
                }
                val tableLayout = layoutInflater.inflate(R.layout.table_layout, null) as LinearLayout
                // The extra table_layout keeps only its body. Its top, bottom and separator lines
                // are hidden.
                tableLayout.findViewById<View>(R.id.top_horizontal_view).visibility = View.GONE
                tableLayout.findViewById<View>(R.id.bottom_horizontal_view).visibility = View.GONE
                tableLayout.findViewById<View>(R.id.separator_view).visibility = View.GONE

                binding?.invoicesListLayout?.addView(tableLayout)
            }
        }
    }

    /**
     * Inflates a table_layout row, sets its label, and adds either an editable decimal EditText or
     * a centered TextView to value_layout. Editable rows carry two tags, "amountFieldTag" on the
     * EditText and "amountFieldLayoutTag" on the row. updateAmounts and validateAndSubmit look for
     * these.
     */
    fun buildRow(label: String?, value: String?, showAmountField: Boolean): LinearLayout {
        val tableLayout = layoutInflater.inflate(R.layout.table_layout, null) as LinearLayout
        val labelView = tableLayout.findViewById<TextView>(R.id.label_textView)
        labelView.text = label
        val layout = tableLayout.findViewById<LinearLayout>(R.id.value_layout)

        if (showAmountField) {
            val editText = EditText(this@PayViaICICIActivity)
            editText.setText(value)
            // Without TYPE_NUMBER_FLAG_SIGNED the numeric keyboard offers digits and a decimal
            // point but no minus sign.
            editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // TextView.setMinHeight takes pixels, so 40 is in pixels, not dp.
            editText.minHeight = 40
            editText.textSize = 16f
            editText.tag = "amountFieldTag"
            // Every editable amount gets its own AmountTextWatcher bound to this field.
            editText.addTextChangedListener(AmountTextWatcher(editText, this@PayViaICICIActivity))
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            editText.layoutParams = layoutParams
            layout.addView(editText)
            tableLayout.tag = "amountFieldLayoutTag"
        } else {
            val textVIew = TextView(this@PayViaICICIActivity)
            textVIew.text = value
            textVIew.minHeight = 40
            textVIew.textSize = 16f
            textVIew.gravity = Gravity.CENTER
            layout.addView(textVIew)
        }

        return tableLayout
    }

    /**
     * The presenter's state is stored under "presenter", the key onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle("presenter", mPstr.saveBundle())
        super.onSaveInstanceState(outState)
    }

    /**
     * Shows a debit account's name in the closed spinner, and the name plus the formatted account
     * number in the dropdown. Each row is inflated anew because convertView is not reused. Every
     * position reports enabled, so any account can be chosen.
     */
    inner class BankAccountAdapter(context: Context, val accounts: ArrayList<BankAccount>) :
            ArrayAdapter<BankAccount>(context, R.layout.toolbar_spinner_dropdown_item, accounts) {

        override fun isEnabled(position: Int): Boolean {
            return true
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val rowView = layoutInflater.inflate(R.layout.customer_bank_spinner_item, parent, false)
            val textView = rowView.findViewById<TextView>(R.id.text)
            textView.text = accounts[position].accountName
            return rowView
        }

        override fun getDropDownView(position: Int, convertView: View?, prnt: ViewGroup): View {
            val rowView = layoutInflater.inflate(R.layout.customer_bank_spinner_dropdown_item, prnt, false)
            val textView1 = rowView.findViewById<TextView>(R.id.text1)
            val textView2 = rowView.findViewById<TextView>(R.id.text2)
            textView1.text = accounts[position].accountName
            textView2.text = getString(R.string.zohoinvoice_android_account_number,
                    accounts[position].accountNumber)
            return rowView
        }
    }

    /**
     * Checks run in order and stop at the first failure: amount above balance (non-vendor), no
     * vendor, no transfer type, empty vendor amount, invalid bill field, negative excess, then no
     * from account. While checking, each bill's amountApplied is overwritten from its field and
     * the totals are redrawn as in updateAmounts.
     */
    fun validateAndSubmit() {
        // Runs the form checks; false once a check fails and the user has been told why
        val isValid = run validation@{
            if (!mPstr.isVendorPayment()) {
                // Empty or non-numeric text counts as 0.0 and passes. With a balance of 500 in the
                // bundle, 600 fails and 500 passes.
                val amount = binding?.amountEt?.text?.toString()?.toDoubleOrNull() ?: 0.0
                if (amount > mPstr.mBundle.getDouble("balance", 0.0)) {
                    binding?.amountEt?.requestFocus()
                    binding?.amountEt?.error = getString(R.string.zohoinvoice_android_bill_excess_amount_error)
                    return@validation false
                }
            }
            if (mPstr.isVendorPayment()) {
                if (!mPstr.isContactSelected()) {
                    DialogHelper.createOkDialog(
                        this,
                        getString(R.string.zohoinvoice_android_invoice_errormsg_customer)
                    ).show()
                    return@validation false
                }
            }
            // RadioGroup reports -1 when no button is checked, and clearSelectedContact unchecks
            // all four.
            if (binding?.transactionTypeRg?.checkedRadioButtonId == -1) {
                DialogHelper.createOkDialog(this,
                        getString(R.string.zohoinvoice_android_transaction_type_error_msg)).show()
                return@validation false
            }
            if (mPstr.isVendorPayment()){
                if (TextUtils.isEmpty(binding?.paymentAmount?.text?.toString())) {
                    DialogHelper.createOkDialog(
                        this,
                        getString(R.string.zohoinvoice_android_payment_amount_empty)
                    ).show()
                    return@validation false
                }
            }
            var totalAmtApplied = BigDecimal(getString(R.string.constant_zero))
            var amtToBeApplied: BigDecimal
            // pos counts amount fields, not layout children, so the n-th field writes bill n's
            // amountApplied. This relies on addBillRows making exactly one field per bill.
            var pos = 0
            for (i in 0 until (binding?.invoicesListLayout?.childCount ?: 0)) {
                if (binding?.invoicesListLayout?.getChildAt(i)?.tag == null) {
                    continue
                }
                val table = binding?.invoicesListLayout?.getChildAt(i)?.findViewById<LinearLayout>(R.id.table_child_layout) as LinearLayout
                val valueView = table.getChildAt(1) as LinearLayout
                val amt = valueView.getChildAt(2) as LinearLayout
                val amtView = amt.getChildAt(0) as View
                if (amtView.tag == null || amtView.tag != "amountFieldTag") {
                    continue
                }
                val amount = (amtView as EditText).text.toString()
                if (!StringUtils.isValidNumber(amount, false)) {
                    amtView.requestFocus()
                    amtView.setError(getString(R.string.zohoinvoice_android_expense_errormsg_amount))
                    return@validation false
                }
                amtToBeApplied = BigDecimal(amount)
                // Bills are updated as the loop goes, so values typed before a later failing check
                // stay in editpageData.
                mPstr.editpageData?.bills?.get(pos)?.amountApplied = amtToBeApplied.toDouble()
                totalAmtApplied = totalAmtApplied.add(amtToBeApplied)
                pos++
            }
            val actualStr = binding?.paymentAmount?.text.toString()

            if (!actualStr.isEmpty() && StringUtils.isValidNumber(actualStr, false)) {
                val actualValue = BigDecimal(actualStr)
                amtToBeApplied = actualValue.subtract(totalAmtApplied)

                binding?.amountInExcess?.text = mPstr.getNumberFormat().format(amtToBeApplied.toString().toDouble())
                binding?.amountPaid?.text = mPstr.getNumberFormat().format(actualStr.toDouble())
                binding?.amountForPayments?.text = mPstr.getNumberFormat().format(totalAmtApplied.toString().toDouble())
            } else {
                setZeroAmounts()
            }
            // A Spinner reports position -1 when nothing is selected, for example with an empty
            // account list, which leads to the from-account alert below.
            if ((binding?.fromAccountSpinner?.selectedItemPosition ?: -1) >= 0) {
                if (mPstr.isVendorPayment()) {
                    // A negative excess blocks submission only while the excess view is visible.
                    // For example, a payment of 70 spread as 30 and 50 gives -10, which means more
                    // was applied to bills than paid.
                    if (binding?.amountInExcess?.visibility == View.VISIBLE &&
                            BigDecimal(binding?.amountInExcess?.text.toString()).compareTo(BigDecimal.ZERO) == -1) {
                        binding?.paymentAmount?.requestFocus()
                        binding?.paymentAmount?.error = getString(R.string.vendor_payments_excessamount_invoices_error_message)
                        return@validation false
                    }
                }
                return@validation true
            }
            // Reached only when no from account is selected. A BadTokenException while showing is
            // ignored and the check still fails.
            val alertDialog = AlertDialog.Builder(this).setMessage("Kindly choose a From Account (or) create a new one to proceed further.").create()
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.zohoinvoice_android_common_ok), null as android.content.DialogInterface.OnClickListener?)
            try {
                alertDialog.show()
            } catch (e: WindowManager.BadTokenException) {
            }
            false
        }
        if (!isValid) {
            return
        }

        val data = BillOnlinePaymentEditpageData()
        // The from account is the debit account at the spinner's position. editpageData and its
        // debit list must be non-null here, because of the !!.
        data.debitAccountId = mPstr.editpageData!!.debitBankAccounts!![binding?.fromAccountSpinner?.selectedItemPosition ?: 0].accountID
        data.paymentAmount = if (TextUtils.isEmpty(getPaymentAmountText())) BigDecimal.ZERO else BigDecimal(getPaymentAmountText())
        // The to-account index is the checked radio button's id, which populateViews set equal to
        // the button's position in bankAccounts.
        data.card = mPstr.editpageData!!.bankAccounts!![binding?.toAccountRg?.checkedRadioButtonId ?: 0].accountID
        val transactionType = binding?.transactionTypeRg?.checkedRadioButtonId
        // IMPS, NEFT and RTGS map to their own names. The remaining button,
        // icici_fund_transfer_rb, maps to own_to_external.
        data.type = when (transactionType) {
            R.id.imps_rb -> "imps"
            R.id.neft_rb -> "neft"
            R.id.rtgs_rb -> "rtgs"
            else -> "own_to_external"
        }
        // In vendor mode, when the excess text passes StringUtils.isValidNumber with its flag set,
        // a Yes/No dialog is shown and this method stops. ExcessAmountConfirmListener receives the
        // built data for Yes, and NoOpClickListener handles No.
        if (mPstr.isVendorPayment()) {
            val excessAmount = binding?.amountInExcess?.text?.toString() ?: "0"
            if (StringUtils.isValidNumber(excessAmount, true)) {
                val currencySymbol = mPstr.editpageData?.contact?.currency_symbol
                val excessText = binding?.amountInExcess?.text?.toString()
                val message = getString(R.string.customer_payments_excessamount_error_message,
                        currencySymbol + excessText, getString(R.string.vendor_title))
                val confirmListener = ExcessAmountConfirmListener(this, data)
                val excessDialog = AlertDialog.Builder(this).setMessage(message).create()
                excessDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.zohoinvoice_android_common_yes), confirmListener)
                excessDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.zohoinvoice_android_common_no), NoOpClickListener())
                excessDialog.show()
                return
            }
        }
        // Otherwise the progress dialog is shown and the presenter requests an OTP. The dialog is
        // closed again by hideProgressDialog in notifyEvent or notifyResult.
        try {
            progressDialog?.show()
        } catch (e: Exception) {
        }
        mPstr.fetchICICIOtp(data)
    }



    /**
     * Marks the contact as chosen and writes the name and id into editpageData's contact when one
     * exists. It locks the autocomplete by turning off filtering and input, clears any error, and
     * shows the clear button.
     */
    fun setSelectedContact(name: String?, contactID: String?) {
        mPstr.setContactSelected(true)
        customerAutoComplete.isFilteringEnabled = false
        customerAutoComplete.isEnabled = false
        mPstr.editpageData?.contact?.setContact_name(name)
        mPstr.editpageData?.contact?.setContact_id(contactID)

        inputLayout.error = null
        inputLayout.isErrorEnabled = false

        removeSelectedCustomer.visibility = View.VISIBLE

        // The text is set through post, so it is applied when the view's message queue next runs,
        // after filtering and input are already off.
        customerAutoComplete.post(Runnable { customerAutoComplete.setText(name) })


        customerAutoComplete.error = null
    }

    /**
     * Reverses setSelectedContact. It also drops the bill rows, the to-account buttons, the
     * pay-full switch and every transfer-type choice, so a later validateAndSubmit finds nothing
     * checked.
     */
    fun clearSelectedContact() {
        binding?.invoicesListLayout?.removeAllViews()
        mPstr.setContactSelected(false)
        removeSelectedCustomer.visibility = View.GONE
        binding?.payfullCheckbox?.isChecked = false
        binding?.payfullCheckbox?.visibility = View.GONE
        binding?.toAccountRg?.removeAllViews()
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        customerAutoComplete.isEnabled = true
        customerAutoComplete.setText("")
        customerAutoComplete.isFilteringEnabled = true
        mPstr.editpageData?.contact?.setContact_name("")
        mPstr.editpageData?.contact?.setContact_id("")
        binding?.iciciFundTransferRb?.isChecked = false
        binding?.impsRb?.isChecked = false
        binding?.neftRb?.isChecked = false
        binding?.rtgsRb?.isChecked = false

        // With the flag now false, updateContactViews hides the vendor sections and the menu
        // refresh removes Proceed.
        updateContactViews()
        invalidateOptionsMenu()
    }

    /**
     * Requires the presenter's otpData, since the !! throws without it. Builds a non-cancelable,
     * full-width dialog with a transparent background and shows the mobile number the OTP was sent
     * to.
     */
    fun showOtpDialog() {
        val mOtpData = mPstr.otpData!!
        val otpDialog = Dialog(this)
        val otpBinding = OtpDialogBinding.inflate(layoutInflater)
        otpDialog.setContentView(otpBinding.root)
        otpDialog.setCancelable(false)
        otpDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        otpDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        otpDialog.show()
        // r is posted on mHandler with a 10000 ms delay. The cancel, submit and close listeners
        // each receive the same handler and r.
        val mHandler = Handler()
        val r = androidx.camera.core.processing.l(otpBinding, 3)
        mHandler.postDelayed(r, 10000)
        otpBinding.otpSentInfo.text = getString(R.string.zohoinvoice_icici_otp_sent_info, mOtpData.mobile_no)

        otpBinding.cancelButton.setOnClickListener(CancelDialogListener(otpDialog, mHandler, r, this))
        otpBinding.submitButton.setOnClickListener(OtpDialogListener(this, otpBinding, mHandler, r, otpDialog))

        otpBinding.closeButton.setOnClickListener(OtpCloseListener(otpDialog, mHandler, r, this))
    }

    /**
     * Handles presenter events by id. 2 and 3 switch between the loading bar and the details. 1
     * fills the views and 4 shows a balance from body. 5 and 7 open the OTP dialog, 7 after a
     * toast. 6 toasts and finishes with RESULT_OK. 8 offers adding a vendor bank account, and 9
     * reloads the debit spinner. id must be non-null, and other ids are ignored.
     */
    override fun notifyEvent(id: Int?, body: Any?) {
        when(id!!) {
                3 -> {
                    binding?.progressBar?.root?.visibility = View.GONE
                    binding?.scrollViewDetails?.visibility = View.VISIBLE
                }
                2 -> {
                    binding?.progressBar?.root?.visibility = View.VISIBLE
                    binding?.scrollViewDetails?.visibility = View.GONE
                }
                1 -> populateViews()
                4 -> {
                    // body must be a String here, as in events 6, 7 and 9, or the cast throws.
                    binding?.currentAccountBalanceTv?.text = CurrencyStringFormatter.format(this, getString(R.string.zohoinvoice_android_current_account_balance) +" ", body as String)
                    binding?.currentAccountBalanceTv?.visibility = View.VISIBLE
                }
                5 -> {
                    hideProgressDialog()
                    showOtpDialog()
                }
                6 -> {
                    hideProgressDialog()
                    Toast.makeText(this, body as String, Toast.LENGTH_LONG).show()
                    setResult(RESULT_OK)
                    finish()
                }
                7 -> {
                    hideProgressDialog()
                    Toast.makeText(this, body as String, Toast.LENGTH_LONG).show()
                    showOtpDialog()
                }
                8 -> {
                    val mAlertDialog = DialogHelper.createCustomButtonDialog(this,
                        getString(R.string.zohoinvoice_android_add_vendor_bank_account),
                        R.string.zohoinvoice_android_common_add_now, DialogActionListener2(
                            this,
                            2
                        ), ActionClickListener(this, 5)
                    )
                    // setCancelable(false) stops back presses and outside touches from closing
                    // this prompt.
                    mAlertDialog.setCancelable(false)
                    mAlertDialog.show()
                }
                9 -> {
                    hideProgressDialog()
                    val message = body as String
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                    // A null debit list gets an empty adapter, and updateAccountVisibility leaves
                    // the views unchanged in that case.
                    binding?.fromAccountSpinner?.adapter  = BankAccountAdapter(this, mPstr.editpageData?.debitBankAccounts ?: ArrayList())
                    updateAccountVisibility()
                }
            }
    }

    /**
     * With at least one debit account, the edit/delete row is shown. With none, the primary
     * checkbox, balance and account number are cleared and hidden. A null list changes nothing.
     */
    fun updateAccountVisibility() {
        mPstr.editpageData?.debitBankAccounts?.apply {
            if (size > 0) {
                binding?.editDeleteAccountLayout?.visibility = View.VISIBLE
            } else {
                binding?.markPrimaryCb?.visibility = View.GONE
                binding?.currentAccountBalanceTv?.text = ""
                binding?.currentAccountBalanceTv?.visibility = View.GONE
                binding?.accountNumberTv?.text = ""
                binding?.editDeleteAccountLayout?.visibility = View.GONE
            }
        }

    }

    /**
     * Rebuilds the screen from editpageData. When that is null, nothing inside let runs, but the
     * OTP check and the menu refresh still do. Contact views come first, then accounts, the
     * to-account buttons, the from-account selection and the bill rows.
     */
    fun populateViews() {
        updateContactViews()

        mPstr.editpageData?.let {
            binding?.amountTv?.text = getString(R.string.colon_placeholder,
                    getString(R.string.zohoinvoice_android_expense_amount))
            binding?.amountFormatted?.text = getString(R.string.zohoinvoice_amount_placeholder,
                    mPstr.mBundle.getString("balance_formatted"),
                    mPstr.mBundle.getString("transaction_number"))
            // Vendor mode shows the contact's currency code. The other mode shows the data's own
            // code.
            binding?.amountCurrency?.text = if (mPstr.isVendorPayment()) it.contact?.currency_code else it.currencyCode
            binding?.amountEt?.setText(it.paymentAmount.toString())
            // debitBankAccounts must be non-null here, because of the !!.
            val adapter = BankAccountAdapter(this, it.debitBankAccounts!!)
            binding?.fromAccountSpinner?.adapter = adapter

            updateAccountVisibility()

            // todayDate and each lastModifiedTime must begin with a yyyy-MM-dd date or parse
            // throws ParseException. parse ignores any text after the date.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            var todayDate = simpleDateFormat.parse(it.todayDate)
            var lastModifiedDate: Date
            var index = 0
            // Buttons are cleared first, so repeated calls do not stack duplicate accounts.
            binding?.toAccountRg?.removeAllViews()
            for (bankAccount in it.bankAccounts!!) {
                val radioButton = RadioButton(this)
                // The id equals the list index, which validateAndSubmit uses to pick the to
                // account. The first button starts checked.
                radioButton.id = index
                lastModifiedDate = simpleDateFormat.parse(bankAccount.lastModifiedTime)
                // Whole days between today and the account's last change. At 12 days the "last
                // modified by" line below is added when a name exists. At 30 days or more it is
                // not.
                val daysSinceModified = TimeUnit.MILLISECONDS.toDays(todayDate.time - lastModifiedDate.time)
                // The label is HTML: the account number in dark text, then the bank name in grey
                // when set. Html.fromHtml renders it.
                var label = "<font color=#222222>" + getString(R.string.zohoinvoice_android_transfer_to, bankAccount.accountNumber) + "</font>"
                if (!TextUtils.isEmpty(bankAccount.bankName)) {
                    label = getString(R.string.transfer_to_account_placeholder, label,
                            "<font color=#777777>" + bankAccount.bankName + "</font>")
                }
                if (!TextUtils.isEmpty(bankAccount.lastModifiedByName) && daysSinceModified < 30) {
                    label = label + "<br/>" +
                            "<font color=#777777><small><i>" +
                            getString(R.string.zohoinvoice_android_last_modified_by, bankAccount.lastModifiedTimeDescription,
                                    bankAccount.lastModifiedByName) + "</i></small></font>"
                }
                radioButton.isChecked = index == 0
                radioButton.textSize = 15f
                radioButton.gravity = Gravity.TOP
                radioButton.setPadding(0, 20, 0, 20)
                radioButton.text = Html.fromHtml(label)
                binding?.toAccountRg?.addView(radioButton)
                index++
            }
            // When the presenter's default account id is set, the matching debit account is
            // selected, and if none matches the spinner keeps its current position. With no
            // default id, the first account is selected.
            val defaultAcc = mPstr.getDefaultAccountID()
            if (!TextUtils.isEmpty(defaultAcc)) {
                for ((pos, acc) in it.debitBankAccounts!!.withIndex()) {
                    if (acc.accountID == defaultAcc) {
                        binding?.fromAccountSpinner?.setSelection(pos)
                        break
                    }
                }
            } else {
                binding?.fromAccountSpinner?.setSelection(0)
            }
            // addBillRows(false) starts each payment field at the bill's amountApplied instead of
            // its amount due.
            if (it.bills != null) {
                addBillRows(false)
            }
            // The empty-list message shows for both a null and an empty bills list.
            if ((it.bills?.size ?: 0) > 0) {
                binding?.billsListEmptyMsg?.visibility = View.GONE
            } else {
                binding?.billsListEmptyMsg?.visibility = View.VISIBLE
            }
        }
        // Reopens the OTP dialog whenever the presenter reports it as shown, even when
        // editpageData is null.
        if (mPstr.isOTPShown()) {
            showOtpDialog()
        }
        // Refreshes the menu so Proceed matches the current contact state.
        invalidateOptionsMenu()
    }


}
