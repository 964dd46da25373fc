/*
 * Shows a tabbed screen for applying credits, retainer payments or advances to invoices or bills,
 * with one tab per branch group. onCreateView binds the views by hand, and onViewCreated builds an
 * AssociateCreditsPresenter from the fragment arguments. It then either reuses CreditRetainers
 * restored from saved state or sends a GET request whose path depends on the presenter type. With
 * data present, dismissDialog splits the invoices by branch and passes tagged tabs to
 * ContactDetailsPagerAdapter, which asks createFragment for each tab's child. The presenter's
 * retainers object is the shared state: it is saved in onSaveInstanceState and drives the tabs and
 * the Save menu.
 */
package com.zoho.invoice.ui.retainersCredits

import ui.menu.ContactDetailsPagerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.android.volley.Request
import com.google.android.material.tabs.TabLayout
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.insets.InsetAwareTabLayout
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.creditRetainers.CreditRetainers
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.InsetsOnAttachListener
import util.InvoiceFeatureAccess
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import app.databinding.AssociateCreditsBinding
import app.databinding.ProgressBarBinding
import app.databinding.ToolbarBinding
import app.dialog.ButtonClickListener
import java.util.HashMap
import kotlin.Triple

/**
 * Fragment that also acts as the pager listener and as the view its presenter reports to; the
 * presenter and binding are set in onViewCreated and onCreateView, so they must not be used before
 * those run.
 */
@StabilityInferred(parameters = 0)
class AssociateCreditsFragment : BaseFragment(), ContactDetailsPagerAdapter.PagerListener, RetainersCreditsView {

