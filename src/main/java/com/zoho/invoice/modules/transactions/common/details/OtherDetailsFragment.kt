/*
 * Renders the lower part of a transaction details screen from the presenter's `details`: addresses
 * with their redacted-data states, VAT summary rows, totals rows for discount, taxes and TDS, a
 * child fragment for the line items, e-invoice push actions and an onboarding "what's next" card.
 * `onCreateView` inflates the binding. `onViewCreated` caches the sub-bindings, builds and
 * attaches an `EInvoiceStampsPresenter`, sets headers and click listeners, and then observes the
 * parent-scoped view model's `details` through `OtherDetailsDataObserver`. The builder methods and
 * the `update*` methods all read `presenter.details` and write into the bindings. They assume
 * `onViewCreated` has already run. Every binding access is a safe call, so after `onDestroyView`
 * clears `binding` those writes do nothing.
 */
package com.zoho.invoice.modules.transactions.common.details

import app.callback.ActionClickListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import callbacks.ActionClickListener2
import ui.listeners.ClickRouter
import ui.listeners.SwitchClickListener
import cart.customer.ui.ViewClickDispatcher
import tormeTor.cashTransaction.ui.screen.ScreenClickListener
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.core.sharedpreference.PreferenceDataStore
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.common.list.ListClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.StampDetailsFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.applyWindowInsets
import context.CustomFieldsHelper
import database.DatabaseAccessor
import app.databinding.AddressSectionBinding
import databinding.ContainerBinding
import app.databinding.DispatchAddressBinding
import app.databinding.FragmentOtherDetailsBinding
import app.einvoice.EInvoiceHelper
import einvoice.EInvoiceActionsImpl
import app.listeners.ActionClickListener5
import app.listeners.ClickDispatcher4
import app.listeners.ClickDispatcher5
import app.listeners.ClickDispatcher6
import app.listeners.ClickDispatcher11
import handlers.HeaderClickListener
import app.listeners.ClickDispatcher7
import listeners.CurrencyRowContent
import app.listeners.SwitchedClickListener
import kotlinx.coroutines.launch
import app.telvevan.TransactionTaxHelper
import util.InvoiceFeatureAccess as ModulePermissionUtil
import ui.menu.ContactDetailsViewModel
import javax.inject.Inject

