/*
 * Shows a bottom sheet of list-level actions: the total record count, a switch between classic and
 * compact layouts, and shortcuts such as managing custom fields, uploading documents, fetching
 * bills and column customization. onCreateView builds the binding by hand. onViewCreated then
 * creates a ListResponseHandler wired to the database accessor and API controller, reads the
 * entity and selected filter from the arguments, and decides which actions show. Most actions are
 * not carried out here; they are posted as fragment results for the list to act on. The count is
 * fetched on demand, or once automatically, and arrives through the ListErrorView callbacks
 * showCount or handleNetworkError.
 */
package com.zoho.invoice.modules.common.list

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.util.putPreferenceValue
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.isNotNullOrEmpty
import database.DatabaseAccessor
import app.databinding.ListMoreActionsBinding
import app.einvoice.EInvoiceHelper
import app.insets.WindowInsetsHelper
import util.InvoiceFeatureAccess

class ListMoreActionsFragment : BaseBottomSheetFragment(), ListErrorView {

    /**
     * Null before onCreateView and after onDestroy, so every access goes through a safe call and
     * late callbacks skip the views.
     */
    var binding: ListMoreActionsBinding? = null
    /**
     * Set in onViewCreated. fetchListCount reads its request tag, filter pair and API controller.
     */
    var presenter: ListResponseHandler? = null

