/*
 * Builds the screen for applying a balance to transactions, inside a parent
 * AssociateCreditsFragment. onCreateView binds the layout by hand and throws when a required view
 * is missing. onViewCreated then reads the fragment arguments, fills the header texts for the
 * source type and inflates one row per transaction. Each row's amount field gets a text watcher, a
 * focus listener and, for bills, a pay-in-full listener, and every one of them is handed this
 * fragment; updatePaymentDetails is the method through which a value can be written back into a
 * field. Header column titles and bottom weights are set only on tablets, while phone rows carry
 * their own labels. The parent's save menu gets 0 once rows are built, or -1 when there is nothing
 * to apply.
 */
package com.zoho.invoice.ui.retainersCredits

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.creditRetainers.Invoices
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.PayFullClickListener
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.PreferenceUtil
import app.databinding.ApplyCreditLineItemBinding
import app.databinding.AssociateCreditsBinding
import app.databinding.ProgressBarBinding
import app.insets.WindowInsetsHelper
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Shows the transactions that a balance, whether credits, retainer, advance or credit note, can be
 * applied to. There is one editable amount row per entry of the "currentBranchesInvoices"
 * argument. The "type" argument picks the labels. This fragment must be hosted by
 * AssociateCreditsFragment, because several methods cast parentFragment to that type.
 */
class CreateAssociateCreditsFragment : BaseFragment() {

    /**
     * Binding of the whole screen, set in onCreateView and cleared in onDestroyView. Every use
     * goes through ?., so a call that arrives after the view is gone does nothing instead of
     * throwing.
     */
    private var binding: AssociateCreditsBinding? = null
    /**
     * Binding of the row being built in onViewCreated. It is replaced on every loop pass, so after
     * the loop it refers only to the last row. That is why the listeners are given the pass's
     * local lineItem field and not this property.
     */
    private var lineItemBinding: ApplyCreditLineItemBinding? = null

    /**
     * Value of the "type" argument, set in onViewCreated. setDetailTexts and showApplyError
     * compare it again, so it must be set before either of them runs.
     */
    private var sourceType: String? = null
    /**
     * Read from the "isTablet" argument. True adds the header column titles and a zero hint on
     * each row; false puts the amount and balance labels on each row instead.
     */
    var isTablet: Boolean = false

    /**
     * Drops both bindings before the superclass call, so the fragment, which can outlive its view,
     * keeps no reference to destroyed views.
     */
    override fun onDestroyView() {
        binding = null
        lineItemBinding = null
        super.onDestroyView()
    }