class OtherDetailsFragment : OtherDetailsFragmentHiltBase(), DetailsViewCallbacks,
    CustomFieldsHelper.CustomFieldsListener {

    /**
     * Injected store. It is read only once, inside the coroutine in `onViewCreated`, to fetch the
     * custom e-invoice label metadata.
     */
    @Inject
    lateinit var preferenceDataStore: PreferenceDataStore
    /**
     * Assigned in `onViewCreated`. Its `details` field is the shared state that every row builder
     * and section updater reads. Reading it before `onViewCreated` throws the lateinit access
     * exception.
     */
    lateinit var presenter: EInvoiceStampsPresenter
    /**
     * This view model is scoped to this fragment through `ViewModelProvider(this)`, so it is a
     * different instance from the parent-scoped one returned by `getViewModel()`. `loadLineItems`
     * puts the line item list here.
     */
    private var viewModel: ContactDetailsViewModel? = null
    /**
     * Set in `onCreateView` and cleared in `onDestroyView`. Every use goes through a safe call, so
     * writes made after the view is destroyed are silently skipped.
     */
    var binding: FragmentOtherDetailsBinding? = null
    /**
     * Receives the results for request code 40 from both `onActivityResult` and
     * `onRequestPermissionsResult`. While it is null, those callbacks do nothing.
     */
    var attachmentHandler: CustomFieldsHelper? = null

    // Shared with the parent details screen
    val viewModelLazy: Lazy<ContactDetailsViewModel> = viewModels(ownerProducer = { requireParentFragment() })
    /**
     * These three are the same objects as `binding.addressLayout`, `binding.dispatchAddressLayout`
     * and `binding.lineItemsContainer`. They are copied in `onViewCreated` so later code can reach
     * them without going through `binding`.
     */
    var addressBinding: AddressSectionBinding? = null
    var infoBinding: DispatchAddressBinding? = null
    var containerBinding: ContainerBinding? = null


    // VAT Summary helper
    fun addVatSummaryRow(label: String?, value: String?, isFooter: Boolean = false, isBold: Boolean = false) {
        // Inflates the row with the VAT summary card as parent, so the card supplies the layout
        // params. It is not attached there; the row is added to `vatSummaryRows` further down.
        val inflater = mActivity.layoutInflater
        val rowView = inflater.inflate(
            R.layout.details_vat_summary_layout,
            binding?.vatSummaryLayout?.vatSummaryCard,
            false
        )

        // `missingViewId` is advanced before each lookup. If a child is absent, the thrown message
        // names the first required ID that was not found: separator, then tax amount, then tax
        // name.
        var missingViewId = R.id.lineitem_separator
        val separator = ViewBindings.findChildViewById<View>(rowView, R.id.lineitem_separator)
        if (separator != null) {
            missingViewId = R.id.tax_amount
            val taxAmount = ViewBindings.findChildViewById<AppCompatTextView>(rowView, R.id.tax_amount)
            if (taxAmount != null) {
                missingViewId = R.id.tax_name
                val taxName = ViewBindings.findChildViewById<AppCompatTextView>(rowView, R.id.tax_name)
                if (taxName != null) {
                    val rowLayout = rowView as LinearLayout
                    taxName.text = label
                    taxAmount.text = value
                    // Footer rows drop the separator line, so the last summary row has no rule
                    // under it.
                    separator.visibility = if (isFooter) View.GONE else View.VISIBLE
                    // Bold rows use the value colour with the medium typeface and are one point
                    // larger (16/17 instead of 15/16). The amount is always drawn one point larger
                    // than the name.
                    if (isBold) {
                        taxName.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.common_value_color
                            )
                        )
                        taxName.textSize = 16f
                        taxName.typeface = DensityUtils.getRobotoMediumTypeface(mActivity)
                        taxAmount.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.common_value_color
                            )
                        )
                        taxAmount.textSize = 17f
                        taxAmount.typeface = DensityUtils.getRobotoMediumTypeface(mActivity)
                    } else {
                        taxName.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.details_title
                            )
                        )
                        taxName.textSize = 15f
                        taxName.typeface = DensityUtils.getRobotoRegularTypeface(mActivity)
                        taxAmount.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.details_title
                            )
                        )
                        taxAmount.textSize = 16f
                        taxAmount.typeface = DensityUtils.getRobotoRegularTypeface(mActivity)
                    }

                    // A failure while adding the row is swallowed. It is recorded as a non-fatal
                    // only when the app delegate reports crash reporting as enabled.
                    try {
                        binding?.vatSummaryLayout?.vatSummaryRows?.addView(rowLayout)
                    } catch (e: Exception) {
                        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                            AppticsNonFatals.recordNonFatalException(e, null)
                        }
                    }
                    return
                }
            }
        }
        // Reached only when one of the three required children is missing from the inflated row.
        throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(missingViewId))
    }

    /**
     * Expands or collapses the address content and swaps the arrow icon to match. On expand, each
     * address block is shown only if its text is non-empty; for example, an empty shipping string
     * leaves only the billing block visible. Collapsing leaves the two blocks' visibility
     * untouched.
     */
    fun toggleAddressSection(billingAddress: String?, shippingAddress: String?, setExpanded: Boolean) {
        if (setExpanded) {
            binding?.addressLayout?.addressDetails?.billingAddressLayout?.visibility =
                if (TextUtils.isEmpty(billingAddress)) View.GONE else View.VISIBLE
            binding?.addressLayout?.addressDetails?.shippingAddressLayout?.visibility =
                if (TextUtils.isEmpty(shippingAddress)) View.GONE else View.VISIBLE
            FabAnimationUtil.expand(addressBinding?.addressContent)
            addressBinding?.arrowIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.rotate_down_arrow_single_line
                )
            )
        } else {
            FabAnimationUtil.collapse(addressBinding?.addressContent)
            addressBinding?.arrowIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.ic_arrow_drop_down_single_line
                )
            )
        }
    }

    // Common address toggle handler
    fun setupAddressToggle(billingAddress: String?, shippingAddress: String?) {
        // The container is forced visible here because `reloadData` hides it when there is nothing
        // to show.
        binding?.addressLayout?.addressContainer?.visibility = View.VISIBLE

        // expand address by default if content present
        val addressGroup = addressBinding?.addressContent
        // The content is expanded only if it is already visible, so this re-runs the per-address
        // visibility checks without opening a collapsed section.
        if (addressGroup?.visibility == View.VISIBLE) {
            toggleAddressSection(billingAddress, shippingAddress, true)
        }

        // toggle collapsible container
        addressBinding?.addressHeader?.setOnClickListener {
            // Each call replaces the header listener, so the lambda always holds the address
            // strings from the latest `reloadData`. The toggle direction is taken from the
            // content's current visibility.
            val old = addressBinding?.addressContent ?: return@setOnClickListener
            when (old.visibility) {
                View.VISIBLE -> toggleAddressSection(billingAddress, shippingAddress, false)
                else -> toggleAddressSection(billingAddress, shippingAddress, true)
            }
        }
    }

    /**
     * Fills and reveals the onboarding card. Nothing in this class hides it again, so a card shown
     * once stays visible across later redraws. The tag and event name are passed to the click
     * listener, which handles the tap.
     */
    fun showWhatsNextCard(
        titleRes: Int,
        buttonTextRes: Int,
        eventName: String,
        clickTag: String
    ) {
        val section = binding?.whatsNextLayout
        // If the layout has no what's-next section, the call does nothing.
        if (section != null) {
            val viewBinding = section

            val card = viewBinding.actionButton
            val title = viewBinding.title

            title.text = getString(titleRes)
            card.text = getString(buttonTextRes)
            card.setOnClickListener(
                OtherDetailsOnboardingClickListener(
                    this,
                    clickTag,
                    eventName
                )
            )

            viewBinding.root.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the stamp details dialog under the tag "transaction_stamp_detail". The incoming bundle
     * is used directly as its arguments.
     */
    override fun restoreState(bundle: Bundle) {
        val fragmentBundle = bundle
        val stampFragment = StampDetailsFragment()
        stampFragment.setArguments(fragmentBundle)
        stampFragment.show(childFragmentManager, "transaction_stamp_detail")
    }

    fun getViewModel(): ContactDetailsViewModel {
        // The first access creates, or finds, the view model owned by the parent fragment. Events
        // sent through it, such as the one in `onNetworkRetry`, therefore reach the parent screen.
        return viewModelLazy.value
    }

    // create horizontal label/value view with optional info lines.
    fun createHorizontalLabelValueView(
        label: String?,
        value: String?,
        firstInfo: String? = "",
        secondInfo: String? = ""
    ): LinearLayout {
        // Inflates a label/value row with the totals container as parent for its layout params but
        // does not attach it. Callers such as `addDiscountRow`, `addTaxRows` and `addTdsRows` add
        // the returned layout themselves.
        val inflater = mActivity.layoutInflater
        val containerRoot = containerBinding?.totalsContainer
        val itemView = inflater.inflate(
            R.layout.details_horizontal_label_value_view,
            containerRoot,
            false
        )

        // Same pattern as `addVatSummaryRow`: the last ID checked is kept so the exception names
        // the first missing child, in the order first_info, label, second_info, value.
        var missingViewId = R.id.first_info
        val firstInfoView = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.first_info)
        if (firstInfoView != null) {
            missingViewId = R.id.label
            val labelView = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.label)
            if (labelView != null) {
                missingViewId = R.id.second_info
                val secondInfoView = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.second_info)
                if (secondInfoView != null) {
                    missingViewId = R.id.value
                    val valueView = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.value)
                    if (valueView != null) {
                        val rowLayout = itemView as LinearLayout

                        labelView.text = label
                        valueView.text = value

                        // Emphasis is chosen by comparing the label text with four string
                        // resources: total, balance, subtotal and remaining credits. A discount or
                        // tax row falls into the `else` branch and gets regular grey styling.
                        when (label) {
                            getString(R.string.zohoinvoice_android_total_total),
                            getString(R.string.zohoinvoice_android_total_balance),
                            getString(R.string.zohoinvoice_android_total_subtotal),
                            getString(R.string.zb_creditnotes_RemainingCreditNotesTxt) -> {

                                labelView.setTextColor(
                                    ContextCompat.getColor(mActivity, R.color.common_value_color)
                                )
                                labelView.textSize = 16f
                                labelView.typeface =
                                    DensityUtils.getRobotoMediumTypeface(mActivity)
                                valueView.setTextColor(
                                    ContextCompat.getColor(mActivity, R.color.common_value_color)
                                )
                                valueView.textSize = 17f
                                valueView.typeface =
                                    DensityUtils.getRobotoMediumTypeface(mActivity)
                            }
                            else -> {
                                labelView.setTextColor(
                                    ContextCompat.getColor(mActivity, R.color.zf_dark_gray)
                                )
                                labelView.textSize = 15f
                                labelView.typeface =
                                    DensityUtils.getRobotoRegularTypeface(mActivity)
                                valueView.setTextColor(
                                    ContextCompat.getColor(mActivity, R.color.zf_dark_gray)
                                )
                                valueView.textSize = 16f
                                valueView.typeface =
                                    DensityUtils.getRobotoRegularTypeface(mActivity)
                            }
                        }

                        // This runs after the styling, so a value prefixed "(-)" turns red even on
                        // an emphasised row. The discount and TDS builders add that prefix, which
                        // makes their rows red.
                        if (value != null && value.startsWith("(-)")) {
                            valueView.setTextColor(
                                ContextCompat.getColor(mActivity, R.color.red_label)
                            )
                        }

                        // The default `""` counts as blank, so callers that pass no info strings
                        // get both info lines hidden.
                        if (!firstInfo.isNullOrBlank()) {
                            firstInfoView.visibility = View.VISIBLE
                            firstInfoView.text = firstInfo
                        } else {
                            firstInfoView.visibility = View.GONE
                        }

                        if (!secondInfo.isNullOrBlank()) {
                            secondInfoView.visibility = View.VISIBLE
                            secondInfoView.text = secondInfo
                            return rowLayout
                        }
                        secondInfoView.visibility = View.GONE
                        return rowLayout
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingViewId))
    }

    override fun setSaveEnabled(enabled: Boolean) {
        // Only shows or hides the save area; it does not change whether it is enabled.
        binding?.actionsLayout?.saveLayout?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    // Adds the discount row to the totals unless Avalara is enabled
    fun addDiscountRow() {
        // Reads the same "ServicePrefs" file that `onViewCreated` hands to the presenter. No
        // discount row is added while the `is_avalara_enabled` key is true.
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", 0)
        val isAvalaraEnabled = sharedPreferences.getBoolean("is_avalara_enabled", false)
        if (!isAvalaraEnabled) {
            // The `%` is stripped only for the numeric check. For example, "10%" is checked as
            // "10", while the label below still shows the raw "10%". A non-numeric or null
            // discount adds no row.
            val discountValue = presenter.details?.discount?.replace("%", "")
            if (StringUtils.isValidNumber(discountValue, true)) {
                val discount = presenter.details?.discount
                // If the raw value contains the percentage-symbol text, the label becomes the
                // discount title followed by the raw value in parentheses, for example "… (10%)".
                // Otherwise the plain discount title is used. In both cases the amount carries the
                // "(-) " prefix.
                if (discount != null && discount.contains(getString(R.string.percentage_symbol))) {
                    containerBinding?.totalsContainer?.addView(
                        createHorizontalLabelValueView(
                            getString(R.string.zohoinvoice_android_invoice_discount) + " (" +
                                    presenter.details?.discount + ")",
                            "(-) " + presenter.details?.discount_amount_formatted
                        )
                    )
                    return
                }
                containerBinding?.totalsContainer?.addView(
                    createHorizontalLabelValueView(
                        getString(R.string.zohoinvoice_android_invoice_discount),
                        "(-) " + presenter.details?.discount_amount_formatted
                    )
                )
            }
        }
    }

    // Shows the e-invoice push action and its expiry hint when applicable
    fun setupEInvoicePush() {
        // Two independent checks follow. The first applies only to the india version. The second
        // applies whenever e-TIMS is enabled and, when both match, overwrites the push button's
        // text and listener set by the first.
        val actionsLayout = binding?.actionsLayout
        if (EInvoiceHelper.canPushEInvoice(mActivity, presenter.details?.einvoice_details?.status)) {
            if (PreferenceUtil.getVersion(presenter.mSharedPreference) == Version.india) {
                // With branches enabled, connection is decided per branch: the branch in the DB
                // "branches" array whose `location_id` matches the transaction's. A missing array,
                // a failed cast or no matching branch counts as not connected.
                val isEInvoiceConnected = if (PreferenceUtil.isBranchesEnabled(presenter.mSharedPreference)) {
                    val branches = presenter.mDataBaseAccessor.getObjectArrayFromDB("branches") as? ArrayList<LocationDetails>
                    val branch = branches?.firstOrNull { it.location_id == presenter.details?.location_id }
                    branch?.is_einvoice_connected() == true
                } else {
                    PreferenceUtil.isEInvoiceConnected(presenter.mSharedPreference)
                }
                if (isEInvoiceConnected) {
                    actionsLayout?.pushLayout?.visibility = View.VISIBLE
                    actionsLayout?.pushButton?.setOnClickListener(androidx.navigation.b_2(this, 10))
                    val pushExpiryDays = presenter.details?.einvoice_details?.push_expiry_days
                    // The expiry hint needs a valid day count, the
                    // `is_einvoice_push_expiry_applicable` preference and at least one day left.
                    // For example, 1 uses the singular string and 3 uses the plural one, each
                    // formatted with the raw `push_expiry_days`.
                    val hasPushExpiry =
                        pushExpiryDays != null && StringUtils.isValidNumber(pushExpiryDays.toInt(), false)
                    if (hasPushExpiry) {
                        val isExpiryApplicable = presenter.mSharedPreference
                            .getBoolean("is_einvoice_push_expiry_applicable", false)
                        if (isExpiryApplicable) {
                            val daysLeft = presenter.details?.einvoice_details?.push_expiry_days?.toInt() ?: 0
                            if (daysLeft >= 1) {
                                actionsLayout?.expiryLayout?.visibility = View.VISIBLE
                                actionsLayout?.expiryText?.text = requireActivity().getString(
                                    if (daysLeft == 1) R.string.zb_einvoice_expiry_day_left_singular
                                    else R.string.zb_einvoice_expiry_day_left_pural,
                                    presenter.details?.einvoice_details?.push_expiry_days
                                )
                            }
                        }
                    }
                }
            }
        }
        val einvoiceStatus = presenter.details?.einvoice_details?.status
        if (EInvoiceHelper.canPushEInvoice(mActivity, einvoiceStatus) && EInvoiceHelper.isEtimsEnabled(mActivity)) {
            actionsLayout?.pushLayout?.visibility = View.VISIBLE
            actionsLayout?.pushButton?.text = getString(R.string.push_to_etims)
            actionsLayout?.pushButton?.setOnClickListener(ClickDispatcher7(this, 10))
        }
    }

    // TDS rows are listed in the totals only for Mexico
    fun addTdsRows() {
        // A null summary counts as zero rows. Even with entries, rows are added only when the
        // presenter reports the mx version.
        val tdsCount = presenter.details?.tds_summary?.size ?: 0
        if (tdsCount > 0) {
            if (presenter.getVersion() == Version.mx) {
                val tdsSummary = presenter.details?.tds_summary
                if (tdsSummary != null) {
                    for (tds in tdsSummary) {
                        // Each TDS entry becomes a deduction row; its "(-) " prefix makes the
                        // value red.
                        containerBinding?.totalsContainer?.addView(
                            createHorizontalLabelValueView(tds.tds_name, "(-) " + tds.tds_amount_formatted)
                        )
                    }
                }
            }
        }
    }

    fun addTaxRows() {
        // Adds one row per tax, in list order, with no prefix, so tax rows keep the regular
        // colour. A null list adds nothing.
        val taxes = presenter.details?.taxes
        if (taxes != null) {
            for (tax in taxes) {
                containerBinding?.totalsContainer?.addView(
                    createHorizontalLabelValueView(tax.tax_name, tax.tax_amount_formatted)
                )
            }
        }
    }

    // Hosts the line items list in a child fragment and adjusts the header and separator
    fun loadLineItems() {
        // Nothing happens when there are no line items, so an earlier child fragment is left in
        // place.
        val lineItemCount = presenter.details?.line_items?.size ?: 0
        if (lineItemCount > 0) {
            // Flag 1 is the inclusive pop, so any earlier line item fragment pushed under this
            // name, and anything above it, is removed first. Repeated loads therefore do not stack
            // duplicate fragments.
            childFragmentManager.popBackStackImmediate("transaction_line_item_fragment", 1)
            val transaction = childFragmentManager.beginTransaction()
            val bundle = Bundle()
            // The list is copied and stored under "transaction_line_items", the same key passed as
            // "type" below. The child fragment is handed only the key, not the list itself.
            viewModel?.putData(
                "transaction_line_items",
                presenter.details?.line_items?.let { ArrayList(it) }
            )
            bundle.putSerializable("type", "transaction_line_items")
            val additionalValues = HashMap<String, Any?>()
            additionalValues["is_inclusive_tax"] = presenter.details?.is_inclusive_tax
            additionalValues["module"] = presenter.details?.mModule
            bundle.putSerializable("additional_values", additionalValues)
            val fragment: Fragment = DetailsSubModuleFragment()
            fragment.arguments = bundle
            transaction.add(R.id.line_items, fragment).addToBackStack("transaction_line_item_fragment").commit()

            val lineItems = presenter.details?.line_items
            val container = containerBinding
            if (lineItems != null && container != null) {
                // A list that starts with a header row gets a 5dp bottom margin on the section
                // header and loses the header separator. Any other first row keeps the separator.
                val firstItem = lineItems.firstOrNull()
                val startsWithHeader = firstItem != null && firstItem.isItemHeader
                val header = container.lineItemsHeader
                if (startsWithHeader) {
                    val headerView = header.headerLayout
                    val params = headerView.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = mActivity.resources.getDimensionPixelSize(R.dimen.zb_dimen_5dp)
                    headerView.layoutParams = params
                }
                header.headerSeparator.visibility = if (startsWithHeader) View.GONE else View.VISIBLE
                val lastItem = lineItems.lastOrNull()
                // The bottom separator appears only when the last row is a product row. An empty
                // list hides it.
                container.lineItemsBottomSeparator.visibility =
                    if (lastItem != null && lastItem.isProductRow) View.VISIBLE else View.GONE
            }
        }
    }

    /** Redraws the address section from the presenter's details. */
    fun updateOtherDetailsViews() {
        // Delegates to `reloadData`, so it redraws the address section only.
        reloadData()
    }

    /** Redraws the line items list of the summary from the presenter's details. */
    fun updateSummaryViews() {
        loadLineItems()
    }

    /** Redraws the footer: the e-invoice push action and the onboarding what's-next card. */
    fun updateFooterViews() {
        setupEInvoicePush()
        showWhatsNextSuggestion()
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Shows the refresh progress indicator in the actions layout while refreshing, and hides
        // it otherwise.
        binding?.actionsLayout?.refreshProgress?.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    // Suggests the next step after a transaction is created during onboarding
    fun showWhatsNextSuggestion() {
        // `source` comes from the "source" argument read in `onViewCreated`. Outside onboarding,
        // or without details or a module, no card is shown.
        if (presenter.source == "user_onboarding") {
            val details = presenter.details ?: return
            val module = details.mModule ?: return
            when (module) {
                "bills" -> {
                    if (TransactionTaxHelper.canRecordPayment(mActivity, details.mModule, details)) {
                        showWhatsNextCard(
                            R.string.zb_whats_next_bill_payment_creation,
                            R.string.zohoinvoice_android_invoice_payments_add,
                            "record_payment",
                            "click_bill_payment_creation"
                        )
                    }
                }
                "invoices" -> {
                    if (TransactionTaxHelper.canRecordPayment(mActivity, details.mModule, details)) {
                        showWhatsNextCard(
                            R.string.zb_whats_next_invoice_payment_creation,
                            R.string.zohoinvoice_android_invoice_payments_add,
                            "record_payment",
                            "click_invoice_payment_creation"
                        )
                    }
                }
                "salesorder" -> {
                    val transactionStatus = details.transactionStatus
                    // A sales order qualifies only if it is neither void nor on hold, has no
                    // unconfirmed line items, has `invoiced_so_status` equal to 0, and the user
                    // may create invoices.
                    if (transactionStatus != "void" && transactionStatus != "onhold" &&
                        !details.has_unconfirmed_line_item && details.invoiced_so_status == 0 &&
                        ModulePermissionUtil.hasCreatePermission(mActivity, "invoices")
                    ) {
                        showWhatsNextCard(
                            R.string.zb_whats_next_invoice_creation,
                            R.string.zohoinvoice_android_customer_menu_createinvoice,
                            "create_invoice",
                            "click_invoice_creation"
                        )
                    }
                }
                "purchase_order" -> {
                    // Purchase orders try to suggest a bill first. Only if that does not apply do
                    // they fall through to suggesting a receive.
                    if (details.order_status == "cancelled" || details.status == "closed") {
                        return
                    }
                    val billedStatus = details.billed_status
                    // A bill is suggested when the billed status is empty or "to_be_billed", no
                    // bills exist yet, and the user may create bills.
                    if (billedStatus.isNullOrEmpty() || details.billed_status == "to_be_billed") {
                        if (details.bills.isNullOrEmpty() &&
                            ModulePermissionUtil.hasCreatePermission(mActivity, "bills")
                        ) {
                            showWhatsNextCard(
                                R.string.zb_whats_next_bill_creation,
                                R.string.zi_create_bill,
                                "create_bill",
                                "click_bill_creation"
                            )
                            return
                        }
                    }
                    val receivedStatus = details.received_status
                    // For example, a PO with billed_status "billed" and received_status
                    // "to_be_received" skips the bill branch and reaches the receive checks. Any
                    // other non-empty received status ends here.
                    if (!receivedStatus.isNullOrEmpty() && details.received_status != "to_be_received") {
                        return
                    }
                    // A receive is suggested only when there are no existing receives, the order
                    // is not a drop shipment, and the user may create purchase receives.
                    if (!details.purchasereceives.isNullOrEmpty() || details.is_drop_shipment ||
                        !ModulePermissionUtil.hasCreatePermission(mActivity, "purchase_receives")
                    ) {
                        return
                    }
                    showWhatsNextCard(
                        R.string.zb_whats_next_receive_creation,
                        R.string.zb_create_receive,
                        "create_purchase_receive",
                        "click_receive_creation"
                    )
                }
            }
        }
    }

    /**
     * Generic collapse/expand for a section and its arrow. Anything that is not VISIBLE, including
     * INVISIBLE, is treated as collapsed and gets expanded.
     */
    fun toggleSectionVisibility(view: View, arrowIcon: ImageView) {
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
            arrowIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_arrow_drop_down_single_line))
            return
        }
        view.visibility = View.VISIBLE
        arrowIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rotate_down_arrow_single_line))
    }

    override fun showErrorMessage(errorMessage: String) {
        Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun handleNetworkError(errorCode: Int, message: String?) {
        // Network errors are passed to the host activity's handler rather than shown here.
        mActivity.handleNetworkError(errorCode, message)
    }

    override fun setRedactedWarningVisibility(status: Boolean) {
        // Shows or hides the redacted-address warning inside the address section.
        binding?.addressLayout?.redactedWarningLayout?.warningLayout?.visibility =
            if (status) View.VISIBLE else View.GONE
    }

    override fun onNetworkRetry() {
        // Asks the parent screen, through the shared view model, to reload the details. The event
        // payload is empty.
        getViewModel().sendEvent("refresh_details", "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code 40 is forwarded to `attachmentHandler`. The permission
        // callback does the same for this code.
        if (requestCode == 40) {
            attachmentHandler?.handleRequestResult()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is not attached here; the returned root is attached by the fragment system.
        val inflatedBinding = FragmentOtherDetailsBinding.inflate(
            inflater,
            container,
            false
        )
        binding = inflatedBinding

        // Applies navigation-bar and display-cutout insets to the root.
        binding?.root?.applyWindowInsets(
            intArrayOf(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()),
            false
        )

        return binding?.root
    }


    override fun onDestroyView() {
        // The presenter is detached before the view is torn down. Clearing `binding` afterwards
        // turns every later binding write into a no-op.
        presenter.detachView()
        super.onDestroyView()
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // This is forwarded before calling `super`, unlike `onActivityResult`, which calls `super`
        // first.
        if (requestCode == 40) {
            attachmentHandler?.handleRequestResult()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrieve binding references from the inflated view.

        val mainBinding = binding
        // The sub-bindings must be cached before the headers and listeners below, which write
        // through `containerBinding`.
        addressBinding = mainBinding?.addressLayout
        infoBinding = mainBinding?.dispatchAddressLayout
        containerBinding = mainBinding?.lineItemsContainer

        // Runs on the fragment's lifecycle scope. `binding` is re-read when the coroutine runs, so
        // it returns quietly if the view is already gone by then.
        lifecycleScope.launch {
            val footer = binding?.actionsLayout ?: return@launch
            val context: Context = mActivity
            val einvoiceLabelsMeta = preferenceDataStore.getEInvoiceLabelsMeta()
            // Custom labels are used only when the org's country supports them and stored metadata
            // exists. Otherwise `EInvoiceHelper` supplies the labels.
            footer.setLabels(
                if (PreferenceUtil.hasCustomEInvoiceLabels(PreferenceUtil.getOrgCountryCode(context)) &&
                    einvoiceLabelsMeta != null
                ) {
                    EInvoiceActionsImpl(einvoiceLabelsMeta)
                } else {
                    EInvoiceHelper
                }
            )
        }

        val args = arguments
        val context = mActivity.applicationContext

        val apiController = ZIApiController(context)
        val prefs = mActivity.getSharedPreferences("ServicePrefs", 0)
        val db = DatabaseAccessor(mActivity.applicationContext)

        // Registers the presenter as the network callback of its own API controller, so request
        // results are delivered to the presenter.
        presenter = EInvoiceStampsPresenter().apply {
            mAPIRequestController = apiController
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = prefs
            source = args?.getString("source")
            mDataBaseAccessor = db
        }
        presenter.attachView(this)
        viewModel = ViewModelProvider(this)[ContactDetailsViewModel::class.java]

        // Chooses the VAT summary column headers by edition: VAT names for uae, saudiarabia and
        // bahrain; use-tax and reverse-charge rate titles for us and india; a generic tax name for
        // all others. Each case sets the amount header as well.
        when (presenter.getVersion()) {

            Version.uae, Version.saudiarabia, Version.bahrain -> {
                binding?.vatSummaryLayout?.nameHeader?.text = getString(R.string.zb_vat_name)
                binding?.vatSummaryLayout?.amountHeader?.text = getString(R.string.zb_vat_amount)
            }

            Version.us -> {
                binding?.vatSummaryLayout?.nameHeader?.text = getString(R.string.zb_android_us_use_tax_rate)
                binding?.vatSummaryLayout?.amountHeader?.text = getString(R.string.tax_amount)
            }

            Version.india -> {
                binding?.vatSummaryLayout?.nameHeader?.text = getString(R.string.zb_reverse_charge_rate_label)
                binding?.vatSummaryLayout?.amountHeader?.text = getString(R.string.tax_amount)
            }

            else -> {
                binding?.vatSummaryLayout?.nameHeader?.text = getString(R.string.zohoinvoice_android_settings_tax_name)
                binding?.vatSummaryLayout?.amountHeader?.text = getString(R.string.tax_amount)
            }
        }
        val details = presenter.details
        val module = details?.mModule

        // Retainer invoices title the line items section "description". Any other module,
        // including a null one when details are not set yet, gets the items title.
        if (module == "retainer_invoices") {
            containerBinding?.lineItemsHeader?.headerTitle?.text =
                getString(R.string.zohoinvoice_android_invoice_description)
        } else {
            containerBinding?.lineItemsHeader?.headerTitle?.text =
                getString(R.string.zohoinvoice_android_common_items)
        }

        // Click listeners are bound to the section headers and actions. Their numeric arguments
        // are passed through unchanged.
        binding?.moreDetailsView?.setOnClickListener(ClickRouter(this, 7))
        binding?.actionsLayout?.let { footer ->
            footer.primaryActionView.setOnClickListener(ClickDispatcher5(this, 8))
            footer.expandView.setOnClickListener(
                OtherDetailsExpandClickListener(this, footer)
            )
            footer.statusActionView.setOnClickListener(SwitchedClickListener(this, 8))
            footer.secondaryActionView.setOnClickListener(
                ActionClickListener5(this, 9)
            )
        }
        binding?.inventoryDetailsLayout?.let { inventory ->
            inventory.headerView.setOnClickListener(ScreenClickListener(2, this, inventory))
        }
        binding?.summaryLayout?.headerView?.setOnClickListener(
            ViewClickDispatcher(this, 8)
        )
        binding?.summaryLayout?.summarySection?.rootLayout?.setOnClickListener(ClickDispatcher6(this, 9))
        containerBinding?.totalsToggleLayout?.toggleView?.setOnClickListener(ListClickListener(this, 6))
        binding?.salesReceiptPaymentLayout?.headerView?.setOnClickListener(HeaderClickListener(this, 8))
        binding?.customFieldsLayout?.headerView?.setOnClickListener(SwitchClickListener(this, 9))
        binding?.imageDataLayout?.headerView?.setOnClickListener(ActionClickListener(this, 9))
        binding?.retainerInvoiceStatusLayout?.root?.setOnClickListener(ActionClickListener2(this, 8))
        binding?.footerLayout?.root?.setOnClickListener(ClickDispatcher4(this, 10))
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed.
        // The observer receives this fragment.
        getViewModel().details.observe(viewLifecycleOwner, OtherDetailsDataObserver(this))
    }

    /**
     * Rebuilds the address section from `presenter.details`. There are four cases: addresses
     * present; both empty and redacted with fetch allowed; both empty and redacted without fetch;
     * both empty and not redacted, which hides the container.
     */
    override fun reloadData() {

        val currentDetails = presenter.details
        val billingAddressStr =
            InvoiceUtil.formatAddress(currentDetails?.billing_address)

        val shippingAddressStr =
            InvoiceUtil.formatAddress(presenter.details?.shipping_address)

        var needsAccessFlag = false

        // Only sales orders mark empty addresses as redacted. Any other module with empty
        // addresses hides the whole address container.
        if (presenter.details?.mModule == "salesorder") {
            val salesOrderDetails = presenter.details
            if (salesOrderDetails != null && salesOrderDetails.is_data_redacted) {
                needsAccessFlag = true
            }
        }

        if (TextUtils.isEmpty(billingAddressStr) && TextUtils.isEmpty(shippingAddressStr)) {
            if (needsAccessFlag) {
                addressBinding?.addressDetails?.addressDetailsLayout?.visibility = View.GONE
                addressBinding?.redactedWarningLayout?.root?.visibility = View.VISIBLE

                val redactedDetails = presenter.details
                // When fetching is allowed, the hidden-address message, info icon and fetch button
                // are shown. Otherwise the redacted message, formatted with the app name, and a
                // more-info button are shown.
                if (redactedDetails?.can_fetch_redacted_data == true) {

                    binding?.addressLayout?.redactedWarningLayout?.message?.setText(
                        getString(R.string.zb_address_hidden_messsage)
                    )
                    binding?.addressLayout?.redactedWarningLayout?.infoIcon?.setImageResource(R.drawable.ic_zb_hided_info)

                    binding?.addressLayout?.redactedWarningLayout?.fetchAddressLayout?.visibility = View.VISIBLE
                    binding?.addressLayout?.redactedWarningLayout?.moreInfoButton?.visibility = View.GONE

                    binding?.addressLayout?.redactedWarningLayout?.fetchAddressButton?.setOnClickListener(
                        ClickDispatcher11(this, 13)
                    )

                } else {

                    binding?.addressLayout?.redactedWarningLayout?.message?.text =
                        getString(R.string.zb_address_redacted_message, getString(R.string.app_name))

                    binding?.addressLayout?.redactedWarningLayout?.infoIcon?.setImageResource(R.drawable.ic_info)

                    binding?.addressLayout?.redactedWarningLayout?.fetchAddressLayout?.visibility = View.GONE
                    binding?.addressLayout?.redactedWarningLayout?.moreInfoButton?.visibility = View.VISIBLE

                    binding?.addressLayout?.redactedWarningLayout?.moreInfoButton?.setOnClickListener(
                        app.ui.click.ActionClickListener(this, 15)
                    )
                }
                // The container is made visible so the warning can be seen, even though both
                // address strings are empty.
                setupAddressToggle(billingAddressStr, shippingAddressStr)
            } else {
                binding?.addressLayout?.addressContainer?.visibility = View.GONE
            }
        } else {
            addressBinding?.addressDetails?.addressDetailsLayout?.visibility = View.VISIBLE
            addressBinding?.redactedWarningLayout?.root?.visibility = View.GONE

            // Addresses are shown, but a "show address" button is added when the data is redacted
            // and can be fetched. This lets the full address be requested in place of the shown
            // text.
            if (presenter.details?.is_data_redacted == true &&
                presenter.details?.can_fetch_redacted_data == true
            ) {
                binding?.addressLayout?.addressDetails?.showAddressButton?.visibility = View.VISIBLE
                binding?.addressLayout?.addressDetails?.showAddressButton?.setOnClickListener(
                    CurrencyRowContent(this, 17)
                )
            } else {
                binding?.addressLayout?.addressDetails?.showAddressButton?.visibility = View.GONE
            }
            binding?.addressLayout?.addressDetails?.billingAddress?.text = billingAddressStr
            binding?.addressLayout?.addressDetails?.shippingAddress?.text = shippingAddressStr
            // This must run after the text is set: it reveals the container and, if the content is
            // already visible, re-applies the per-address visibility.
            setupAddressToggle(billingAddressStr, shippingAddressStr)
        }
    }
}