    /**
     * Holds the views only between onCreateView and onDestroyView; every later access goes through
     * ?. so it does nothing once nulled.
     */
    private var binding: AssociateCreditsBinding? = null
    lateinit var mPresenter: AssociateCreditsPresenter
    private var isTablet = false
    private lateinit var mViewPagerAdapter: ContactDetailsPagerAdapter
    /**
     * Reacts only when the current-branch list has at least one invoice; e.g. with 3 invoices and
     * position 1, updateSaveMenu(1) clears the menu and adds no Save item, and with no retainers
     * loaded nothing happens.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val invoiceSize =
                if (mPresenter.retainers?.currentBranchesInvoices?.size == 0)
                    0 else mPresenter.retainers?.currentBranchesInvoices?.size
            if (invoiceSize != null && invoiceSize > 0) {
                updateSaveMenu(position)
                hideKeyboardIfShown()
            }
        }
    }

    companion object {
        /**
         * Bundle key under which the loaded CreditRetainers survive recreation, letting
         * onViewCreated skip the network request.
         */
        private const val ARG_UNUSED_RETAINERS = "unusedCredits"
    }

    /**
     * Tags must match the ones built in dismissDialog; both children receive this fragment's own
     * arguments rather than the per-tab bundles, and any other tag yields null.
     */
    override fun createFragment(tag: String): Fragment? {
        var fragment: Fragment? = null
        if ("current_branch" == tag) {
            val args = arguments
            fragment = CreateAssociateCreditsFragment()
            if (args != null)
                fragment.arguments = args
        } else if ("other_branches" == tag) {
            val args = arguments
            fragment = AssociateCreditsFragment2()
            if (args != null)
                fragment.arguments = args
        }
        return fragment
    }

    /**
     * Stores the presenter's retainers, which may be null if loading has not finished, so a
     * recreated fragment reloads in that case.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ARG_UNUSED_RETAINERS, mPresenter.retainers)
    }

    /**
     * Each tab fragment's view gets its insets reapplied now if attached, or through a listener
     * once it attaches, so the layout follows the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (::mViewPagerAdapter.isInitialized) {
            for (it in mViewPagerAdapter.tabKeys) {
                mViewPagerAdapter.getFragment(it)?.view?.let { view ->
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    } else {
                        view.addOnAttachStateChangeListener(InsetsOnAttachListener())
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun onDestroyView() {
        mPresenter.detachView()
        binding = null
        super.onDestroyView()
    }

    /**
     * Builds the tabs from the presenter's retainers and runs whenever onViewCreated finds them
     * already loaded. Both branch lists are cleared first, so calling it again does not duplicate
     * invoices. The adapter is created once and reused.
     */
    override fun dismissDialog() {
        val unformattedBalance = mPresenter.balance
        if (!mPresenter.retainers?.invoices.isNullOrEmpty()) {
            mPresenter.retainers?.currentBranchesInvoices?.clear()
            mPresenter.retainers?.otherBranchesInvoices?.clear()
            if (AppUtils.isBranchesEnabled(mPresenter.mSharedPreference)) {
                // Invoices of another branch are listed in a separate tab
                mPresenter.retainers?.invoices?.let { invoices ->
                    for (invoice in invoices) {
                        // An invoice goes to the other-branch list only when it has a location
                        // that differs from the current branch; e.g. with branch "Main", "North"
                        // goes to other, while "Main" or null stays current.
                        if ((invoice.location_name != mPresenter.retainers?.branchName) && (invoice.location_name != null)) {
                            mPresenter.retainers?.otherBranchesInvoices?.add(invoice)
                        } else {
                            mPresenter.retainers?.currentBranchesInvoices?.add(invoice)
                        }
                    }
                }
            } else {
                // With branches off, every invoice stays in the current-branch tab.
                mPresenter.retainers?.invoices?.let { mPresenter.retainers?.currentBranchesInvoices?.addAll(it) }
            }
        }

        val list = ArrayList<Triple<String, String, Bundle>>()

        // The first tab is titled with the branch name; a null name becomes the text "null"
        // through toString.
        val tabTitle1 = StringBuilder(mPresenter.retainers?.branchName.toString())
        val bundle1 = Bundle()
        bundle1.putSerializable("type", mPresenter.type)
        bundle1.putSerializable("currentBranchesInvoices", mPresenter.retainers?.currentBranchesInvoices)
        bundle1.putBoolean("isTablet", mPresenter.isTablet)
        // The retainer invoice's decimal places win; otherwise the retainers' own value is used,
        // and 0 if both are missing.
        if (mPresenter.retainers?.retainerinvoice?.currentDecimalPlace != null) {
            bundle1.putInt("decimalPoint",
                mPresenter.retainers?.retainerinvoice?.currentDecimalPlace ?: 0)
        } else {
            bundle1.putInt("decimalPoint", mPresenter.retainers?.currentDecimalPlace?:0)
        }

        if (mPresenter.type == "isFromRetainers") {
            bundle1.putString("unusedRetainerPayment", mPresenter.retainers?.retainerinvoice?.unusedRetainerPaymentsFormatted)
        } else if (mPresenter.type == "isFromInvoice") {
            bundle1.putString("currencySymbol", mPresenter.retainers?.currencySymbol)
        }

        // The balance key is written only when the presenter has a balance, which onViewCreated
        // reads from the arguments.
        if (unformattedBalance != null) {
            bundle1.putDouble("balance_unformatted", unformattedBalance.toDouble())
        }
        list.add(Triple("current_branch", tabTitle1.toString(), bundle1))

        // The second tab appears only with branches enabled and at least one other-branch invoice;
        // setRefreshing(true) makes the tab strip visible for it.
        if (AppUtils.isBranchesEnabled(mPresenter.mSharedPreference) && (mPresenter.retainers?.otherBranchesInvoices?.size ?: 0) > 0) {
            // Cached choice between the "location" and the "branch" wording
            val branchLabel = if (LocationIdHelper.isLocationEnabled()) {
                mActivity.getString(R.string.zohoinvoice_location)
            } else {
                mActivity.getString(R.string.zohoinvoice_bank_branch)
            }
            val tabTitle2 = StringBuilder(getString(R.string.zb_credits_branch_transaction, branchLabel))
            val bundle2 = Bundle()
            bundle2.putSerializable("otherBranchInvoice", mPresenter.retainers?.otherBranchesInvoices)
            bundle2.putString("type", mPresenter.type)
            bundle2.putBoolean("isTablet", mPresenter.isTablet)
            list.add(Triple("other_branches", tabTitle2.toString(), bundle2))
            setRefreshing(true)
            // On tablets the two tabs share the full width instead of scrolling.
            if (isTablet) {
                binding?.tabLayout?.tabGravity = TabLayout.GRAVITY_FILL
                binding?.tabLayout?.tabMode = TabLayout.MODE_FIXED
            }
        }

        if (!::mViewPagerAdapter.isInitialized)
            mViewPagerAdapter = ContactDetailsPagerAdapter(this)
        mViewPagerAdapter.listener = this

        mViewPagerAdapter.setTabs(list, binding?.tabLayout, binding?.viewPager, pageChangeCallback)
    }

    /**
     * Hides the keyboard before finishing so it does not linger, then plays the exit animation.
     */
    fun closeScreen() {
        hideKeyboardIfShown()
        mActivity.finish()
        mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.exit_animation)
    }

    /**
     * Reports RESULT_OK with is_changes_made so the calling screen knows to refresh, unlike the
     * discard path in onBackPressed, which finishes without a result.
     */
    override fun navigateBack() {
        val intent = Intent()
        intent.putExtra("is_changes_made", true)
        mActivity.setResult(Activity.RESULT_OK, intent)
        closeScreen()
    }

    /**
     * Wires the presenter to the API controller and preferences before attachView, because the
     * request below and dismissDialog both read them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        val controller = ZIApiController(mActivity.applicationContext)
        val prefs = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        var retainers: CreditRetainers? = null
        mPresenter = AssociateCreditsPresenter()
        mPresenter.mAPIRequestController = controller
        mPresenter.mAPIRequestController.setNetworkCallback(mPresenter)
        mPresenter.mSharedPreference = prefs

        // With no arguments the type becomes the text "null", which matches none of the cases
        // below.
        mPresenter.type = bundle?.getString("type", "").toString()
        mPresenter.entityId = bundle?.getString("entity_id", "")
        mPresenter.contacts = bundle?.getString("contacts", "")
        mPresenter.locationName = bundle?.getString("location_name", "")
        // Bundle.getDouble returns 0.0 for a missing key, so balance is null only when there are
        // no arguments at all.
        mPresenter.balance = bundle?.getDouble("balance_unformatted")
        mPresenter.isTablet = bundle?.getBoolean("isTablet") ?: false
        mPresenter.selectedCurrencyId = bundle?.getString("currency_id", "")
        mPresenter.attachView(this@AssociateCreditsFragment)

        val onBackPressedCallback =
            RetainersBackCallback(this@AssociateCreditsFragment)
        // Tying the back callback to viewLifecycleOwner removes it when the view is destroyed.
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        val creditsToolbar = binding?.creditsToolbar?.toolbar
        creditsToolbar?.setNavigationIcon(R.drawable.ic_zb_back)
        creditsToolbar?.setNavigationOnClickListener { v: View? -> onBackPressed() }
        // Menu item id 1 is the Save item added in updateSaveMenu; the listener returns false for
        // every item.
        creditsToolbar?.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Save menu item
                1 -> {
                    com.stripe.stripeterminal.io.sentry.android.core.ToolbarMenuCallback(this@AssociateCreditsFragment, 0).onMenuItemClick(item)
                }
            }
            false
        }
        isTablet = mPresenter.isTablet
        val moduleName = mPresenter.type
        val tvToolbarTitle = binding?.creditsToolbar?.toolbarTitle
        if (moduleName == "isFromRetainers") {
            tvToolbarTitle?.setText(R.string.zb_apply_invoices)
        } else if (moduleName == "isFromInvoice") {
            tvToolbarTitle?.setText(R.string.zb_invoice_applyretainer)
        } else {
            tvToolbarTitle?.text = getString(R.string.apply_credits_for_bill)
        }
        // Saved state takes priority; when it holds no CreditRetainers, retainers stays null and
        // the data is fetched again.
        if (savedInstanceState != null) {
            val data = savedInstanceState.getSerializable(ARG_UNUSED_RETAINERS)
            mPresenter.retainers = if (data is CreditRetainers) data else retainers
        }
        if (mPresenter.retainers != null) {
            dismissDialog()
        } else {
            val url: String
            var requestID: Int = 300
            var selectedIdUrl = ""
            var navigator = ""
            var moduleUrl = ""
            // Each type chooses the request id, the path, the extra query text, the navigator and
            // the module segment; unset values stay at their defaults of 300 and empty strings.
            when (mPresenter.type) {
                "isFromCN" -> {
                    url = "applytoinvoices/editpage/fromcreditnotes"
                    selectedIdUrl = "&formatneeded=true&creditnote_id=" + mPresenter.entityId
                }
                "isUseCredits" -> {
                    // The currency filter is added only with multi-currency on and a currency
                    // chosen, e.g. "&currency_id=" followed by that id.
                    if (InvoiceFeatureAccess.isMultiCurrencyEnabled(mPresenter.mSharedPreference) && !TextUtils.isEmpty(mPresenter.selectedCurrencyId)) {
                        selectedIdUrl += "&currency_id=" + mPresenter.selectedCurrencyId
                    }
                    // For this type the contacts argument serves as the URL, not the entity id.
                    url = mPresenter.contacts.toString()
                    requestID = 409
                    navigator = "receivables/unusedcredits"
                }
                "is_apply_credits_for_bills" -> {
                    selectedIdUrl = "&formatneeded=true"
                    if (InvoiceFeatureAccess.isMultiCurrencyEnabled(
                            mPresenter.mSharedPreference
                        ) && !TextUtils.isEmpty(mPresenter.selectedCurrencyId)
                    ) {
                        selectedIdUrl += "&currency_id=" + mPresenter.selectedCurrencyId
                    }
                    url = mPresenter.contacts.toString()
                    requestID = 478
                    navigator = "payables/unusedcredits"
                    moduleUrl = "contacts"
                }
                "isFromInvoice" -> {
                    selectedIdUrl = "&formatneeded=true"
                    if (InvoiceFeatureAccess.isMultiCurrencyEnabled(
                            mPresenter.mSharedPreference
                        ) && !TextUtils.isEmpty(mPresenter.selectedCurrencyId)
                    ) {
                        selectedIdUrl += "&currency_id=" + mPresenter.selectedCurrencyId
                    }
                    url = mPresenter.entityId.toString()
                    requestID = 532
                    navigator = "receivables/unusedretainerpayments"
                    moduleUrl = mPresenter.contacts.toString()
                }
                "isFromCustomerAdvance" -> {
                    url = "applytoinvoices/editpage/fromcustomerpayment"
                    selectedIdUrl = "&formatneeded=true&payment_id=" + mPresenter.entityId
                }
                "isFromRetainers" -> {
                    url = mPresenter.entityId.toString()
                    requestID = 366
                    // The entity id appears both as the URL and as the retainerinvoice_id query
                    // value.
                    selectedIdUrl = "&formatneeded=true&retainerinvoice_id=$url"
                }
                "isFromVendorAdvance" -> {
                    url = ""
                    selectedIdUrl = "&formatneeded=true&payment_id=" + mPresenter.entityId
                    requestID = 472
                    moduleUrl = "vendorpayments/editpage"
                }
                "is_from_vendor_credits" -> {
                    url = mPresenter.entityId.toString()
                    requestID = 472
                    selectedIdUrl = "&formatneeded=true"
                    navigator = "applytobills"
                    moduleUrl = "vendorcredits"
                }
                else -> {
                    url = ""
                    requestID = 0
                }
            }
            mPresenter.mAPIRequestController.sendGETRequest(requestID, url, selectedIdUrl, "FOREGROUND_REQUEST",
                Request.Priority.HIGH,
                navigator,
                HashMap<String, Any>(),
                moduleUrl,
                0)
            // The progress bar stays visible until showProgressBar(false) hides it.
            showProgressBar(true)
        }
    }

    /**
     * Looks up the four required children in a fixed order and wraps them in
     * AssociateCreditsBinding; the first one missing stops the chain.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.associate_credits_tab, container, false)
        // Id of the child view checked last, reported when it is missing
        var missingId = R.id.associate_progress_bar
        val progressView = ViewBindings.findChildViewById<View>(view, R.id.associate_progress_bar)
        if (progressView != null) {
            val progress = ProgressBarBinding.bind(progressView)
            missingId = R.id.credits_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.credits_toolbar)
            if (toolbarView != null) {
                val progressBar = ToolbarBinding.bind(toolbarView)
                missingId = R.id.tab_layout
                val tabLayout = ViewBindings.findChildViewById<InsetAwareTabLayout>(view, R.id.tab_layout)
                if (tabLayout != null) {
                    missingId = R.id.view_pager
                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                    if (viewPager != null) {
                        binding = AssociateCreditsBinding(view as LinearLayout, progress, progressBar, tabLayout, viewPager)
                        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        return binding?.root
                    }
                }
            }
        }
        // missingId holds the id looked up last, so the exception names the first view that was
        // not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Chooses a prompt by presenter type, with the same bill text for the three bill-side types;
     * an unknown type shows an empty message.
     */
    override fun showEmpty() {
        val message: String = when (presenterType()) {
            "is_apply_credits_for_bills" -> {
                getString(R.string.zohoinvoice_android_please_enter_the_credits_to_be_applied_to_bill)
            }
            "is_from_vendor_credits", "isFromVendorAdvance" -> {
                getString(R.string.zohoinvoice_android_please_enter_the_credits_to_be_applied_to_bill)
            }
            "isFromCustomerAdvance", "isFromCN" -> {
                getString(R.string.zohoinvoice_android_please_enter_the_credits_to_be_applied_to_invoice)
            }
            "isFromRetainers" -> {
                getString(R.string.zohoinvoice_android_please_enter_the_amount_to_be_applied_to_invoices)
            }
            "isFromInvoice" -> {
                getString(R.string.zohoinvoice_android_please_enter_a_valid_amount_to_use_from_the_available_retainer)
            }
            "isUseCredits" -> {
                getString(R.string.zohoinvoice_android_please_enter_a_valid_amount_for_amount_to_credit)
            }
            else -> {
                ""
            }
        }
        // A window token error on show is ignored, while any other failure while building the
        // dialog is reported to Apptics, but only when the app delegate exists and Apptics is
        // enabled.
        try {
            val dialog = AlertDialog.Builder(mActivity)
                .setMessage(message).create()
            dialog.setButton(AlertDialog.BUTTON_POSITIVE,
                mActivity.getString(R.string.zohoinvoice_android_common_ok),
                ButtonClickListener())
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                // The activity window is no longer valid
            }
        } catch (ex: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(ex, null)
            }
        }
    }

    private fun presenterType(): String = mPresenter.type

    /**
     * Asks before discarding; the dialog cannot be cancelled by tapping outside, and OK closes the
     * screen without setting a result.
     */
    private fun onBackPressed() {
        val builder = AlertDialog.Builder(this!!.mActivity)
        builder.setTitle(getString(R.string.zohoinvoice_android_common_discard_changes_title))
        builder.setMessage(getString(R.string.zohoinvoice_android_discard_changes_msg))
        builder.setCancelable(false)

        builder.setPositiveButton(getString(R.string.zohoinvoice_android_common_ok)) { _, _ ->
            closeScreen()
        }
        builder.setNegativeButton(getString(R.string.zohoinvoice_android_common_cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    /**
     * Passing -1, which is never 0, clears the Save item whether the bar is shown or hidden; it
     * returns only when updateSaveMenu runs again with position 0, as onPageSelected does.
     */
    override fun showProgressBar(showProgress: Boolean) {
        binding?.progressBar?.root?.visibility = if (showProgress) View.VISIBLE else View.GONE
        updateSaveMenu(-1)
    }

    override fun handleNetworkError(status: Int, errorText: String) {
        mActivity.handleNetworkError(status, errorText)
    }

    /**
     * Controls the tab strip's visibility, which dismissDialog turns on only when a second tab
     * exists.
     */
    override fun setRefreshing(isRefresh: Boolean) {
        binding?.tabLayout?.visibility = if (isRefresh) View.VISIBLE else View.GONE
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Rebuilds the toolbar menu from scratch; with no toolbar it returns at once, and with no
     * binding the menu is cleared and left empty.
     */
    fun updateSaveMenu(pagePosition: Int) {
        val menu = binding?.creditsToolbar?.toolbar?.menu ?: return
        menu.clear()
        binding?.progressBar?.root?.let {
            // Save is offered only on the first tab once loading is done
            if (it.visibility == View.GONE && pagePosition == 0) {
                menu.add(0, 1, 0, R.string.zohoinvoice_android_common_save).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_ALWAYS
                )
            }
        }
    }
}
