package com.zoho.invoice.modules.transactions.common.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.BackgroundTasks
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.contact.details.ContactActionClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceHelper
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import database.DatabaseAccessor
import app.databinding.DetailsBinding
import app.dialogs.AttachmentDownloadHandler
import app.documents.AttachmentListener
import einvoice.EInvoiceActions
import kotlin.reflect.KClass
import ui.menu.ContactDetailsPagerAdapter
import ui.screen.OrgAddressFragment
import app.telvevan.TransactionTaxHelper
import tooltip.TooltipBalloon
import tooltip.TooltipContentData
import tooltip.TooltipItem
import transactions.TransactionActionHandler

/**
 * Needed for the unchecked cast of the default value to Set<String> in the tooltip flag lookup.
 */
@Suppress("UNCHECKED_CAST")
class DetailsFragment : DetailsFragmentHiltBase(), DetailsView, AttachmentListener,
    AttachmentDownloadHandler.DownloadListener, TaxDialogHandler.OnTaxDialogListener,
    TransactionActionHandler.EInvoiceActionListener, ContactDetailsPagerAdapter.PagerListener,
    TooltipBalloon.TooltipListener {

    lateinit var mPresenter: DetailsPresenter

    var binding: DetailsBinding? = null
    var isTablet: Boolean = false
    var helper: ContactDetailsPagerAdapter? = null
    var tooltip: TooltipBalloon? = null
    var hasItems: Boolean = false
    var isDataLoaded: Boolean = false

    /**
     * Lazy because requireActivity() throws before the fragment is attached, and plain property
     * initializers run at construction.
     */
    val tapToPayViewModel by lazy {
        ViewModelProvider(
            this@DetailsFragment,
            StripeTapToPayConfigViewModelFactory(application = requireActivity().application)
        )[StripeTapToPayConfigViewModel::class.java]
    }
    val lazyValue by lazy {
        ViewModelProvider(
            this@DetailsFragment,
            LazyTapToPayViewModelFactory(application = requireActivity().application)
        )[LazyTapToPayViewModel::class.java]
    }
    var actionsHelper = EInvoiceActions()

    /**
     * Registered as a property so it happens before the fragment is started, which the result API
     * requires.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Removes this screen (removed on tablet, back stack popped otherwise), then passes
            // entity_id up and finishes the host activity.
            AppConstants.resultClose -> {
                parentFragmentManager.commit {
                    if (isTablet) remove(this@DetailsFragment) else parentFragmentManager.popBackStack()
                }
                val intent = Intent().apply {
                    // Stays null when the result carries no data.
                    putExtra("entity_id", result.data?.getStringExtra("entity_id"))
                }
                mActivity.setResult(AppConstants.resultClose, intent)
                mActivity.finish()
            }
            AppConstants.refreshListResponseCode -> {
                // Reloads the tap-to-pay state before refreshing, so the refreshed screen sees it.
                if (mPresenter.mSharedPreference.getSharedBooleanValue(AppConstants.IS_TAPTOPAY_ENABLED)) {
                    lazyValue.lazyValue()
                }
                updateData(true)
            }
        }
    }

    /**
     * Sets create-payment visibility from the parent module and the current tab. With no pager
     * helper it is always hidden.
     */
    fun checkTapToPayTooltip() {
        if (helper != null) {
            // Falls back to the first page when the binding or pager is absent.
            val tab = helper!!.pages[binding?.viewPager?.currentItem ?: 0]
            when (mPresenter.parentModule) {
                "purchase_order" -> setCreatePaymentVisible(if (tab == "bills") canCreateBill() else if (tab == "purchase_receives") canCreatePurchaseReceive() else false)
                "salesorder" -> setCreatePaymentVisible(if (tab == "packages") canCreatePackage() else if (tab == "invoices") canCreateInvoice() else false)
                "retainer_invoices" -> setCreatePaymentVisible(if (tab == "payments") isPaymentsTabAllowed() else false)
                "bills" -> setCreatePaymentVisible(if (tab == "vendor_payments") isPaymentsTabAllowed() else false)
                "invoices" -> {
                    if (tab == "payments") {
                        setCreatePaymentVisible(isPaymentsTabAllowed())
                    } else if (tab == "transaction_more_details") {
                        // Every condition must hold. A null configured value counts as not
                        // configured, as does a currency other than the base one.
                        if (isPaymentsTabAllowed() && !listOf("paid", "void", "pending_approval").contains(mPresenter.details?.status) && mPresenter.details?.payment_options?.payment_gateways?.any { it.gateway_name == "stripe" } == true && mPresenter.details?.currency_code == PreferenceHelper.getBaseCurrencyCode(mPresenter.mSharedPreference) && PreferenceHelper.isTapToPayEnabled(mPresenter.mSharedPreference) && tapToPayViewModel.configuredLiveData.value == true) {
                            binding?.tooltipAnchor?.visibility = View.VISIBLE
                            // At most one tooltip per fragment instance. The saved flag below also
                            // stops it across later screens.
                            if (tooltip == null) {
                                val sharedPreferences = mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                                val defaultValue = false
                                // Reads the stored flag according to the type of its default value
                                val valueClass: KClass<*> = Boolean::class
                                // valueClass is fixed to Boolean, so only the getBoolean branch
                                // runs. A missing key reads as false, meaning not yet shown.
                                val isShown: Boolean = when (valueClass) {
                                    String::class -> sharedPreferences.getString("is_stripe_tap_to_pay_tool_tip_shown", "") as Boolean
                                    Int::class -> sharedPreferences.getInt("is_stripe_tap_to_pay_tool_tip_shown", -1) as Boolean
                                    Boolean::class -> sharedPreferences.getBoolean("is_stripe_tap_to_pay_tool_tip_shown", defaultValue)
                                    Float::class -> sharedPreferences.getFloat("is_stripe_tap_to_pay_tool_tip_shown", -1.0f) as Boolean
                                    Long::class -> sharedPreferences.getLong("is_stripe_tap_to_pay_tool_tip_shown", -1L) as Boolean
                                    Set::class -> sharedPreferences.getStringSet("is_stripe_tap_to_pay_tool_tip_shown", (defaultValue as? Set<String>) ?: emptySet()) as Boolean
                                    else -> throw UnsupportedOperationException("Not yet implemented")
                                }
                                if (!isShown) {
                                    binding?.let { binding ->
                                        val item = TooltipItem().apply {
                                            rootView = binding.rootView
                                            anchorView = binding.tooltipAnchor as View
                                            tooltipContent = TooltipContentData(content = getString(R.string.zb_get_paid_with_tap_to_pay))
                                            shape = "round_rect"
                                            cornerRadius = resources.getDimension(R.dimen.zb_dimen_56dp)
                                        }
                                        val balloon = TooltipBalloon(mActivity)
                                        tooltip = balloon
                                        balloon.show(backgroundColor = R.color.screen_overlay_color, tooltipList = arrayListOf(item))
                                        val toolTipPreferences = mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                                        // The flag is written only after the balloon is shown, off
                                        // the main thread.
                                        BackgroundTasks.runInBackground {
                                            toolTipPreferences.edit().putBoolean("is_stripe_tap_to_pay_tool_tip_shown", true).apply()
                                        }
                                    }
                                }
                            }
                        }
                        binding?.fab?.i()
                    } else {
                        setCreatePaymentVisible(false)
                    }
                }
                else -> setCreatePaymentVisible(false)
            }
        } else setCreatePaymentVisible(false)
    }

    fun printPackingSlip(){
        mPresenter.printAction = "print_packing_slip"
        openAttachmentHelper()
    }

    override fun showUrl(errorMessage: String) {
        setProgressVisibility(false, true)
        DialogUtils.showAlertDialog(mActivity, "", errorMessage, R.string.zohoinvoice_android_common_ok, null)
    }

    /**
     * The address sheet opens only when there are no items, is enabled, and has not been shown. It
     * is marked shown right away, so it appears once.
     */
    fun showModuleDialog() {
        if (!hasItems) {
            if (PreferenceHelper.canShowOrgAddressSheet(mActivity) && !PreferenceHelper.isOrgAddressSheetShown(mActivity)) {
                val bundle = Bundle()
                bundle.putString("fromModule", mPresenter.details?.getModuleName(mActivity))
                val orgAddressSheet = OrgAddressFragment()
                orgAddressSheet.arguments = bundle
                // Not cancelable, so it can only be closed from inside the sheet.
                orgAddressSheet.isCancelable = false
                orgAddressSheet.show(childFragmentManager, AppConstants.organizationAddressSheetTag)
                PreferenceHelper.setOrgAddressSheetShown(mActivity)
            }
        } else {
            // With items present, the sheet is skipped and the data is only marked loaded.
            isDataLoaded = true
        }
    }

    fun startRefundActivity(refundId: String) {
        mPresenter.details?.apply {
                val intent = Intent(mActivity, CreateTransactionActivity::class.java)
                intent.putExtra("entity", "refund")
                intent.putExtra("parent_transaction_number", transactionNumber)
                intent.putExtra("parent_module", mPresenter.parentModule)
                intent.putExtra("transaction_id", refundId)
                // For retainer invoices the parent id is the first payment's id, not the
                // transaction id.
                if (mPresenter.parentModule == "retainer_invoices") {
                    intent.putExtra(
                        "parent_transaction_id",
                        this.payments?.get(0)?.payment_id
                    )
                } else {
                    intent.putExtra("parent_transaction_id", this.transactionID)
                }
                // Launched through activityLauncher so a close or refresh result is handled above.
                activityLauncher.launch(intent)
            }
    }

    override fun showInfo(errorMessage: String) {
        DialogUtils.showInfoDialog(mActivity, getString(R.string.zb_einvoice_push_transaction_failed_reason), errorMessage)
    }

    /**
     * For signed documents the template change waits for the warning dialog's listener, which gets
     * the template and code 1. Otherwise it applies at once.
     */
    fun checkDigitalSignatureWarning(template: String) {
        if (TransactionPermissionChecker.a(mActivity, mPresenter.parentModule)) {
            if (mPresenter.details?.is_digitally_signed() == true) {
                val zSigning = TransactionTaxHelper.getModuleDisplayName(mActivity, mPresenter.parentModule, null)
                DialogUtils.showAlertDialog(mActivity, "", getString(R.string.sign_transaction_change_template_warning_message, zSigning), R.string.zohoinvoice_android_common_ok, ContactActionClickListener(this, template, 1), true)
                return
            }
        }
        changeTemplate(template)
    }

    fun showContactName(contactName: String?) {
        var name = contactName
        // A blank argument falls back to the contact name in the details. If both are empty,
        // nothing is shown.
        if (name.isNullOrBlank()) {
            name = mPresenter.details?.contact_name
        }
        if (!StringUtils.hasValue(name)) return
        getContactDetailsBinding()?.contactName?.let {
            // Plain text here; every other source gets an underlined name.
            if (mPresenter.sourceScreen == "from_contact_details" && !mPresenter.hasContactDetails()) {
                it.text = SpannableStringBuilder().append(name)
                return
            } else if (mPresenter.sourceScreen == "from_vendor_details") {
                it.text = SpannableStringBuilder().append(name)
                return
            }
            val ss = SpannableStringBuilder()
            val us = UnderlineSpan()
            // start is 0 because the builder is new, so the span covers the whole name.
            val start = ss.length
            ss.append(name)
            // INCLUSIVE_EXCLUSIVE also underlines text later inserted at the start.
            ss.setSpan(us, start, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            it.text = ss
        }
    }

    override fun navigateBack() {
        // A deleted entity reports deletion and its id with RESULT_OK and finishes, skipping the
        // other steps.
        if (mPresenter.isDeleted) {
            val intent = Intent()
            intent.putExtra(AppConstants.deletedKey, true)
            intent.putExtra("entity_id", mPresenter.entityId)
            mActivity.setResult(Activity.RESULT_OK, intent)
            mActivity.finish()
            return
        }
        clearSelection()
        if(isTablet){
            setButtonsState(false, false)
        }else {
            closeWithResult()
        }
        // On tablet the entity_id argument is dropped, so later reads of the arguments no longer
        // find it.
        if (isTablet) {
            try {
                val extras = arguments
                if (extras != null) {
                    extras.remove("entity_id")
                }
            } catch (e: Exception) {
                // Failures are reported as non-fatals only when crash reporting is enabled.
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }
    }

    fun runIfEInvoicePermitted(function: () -> Unit) {
        // With e-invoicing off, the action runs directly.
        if(!PreferenceHelper.isEInvoiceEnabled(mPresenter.mSharedPreference)){
            function()
            return
        }
        val status = mPresenter.details?.einvoice_details?.status
        val isSetupComplete = PreferenceHelper.isEInvoiceSetupComplete(mActivity)
        // When e-invoice actions apply, they are shown instead, and function is never run on this
        // path.
        if (actionsHelper.shouldShowActions(status, isSetupComplete)) {
            val cursor = DatabaseAccessor(mActivity).getCursorFromDB(
                "user_permission",
                "entity=? AND companyID=?",
                arrayOf("einvoice_permission", DensityUtils.getCompanyId())
            )
            // Permission defaults to true when there is no cursor or no matching row. Only the
            // first row is read, and any value above 0 permits.
            var isEInvoicePermitted = true
            if (cursor != null) {
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    isEInvoicePermitted =
                        cursor.getInt(cursor.getColumnIndex("can_push_einvoice")) > 0
                }
                cursor.close()
            }
            actionsHelper.showActions(
                mPresenter.parentModule,
                mActivity,
                isEInvoicePermitted
            ) { updateData(true) }
            return
        }
        function()
    }
}