    /**
     * Runs after onCreateView has set binding. It reads the arguments, fills the header for the
     * source type and builds one row per transaction. A missing or empty transaction list shows
     * the error text instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            WindowInsetsHelper.applyInsets(
                it.scrollView,
                intArrayOf(
                    WindowInsetsCompat.Type.systemBars(),
                    WindowInsetsCompat.Type.displayCutout()
                ),
                // Left and right keep their defaults (mask 150 of the compiled call); top and
                // bottom are left alone, and the insets go in as margins.
                applyTop = false,
                applyBottom = false,
                asMargin = true
            )
        }
        // A missing "type" key gives "", and missing arguments give null; both fall to the else
        // branch of the two when blocks below.
        sourceType = arguments?.getString("type", "")
        isTablet = arguments?.getBoolean("isTablet") == true
        // Starts the row container empty, so it holds only the rows built below.
        binding?.lineitemRoot?.removeAllViews()
        // getInt returns 0 when the key is missing, so this is null only when the fragment has no
        // arguments.
        val decimalPoint: Int? = arguments?.getInt("decimalPoint")
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 12.345 stays
        // 12.345 and not its long binary expansion. A missing key gives 0.0, and the !! throws
        // when there are no arguments at all.
        val numStr =
            BigDecimal.valueOf(arguments?.getDouble("balance_unformatted", 0.toDouble())!!)
        // Rounds to decimalPoint places, half up: 12.345 at 2 becomes 12.35, and 7 at 2 becomes
        // 7.00.
        val balanceAmount: BigDecimal? =
            decimalPoint?.let { numStr.setScale(it, RoundingMode.HALF_UP) }
        // Chooses the header texts per source type: the balance line, the label of the remaining
        // amount and the label beside the total to apply. The five column titles are set only on
        // tablets.
        when (sourceType) {
            "is_apply_credits_for_bills" -> {
                // The rounded balance fills the bill_balance format string as its argument.
                setBalanceTexts(
                    getString(R.string.bill_balance, balanceAmount),
                    getString(R.string.apply_credits_final_bill_balance),
                    getString(R.string.zb_bill_total_amount_applied)
                )
                // The column titles exist only in the tablet header; phones get labels on each row
                // further down.
                if (isTablet) {
                    setDetailTexts(
                        getString(R.string.zohoinvoice_android_expense_amount),
                        getString(R.string.apply_credits_available_balance),
                        getString(R.string.apply_credits_type),
                        getString(R.string.zohoinvoice_android_expense_date),
                        getString(R.string.zb_bill_amount_applied)
                    )
                }
            }

            "isUseCredits" -> {
                // For credits used on an invoice, the rounded balance is formatted into
                // inv_balance, and the apply label ends in ": ".
                setBalanceTexts(
                    getString(
                        R.string.inv_balance,
                        balanceAmount
                    ),
                    getString(R.string.invoice_balance_due),
                    getString(R.string.zohoinvoice_android_amount_to_credits) + ": "
                )
                if (isTablet) {
                    setDetailTexts(
                        getString(R.string.credit_amount),
                        getString(R.string.credits_available),
                        getString(R.string.zb_creditnotes_CNNo),
                        getString(R.string.zb_settings_CreditNotes_CreditNoteDate),
                        getString(R.string.zohoinvoice_android_amount_to_credits)
                    )
                }
                // The note appears only for the India version, with tax enabled and a tax
                // treatment for which isUnregistered returns false. Its text is not set here, so
                // it shows what the layout holds.
                if (PreferenceUtil.getVersion(mActivity) == Version.india && PreferenceUtil.isTaxEnabled(
                        mActivity
                    ) && !PreferenceUtil.isUnregistered(
                        PreferenceUtil.getTaxTreatment(
                            mActivity
                        )
                    )
                ) {
                    binding?.note?.visibility = View.VISIBLE
                }
            }

            "isFromVendorAdvance" -> {
                // The balance is appended after " : " here, not formatted into a resource string.
                setBalanceTexts(
                    getString(R.string.balance) + " : " + balanceAmount,
                    getString(R.string.remaining_credits),
                    getString(R.string.zohoinvoice_android_amount_to_credits) + ": "
                )
                if (isTablet) {
                    setDetailTexts(
                        getString(R.string.customer_payments_bill_amount),
                        getString(R.string.vendor_credits_bill_balance),
                        getString(R.string.zb_bill_number_symbol),
                        getString(R.string.bill_date_label),
                        getString(R.string.zohoinvoice_android_amount_to_credits)
                    )
                }
            }

            "is_from_vendor_credits" -> {
                // Vendor credits use the same labels as vendor advances, except that the balance
                // goes through zb_common_Balance.
                setBalanceTexts(
                    getString(R.string.zb_common_Balance, balanceAmount),
                    getString(R.string.remaining_credits),
                    getString(R.string.zohoinvoice_android_amount_to_credits) + ": "
                )
                if (isTablet) {
                    setDetailTexts(
                        getString(R.string.customer_payments_bill_amount),
                        getString(R.string.vendor_credits_bill_balance),
                        getString(R.string.zb_bill_number_symbol),
                        getString(R.string.bill_date_label),
                        getString(R.string.zohoinvoice_android_amount_to_credits)
                    )
                }
            }

            "isFromRetainers" -> {
                // Retainers show the "unusedRetainerPayment" string argument as it arrives, not
                // the rounded balanceAmount.
                setBalanceTexts(
                    getString(
                        R.string.zb_common_Balance,
                        arguments?.getString("unusedRetainerPayment")
                    ),
                    getString(R.string.amount_retainer_available),
                    getString(R.string.amount_retainer_invoice)
                )
                if (isTablet) {
                    setDetailTexts(
                        getString(R.string.customer_payments_invoices_invoiceamount),
                        getString(R.string.invoice_balance),
                        getString(R.string.invoice_number),
                        getString(R.string.zb_invoice_date),
                        getString(R.string.amount)
                    )
                }
                // A global-version organisation with tax enabled sees the retainer note; unlike
                // the India case, the text is set here.
                if (PreferenceUtil.getVersion(mActivity) == Version.global && PreferenceUtil.isTaxEnabled(mActivity)) {
                    binding?.note?.visibility = View.VISIBLE
                    binding?.note?.text = getString(R.string.notes_in_apply_retainers)
                }
            }

            "isFromCN" -> {
                // Credit notes use the invoice column titles with the amount-to-credits label.
                setBalanceTexts(
                    getString(R.string.zb_common_Balance, balanceAmount),
                    getString(R.string.remaining_credits),
                    getString(R.string.zohoinvoice_android_amount_to_credits) + ": "
                )
                if (isTablet) {
                    setDetailTexts(
                        getString(R.string.customer_payments_invoices_invoiceamount),
                        getString(R.string.invoice_balance),
                        getString(R.string.invoice_number),
                        getString(R.string.zb_invoice_date),
                        getString(R.string.zohoinvoice_android_amount_to_credits)
                    )
                }
            }

            "isFromInvoice" -> {
                // The currency symbol argument fills inv_balance, and the rounded amount is
                // appended after it. For example, 12.35 follows whatever text the symbol produces.
                setBalanceTexts(
                    getString(
                        R.string.inv_balance,
                        arguments?.getString("currencySymbol")
                    ) + balanceAmount,
                    getString(R.string.invoice_balance_due),
                    getString(R.string.zb_retainer_amount_used)
                )
                // The invoice source adds a project or estimate column title on tablets, built
                // from the organisation's estimate label.
                if (isTablet) {
                    binding?.projOrEstimate?.visibility = View.VISIBLE
                    binding?.projOrEstimate?.text = getString(
                        R.string.zb_projects_or_estimate, PreferenceUtil.getEstimateLabel(
                            mActivity
                        )
                    )
                    setDetailTexts(
                        getString(R.string.zohoinvoice_customer_payments_retainer_invoiceamount),
                        getString(R.string.zohoinvoice_retainer_balance),
                        getString(R.string.zb_common_retainer_invoice),
                        getString(R.string.zohoinvoice_android_expense_date),
                        getString(R.string.amount)
                    )
                }
                // Same note condition and text as the retainer source.
                if (PreferenceUtil.getVersion(mActivity) == Version.global && PreferenceUtil.isTaxEnabled(mActivity)) {
                    binding?.note?.visibility = View.VISIBLE
                    binding?.note?.text = getString(R.string.notes_in_apply_retainers)
                }
            }

            else -> {
                // Any other type lands here, including "" and null. The texts match the vendor
                // advance header, but with the invoice column titles.
                setBalanceTexts(
                    getString(R.string.balance) + " : " + balanceAmount,
                    getString(R.string.remaining_credits),
                    getString(R.string.zohoinvoice_android_amount_to_credits) + ": "
                )
                if (isTablet) {
                    setDetailTexts(
                        getString(R.string.customer_payments_invoices_invoiceamount),
                        getString(R.string.invoice_balance),
                        getString(R.string.invoice_number),
                        getString(R.string.zb_invoice_date),
                        getString(R.string.zohoinvoice_android_amount_to_credits)
                    )
                }
            }
        }
        // The due field gets the rounded number alone, with no currency or label.
        binding?.invBalanceDue?.text = balanceAmount.toString()
        // An unchecked cast of the serialized list. A missing key gives null, which leads to
        // showApplyError just as an empty list does.
        val appliedInvoices =
            arguments?.getSerializable("currentBranchesInvoices") as ArrayList<Invoices>?

        if (appliedInvoices != null) {
            if (appliedInvoices.isNotEmpty()) {
                // Hides the error text and shows the list, the reverse of what showApplyError
                // does.
                binding?.errorInfo?.visibility = View.GONE
                binding?.root?.visibility = View.VISIBLE
                // index is both the row's insertion position and, plus one, its view id.
                appliedInvoices.forEachIndexed { index, invoice ->
                    if (decimalPoint != null) {
                        // Read before the row is built. A null amount leaves the field empty apart
                        // from its hint.
                        val amountApplied = invoice.amountApplied
                        // Inflated with the container as parent so it gets the right layout
                        // params, but not attached yet; it is added later at its index.
                        val lineItemView = layoutInflater.inflate(
                            R.layout.apply_credit_line_item,
                            binding?.lineitemRoot,
                            false
                        )
                        // Id of the first required view that is found missing
                        var missingId = R.id.amount
                        // Binds the row by hand. Each required view is looked up in a fixed order,
                        // and missingId is moved to it before the lookup, so a null stops the
                        // chain with that id. Optional views may be null and are passed as found.
                        val lineItem = run {
                            val amount = ViewBindings.findChildViewById<RobotoRegularTextView>(lineItemView, R.id.amount)
                            if (amount != null) {
                                val amountAndLabel = ViewBindings.findChildViewById<ConstraintLayout>(lineItemView, R.id.amount_and_label)
                                val amountLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(lineItemView, R.id.amount_label)
                                missingId = R.id.amount_to_credit_transaction
                                val amountToCreditTransaction = ViewBindings.findChildViewById<RobotoRegularEditText>(lineItemView, R.id.amount_to_credit_transaction)
                                if (amountToCreditTransaction != null) {
                                    val amountToCreditTransactionLayout = ViewBindings.findChildViewById<TextInputLayout>(lineItemView, R.id.amount_to_credit_transaction_layout)
                                    missingId = R.id.balance
                                    val balance = ViewBindings.findChildViewById<RobotoRegularTextView>(lineItemView, R.id.balance)
                                    if (balance != null) {
                                        val balanceAndLabel = ViewBindings.findChildViewById<ConstraintLayout>(lineItemView, R.id.balance_and_label)
                                        val balanceLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(lineItemView, R.id.balance_label)
                                        missingId = R.id.branch
                                        val branch = ViewBindings.findChildViewById<RobotoRegularTextView>(lineItemView, R.id.branch)
                                        if (branch != null) {
                                            val branchAndLabel = ViewBindings.findChildViewById<ConstraintLayout>(lineItemView, R.id.branch_and_label)
                                            val branchLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(lineItemView, R.id.branchLabel)
                                            missingId = R.id.date
                                            val date = ViewBindings.findChildViewById<RobotoRegularTextView>(lineItemView, R.id.date)
                                            if (date != null) {
                                                val dateAndNumber = ViewBindings.findChildViewById<ConstraintLayout>(lineItemView, R.id.date_and_number)
                                                val lineItemLayout = ViewBindings.findChildViewById<LinearLayout>(lineItemView, R.id.lineItem)
                                                val linearLayoutProjectOrEstimate = ViewBindings.findChildViewById<ConstraintLayout>(lineItemView, R.id.linearLayoutProjectOrEstimate)
                                                missingId = R.id.number
                                                val number = ViewBindings.findChildViewById<RobotoRegularTextView>(lineItemView, R.id.number)
                                                if (number != null) {
                                                    missingId = R.id.pay_full
                                                    val payFull = ViewBindings.findChildViewById<RobotoRegularTextView>(lineItemView, R.id.pay_full)
                                                    if (payFull != null) {
                                                        val projOrEstimate = ViewBindings.findChildViewById<RobotoRegularTextView>(lineItemView, R.id.proj_or_estimate)
                                                        missingId = R.id.projects_or_estimate_value
                                                        val projectsOrEstimateValue = ViewBindings.findChildViewById<RobotoRegularTextView>(lineItemView, R.id.projects_or_estimate_value)
                                                        if (projectsOrEstimateValue != null) {
                                                            // Every required view was found. The row's root must
                                                            // be a ConstraintLayout, or this cast throws.
                                                            return@run ApplyCreditLineItemBinding(
                                                                lineItemView as ConstraintLayout,
                                                                amount,
                                                                amountLabel,
                                                                amountToCreditTransaction,
                                                                balance,
                                                                balanceLabel,
                                                                branch,
                                                                branchAndLabel,
                                                                branchLabel,
                                                                date,
                                                                linearLayoutProjectOrEstimate,
                                                                number,
                                                                payFull,
                                                                projOrEstimate,
                                                                projectsOrEstimateValue
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when a required view was null. getResourceName gives
                            // the full package:id/name form used in the message.
                            val resourceName = lineItemView.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        }
                        // Kept in the property so the code below can reach the row. The next pass
                        // overwrites it.
                        lineItemBinding = lineItem

                        // Zero used for tablet hints and scaled per row; for example, 0 at scale 2
                        // prints as "0.00".
                        val zero = 0.toBigDecimal()

                        // Default hint. The per-type branches below replace it for every source
                        // except the retainer and invoice ones.
                        lineItemBinding?.amountToCreditTransaction?.setHint(R.string.amount)
                        // Default number text; some branches below replace it.
                        lineItemBinding?.number?.text = invoice.number

                        //Set the value to Amount to credit field
                        if (amountApplied != null) {
                            // The runnable is posted, so it runs only after this callback returns.
                            // By then the watcher and focus listener added below are already on
                            // the field.
                            lineItemBinding?.amountToCreditTransaction?.post(
                                androidx.camera.core.d(
                                    this,
                                    lineItem.amountToCreditTransaction,
                                    amountApplied
                                )
                            )
                        }

                        // The watcher gets the invoice and its index in the list, which ties edits
                        // in this field to that list entry.
                        lineItemBinding?.amountToCreditTransaction?.addTextChangedListener(
                            AddLineItemWatcher(
                                this@CreateAssociateCreditsFragment,
                                decimalPoint,
                                lineItem.amountToCreditTransaction,
                                invoice,
                                index
                            )
                        )

                        // Gets the field, the scale and this fragment, so a value can be written
                        // back through updatePaymentDetails.
                        lineItemBinding?.amountToCreditTransaction?.onFocusChangeListener =
                            DecimalScaleFocusListener(
                                lineItem.amountToCreditTransaction,
                                decimalPoint, this
                            )

                        // Row setup per source type. Tablet rows show a zero hint at the scale,
                        // because the header already titles the columns. Phone rows set their own
                        // amount and balance labels, since setDetailTexts runs only on tablets.
                        when (sourceType) {
                            "is_apply_credits_for_bills" -> {
                                if (isTablet) {
                                    lineItemBinding?.amountToCreditTransaction?.hint =
                                        zero.setScale(decimalPoint, RoundingMode.HALF_UP)
                                            .toString()
                                } else {
                                    lineItemBinding?.amountToCreditTransaction?.setHint(R.string.zb_bill_amount_applied)
                                    lineItemBinding?.amountLabel?.setText(R.string.zohoinvoice_android_expense_amount)
                                    lineItemBinding?.balanceLabel?.setText(R.string.apply_credits_available_balance)
                                }
                                // Reveals the pay-in-full link for bills only. Other types leave
                                // it as the layout has it.
                                if (lineItemBinding?.payFull?.visibility == View.GONE) {
                                    lineItemBinding?.payFull?.visibility = View.VISIBLE
                                }
                                lineItemBinding?.payFull?.text =
                                    getString(R.string.apply_credits_pay_in_full)
                                // The listener gets this row's own field, so pay in full acts on
                                // this row only.
                                lineItemBinding?.payFull?.setOnClickListener(
                                    PayFullClickListener(
                                        2,
                                        lineItem.amountToCreditTransaction,
                                        this@CreateAssociateCreditsFragment
                                    )
                                )
                                // A bill row with an empty or null number is labelled as a vendor
                                // advance.
                                if (TextUtils.isEmpty(invoice.number)) {
                                    lineItemBinding?.number?.text =
                                        getString(R.string.vendor_advance)
                                } else {
                                    lineItemBinding?.number?.text = invoice.number
                                }
                            }
                            "isFromVendorAdvance", "is_from_vendor_credits" -> {
                                // Vendor advances and vendor credits share the bill amount and
                                // bill balance labels.
                                if (isTablet) {
                                    lineItemBinding?.amountToCreditTransaction?.hint =
                                        zero.setScale(decimalPoint, RoundingMode.HALF_UP)
                                            .toString()
                                } else {
                                    lineItemBinding?.amountToCreditTransaction?.setHint(R.string.zohoinvoice_android_amount_to_credits)
                                    lineItemBinding?.amountLabel?.setText(R.string.customer_payments_bill_amount)
                                    lineItemBinding?.balanceLabel?.setText(R.string.vendor_credits_bill_balance)
                                }
                            }
                            "isFromCN" -> {
                                // Credit notes get invoice labels on phone rows.
                                if (isTablet) {
                                    lineItemBinding?.amountToCreditTransaction?.hint =
                                        zero.setScale(decimalPoint, RoundingMode.HALF_UP)
                                            .toString()
                                } else {
                                    lineItemBinding?.amountToCreditTransaction?.setHint(R.string.zohoinvoice_android_amount_to_credits)
                                    lineItemBinding?.amountLabel?.setText(R.string.customer_payments_invoices_invoiceamount)
                                    lineItemBinding?.balanceLabel?.setText(R.string.invoice_balance)
                                }
                            }
                            "isFromRetainers" -> {
                                // No hint change here, so the field keeps the amount hint set
                                // above on both tablet and phone.
                                if (!isTablet) {
                                    lineItemBinding?.amountLabel?.text =
                                        getString(R.string.customer_payments_invoices_invoiceamount)
                                    lineItemBinding?.balanceLabel?.text =
                                        getString(R.string.invoice_balance)
                                }
                            }
                            "isFromInvoice" -> {
                                // The project or estimate value is shown on both layouts. On
                                // phones, its labelled block is also revealed and titled with the
                                // estimate label.
                                lineItemBinding?.projectsOrEstimateValue?.visibility =
                                    View.VISIBLE
                                if (!isTablet) {
                                    lineItemBinding?.amountLabel?.setText(R.string.zohoinvoice_customer_payments_retainer_invoiceamount)
                                    lineItemBinding?.balanceLabel?.setText(R.string.zohoinvoice_retainer_balance)
                                    lineItemBinding?.linearLayoutProjectOrEstimate?.visibility =
                                        View.VISIBLE
                                    lineItemBinding?.projOrEstimate?.text =
                                        getString(
                                            R.string.zb_projects_or_estimate,
                                            PreferenceUtil.getEstimateLabel(mActivity)
                                        )
                                }
                                // An empty or null name shows "--" and hides the labelled block.
                                // Otherwise the name fills the value view.
                                if (TextUtils.isEmpty(invoice.project_or_estimate_name)) {
                                    lineItemBinding?.projectsOrEstimateValue?.text = "--"
                                    lineItemBinding?.linearLayoutProjectOrEstimate?.visibility =
                                        View.GONE
                                } else {
                                    lineItemBinding?.projectsOrEstimateValue?.text =
                                        invoice.project_or_estimate_name
                                }
                            }
                            "isUseCredits" -> {
                                // Credits use the credit amount and credits available labels on
                                // phone rows.
                                if (isTablet) {
                                    lineItemBinding?.amountToCreditTransaction?.hint =
                                        zero.setScale(decimalPoint, RoundingMode.HALF_UP)
                                            .toString()
                                } else {
                                    lineItemBinding?.amountToCreditTransaction?.setHint(R.string.zohoinvoice_android_amount_to_credits)
                                    lineItemBinding?.amountLabel?.setText(R.string.credit_amount)
                                    lineItemBinding?.balanceLabel?.setText(R.string.credits_available)
                                }
                                // Number text depends on the entity code. "90" shows the number;
                                // "45" shows the number, or the excess payment label when the
                                // number is empty. Any other code keeps the number set earlier.
                                if (invoice.entity == "90") {
                                    lineItemBinding?.number?.text = invoice.number
                                } else if (invoice.entity == "45") {
                                    if (TextUtils.isEmpty(invoice.number)) {
                                        lineItemBinding?.number?.text =
                                            getString(R.string.excess_payment)
                                    } else {
                                        lineItemBinding?.number?.text = invoice.number
                                    }
                                }
                            }
                            else -> {
                                // Unknown types get invoice labels and also show the header note.
                                // Setting it on every row has the same effect as setting it once.
                                if (isTablet) {
                                    lineItemBinding?.amountToCreditTransaction?.hint =
                                        zero.setScale(decimalPoint, RoundingMode.HALF_UP)
                                            .toString()
                                } else {
                                    lineItemBinding?.amountToCreditTransaction?.setHint(R.string.zohoinvoice_android_amount_to_credits)
                                    lineItemBinding?.amountLabel?.setText(R.string.customer_payments_invoices_invoiceamount)
                                    lineItemBinding?.balanceLabel?.setText(R.string.invoice_balance)
                                }
                                binding?.note?.visibility = View.VISIBLE
                                lineItemBinding?.number?.text = invoice.number
                            }
                        }

                        // Date, total and balance arrive already formatted on the invoice, so rows
                        // do no number formatting of their own.
                        lineItemBinding?.date?.text = invoice.date_formatted
                        lineItemBinding?.amount?.text = invoice.total_formatted
                        lineItemBinding?.balance?.text = invoice.balance_formatted

                        // set Branches details to line item
                        if (isOtherBranchesEmpty()) {
                            lineItemBinding?.branchAndLabel?.visibility = View.VISIBLE
                            lineItemBinding?.branch?.visibility = View.VISIBLE
                            // The branch label reads as location or bank branch, depending on
                            // whether locations are enabled.
                            lineItemBinding?.branchLabel?.let { branchLabel ->
                                val context = mActivity
                                // The location setting is looked up once and cached
                                val label = if (LocationIdHelper.isLocationEnabled()) {
                                    context.getString(R.string.zohoinvoice_location)
                                } else {
                                    context.getString(R.string.zohoinvoice_bank_branch)
                                }
                                branchLabel.text = label
                            }
                            // Shows the invoice's location name.
                            lineItemBinding?.branch?.text = invoice.location_name
                        }
                        // Row ids run from 1 to n. Any child already holding this id is removed
                        // first, so a row replaces an earlier one instead of stacking, and addView
                        // at index keeps the list order.
                        lineItemBinding?.root?.id = index + 1
                        // If removing or adding fails, the parent's presenter view shows a message
                        // and the loop moves on to the next row.
                        try {
                            binding?.lineitemRoot?.removeView(
                                binding?.lineitemRoot?.findViewById(
                                    index + 1
                                )
                            )
                            binding?.lineitemRoot?.addView(lineItemBinding?.root, index)
                        } catch (e: Exception) {
                            (parentFragment as AssociateCreditsFragment).mPresenter.mView?.showMessage(
                                getString(R.string.item_add_exception_message)
                            )
                        }
                    }
                }
                (parentFragment as AssociateCreditsFragment).updateSaveMenu(0)
            } else {
                // The list exists but is empty.
                showApplyError()
            }
        } else {
            // No list was passed.
            showApplyError()
        }
    }

    /**
     * Inflates associate_credits and binds it by hand, with the same missing-view check as the
     * rows. Required views are checked in order, and the first null one is named in the thrown
     * exception. Optional views are passed as found, possibly null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to container; the returned view is attached by the fragment system.
        val view = inflater.inflate(R.layout.associate_credits, container, false)
        // Optional, with no null check, like every lookup that does not move missingId.
        val amountLabel = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.amount_label)
        // Id of the first required view that is found missing
        var missingId = R.id.amount_to_credit
        // First required view; missingId already points at it.
        val amountToCredit = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.amount_to_credit)
        if (amountToCredit != null) {
            val amountToCreditBottomField = ViewBindings.findChildViewById<LinearLayout>(view, R.id.amount_to_credit_bottom_field)
            missingId = R.id.amount_to_credit_label
            val amountToCreditLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.amount_to_credit_label)
            if (amountToCreditLabel != null) {
                val associateLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.associate_linearlayout)
                missingId = R.id.associateProgressBar
                val associateProgressBar = ViewBindings.findChildViewById<View>(view, R.id.associateProgressBar)
                if (associateProgressBar != null) {
                    ProgressBarBinding.bind(associateProgressBar)
                    val balanceLabel = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.balance_label)
                    val bottomField = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottom_field)
                    val branchLabel = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.branchLabel)
                    missingId = R.id.error_info
                    val errorInfo = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.error_info)
                    if (errorInfo != null) {
                        missingId = R.id.inv_balance
                        val invBalance = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.inv_balance)
                        if (invBalance != null) {
                            missingId = R.id.inv_balance_due
                            val invBalanceDue = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.inv_balance_due)
                            if (invBalanceDue != null) {
                                missingId = R.id.inv_balance_due_label
                                val invBalanceDueLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.inv_balance_due_label)
                                if (invBalanceDueLabel != null) {
                                    missingId = R.id.lineitem_root
                                    val lineitemRoot = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lineitem_root)
                                    if (lineitemRoot != null) {
                                        val moduleAmount = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.moduleAmount)
                                        val moduleDate = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.moduleDate)
                                        val moduleName = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.moduleName)
                                        missingId = R.id.note
                                        val note = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.note)
                                        if (note != null) {
                                            val projOrEstimate = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.proj_or_estimate)
                                            missingId = R.id.root
                                            val root = ViewBindings.findChildViewById<LinearLayout>(view, R.id.root)
                                            if (root != null) {
                                                // The inflated root itself must be a LinearLayout.
                                                // It is passed both as the binding's root and as
                                                // rootLayout.
                                                val rootLayout = view as LinearLayout
                                                missingId = R.id.scroll_view
                                                val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view)
                                                if (scrollView != null) {
                                                    val totalBalanceBottomField = ViewBindings.findChildViewById<LinearLayout>(view, R.id.total_balance_bottom_field)
                                                    // The field order must match the binding's
                                                    // constructor; onViewCreated reads every view
                                                    // through this object.
                                                    binding = AssociateCreditsBinding(
                                                        rootLayout,
                                                        amountLabel,
                                                        amountToCredit,
                                                        amountToCreditBottomField,
                                                        amountToCreditLabel,
                                                        balanceLabel,
                                                        branchLabel,
                                                        errorInfo,
                                                        invBalance,
                                                        invBalanceDue,
                                                        invBalanceDueLabel,
                                                        lineitemRoot,
                                                        moduleAmount,
                                                        moduleDate,
                                                        moduleName,
                                                        note,
                                                        projOrEstimate,
                                                        root,
                                                        rootLayout,
                                                        scrollView,
                                                        totalBalanceBottomField
                                                    )
                                                    // Returned only when every required view exists.
                                                    return rootLayout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a required view was null; the message names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Writes an amount the row's focus listener rescaled ("12" becomes "12.00" at scale 2) back
     * into the row's field, with the cursor after it; the field's watcher then takes the new value.
     */
    fun updatePaymentDetails(amount: String, amountField: RobotoRegularEditText) {
        // Replaces the field's whole text, which the field's text watcher then sees.
        amountField.setText(amount)
        // Moves the cursor to the end: after "12.00", for example, it sits at position 5.
        amountField.setSelection(amount.length)
    }

