package com.zoho.invoice.modules.contact.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import analytics.ModuleNavigator
import app.databinding.ContactDetailsFragmentBinding
import app.databinding.ContactDetailsHeaderBinding
import com.google.android.material.snackbar.Snackbar
import com.nimbusds.jose.shaded.gson.internal.a_2
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.details.email.EmailContactChooseActivity
import com.zoho.invoice.modules.contact.requestRejectContact.ui.RequestRejectContactBottomSheet
import com.zoho.invoice.modules.common.metafields.MetaFieldDisplayRow
import com.zoho.invoice.util.FabAnimationUtil
import database.DatabaseAccessor
import tasks.TaskIntegrationGateway
import ui.menu.ContactDetailsPagerAdapter
import com.zoho.invoice.modules.common.details.transactionList.TransactionListFragment
import ui.menu.ContactDetailsViewModel
import java.util.Optional

/**
 * Details of one customer or vendor: a header with the contact, and tabs (other details,
 * transactions, comments) below it. Tabs and sheets talk back through [resultViewModel].
 */
class ContactDetailsFragment : ContactDetailsHiltBase(), ContactDetailsView {

    lateinit var taskIntegrationGatewayOptional: Optional<TaskIntegrationGateway>

    lateinit var mContactDetailsPresenter: ContactDetailsPresenter

    lateinit var mViewPagerAdapter: ContactDetailsPagerAdapter

    var binding: ContactDetailsFragmentBinding? = null

    var detailsBinding: ContactDetailsHeaderBinding? = null

    /** Shared with the tabs and sheets this screen hosts. */
    val resultViewModel: ContactDetailsViewModel by viewModels()

    /** Filter of the transaction tab; null lists everything. */
    var selectedFilter: Any? = null

    /** Set when the history sheet is being dismissed by this screen, not by the user. */
    var isHistorySheetDismissed = false

    /** Module the FAB creates for this contact: payments received for customers, made for vendors. */
    val moduleType: String
        get() = if (mContactDetailsPresenter.entity == "vendors") "payments_made" else "payments_received"

    private var isDetailsExpanded = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentBinding = ContactDetailsFragmentBinding.inflate(inflater, container, false)
        binding = contentBinding
        detailsBinding = ContactDetailsHeaderBinding.inflate(inflater, contentBinding.headerLayout, true)
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        mContactDetailsPresenter = ContactDetailsPresenter(ZIApiController(mActivity.applicationContext), sharedPreferences, arguments)
        mContactDetailsPresenter.mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        mContactDetailsPresenter.attachView(this)
        mContactDetailsPresenter.loadCustomButtons()
        mViewPagerAdapter = ContactDetailsPagerAdapter(this)
        mViewPagerAdapter.listener = object : ContactDetailsPagerAdapter.PagerListener {
            override fun createFragment(tag: String): Fragment? = when (tag) {
                "other_details" -> ContactOtherDetailsFragment()
                "customer_transaction_list", "vendor_transaction_list" -> TransactionListFragment()
                else -> null
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ContactDetailsBackPressedCallback(this, true))
        resultViewModel.liveData.observe(viewLifecycleOwner) { action ->
            if (action == "refresh_details") {
                mContactDetailsPresenter.isRefreshRequired = true
                loadContactDetails()
            }
        }
        binding?.toolbar?.setOnMenuItemClickListener(a_2(this))
        binding?.fab?.setOnClickListener { handleButtonClick() }
        detailsBinding?.root?.setOnClickListener { handleViewClick() }
        if (mContactDetailsPresenter.contactDetails != null) {
            onDataCleared()
        } else {
            loadContactDetails(false)
        }
    }

    override fun onDestroyView() {
        mContactDetailsPresenter.detachView()
        super.onDestroyView()
        binding = null
        detailsBinding = null
    }

    /** Fetches the contact again; isRefresh marks the list behind as needing a reload too. */
    fun loadContactDetails(isRefresh: Boolean = true) {
        if (isRefresh) {
            mContactDetailsPresenter.isRefreshRequired = true
        }
        mContactDetailsPresenter.loadContactDetails()
    }

    /** The list this screen was opened from must reload when it closes. */
    fun onRefresh() {
        mContactDetailsPresenter.isRefreshRequired = true
    }

