/*
 * A fragment that inflates a scroll layout, wraps selected child views in a ScrollContentBinding,
 * and in onViewCreated reads "type", "isTablet" and "otherBranchInvoice" from its arguments. On
 * tablets, header labels are set once through setLabels. On other devices, each row writes its own
 * amount and balance labels. For every Invoices entry it inflates a row, fills in the number,
 * date, amount, balance and branch (plus a project or estimate value for "isFromInvoice"), and
 * inserts the row into the binding's container at its list index. binding exists only between
 * onCreateView and onDestroyView, so all view work goes through null-safe calls on it.
 */
package com.zoho.invoice.ui.retainersCredits

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.databinding.ScrollContentBinding
import app.insets.WindowInsetsHelper

import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.creditRetainers.Invoices
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper

@StabilityInferred(parameters = 0)
class AssociateCreditsFragment2 : BaseFragment() {

    /**
     * Read from the "type" argument in onViewCreated and used to choose labels and row text. It is
     * null when the fragment has no arguments and "" when the key is absent, and both of those
     * fall into the else branches.
     */
    var type: String? = null
    /**
     * Defaults to false when there are no arguments or no "isTablet" key, because getBoolean
     * returns false for a missing key.
     */
    var isTablet = false
    /**
     * Non-null only from onCreateView until onDestroyView, so code running outside that window
     * reads null.
     */
    var binding: ScrollContentBinding? = null