    /**
     * Fills the three header texts shared by phones and tablets: the balance line, the label of
     * the remaining amount and the label of the total to apply.
     */
    private fun setBalanceTexts(balance: String, dueLabel: String, label: String) {
        binding?.invBalance?.text = balance
        binding?.invBalanceDueLabel?.text = dueLabel
        binding?.amountToCreditLabel?.text = label
    }

    /**
     * Tablet-only header. The five arguments land, in order, on the amount, balance, module name,
     * module date and module amount titles. It then shows the branch title when needed and sets
     * the bottom field weights.
     */
    private fun setDetailTexts(
        amount: String,
        amountLabel: String,
        totalAmount: String,
        totalAmountLabel: String,
        totalAmountToCredit: String
    ) {
        binding?.amountLabel?.text = amount
        binding?.balanceLabel?.text = amountLabel
        binding?.moduleName?.text = totalAmount
        binding?.moduleDate?.text = totalAmountLabel
        binding?.moduleAmount?.text = totalAmountToCredit
        // The same check the rows use, so the header and rows agree on whether the branch column
        // is shown.
        val multiBranchVisible = isOtherBranchesEmpty()
        if (multiBranchVisible) {
            binding?.branchLabel?.visibility = View.VISIBLE
        }

        // Only the invoice source has the extra project or estimate column.
        val shouldShowProject = sourceType == "isFromInvoice"

        if (shouldShowProject) {
            // Invoice source: 10 with the branch column, 8 without.
            setLayoutWeights(
                binding?.amountToCreditBottomField,
                binding?.totalBalanceBottomField,
                if (multiBranchVisible) 10f else 8f
            )
        } else {
            // Other sources: 8 with the branch column, 6 without. For example, isFromCN with
            // branches disabled gives both bottom fields weight 6.
            setLayoutWeights(
                binding?.amountToCreditBottomField,
                binding?.totalBalanceBottomField,
                if (multiBranchVisible) 8f else 6f
            )
        }
    }