    /** Shows or hides the header details. */
    fun expandDetails(isExpanded: Boolean) {
        isDetailsExpanded = isExpanded
        binding?.headerLayout?.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    /** A click on the header toggles its details. */
    fun handleViewClick() {
        expandDetails(!isDetailsExpanded)
    }

    /** The FAB: opens the menu of what can be created for this contact. */
    fun handleButtonClick() {
        binding?.coordinatorLayout?.let { FabAnimationUtil.showFabMenu(mActivity, it) }
    }

    /** A pick from the FAB menu: opens that module's create screen for this contact. */
    fun setSelectedValue(module: String) {
        val details = mContactDetailsPresenter.contactDetails
        ModuleNavigator.launchModuleActivity(
            this, module,
            bundleOf("contact_id" to details?.contact_id, "contact_name" to details?.contact_name),
            23
        )
    }

    /** The arguments the transaction tab lists with: this contact, its filter, its side. */
    fun getTransactionListParams(isCustomer: Boolean): Bundle {
        return bundleOf(
            "entity" to if (isCustomer) "customers" else "vendors",
            "entity_id" to mContactDetailsPresenter.contactId,
            "filter" to selectedFilter?.toString(),
        )
    }

    /** Hands the transaction tab its new arguments and has it reload. */
    fun loadTransactions(params: Bundle) {
        val tag = if (params.getString("entity") == "vendors") "vendor_transaction_list" else "customer_transaction_list"
        mViewPagerAdapter.getFragment(tag)?.let { tab ->
            tab.arguments = (tab.arguments ?: Bundle()).apply { putAll(params) }
        }
        resultViewModel.sendEvent("reload_transactions", params)
    }

    /** A create item of the menu: opens that module's create screen for this contact. */
    fun openCreateScreen(itemId: Int) {
        val module = when (itemId) {
            R.id.create_invoice -> "invoices"
            R.id.create_customer_payment -> "payments_received"
            R.id.create_estimate -> "estimates"
            R.id.create_delivery_challan -> "delivery_challan"
            R.id.create_credit_note -> "credit_notes"
            R.id.create_bill -> "bills"
            R.id.create_bill_payment -> "payments_made"
            R.id.create_retainer_invoice -> "retainer_invoices"
            R.id.create_sales_order -> "salesorder"
            R.id.create_purchase_order -> "purchase_order"
            R.id.create_vendor_credits -> "vendor_credits"
            else -> return
        }
        setSelectedValue(module)
    }

    /**
     * Portal access of this contact's persons: the contact chooser in portal mode, which enables
     * the chosen persons itself (request 137). The details reload when it comes back with a change.
     */
    fun openClientPortalConfig() {
        val details = mContactDetailsPresenter.contactDetails ?: return
        val intent = Intent(mActivity, EmailContactChooseActivity::class.java)
        intent.putExtra("type", "portal_contacts")
        intent.putExtra("contact_id", details.contact_id)
        intent.putExtra("isCustomer", mContactDetailsPresenter.isCustomerOrBoth())
        intent.putExtra("contact_person_list", details.contact_persons)
        startActivityForResult(intent, 137)
    }

    /**
     * The contact's attachments, listed in the other details tab: the header is expanded (when
     * [expandHeader]) and that tab brought to front.
     */
    fun openAttachments(expandHeader: Boolean) {
        if (expandHeader) expandDetails(true)
        val index = mViewPagerAdapter.tabKeys.indexOf("other_details")
        if (index >= 0) binding?.viewPager?.currentItem = index
    }

    /**
     * Rejects the contact ([isReject]) or asks for more details about it, with a reason, in the
     * request/reject sheet; the sheet reports back under "request_reject_contact".
     */
    fun openApprovalRequest(isReject: Boolean) {
        RequestRejectContactBottomSheet().apply {
            arguments = bundleOf(
                "entity_id" to mContactDetailsPresenter.contactId,
                "entity" to mContactDetailsPresenter.entity,
                "action" to if (isReject) "reject" else "request_more_details",
            )
        }.show(childFragmentManager, "request_reject_contact")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Screens opened from here (portal persons, payment method request) report a change with OK.
        if (resultCode == android.app.Activity.RESULT_OK) loadContactDetails()
    }

    /** The contact's comments and history, in a sheet. */
    fun openHistory() {
        ContactHistoryBottomSheetFragment().apply {
            arguments = bundleOf("contact_comments" to mContactDetailsPresenter.contactDetails?.comments)
        }.show(childFragmentManager, "contact_history_bottom_sheet")
    }

    /** Back: closes the FAB menu when it is open, else leaves, telling the list to reload if needed. */
    fun handleBackPressed() {
        if ((binding?.fabMenuLayout?.visibility ?: View.GONE) == View.VISIBLE) {
            FabAnimationUtil.hideFabMenu(mActivity, binding?.coordinatorLayout, true)
            return
        }
        parentFragmentManager.setFragmentResult(
            "contact_details",
            bundleOf("is_refresh_required" to mContactDetailsPresenter.isRefreshRequired)
        )
        mActivity.finish()
    }

    override fun setLoading(loading: Boolean) {
        showProgressBar(loading, loading)
    }

    override fun showProgressBar(show: Boolean, disableViews: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.contentLayout?.visibility = if (show && disableViews) View.INVISIBLE else View.VISIBLE
        binding?.fab?.isEnabled = !(show && disableViews)
    }

    /** The details were replaced: the header and the tabs are shown again from them. */
    override fun onDataCleared() {
        val details = mContactDetailsPresenter.contactDetails ?: return
        resultViewModel.details.value = details
        showHeader(details)
        updateMenu(details)
        val isCustomer = mContactDetailsPresenter.entity != "vendors"
        val tabs = arrayListOf(
            Triple("other_details", getString(R.string.zb_common_other_details), arguments),
            Triple(
                if (isCustomer) "customer_transaction_list" else "vendor_transaction_list",
                getString(R.string.zb_transactions),
                getTransactionListParams(isCustomer)
            ),
        )
        mViewPagerAdapter.setTabs(tabs, binding?.tabLayout, binding?.viewPager, null as ViewPager2.OnPageChangeCallback?)
        setLoading(false)
    }

    /** The toolbar's actions; an active contact offers "mark as inactive", any other "mark as active". */
    private fun updateMenu(details: ContactDetails) {
        val toolbar = binding?.toolbar ?: return
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.contact_details_menu)
        val isActive = details.status == "active"
        toolbar.menu.findItem(R.id.mark_as_inactive)?.isVisible = isActive
        toolbar.menu.findItem(R.id.mark_as_active)?.isVisible = !isActive
    }