    /**
     * False because onViewCreated applies the insets to bodyLayout itself.
     */
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.list_more_actions_fragment, container, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var id = R.id.body_layout
        // Each lookup either yields a view or returns from run, leaving id on the missing view so
        // that the throw below names it. Reaching return root means every listed view is present.
        run {
            val bodyLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.classic_view_image
            val classicViewImage = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: return@run
            id = R.id.close
            val close = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.compac_view_image
            val compactViewImage = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: return@run
            id = R.id.compact_view
            val compactView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@run
            id = R.id.compact_view_layout
            val compactViewLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.divider_line
            // Views looked up without being kept are only checked for presence; the binding holds
            // just the ones the fragment uses.
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_line_header
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.fetch_bills_from_etims
            val fetchBillsFromEtims = ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@run
            id = R.id.filter_selected
            val filterSelected = ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@run
            id = R.id.general_text
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@run
            id = R.id.header
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.list_column_customization
            val listColumnCustomization = ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@run
            id = R.id.list_count_value
            val listCountValue = ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@run
            id = R.id.manage_custom_fields
            val manageCustomFields = ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@run
            id = R.id.normal_view
            val normalView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@run
            id = R.id.normal_view_layout
            val normalViewLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.total_count_layout
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.total_progress_bar
            val totalProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.upload_document_btn
            val uploadDocumentBtn = ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@run
            id = R.id.view_layout_text
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@run
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            val root = view as LinearLayout
            binding = ListMoreActionsBinding(
                root, bodyLayout, classicViewImage, close, compactViewImage, compactView,
                compactViewLayout, fetchBillsFromEtims, filterSelected, listColumnCustomization, listCountValue,
                manageCustomFields, normalView, normalViewLayout, totalProgressBar, uploadDocumentBtn
            )
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Dropping the binding here means callbacks that arrive later find null and leave the views
     * alone.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { WindowInsetsHelper.applyInsets(it.bodyLayout, 12, false) }
        val args = arguments
        val dataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        val apiRequestController = ZIApiController(mActivity.applicationContext)
        val handler = ListResponseHandler().apply {
            requestTag = "customers"
            mDataBaseAccessor = dataBaseAccessor
            mAPIRequestController = apiRequestController
            // The handler is its own network callback, so API responses go to it rather than to
            // this fragment.
            mAPIRequestController.setNetworkCallback(this)
            if (args != null) {
                // Without arguments, the tag stays "customers" and filterPair keeps the handler's
                // initial value. With arguments, a missing entity falls back to "customers" and
                // missing filter entries become empty strings.
                requestTag = args.getString("entity") ?: "customers"
                filterPair = Pair(args.getString("selectedFilterKey") ?: "", args.getString("selectedFilterValue") ?: "")
            }
        }
        presenter = handler
        // Attaching this fragment as the ListErrorView gives the handler the showCount and
        // handleNetworkError callbacks below.
        handler.attachView(this)
        // Custom fields are managed only for customers, and not in the ZSM or Inventory apps
        if (presenter?.requestTag == "customers" && "com.zoho.erp.retail" != "com.zoho.zsm" && "com.zoho.erp.retail" != "com.zoho.inventory") {
            binding?.manageCustomFields?.visibility = View.VISIBLE
        } else {
            binding?.manageCustomFields?.visibility = View.GONE
        }
        binding?.fetchBillsFromEtims?.visibility = if (EInvoiceHelper.isEtimsEnabled(mActivity)) View.VISIBLE else View.GONE
        // Fetching bills, like the other list actions below, is only announced through
        // LIST_FRAGMENT_REQUEST_KEY on the activity's fragment manager.
        binding?.fetchBillsFromEtims?.setOnClickListener { mActivity.supportFragmentManager.setFragmentResult(ListFragment.LIST_FRAGMENT_REQUEST_KEY, bundleOf(ListFragment.LIST_FRAGMENT_BUNDLE_KEY_PERFORM_ACTION to ListFragment.ON_MORE_ACTIONS_FETCH_BILLS_CLICKED)) }
        // Tapping the count starts a fetch; showCount later removes this listener.
        binding?.listCountValue?.setOnClickListener { fetchListCount() }
        binding?.manageCustomFields?.setOnClickListener { mActivity.supportFragmentManager.setFragmentResult(ListFragment.LIST_FRAGMENT_REQUEST_KEY, bundleOf(ListFragment.LIST_FRAGMENT_BUNDLE_KEY_PERFORM_ACTION to ListFragment.ON_MORE_ACTIONS_MANAGE_CUSTOM_FILED_CLICKED)) }
        binding?.close?.setOnClickListener { dismiss() }
        // The label row and its image both switch to the same view, for classic and compact alike.
        binding?.normalViewLayout?.setOnClickListener { selectClassicView() }
        binding?.classicViewImage?.setOnClickListener { selectClassicView() }
        binding?.compactViewImage?.setOnClickListener { selectCompactView() }
        binding?.compactViewLayout?.setOnClickListener { selectCompactView() }
        if (presenter?.requestTag == "bills") {
            val servicePrefs = mActivity.getSharedPreferences("ServicePrefs", 0)
            // Document upload needs auto scan, plus inbox access or vendor portal receipts
            if (InvoiceFeatureAccess.enabledFeatures.contains("document_auto_scan")) {
                // When the preferences are missing, vendor portal receipts default to off and
                // document viewing defaults to on. A missing can_view_documents therefore does not
                // block the option by itself.
                val documentsEnabled = servicePrefs.getBoolean("is_vendor_portal_receipt_enabled", false) && servicePrefs.getBoolean("can_view_documents", true)
                // Delete permission on the inbox alone is enough; otherwise both preferences must
                // hold. Without document_auto_scan, the button keeps whatever visibility the
                // layout gives it.
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "inbox") || documentsEnabled) {
                    binding?.uploadDocumentBtn?.apply {
                        visibility=View.VISIBLE
                        setOnClickListener { mActivity.supportFragmentManager.setFragmentResult(ListFragment.LIST_FRAGMENT_REQUEST_KEY, bundleOf(ListFragment.LIST_FRAGMENT_BUNDLE_KEY_PERFORM_ACTION to ListFragment.ON_MORE_ACTIONS_UPLOAD_DOCUMENT)) }
                    }
                }
            }
        }

        arguments?.let { bundle ->
            if (bundle.getBoolean("auto_fetch_count")) {
                fetchListCount()
                // Removing the flag after the first fetch keeps a recreated sheet, which gets the
                // same arguments back, from fetching again.
                bundle.remove("auto_fetch_count")
            }
        }
        // Column customization is always hidden here, so its listener below only matters if that
        // visibility changes.
        binding?.listColumnCustomization?.visibility=View.GONE
        binding?.listColumnCustomization?.setOnClickListener { mActivity.supportFragmentManager.setFragmentResult(ListFragment.LIST_FRAGMENT_REQUEST_KEY, bundleOf(ListFragment.LIST_FRAGMENT_BUNDLE_KEY_PERFORM_ACTION to ListFragment.ON_MORE_ACTIONS_LIST_COLUMN_CUSTOMIZATION)) }
    }

    /**
     * The manage custom fields action: like the sheet's other list actions it is not performed here;
     * the list acts on it through LIST_FRAGMENT_REQUEST_KEY.
     */
    fun onActionClicked() {
        mActivity.supportFragmentManager.setFragmentResult(ListFragment.LIST_FRAGMENT_REQUEST_KEY, bundleOf(ListFragment.LIST_FRAGMENT_BUNDLE_KEY_PERFORM_ACTION to ListFragment.ON_MORE_ACTIONS_MANAGE_CUSTOM_FILED_CLICKED))
    }

    /**
     * Swaps the count button for the progress bar. It then sends request 620 for the handler's
     * module, with the filter encoded as query parameters. The result comes back through showCount
     * or handleNetworkError.
     */
    fun fetchListCount() {
        binding?.listCountValue?.visibility=View.GONE
        binding?.totalProgressBar?.visibility=View.VISIBLE
        presenter?.let {
            var moduleName = APIUtil.getModulePath(it.requestTag)
            // Customers and vendors use their tag as the module name instead of the path from
            // APIUtil.
            if(it.requestTag == "customers") moduleName = "customers" else if(it.requestTag == "vendors") moduleName = "vendors"

            val sb = StringBuilder()
            // With tag "invoices" and filter value "Status.Open", the params are
            // "&filter_by=Status.Open&response_option=2". With an empty or null value, only
            // "&response_option=2" is sent.
            if (it.filterPair?.second?.isNotNullOrEmpty() == true) {
                // Inventory counting always filters by Assignee.Self and sends the filter value as
                // status, except for Status.All. So "Status.All" yields
                // "&filter_by=Assignee.Self&response_option=2".
                if (it.requestTag == "inventory_counting") {
                    sb.append("&filter_by=Assignee.Self")
                    if (it.filterPair?.second != "Status.All") sb.append("&status=").append(it.filterPair?.second)
                } else sb.append("&filter_by=").append(it.filterPair?.second)
            }
            sb.append("&response_option=2")
            it.mAPIRequestController.sendRequest(620, additionalParams = sb.toString(), requestTag = moduleName)
        }
    }

    /**
     * Restores the count button so the user can try again, then shows the error through
     * ApiErrorHandler.
     */
    override fun handleNetworkError(responseCode: Int, errorMessage: String?) {
        binding?.totalProgressBar?.visibility=View.GONE
        binding?.listCountValue?.visibility=View.VISIBLE
        ApiErrorHandler.showErrorMessage(mActivity, responseCode, errorMessage)
    }

    /**
     * Shows the count in bold and labels it with the filter's display name, for example "(All)"
     * when the pair's first element is All. It then turns the button into plain text.
     */
    override fun showCount(count: Int) {
        binding?.totalProgressBar?.visibility=View.GONE
        binding?.listCountValue?.visibility=View.VISIBLE
        binding?.listCountValue?.setTextColor(resources.getColor(R.color.zb_primary_text))

        binding?.listCountValue?.let {
            val spannableBuilder = SpannableStringBuilder()
            val typefaceSpan = StyleSpan(Typeface.BOLD)
            var start = spannableBuilder.length
            spannableBuilder.append("$count")
            var end = spannableBuilder.length
            // SPAN_INCLUSIVE_EXCLUSIVE over the appended number bolds just its digits.
            // SpannedString then makes an immutable copy for the view.
            spannableBuilder.setSpan(typefaceSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            it.text = SpannedString(spannableBuilder)
        }
        binding?.listCountValue?.background=null
        val filter = presenter?.let { it.filterPair?.first ?: "" }
        binding?.filterSelected?.text="($filter)"
        // Dropping the listener makes the count a one-shot fetch for this sheet.
        binding?.listCountValue?.setOnClickListener(null)
    }

    /**
     * Highlights the compact option, saves compact_view under contact_view_preference in
     * UserPrefs, and posts view_type under the "_list_fragment" key. Unlike the other actions, it
     * goes through parentFragmentManager, so the receiving listener has to be registered on that
     * manager.
     */
    fun selectCompactView() {
        binding?.compactViewImage?.background=ContextCompat.getDrawable(requireContext(),R.drawable.ic_view_selected)
        binding?.classicViewImage?.background=ContextCompat.getDrawable(requireContext(),R.drawable.ic_view_not_selected)
        binding?.normalView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_text_color))
        binding?.compactView?.setTextColor(ContextCompat.getColor(requireContext(),R.color.zb_link_blue))
        val contactViewLayout = requireContext().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        contactViewLayout.putPreferenceValue("contact_view_preference", "compact_view")
        parentFragmentManager.setFragmentResult("_list_fragment", bundleOf("view_type" to "compact_view"))
    }

    /**
     * Mirror of selectCompactView for the classic layout. Each resets the other's image and text
     * colour, so the two have to stay in step.
     */
    fun selectClassicView() {
        binding?.compactViewImage?.background=ContextCompat.getDrawable(requireContext(),R.drawable.ic_view_not_selected)
        binding?.classicViewImage?.background=ContextCompat.getDrawable(requireContext(),R.drawable.ic_view_selected)
        binding?.normalView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.zb_link_blue))
        binding?.compactView?.setTextColor(ContextCompat.getColor(requireContext(),R.color.black_text_color))
        val contactViewLayout = requireContext().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        contactViewLayout.putPreferenceValue("contact_view_preference", "classic_view")
        parentFragmentManager.setFragmentResult("_list_fragment", bundleOf("view_type" to "classic_view"))
    }
}