    /**
     * Runs when the transaction list is missing or empty. It shows the error text, hides the list
     * and updates the parent's save menu with -1; the parent must be AssociateCreditsFragment, or
     * the cast throws.
     */
    private fun showApplyError() {
        binding?.errorInfo?.visibility = View.VISIBLE
        // apply_inv_error goes to the retainer, credit note, customer advance and use-credits
        // types. Every other value, including the bill and vendor types, isFromInvoice, "" and
        // null, gets apply_bill_error.
        val doesNotContainSource = !(sourceType == "isFromRetainers" ||
                sourceType == "isFromCN" ||
                sourceType == "isFromCustomerAdvance" ||
                sourceType == "isUseCredits")

        binding?.errorInfo?.text = if (doesNotContainSource) {
            getString(R.string.apply_bill_error)
        } else {
            getString(R.string.apply_inv_error)
        }
        // Hides the list container, the reverse of the step at the start of the row loop.
        binding?.root?.visibility = View.GONE
        (parentFragment as AssociateCreditsFragment).updateSaveMenu(-1)
    }

    /**
     * Returns true only when branches are enabled in the parent presenter's preferences, the
     * presenter's retainers object exists, and its otherBranchesInvoices list exists and is empty.
     * Any null along the way gives false. The cast throws if the parent is not
     * AssociateCreditsFragment.
     */
    private fun isOtherBranchesEmpty(): Boolean {
        val associateCreditsFragment = parentFragment as AssociateCreditsFragment
        if (PreferenceUtil.isBranchEnabled(associateCreditsFragment.mPresenter.mSharedPreference)) {
            associateCreditsFragment.mPresenter.retainers?.apply {
                otherBranchesInvoices?.let {
                    if (otherBranchesInvoices?.size == 0) {
                        return true
                    }
                }
            }
        }
        // Branches disabled, no retainers, no list, or a non-empty list.
        return false
    }

    /**
     * Gives both layouts the same weight. Each one is skipped if it is null or its params are not
     * LinearLayout.LayoutParams.
     */
    private fun setLayoutWeights(amountLayout: LinearLayout?, moduleLayout: LinearLayout?, weight: Float) {
        (amountLayout?.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.weight = weight
            // Setting layoutParams again makes the view request a new layout, so the changed
            // weight takes effect.
            amountLayout?.layoutParams = it
        }
        (moduleLayout?.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.weight = weight
            moduleLayout?.layoutParams = it
        }
    }
}
