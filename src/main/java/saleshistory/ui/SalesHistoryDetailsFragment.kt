/*
 * Shows the details of one sales-history invoice. It builds the view binding by hand, loads the
 * invoice through the view model and redraws the header, customer card, amount breakdown, line
 * items and payments from it. onCreateView must run first, because every other method reaches
 * views only through the nullable binding it sets, and onDestroyView clears that binding.
 * onViewCreated reads the invoice id from the arguments and starts three collectors on the view
 * model's UI state, which drive showProgressBar, handleError and updateUI. updateUI rebuilds the
 * amount rows and payment rows from scratch on each call, and addAmountRow is the only place
 * amount rows are created. On tablet layouts an activity-scoped BundleViewModel is shared, and its
 * results are observed for as long as the view lives.
 */
package saleshistory.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.invoice.calc.DiscountUtils
import app.dispatch.SecondaryCallbackDispatcher
import com.google.android.material.card.MaterialCardView
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.RobotoSlabRegularTextView
import com.zoho.finance.views.insets.InsetAwareNestedScrollView
import com.zoho.invoice.handler.common.DialogClickHandler
import com.zoho.invoice.launcher.DialogActionListener
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.modules.common.list.BundleViewModel
import com.zoho.invoice.modules.common.list.EntityItemDecoration
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import common.ui.ZigZagTopView
import app.databinding.AmountLineBinding
import app.databinding.ProgressBarBinding
import databinding.SalesHistoryAmountBinding
import databinding.SalesHistoryCustomerBinding
import databinding.SalesHistoryDetailsLayoutBinding
import databinding.SalesHistoryHeaderBinding
import databinding.SalesHistoryItemsBinding
import databinding.SalesHistoryOtherDetailsBinding
import databinding.SalesHistoryPaymentListBinding
import app.databinding.ToolbarBinding
import app.insets.WindowInsetsHelper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import analytics.ModuleNavigator
import saleshistory.viewmodel.SalesHistoryDetailsViewModel
import saleshistory.viewmodel.SalesHistoryDetailsUiState

/**
 * Depends on the superclass for mActivity, which is used as the context for inflation, colours,
 * preferences and finishing.
 */