    // Helper to set label text when isTablet
    fun setLabels(amount: String, balance: String, number: String, date: String) {
        // Values map by parameter order: amount goes to headerText, balance to subtitleText,
        // number to dueText and date to amountText. Callers must pass them in that order. When
        // binding is null, every assignment is skipped.
        binding?.headerText?.text = amount
        binding?.subtitleText?.text = balance
        binding?.dueText?.text = number
        binding?.amountText?.text = date
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment returns this root itself.
        val view = inflater.inflate(R.layout.associate_credits_other_branches, container, false)
        // findChildViewById returns null for an id that is not in the layout, so these label views
        // may be null inside the binding.
        val amountLabel = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.amount_label)
        val associateLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.associate_linearlayout)
        val balanceLabel = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.balance_label)
        val branchLabel = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.branchLabel)
        // lineitem_root is the only required child here. If it is missing, inflation fails
        // immediately with the resource name in the message.
        val lineItemRoot = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lineitem_root)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.lineitem_root)
            )
        val moduleDate = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.moduleDate)
        val moduleName = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.moduleName)
        val projOrEstimate = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.proj_or_estimate)
        // The layout's root must be a ScrollView, otherwise this cast throws a ClassCastException.
        val scrollView = view as ScrollView
        // The binding is assembled by hand from the views found above instead of through a
        // generated inflate call.
        binding = ScrollContentBinding(
            scrollView,
            amountLabel,
            balanceLabel,
            lineItemRoot,
            moduleDate,
            moduleName,
            projOrEstimate
        )
        return scrollView
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops referencing views once its view is torn down.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The BaseFragment implementation of onViewCreated is named explicitly.
        super<BaseFragment>.onViewCreated(view, savedInstanceState)
        binding?.root?.let { scrollView ->
            WindowInsetsHelper.applyWindowInsets(scrollView, false)
        }

        // An empty string is passed as the default, so a missing key yields "" rather than null.
        // Only missing arguments yield null.
        type = arguments?.getString("type", "")
        isTablet = arguments?.getBoolean("isTablet") ?: false

        // Starts from an empty container, so each row's later addView index equals the current
        // child count.
        binding?.container?.removeAllViews()

        // The header labels are set once for the whole table. "isFromCN" has no case here and gets
        // the default invoice labels. For example, "isFromRetainers" passes the invoice amount,
        // balance, number and date strings.
        if (isTablet) {
            when (type) {
                "is_apply_credits_for_bills" -> {
                    setLabels(
                        getString(R.string.zohoinvoice_android_expense_amount),
                        getString(R.string.apply_credits_available_balance),
                        getString(R.string.apply_credits_type),
                        getString(R.string.zohoinvoice_android_expense_date)
                    )
                }
                "isFromVendorAdvance", "is_from_vendor_credits" -> {
                    setLabels(
                        getString(R.string.customer_payments_bill_amount),
                        getString(R.string.vendor_credits_bill_balance),
                        getString(R.string.zb_bill_number_symbol),
                        getString(R.string.bill_date_label)
                    )
                }
                "isFromRetainers" -> {
                    setLabels(
                        getString(R.string.customer_payments_invoices_invoiceamount),
                        getString(R.string.invoice_balance),
                        getString(R.string.invoice_number),
                        getString(R.string.zb_invoice_date)
                    )
                }
                "isFromInvoice" -> {
                    // The project or estimate column header is shown only for "isFromInvoice",
                    // with the estimate label from AppUtils formatted into the string.
                    binding?.statusText?.let { textView ->
                        textView.visibility = View.VISIBLE
                        textView.text = getString(R.string.zb_projects_or_estimate, AppUtils.getEstimateLabel(mActivity))
                    }
                    setLabels(
                        getString(R.string.zohoinvoice_customer_payments_retainer_invoiceamount),
                        getString(R.string.zohoinvoice_retainer_balance),
                        getString(R.string.zb_common_retainer_invoice),
                        getString(R.string.zohoinvoice_android_expense_date)
                    )
                }
                "isUseCredits" -> {
                    setLabels(
                        getString(R.string.credit_amount),
                        getString(R.string.credits_available),
                        getString(R.string.zb_creditnotes_CNNo),
                        getString(R.string.zb_settings_CreditNotes_CreditNoteDate)
                    )
                }
                else -> {
                    // Default case
                    setLabels(
                        getString(R.string.customer_payments_invoices_invoiceamount),
                        getString(R.string.invoice_balance),
                        getString(R.string.invoice_number),
                        getString(R.string.zb_invoice_date)
                    )
                }
            }
        }

        // This is an unchecked cast. When the key is absent the list is null, no rows are built,
        // and the container stays empty.
        val invoiceList = arguments?.getSerializable("otherBranchInvoice") as ArrayList<Invoices>?

        invoiceList?.forEachIndexed { index, invoice ->
            val itemView = layoutInflater.inflate(R.layout.apply_credits_other_branches, null, false)
            // Amount, balance, branch, date, number and the project or estimate value are required
            // and throw with the resource name if missing. The remaining lookups may be null.
            val amount = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.amount)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.amount)
                )
            val amountAndLabel = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.amount_and_label)
            var amountLabel: TextView? = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.amount_label)
            val balance = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.balance)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.balance)
                )
            val balanceAndLabel = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.balance_and_label)
            var balanceLabel: TextView? = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.balance_label)
            val branch = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.branch)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.branch)
                )
            val branchAndLabel = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.branch_and_label)
            val branchLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.branchLabel)
            val date = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.date)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.date)
                )
            val dateAndNumber = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.date_and_number)
            val lineItem = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.lineItem)
            val container = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.linearLayoutProjectOrEstimate)
            val number = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.number)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.number)
                )
            val projOrEstimate = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.proj_or_estimate)
            val projectsOrEstimateValue =
                ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.projects_or_estimate_value)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            itemView.resources.getResourceName(R.id.projects_or_estimate_value)
                    )
            // Each row's root must be a ConstraintLayout, because it is cast here and later given
            // an id.
            val layout = itemView as ConstraintLayout

            // On tablets only these local references are cleared. The safe calls below then leave
            // the row's own label views untouched, and the header from setLabels stands in for
            // them.
            if (isTablet) {
                amountLabel = null
                balanceLabel = null
            }

            // This is the default number text. Some branches below override it.
            number.text = invoice.number

            when (type) {
                "is_apply_credits_for_bills" -> {
                    if (!isTablet) {
                        amountLabel?.setText(R.string.zohoinvoice_android_expense_amount)
                        balanceLabel?.setText(R.string.apply_credits_available_balance)
                    }
                    // Bill credits with no number show the vendor advance string instead. For
                    // example, a number of "" shows that label, while "BL-1" is kept as is.
                    if (TextUtils.isEmpty(invoice.number)) {
                        number.text = getString(R.string.vendor_advance)
                    } else {
                        number.text = invoice.number
                    }
                }
                "isFromVendorAdvance", "is_from_vendor_credits" -> {
                    if (!isTablet) {
                        amountLabel?.setText(R.string.customer_payments_bill_amount)
                        balanceLabel?.setText(R.string.vendor_credits_bill_balance)
                    }
                }
                "isFromRetainers" -> {
                    if (!isTablet) {
                        amountLabel?.text = getString(R.string.customer_payments_invoices_invoiceamount)
                        balanceLabel?.text = getString(R.string.invoice_balance)
                    }
                }
                "isFromCN" -> {
                    if (!isTablet) {
                        amountLabel?.setText(R.string.customer_payments_invoices_invoiceamount)
                        balanceLabel?.setText(R.string.invoice_balance)
                    }
                }
                "isFromInvoice" -> {
                    // The value view is shown for invoice rows on every device. The surrounding
                    // container and its label are set up only on non-tablet devices.
                    projectsOrEstimateValue.visibility = View.VISIBLE
                    if (!isTablet) {
                        amountLabel?.setText(R.string.zohoinvoice_customer_payments_retainer_invoiceamount)
                        balanceLabel?.setText(R.string.zohoinvoice_retainer_balance)
                        container?.visibility = View.VISIBLE
                        projOrEstimate?.text = getString(R.string.zb_projects_or_estimate, AppUtils.getEstimateLabel(mActivity))
                    }

                    // An empty name shows "--" and hides the container. On tablets the value view
                    // still shows "--".
                    if (TextUtils.isEmpty(invoice.project_or_estimate_name)) {
                        projectsOrEstimateValue.text = "--"
                        container?.visibility = View.GONE
                    } else {
                        projectsOrEstimateValue.text = invoice.project_or_estimate_name
                    }
                }
                "isUseCredits" -> {
                    if (!isTablet) {
                        amountLabel?.setText(R.string.credit_amount)
                        balanceLabel?.setText(R.string.credits_available)
                    }
                    // Only the two entity values checked here change the number. Any other entity
                    // keeps invoice.number from the default above.
                    if (invoice.entity == "90") {
                        number.text = invoice.number
                    }
                    // For this entity, an empty number is replaced by the excess payment string.
                    if (invoice.entity == "45") {
                        if (TextUtils.isEmpty(invoice.number)) {
                            number.text = getString(R.string.excess_payment)
                        } else {
                            number.text = invoice.number
                        }
                    }
                }
                else -> {
                    // This covers "isFromCN" and unknown types as well, using invoice amount and
                    // balance labels.
                    if (!isTablet) {
                        amountLabel?.setText(R.string.customer_payments_invoices_invoiceamount)
                        balanceLabel?.setText(R.string.invoice_balance)
                    }
                    number.text = invoice.number
                }
            }

            // These are the already formatted strings from Invoices, shown without further
            // processing.
            date.text = invoice.date_formatted
            amount.text = invoice.total_formatted
            balance.text = invoice.balance_formatted

            // The branch label is optional in the row layout. Its text switches between location
            // and bank branch depending on LocationIdHelper.
            branchLabel?.let { label ->
                // Cached lookup of whether locations are enabled
                label.text = if (LocationIdHelper.isLocationEnabled()) {
                    mActivity.getString(R.string.zohoinvoice_location)
                } else {
                    mActivity.getString(R.string.zohoinvoice_bank_branch)
                }
            }

            branch.text = invoice.location_name

            // Row ids start at 1, so the row at index 0 gets id 1. The lookup below then finds any
            // earlier row for the same position.
            layout.id = index + 1

            // Any child that already has this row's id is removed before the row is inserted at
            // its list position, so rows never appear twice. On failure, parentFragment is cast to
            // AssociateCreditsFragment to show a message, so this fragment must be hosted
            // inside one.
            try {
                // removeView is given a null view when no child has this id. If anything fails,
                // the catch reports it through the parent fragment instead of crashing.
                binding?.container?.removeView(binding?.container?.findViewById(index + 1))
                binding?.container?.addView(layout, index)
            } catch (ex: Exception) {
                (parentFragment as AssociateCreditsFragment).showMessage(getString(R.string.item_add_exception_message))
            }
        }
    }
}