    /** The header: the contact's name, its company and e-mail, and what it owes (or is owed). */
    private fun showHeader(details: ContactDetails) {
        val header = detailsBinding?.root as? ViewGroup ?: return
        header.removeAllViews()
        val name = RobotoMediumTextView(mActivity)
        name.id = R.id.contact_name
        name.text = details.contact_name
        header.addView(name)
        val outstanding = if (mContactDetailsPresenter.entity != "vendors") details.outstanding_receivable_amount_formatted else details.outstanding_payable_amount_formatted
        listOfNotNull(details.company_name, details.email, outstanding)
            .filter { it.isNotBlank() }
            .forEach { line -> header.addView(RobotoRegularTextView(mActivity).apply { text = line }) }
    }

    override fun showInfoMessage(formatterKey: String) {
        showToast(formatterKey)
    }

    override fun showSuccessMessage(message: String?) {
        message?.let { showToast(it) }
        loadContactDetails()
    }

    override fun showToast(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showNotification(message: String?) {
        showSuccessMessage(message)
    }

    override fun handleNetworkError(errorCode: Int, responseMessage: String?) {
        setLoading(false)
        val root = binding?.root ?: return
        Snackbar.make(root, responseMessage ?: getString(R.string.common_networkError_serverconnect), Snackbar.LENGTH_SHORT).show()
    }

    override fun onCancel() {
        setLoading(false)
    }

    override fun showPrimaryContact(firstName: String?, lastName: String?) {
        setLoading(false)
    }

    override fun onCommentsSaved() {
        resultViewModel.sendEvent("refresh_details", null)
    }

    override fun setMetaFields(metaFields: List<MetaFieldDisplayRow>) {
        resultViewModel.putData("meta_fields", ArrayList(metaFields))
    }

    override fun showError(data: String?) {
        showSuccessMessage(data)
    }

    /** The confirmed change is shown: the details are fetched again. */
    override fun onDialogConfirmed() {
        loadContactDetails()
    }
}