class SalesHistoryDetailsFragment : AddressView() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val savedThemeName = mActivity.getSharedPreferences(
            "UserPrefs", 0
        ).getString("app_theme", "grey_theme")

        // The layout is always inflated under this fixed theme, whatever the preference read above
        // holds.
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Grey_Material_Component_Theme_Without_Action_Bar)

        // The cloned inflater carries the wrapped theme, so every view in the layout resolves its
        // attributes against that theme rather than the host's.
        val localinflater = inflater.cloneInContext(contextThemeWrapper)

        // attachToRoot is false, so the fragment framework adds the returned root to the container
        // itself.
        val rootView = localinflater.inflate(R.layout.sales_history_details_layout, container, false)

        // Every required child view must exist; the first missing one is reported by its resource name
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Each section is found first, and its own children are then searched only inside that
        // section, so identically named ids such as total_amount in the header and amount sections
        // resolve to different views.
        val cxDetailsView = ViewBindings.findChildViewById<View>(rootView, R.id.cx_details_layout)
            ?: missingView(rootView, R.id.cx_details_layout)
        val cxContact = ViewBindings.findChildViewById<RobotoRegularTextView>(cxDetailsView, R.id.cx_contact)
            ?: missingView(cxDetailsView, R.id.cx_contact)
        val cxName = ViewBindings.findChildViewById<RobotoRegularTextView>(cxDetailsView, R.id.cx_name)
            ?: missingView(cxDetailsView, R.id.cx_name)
        val cxNamePrefix = ViewBindings.findChildViewById<RobotoRegularTextView>(cxDetailsView, R.id.cx_name_prefix)
            ?: missingView(cxDetailsView, R.id.cx_name_prefix)
        val cxDetailsLayout = SalesHistoryCustomerBinding(cxDetailsView as LinearLayout, cxContact, cxName, cxNamePrefix)

        val headerView = ViewBindings.findChildViewById<View>(rootView, R.id.header)
            ?: missingView(rootView, R.id.header)
        val paymentStatus = ViewBindings.findChildViewById<RobotoSlabRegularTextView>(headerView, R.id.payment_status)
            ?: missingView(headerView, R.id.payment_status)
        val paymentStatusBg = ViewBindings.findChildViewById<ImageView>(headerView, R.id.payment_status_bg)
            ?: missingView(headerView, R.id.payment_status_bg)
        val paymentStatusCircle = ViewBindings.findChildViewById<ImageView>(headerView, R.id.payment_status_circle)
            ?: missingView(headerView, R.id.payment_status_circle)
        // Only checked for presence; the reference isn't kept in the binding.
        ViewBindings.findChildViewById<FrameLayout>(headerView, R.id.payment_status_icon)
            ?: missingView(headerView, R.id.payment_status_icon)
        val paymentStatusSymbol = ViewBindings.findChildViewById<ImageView>(headerView, R.id.payment_status_symbol)
            ?: missingView(headerView, R.id.payment_status_symbol)
        val headerTotalAmount = ViewBindings.findChildViewById<RobotoMediumTextView>(headerView, R.id.total_amount)
            ?: missingView(headerView, R.id.total_amount)
        val transactionText = ViewBindings.findChildViewById<RobotoRegularTextView>(headerView, R.id.transaction_text)
            ?: missingView(headerView, R.id.transaction_text)
        val transactionTotalText = ViewBindings.findChildViewById<RobotoRegularTextView>(headerView, R.id.transaction_total_text)
            ?: missingView(headerView, R.id.transaction_total_text)
        val header = SalesHistoryHeaderBinding(
            headerView as LinearLayout, paymentStatus, paymentStatusBg, paymentStatusCircle,
            paymentStatusSymbol, headerTotalAmount, transactionText, transactionTotalText
        )

        val lineItemView = ViewBindings.findChildViewById<View>(rootView, R.id.line_item)
            ?: missingView(rootView, R.id.line_item)
        // These two views are required to exist but are not kept, because the items binding takes
        // only the card and the list.
        ViewBindings.findChildViewById<RobotoRegularTextView>(lineItemView, R.id.amount_text)
            ?: missingView(lineItemView, R.id.amount_text)
        ViewBindings.findChildViewById<RobotoRegularTextView>(lineItemView, R.id.items_text)
            ?: missingView(lineItemView, R.id.items_text)
        val salesItemsList = ViewBindings.findChildViewById<RecyclerView>(lineItemView, R.id.sales_items_list)
            ?: missingView(lineItemView, R.id.sales_items_list)
        val lineItem = SalesHistoryItemsBinding(lineItemView as MaterialCardView, salesItemsList)

        val progressBarView = ViewBindings.findChildViewById<View>(rootView, R.id.progress_bar)
            ?: missingView(rootView, R.id.progress_bar)
        val progressBar = ProgressBarBinding.bind(progressBarView)

        val amountView = ViewBindings.findChildViewById<View>(rootView, R.id.sale_history_amount)
            ?: missingView(rootView, R.id.sale_history_amount)
        val orderAmountLayout = ViewBindings.findChildViewById<LinearLayout>(amountView, R.id.order_amount_layout)
            ?: missingView(amountView, R.id.order_amount_layout)
        val totalAmount = ViewBindings.findChildViewById<RobotoMediumTextView>(amountView, R.id.total_amount)
            ?: missingView(amountView, R.id.total_amount)
        // The zigzag view must be present, but nothing here draws or updates it.
        ViewBindings.findChildViewById<ZigZagTopView>(amountView, R.id.zigzag)
            ?: missingView(amountView, R.id.zigzag)
        val saleHistoryAmount = SalesHistoryAmountBinding(amountView as MaterialCardView, orderAmountLayout, totalAmount)

        val paymentListView = ViewBindings.findChildViewById<View>(rootView, R.id.sale_history_payment_list)
            ?: missingView(rootView, R.id.sale_history_payment_list)
        // The divider is only checked for presence.
        ViewBindings.findChildViewById<View>(paymentListView, R.id.divider)
            ?: missingView(paymentListView, R.id.divider)
        val paymentListCard = paymentListView as MaterialCardView
        val paymentList = ViewBindings.findChildViewById<LinearLayout>(paymentListView, R.id.payment_list)
            ?: missingView(paymentListView, R.id.payment_list)
        // The same card is passed both as the binding's root and as its paymentListCard, so hiding
        // paymentListCard hides the whole section.
        val saleHistoryPaymentList = SalesHistoryPaymentListBinding(paymentListCard, paymentListCard, paymentList)

        val otherDetailsView = ViewBindings.findChildViewById<View>(rootView, R.id.sales_history_other_details)
            ?: missingView(rootView, R.id.sales_history_other_details)
        val dateAndTime = ViewBindings.findChildViewById<RobotoRegularTextView>(otherDetailsView, R.id.date_and_time)
            ?: missingView(otherDetailsView, R.id.date_and_time)
        val invoiceNumber = ViewBindings.findChildViewById<RobotoRegularTextView>(otherDetailsView, R.id.invoice_number)
            ?: missingView(otherDetailsView, R.id.invoice_number)
        val salesHistoryOtherDetails = SalesHistoryOtherDetailsBinding(otherDetailsView as MaterialCardView, dateAndTime, invoiceNumber)

        val salesItemDetailsLayout = ViewBindings.findChildViewById<InsetAwareNestedScrollView>(rootView, R.id.sales_item_details_layout)
            ?: missingView(rootView, R.id.sales_item_details_layout)
        val selectListHint = ViewBindings.findChildViewById<RobotoRegularTextView>(rootView, R.id.select_list_hint)
            ?: missingView(rootView, R.id.select_list_hint)
        val toolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar)
            ?: missingView(rootView, R.id.toolbar)
        val toolbar = ToolbarBinding.bind(toolbarView)

        val root = rootView as RelativeLayout
        // Assigned last, so a missing view aborts creation before any partial binding is stored.
        binding = SalesHistoryDetailsLayoutBinding(
            root, cxDetailsLayout, header, lineItem, progressBar, saleHistoryAmount,
            saleHistoryPaymentList, salesHistoryOtherDetails, salesItemDetailsLayout, selectListHint, toolbar
        )
        return root
    }

    /**
     * Null outside the span from onCreateView to onDestroyView; every access uses safe calls, so
     * late callbacks do nothing instead of touching dead views.
     */
    private var binding: SalesHistoryDetailsLayoutBinding? = null
    /**
     * Scoped to this fragment; it holds invoiceId, invoiceDetails and the uiState flow that this
     * fragment observes.
     */
    val viewModel: SalesHistoryDetailsViewModel by viewModels()

    /**
     * Set to true only on tablet layouts. It hides the back button and changes the dialog's
     * negative button from leave to cancel.
     */
    var hasSharedViewModel = false
    /**
     * Activity-scoped, so on tablets it is the same instance that other fragments in the activity
     * see.
     */
    private var sharedViewModel: BundleViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies window insets to the toolbar root so it is not drawn under the system bars.
        binding?.let { WindowInsetsHelper.applyWindowInsets(it.toolbar.root, 1, false) }
        binding?.toolbar?.run {
            title.text = getString(R.string.zb_common_Invoice)
            title.gravity = Gravity.CENTER_HORIZONTAL
            // Posted so the back button has been laid out and has a width; the matching right
            // padding keeps the centred title centred over the whole toolbar instead of over the
            // space beside the button.
            backButton.post { title.setPadding(0, 0, backButton.width, 0) }
        }
        // A missing argument becomes an empty string, and the empty-id check further down then
        // skips loading.
        viewModel.invoiceId = arguments?.getString("entity_id").orEmpty()

        // Must run before the back-button visibility and the result observer below, because both
        // read hasSharedViewModel.
        if (ModuleNavigator.isTabletLayout(this)) {
            hasSharedViewModel = true
            sharedViewModel = ViewModelProvider(requireActivity()).get(BundleViewModel::class.java)
        }

        binding?.toolbar?.backButton?.visibility = if (hasSharedViewModel) View.GONE else View.VISIBLE
        binding?.toolbar?.backButton?.setOnClickListener {
            closeScreen()
        }
        if (hasSharedViewModel) {
            // Observed with viewLifecycleOwner, so the observer is removed with the view and is
            // not stacked again when the view is recreated.
            sharedViewModel?.resultBundle?.let { resultBundle ->
                val resultCallback = SecondaryCallbackDispatcher(this, 10)
                resultBundle.observe(viewLifecycleOwner) { resultCallback.invoke(it) }
            }
        }

        // Each field of the UI state gets its own child coroutine, so a slow handler for one field
        // does not delay the others.
        with(viewModel.uiState) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts on return;
                // because StateFlow replays its current value, each handler runs again with the
                // latest state after, for example, coming back from the background.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
                    launch {
                        observeState(
                            flow = this@with,
                            transform = SalesHistoryDetailsUiState::isLoading,
                            onChange = ::showProgressBar
                        )
                    }
                    launch {
                        observeState(
                            flow = this@with,
                            transform = SalesHistoryDetailsUiState::error,
                            onChange = ::handleError
                        )
                    }
                    // The UI redraw is triggered by the shouldUpdateUI flag rather than by
                    // invoiceDetails itself, and updateUI then reads the data straight from the
                    // view model.
                    launch {
                        observeState(
                            flow = this@with,
                            transform = SalesHistoryDetailsUiState::shouldUpdateUI,
                            onChange = ::updateUI
                        )
                    }
                }
            }
        }

        // Loading starts only after the collectors are set up; with an empty id nothing is
        // requested and no state change arrives.
        if (!TextUtils.isEmpty(viewModel.invoiceId)) {
            viewModel.getInvoiceDetails()
        }

        // Screen tracking happens only when the app delegate exists and reports tracking as
        // enabled; closeScreen pairs this with a detach.
        val appDelegate = BaseAppDelegate.instance;
        if (appDelegate?.isAppticsEnabled == true) {
            AppticsScreenTracker.screenAttached("retail_sales_history_detail")
        }
    }


    /**
     * While loading, the details and the hint are hidden. Afterwards, showViews picks between the
     * details and the select-list hint, with the toolbar title shown only alongside the details.
     */
    private fun showProgressBar(isLoading: Boolean) {
        if (isLoading) {
            binding?.progressBar?.progressLayout?.visibility = View.VISIBLE
            binding?.salesItemDetailsLayout?.visibility = View.GONE
            binding?.selectListHint?.visibility = View.GONE
            binding?.toolbar?.title?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.progressLayout?.visibility = View.GONE
            // Reads the current state directly rather than a collected value, so it sees whatever
            // showViews holds at the moment loading ends.
            if (viewModel.uiState.value.showViews) {
                binding?.salesItemDetailsLayout?.visibility = View.VISIBLE
                binding?.selectListHint?.visibility = View.GONE
                binding?.toolbar?.title?.visibility = View.VISIBLE
            } else {
                binding?.selectListHint?.visibility = View.VISIBLE
                binding?.toolbar?.title?.visibility = View.GONE
            }
        }
    }

    /**
     * The dialog has an empty title, and a null message becomes an empty string. Retry is the
     * positive action, and the negative label depends on tablet mode; the click handling itself
     * lives in the two handler objects.
     */
    private fun handleError(error: ErrorState) {
        DialogUtils.showAlertDialogWithResIds(
            mActivity,
            "",
            error.message ?: "",
            R.string.zohoinvoice_android_common_retry,
            if (hasSharedViewModel) R.string.zb_cancel else R.string.zb_leave,
            DialogClickHandler(this, 4),
            DialogActionListener(this, 5),
            false
        )
    }

    /**
     * Runs only when the flag is true. It fills the header, customer card and other details, then
     * clears and rebuilds the amount rows, line items and payment rows, so repeated calls do not
     * add duplicates.
     */
    private fun updateUI(shouldUpdate: Boolean) {
        if (!shouldUpdate) return
        // A missing invoice gives a balance of 0.0 and a null total, so the first test fails and
        // the paid branch is taken.
        val balance = viewModel.invoiceDetails?.balance ?: 0.0
        // Pending colours apply unless the balance shows a partial or full payment
        var statusBg = R.color.zr_pending_payment_icon_bg
        var statusColor = R.color.zb_error_warning_bg
        // Example: with a total of 100, a balance of 100 shows the pending look, a balance of 40
        // shows the partial look with a total line, and a balance of 0 shows the paid look. A
        // total and balance of both 0 match here first, so they get the pending look.
        if (balance == viewModel.invoiceDetails?.total) {
            binding?.header?.run {
                transactionText.text = context?.getString(R.string.zohoinvoice_android_total_balance)
                totalAmount.text = viewModel.invoiceDetails?.balance_formatted
                transactionTotalText.visibility = View.GONE
                paymentStatusSymbol.setImageResource(R.drawable.ic_zr_payment_pending_status)
            }
        } else if (balance > 0) {
            binding?.header?.run {
                transactionText.text = context?.getString(R.string.zohoinvoice_android_total_balance)
                totalAmount.text = viewModel.invoiceDetails?.balance_formatted
                transactionTotalText.visibility = View.VISIBLE
                transactionTotalText.text = context?.getString(
                    R.string.zb_transaction_total_text, viewModel.invoiceDetails?.total_formatted
                )
                paymentStatusSymbol.setImageResource(R.drawable.ic_zr_payment_pending_status)
            }
            statusBg = R.color.zr_partial_payment_icon_bg
            statusColor = R.color.zr_payment_remaining_color
        } else if (balance == 0.0) {
            binding?.header?.run {
                transactionText.text = context?.getString(R.string.zb_payment_received)
                totalAmount.text = viewModel.invoiceDetails?.total_formatted
                transactionTotalText.visibility = View.GONE
                paymentStatusSymbol.setImageResource(R.drawable.ic_zr_tick_mark)
            }
            statusBg = R.color.zr_paid_payment_icon_bg
            statusColor = R.color.zb_light_green
        }
        // Runs for every branch, so the colours always match the chosen case, including the
        // pending defaults.
        updatePaymentStatusColor(
            statusBg = statusBg,
            statusColor = statusColor
        )

        binding?.header?.paymentStatus?.text = viewModel.invoiceDetails?.status_formatted

        StringUtils.getInitials(viewModel.invoiceDetails?.contact_name)

        binding?.cxDetailsLayout?.run {
            cxName.text = viewModel.invoiceDetails?.contact_name
            // Takes the first two characters and then trims them, so a name whose second character
            // is a space yields a single character.
            cxNamePrefix.text = viewModel.invoiceDetails?.contact_name?.take(2)?.trim()
            // Only a contact person explicitly flagged as primary counts; otherwise the contact
            // line is hidden.
            val primaryContact = viewModel.invoiceDetails?.contact_persons_details?.firstOrNull { contactPerson ->
                contactPerson.is_primary_contact == true
            }
            cxContact.run {
                val primaryPhone = primaryContact?.mobile
                // Hidden for null, empty or whitespace-only numbers.
                visibility = if (!primaryPhone.isNullOrBlank()) View.VISIBLE else View.GONE
                text = primaryPhone
            }
        }
        binding?.salesHistoryOtherDetails?.run {
            dateAndTime.text = viewModel.invoiceDetails?.created_time_formatted
            invoiceNumber.text = viewModel.invoiceDetails?.invoice_number
        }

        // The rows are added in the order subtotal, then discount and taxes in the order they
        // apply, then rounding; the grand total is set separately in its own view.
        viewModel.invoiceDetails?.let { invoiceDetails ->
            binding?.saleHistoryAmount?.orderAmountLayout?.removeAllViews()
            // The inclusive subtotal is used only when it is non-empty; otherwise the plain
            // subtotal is shown with an empty formatter, which hides the description line.
            if (invoiceDetails.is_inclusive_tax() == true && !TextUtils.isEmpty(invoiceDetails.sub_total_inclusive_of_tax_formatted)) {
                val taxDetail: String =
                    getString(
                        R.string.zb_enclosed_within_braces,
                        getString(R.string.tax_inclusive)
                    )
                addAmountRow(
                    getString(R.string.zohoinvoice_android_total_subtotal),
                    invoiceDetails.sub_total_inclusive_of_tax_formatted,
                    taxDetail
                )
            } else {
                addAmountRow(
                    getString(R.string.zohoinvoice_android_total_subtotal),
                    invoiceDetails.sub_total_formatted,
                    ""
                )
            }

            // A discount applied before tax is listed above the tax rows, and otherwise below
            // them.
            if(invoiceDetails.is_discount_before_tax() == true) {
                addDiscountRow()
                addTaxRows()
            } else {
                addTaxRows()
                addDiscountRow()
            }

            // A rounding row appears only for a non-zero round-off under nearest-whole-number
            // rounding; any other rounding type shows no row.
            if(StringUtils.isNonZero(invoiceDetails.roundoff_value, true)
                && invoiceDetails.transaction_rounding_type == "nearest_whole_number_rounding"
            ) {
                addAmountRow(
                    getString(R.string.transaction_rounding),
                    invoiceDetails.roundoff_value_formatted,
                    ""
                )
            }

            // The grand total is always the invoice total, even when a balance is still due.
            binding?.saleHistoryAmount?.totalAmount?.text = invoiceDetails.total_formatted
        }

        // With no line items, the list keeps whatever adapter and items it had before.
        if (StringUtils.isNotEmpty(viewModel.invoiceDetails?.line_items)) {
            binding?.lineItem?.salesItemsList?.run {
                layoutManager = LinearLayoutManager(mActivity)
                // The decoration survives adapter swaps, so it is added only once; without the
                // check, each redraw would stack another divider.
                if (itemDecorationCount == 0) {
                    addItemDecoration(EntityItemDecoration(mActivity, false, R.color.zr_border_color, 0, 20))
                }
                // A new adapter replaces the old one on every redraw; a null item list falls back
                // to an empty one.
                adapter = SalesHistoryLineItemAdapter(
                    inclusiveTax = viewModel.invoiceDetails?.is_inclusive_tax,
                    lineItems = viewModel.invoiceDetails?.line_items ?: arrayListOf(),
                    activity = mActivity
                )
            }
        }

        // The payment card is visible only when there is at least one payment.
        binding?.saleHistoryPaymentList?.paymentListCard?.visibility =
            if (StringUtils.isNotEmpty(viewModel.invoiceDetails?.payments)) View.VISIBLE else View.GONE
        // Cleared before re-inflating, so a repeated redraw does not duplicate payment rows.
        binding?.saleHistoryPaymentList?.paymentList?.removeAllViews()
        viewModel.invoiceDetails?.payments?.forEach {
            // Null fields become empty strings, so the row shows blank text rather than the word
            // null.
            val modeOfPayment = it.payment_mode ?: ""
            val dateOfpayment = it.date_formatted ?: ""
            val amountPaid = it.amount_formatted ?: ""
            binding?.run {
                // Inflated against the payment list for layout params but not attached until
                // addView below.
                val paymentLayout =
                    LayoutInflater.from(mActivity)
                        .inflate(R.layout.retail_mode_of_payment, saleHistoryPaymentList.paymentList, false)
                val amountPaidTxtView: TextView =
                    ViewBindings.findChildViewById<RobotoMediumTextView>(paymentLayout, R.id.paid_amount)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + paymentLayout.resources.getResourceName(R.id.paid_amount)
                        )
                val dateOfPaymentTxtView: TextView =
                    ViewBindings.findChildViewById<RobotoRegularTextView>(paymentLayout, R.id.payment_date)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + paymentLayout.resources.getResourceName(R.id.payment_date)
                        )
                val paymentIconImgView: ImageView =
                    ViewBindings.findChildViewById<ImageView>(paymentLayout, R.id.payment_icon)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + paymentLayout.resources.getResourceName(R.id.payment_icon)
                        )
                val modeOfPaymentTxtView: TextView =
                    ViewBindings.findChildViewById<RobotoMediumTextView>(paymentLayout, R.id.payment_name)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + paymentLayout.resources.getResourceName(R.id.payment_name)
                        )
                modeOfPaymentTxtView.text = modeOfPayment
                dateOfPaymentTxtView.text = dateOfpayment
                amountPaidTxtView.text = amountPaid
                // Every row gets the same icon, whatever its payment mode.
                paymentIconImgView.setImageResource(R.drawable.ic_zr_payment_mode_cash)
                saleHistoryPaymentList.paymentList.addView(paymentLayout)
            }
        }
    }

    /**
     * statusBg tints the header's status background and circle. statusColor becomes the middle
     * stop of the customer card's three-colour gradient, between the card colour and the header
     * colour.
     */
    private fun updatePaymentStatusColor(
        @ColorRes statusBg: Int,
        @ColorRes statusColor: Int,
    ) {
        val colorForStatusBg = ContextCompat.getColor(mActivity, statusBg)
        binding?.header?.run {
            paymentStatusBg.setColorFilter(colorForStatusBg)
            paymentStatusCircle.setColorFilter(colorForStatusBg)
        }

        (binding?.cxDetailsLayout?.root?.background as? GradientDrawable)?.run {
            // Only applied when the card's background is a GradientDrawable; any other background
            // is left unchanged.
            setColors(
                arrayOf(
                    ContextCompat.getColor(mActivity, R.color.zr_card_bg),
                    ContextCompat.getColor(mActivity, statusColor),
                    ContextCompat.getColor(mActivity, R.color.zr_header_color)
                ).toIntArray()
            )
        }
    }

    /**
     * Adds a row only when the parsed discount is non-zero. The amount is prefixed with "(-) ",
     * which makes addAmountRow colour it as a deduction.
     */
    private fun addDiscountRow() {
        if (StringUtils.isNonZero(
                DiscountUtils.parsePercent(viewModel.invoiceDetails?.discount), true)) {
            // A discount containing the percentage-symbol string is echoed in parentheses after
            // the label; a flat discount shows the label alone.
            val discountValue = if (viewModel.invoiceDetails?.discount?.contains(getString(R.string.percentage_symbol)) == true) {
                getString(
                    R.string.zohoinvoice_android_invoice_discount
                ) + " (" + viewModel.invoiceDetails?.discount + ")"
            } else {
                getString(
                    R.string.zohoinvoice_android_invoice_discount
                )
            }

            addAmountRow(
                discountValue,
                "(-) " + viewModel.invoiceDetails?.discount_amount_formatted,
                ""
            )
        }
    }

    /**
     * Adds one row per tax in list order with no description; a null tax name shows as the text
     * "null" because of toString.
     */
    fun addTaxRows() {
        viewModel.invoiceDetails?.taxes?.forEach { taxDetails ->
            addAmountRow(
                taxDetails.tax_name.toString(),
                taxDetails.tax_amount_formatted,
                ""
            )
        }
    }

    /**
     * Detaches screen tracking before finishing the whole host activity, not just this fragment.
     */
    fun closeScreen() {
        val appDelegate = BaseAppDelegate.instance;
        if (appDelegate?.isAppticsEnabled == true) {
            AppticsScreenTracker.screenDetached("retail_sales_history_detail")
        }
        mActivity.finish()
    }

    /**
     * Inflates one amount line into the order-amount layout. A non-blank labelFormatter is shown
     * as a description beneath the label and is hidden otherwise.
     */
    private fun addAmountRow(
        label: String,
        amount: String?,
        labelFormatter: String?,
    ) {
        // Any amount containing "(-)" is treated as a deduction and drawn in red; a null amount
        // counts as not a deduction.
        val isAmountWithDeductionSign = amount?.contains("(-)") ?: false
        val colorRes = if (isAmountWithDeductionSign) R.color.delete_red else R.color.zb_primary_text

        // This local binding shadows the fragment's field, so the field is reached through
        // this.binding here and below.
        val binding =
            AmountLineBinding.bind(
                LayoutInflater.from(mActivity).inflate(
                    R.layout.retail_cart_amount_line_item, this.binding?.saleHistoryAmount?.orderAmountLayout, false
                )
            )
        val amountView: TextView = binding.amountText
        val labelFormatterView: TextView = binding.descriptionText

        binding.labelText.run {
            text = label
        }
        amountView.run {
            text = amount
            setTextColor(ContextCompat.getColor(mActivity, colorRes))
        }

        // Blank and null both hide the description, so callers pass an empty string for rows
        // without one.
        if (!labelFormatter.isNullOrBlank()) {
            labelFormatterView.visibility = View.VISIBLE
            labelFormatterView.text = labelFormatter
        } else {
            labelFormatterView.visibility = View.GONE
        }

        // If the view has been destroyed, the row is inflated but never attached.
        this.binding?.saleHistoryAmount?.orderAmountLayout?.addView(binding.root)
    }

    /**
     * Clears the binding before the superclass tears down the view, so pending callbacks find null
     * and skip their view work.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Turns one field of the UI state into a stream of changes. Equal consecutive values are
     * dropped before nulls are removed, so the sequence true, null, true calls onChange with true
     * twice, while true, true, false calls it only with true and then false.
     */
    private suspend fun <T : Any> observeState(
        flow: StateFlow<SalesHistoryDetailsUiState>,
        transform: (SalesHistoryDetailsUiState) -> T?,
        onChange: (T) -> Unit
    ) {
        // collectLatest cancels a still-running handler when a new value arrives.
        flow.map(transform)
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest { onChange(it) }
    }
}
