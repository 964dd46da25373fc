/*
 * Turns each value pushed to this observer into the transaction details screen. The value is cast
 * to Details and stored on the fragment's presenter, and nearly every later step reads it back
 * through presenter.details rather than the local variable. The observer then fills the fragment's
 * views in a fixed order: the accept/reject banner, the address and dispatch address, the totals
 * rows appended to notesRow, the retainer section, the VAT summary, approvals, custom fields and
 * the edited-after-sign warning. Last, it calls the fragment's own update methods and sets the
 * footer. A null or non-Details value clears the presenter's details and changes no view.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.bottomsheet.ClickListenerDispatcher
import cart.ui.OnClickDispatcher
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import context.CustomFieldsHelper
import app.listeners.ClickDispatcher3
import modules.ModuleUtil
import app.permission.PermissionChecker

/**
 * Bound to one fragment for its whole life. On every change it reads that fragment's presenter,
 * bindings and resources afresh, so it keeps no state of its own.
 */
class OtherDetailsDataObserver(val fragment: OtherDetailsFragment) : Observer<Any?> {

    /**
     * The parameter is typed Any?, so the safe cast yields null for anything that is not a
     * Details. That null then flows through the assignment below.
     */
    override fun onChanged(value: Any?) {
        val presenter = fragment.presenter
        val details = value as? Details
        // The assignment comes before the null check, so a null or foreign value still replaces
        // whatever details the presenter held before.
        presenter.details = details

        if (details != null) {
            // Every binding access is null-safe. If the fragment's view binding is gone, each view
            // update is skipped silently instead of throwing.
            fragment.binding?.setDetails(details)

            // Customer Accept Layout
            val canShowAcceptLayout = presenter.details?.canShowAcceptTransactionLayout(fragment.mActivity) ?: false
            // When this is false, or the details have no answer, the banner is neither shown nor
            // hidden here; it keeps its previous visibility.
            if (canShowAcceptLayout) {
                // The errorText layout is reused as the banner. Its primaryText becomes the accept
                // button and its tertiaryText becomes the reject button.
                fragment.binding?.errorText?.let {
                    val primaryContainer: ViewGroup = it.primaryContainer
                    val acceptLayout: RobotoMediumTextView = it.primaryText
                    val rejectLayout: RobotoMediumTextView = it.tertiaryText
                    
                    // Set up the customer accept layout
                    it.root.visibility = View.VISIBLE
                    // The display name is passed twice because the description format string takes
                    // two arguments.
                    val moduleDisplayName = InvoiceUtil.moduleDisplayName(fragment.mActivity, presenter.details?.mModule)
                    it.secondaryText.text = fragment.getString(
                        R.string.zb_transaction_added_from_portal_desc,
                        moduleDisplayName,
                        moduleDisplayName
                    )

                    // The reject text is forced visible, because the reused layout may keep the
                    // tertiary text hidden for other uses.
                    rejectLayout.visibility = View.VISIBLE
                    acceptLayout.text = fragment.getString(R.string.zb_common_accept)
                    rejectLayout.text = fragment.getString(R.string.zohoinvoice_android_reject_transaction)
                    // The two buttons get different dispatcher classes. Each is given the fragment
                    // and its own fixed integer, and the fragment handles the resulting click.
                    acceptLayout.setOnClickListener(OnClickDispatcher(fragment, 8))
                    rejectLayout.setOnClickListener(ClickDispatcher3(fragment, 13))

                    // A view can have only one parent, so both texts are detached from
                    // their current parent first; adding them to the new row while still attached
                    // would throw IllegalStateException.
                    // On a refresh that parent is the row added below last time; it goes too.
                    (acceptLayout.parent as? ViewGroup)?.takeIf { p -> p !== primaryContainer }?.let { p -> it.secondaryContainer.removeView(p) }
                    (acceptLayout.parent as? ViewGroup ?: primaryContainer).removeView(acceptLayout)
                    (rejectLayout.parent as? ViewGroup ?: primaryContainer).removeView(rejectLayout)
                    
                    // A fresh horizontal row is built on every refresh. The removal just above
                    // keeps only one such row in secondaryContainer.
                    val ll = LinearLayout(fragment.requireContext())
                    ll.addView(acceptLayout)
                    ll.addView(rejectLayout)
                    // The top margin comes from a dimension resource in pixels; toInt truncates
                    // it, so for example 36.75 px becomes 36.
                    ll.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        setMargins(0, fragment.resources.getDimension(R.dimen.dp12).toInt(), 0, 0)
                    }
                    ll.orientation = LinearLayout.HORIZONTAL
                    // The start margin is read after the view has joined the new row. Zeroing it
                    // keeps the accept text from being inset inside the row.
                    val params = acceptLayout.layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = 0
                    // The row is added last, after both texts have been moved into it and styled,
                    // and goes into the secondary container rather than the primary one.
                    it.secondaryContainer.addView(ll)
                }
            }

            // Bill To Address or Ship To Address
            when (presenter.details?.mModule) {
                "purchase_order", "delivery_challan", "retainer_invoices" -> {
                    // The nested when only ever sees the three modules matched by the outer
                    // branch. Every other module goes to fragment.reloadData() instead. For
                    // example, delivery_challan pairs shipping_address with the deliver-to label,
                    // retainer_invoices pairs billing_address with the bill-to label, and
                    // purchase_order falls to else with delivery_address and the deliver-to label.
                    val (data, title) = when (presenter.details?.mModule) {
                        "delivery_challan" -> {
                            presenter.details?.shipping_address to fragment.getString(R.string.zb_po_deliveryto)
                        }
                        "retainer_invoices" -> {
                            presenter.details?.billing_address to fragment.getString(R.string.zohoinvoice_android_pymreceived_billto)
                        }
                        else -> {
                            presenter.details?.delivery_address to fragment.getString(R.string.zb_po_deliveryto)
                        }
                    }

                    // The chosen address is formatted together with its phone number. That single
                    // text decides whether the section shows at all.
                    val addressText = AddressFormatter.toFullTextWithPhone(data)
                    // An empty text hides the whole section, so the title label is never shown
                    // without an address beneath it.
                    if (TextUtils.isEmpty(addressText)) {
                        fragment.binding?.headerTitle?.addressSection?.visibility = View.GONE
                    } else {
                        fragment.binding?.headerTitle?.addressSection?.visibility = View.VISIBLE
                        fragment.binding?.headerTitle?.addressText?.text = addressText
                        fragment.binding?.headerTitle?.addressLabel?.text = title
                    }
                }
                else -> fragment.reloadData()
            }

            // Dispatch From Address (only for certain modules)
            val modulesWithDispatchAddress = listOf("estimates", "invoices", "credit_notes", "recurring_invoices")
            // A null module is simply not in the list, so the dispatch section is left untouched
            // for null as well as for every other module.
            if (modulesWithDispatchAddress.contains(presenter.details?.mModule)) {
                val dispatchText = AddressFormatter.toFullTextWithPhone(presenter.details?.dispatchFromAddress)
                // When the formatted text is empty, the whole dispatch section is hidden. The
                // action listener is only attached when an address is actually shown.
                if (dispatchText.isEmpty()) {
                    fragment.infoBinding?.dispatchSection?.visibility = View.GONE
                } else {
                    fragment.infoBinding?.dispatchSection?.visibility = View.VISIBLE
                    fragment.infoBinding?.dispatchAddressText?.text = dispatchText
                    fragment.infoBinding?.dispatchAction?.setOnClickListener(ClickListenerDispatcher(8, fragment))
                }
            }

            // Totals
            val skipForTTApplied = presenter.details?.mModule == "salesorder" && 
                                   presenter.details?.is_warehouse_restriction_applied == true
            
            // For a sales order with warehouse restriction applied, no totals row at all is added,
            // not even the total. The sections after this block still run.
            if (!skipForTTApplied) {
                presenter.details?.let { details ->
                    val facade = presenter.getVersion()
                    
                    // The quantity line is built only when the total quantity is non-zero.
                    // Otherwise an empty string is passed as the subtotal row's secondary info.
                    val totalQuantityFormatted = if (StringUtils.isNonZero(details.total_quantity, true)) {
                        fragment.getString(
                            R.string.zb_label_value_with_single_space_after_colon,
                            fragment.getString(R.string.zb_total_quantity),
                            StringUtils.formatQuantity(details.total_quantity)
                        )
                    } else ""

                    // Subtotal
                    if (details.is_inclusive_tax && !TextUtils.isEmpty(details.sub_total_inclusive_of_tax_formatted)) {
                        // The bracketed note depends on the edition. The uk and eu editions use
                        // the VAT-inclusive label and every other edition uses the generic
                        // tax-inclusive label; both are wrapped by the braces format string.
                        val content = when (facade) {
                            Version.uk, Version.eu -> fragment.getString(
                                R.string.zb_enclosed_within_braces,
                                fragment.getString(R.string.itemization_expense_vat_inclusive_label)
                            )
                            else -> fragment.getString(
                                R.string.zb_enclosed_within_braces,
                                fragment.getString(R.string.tax_inclusive)
                            )
                        }
                        // Rows are appended to notesRow in the order of these blocks, so the
                        // on-screen order is: subtotal, discount/tax/TDS rows, shipping,
                        // adjustment, bill TDS, TCS, CIS, round off, total, then module-specific
                        // payment and balance rows.
                        fragment.containerBinding?.notesRow?.addView(
                            fragment.createHorizontalLabelValueView(
                                fragment.getString(R.string.zohoinvoice_android_total_subtotal),
                                details.sub_total_inclusive_of_tax_formatted,
                                content,
                                totalQuantityFormatted
                            )
                        )
                    } else {
                        // This branch covers non-inclusive tax, and also inclusive tax whose
                        // inclusive subtotal text is empty. In both cases the plain
                        // sub_total_formatted is shown with no bracketed note.
                        fragment.containerBinding?.notesRow?.addView(
                            fragment.createHorizontalLabelValueView(
                                fragment.getString(R.string.zohoinvoice_android_total_subtotal),
                                details.sub_total_formatted,
                                secondInfo = totalQuantityFormatted
                            )
                        )
                    }

                    // Discounts and Taxes
                    if (details.is_discount_before_tax == true) {
                        // A null is_discount_before_tax counts as false, so the discount row then
                        // goes after the tax and TDS rows.
                        fragment.addDiscountRow()
                        fragment.addTaxRows()
                        fragment.addTdsRows()
                    } else {
                        // Discount after tax: tax rows first, then TDS, then the discount,
                        // mirroring the order of calculation.
                        fragment.addTaxRows()
                        fragment.addTdsRows()
                        fragment.addDiscountRow()
                    }

                    // Shipping Charges
                    if (details.shipping_charge != null && details.shipping_charge != 0.0 && presenter.details != null) {
                        // Both texts stay empty unless a shipping tax id exists, so the SAC code
                        // is shown only for taxed shipping.
                        var shippingTax = ""
                        var shippingSacCode = ""
                        // Trace: tax name "GST", tax inclusive, edition not uk/eu builds "(GST - "
                        // plus the tax-inclusive label plus ")". A tax that is not inclusive gives
                        // just "(GST)".
                        if (StringUtils.isNotEmpty(presenter.details?.shipping_charge_tax_id)) {
                            val builder = StringBuilder()
                            builder.append("(")
                            builder.append(presenter.details?.shipping_charge_tax_name)
                            if (presenter.details?.is_inclusive_tax == true) {
                                builder.append(" - ")
                                when (facade) {
                                    Version.uk, Version.eu -> {
                                        builder.append(fragment.getString(R.string.itemization_expense_vat_inclusive_label))
                                    }
                                    else -> {
                                        builder.append(fragment.getString(R.string.tax_inclusive))
                                    }
                                }
                            }
                            builder.append(")")
                            shippingTax = builder.toString()
                            
                            // The text is the SAC label, a colon and a space, then the code. It is
                            // checked only inside the tax-id branch.
                            if (StringUtils.isNotEmpty(presenter.details?.shipping_charge_sac_code)) {
                                shippingSacCode = "${fragment.getString(R.string.sac_code)}: ${presenter.details?.shipping_charge_sac_code}"
                            }
                        }
                        // The shipping row is added only for a non-null, non-zero charge. Its two
                        // extra lines may be empty strings.
                        fragment.containerBinding?.notesRow?.addView(
                            fragment.createHorizontalLabelValueView(
                                fragment.getString(R.string.shippingcharges_label),
                                presenter.details?.shipping_charge_formatted,
                                shippingTax,
                                shippingSacCode
                            )
                        )
                    }

                    // Adjustment
                    if (details.adjustment != null && details.adjustment != 0.0) {
                        // A blank adjustment description falls back to the generic adjustment
                        // label. A description that is present replaces the label entirely.
                        val adjustmentLabel = if (TextUtils.isEmpty(details.adjustment_description)) {
                            fragment.getString(R.string.adjustment_label)
                        } else details.adjustment_description
                        
                        fragment.containerBinding?.notesRow?.addView(
                            fragment.createHorizontalLabelValueView(adjustmentLabel, details.adjustment_formatted)
                        )
                    }

                    // TDS
                    if (details.mModule == "bills" && StringUtils.isNotEmpty(details.tds_tax_id) &&
                        StringUtils.isNotEmpty(details.tds_amount_formatted)) {
                        // The TDS row needs the bills module, a tax id and a formatted amount. A
                        // section such as "194C" is shown as "(194C)", and the "(-) " prefix marks
                        // the amount as deducted.
                        val tdsSectionLabel = if (!details.tds_section_formatted.isNullOrBlank()) {
                            "(${details.tds_section_formatted})"
                        } else ""
                        fragment.containerBinding?.notesRow?.addView(
                            fragment.createHorizontalLabelValueView(
                                fragment.getString(R.string.zohoinvoice_bill_details_amount_deducted),
                                "(-) ${details.tds_amount_formatted}",
                                tdsSectionLabel
                            )
                        )
                    }

                    // TCS
                    if (facade == Version.india && StringUtils.isNotEmpty(details.tcs_tax_id) &&
                        StringUtils.isNotEmpty(details.tcs_amount_formatted) &&
                        StringUtils.isNonZero(details.tcs_amount, true)) {
                        // TCS is shown only for the india edition with a tax id, a formatted
                        // amount and a non-zero amount. Unlike TDS it is not marked with "(-) ".
                        val tcsSectionLabel = if (!details.tcs_section_formatted.isNullOrBlank()) {
                            "(${details.tcs_section_formatted})"
                        } else ""
                        fragment.containerBinding?.notesRow?.addView(
                            fragment.createHorizontalLabelValueView(
                                fragment.getString(R.string.bill_tcs_label),
                                details.tcs_amount_formatted,
                                tcsSectionLabel
                            )
                        )
                    }

                    // CIS Amount for UK
                    if (facade == Version.uk &&
                        (details.mModule == "bills" || details.mModule == "invoices" || details.mModule == "estimates" ||
                                details.mModule == "recurring_invoices" || details.mModule == "credit_notes" || details.mModule == "vendor_credits") &&
                        details.type != "debit_note") {
                        // Only the first summary entry whose name begins with "CIS @ " and that
                        // has an amount is used. If no entry matches, no CIS row is added.
                        val cisDetails = details.tds_summary?.firstOrNull { tds ->
                            tds.tds_name?.startsWith("CIS @ ") == true && tds.tds_amount != null
                        }
                        if (cisDetails != null) {
                            val cisLabelBuilder = StringBuilder()
                            cisLabelBuilder.append(fragment.getString(R.string.zohoinvoice_cis_details_label))
                            if (cisDetails.tds_percentage != null) {
                                // The percentage is cut at its decimal point, dropping the
                                // fraction without rounding: 20.0 gives "20.0", then "20", so the
                                // label ends with " (20%)". 7.5 would become "7".
                                val tdsPercentage = cisDetails.tds_percentage.toString()
                                val percentageVal = tdsPercentage.substring(0, tdsPercentage.indexOf("."))
                                cisLabelBuilder.append(" (${percentageVal}%)")
                            }
                            fragment.containerBinding?.notesRow?.addView(
                                fragment.createHorizontalLabelValueView(
                                    cisLabelBuilder.toString(),
                                    "(-) ${cisDetails.tds_amount_formatted}"
                                )
                            )
                        }
                    }

                    // Round Off
                    if (StringUtils.isNonZero(details.roundoff_value, true)) {
                        // A non-zero round-off shows a row only for nearest_whole_number_rounding.
                        // Any other rounding type shows nothing here.
                        if (details.transaction_rounding_type == "nearest_whole_number_rounding") {
                            fragment.containerBinding?.notesRow?.addView(
                                fragment.createHorizontalLabelValueView(
                                    fragment.getString(R.string.transaction_rounding),
                                    details.roundoff_value_formatted
                                )
                            )
                        }
                    }

                    // Total
                    fragment.containerBinding?.notesRow?.addView(
                        fragment.createHorizontalLabelValueView(
                            fragment.getString(R.string.zohoinvoice_android_total_total),
                            details.total_formatted
                        )
                    )

                    // Retainer Invoice Payments
                    if (details.mModule == "retainer_invoices" && (details.payments?.size ?: 0) == 1) {
                        // A payment row is shown only when there is exactly one payment. Zero or
                        // several payments add no row, and the first entry supplies the amount.
                        fragment.containerBinding?.notesRow?.addView(
                            fragment.createHorizontalLabelValueView(
                                fragment.getString(R.string.zohoinvoice_android_total_payment),
                                "(-) ${details.payments?.get(0)?.amount_formatted}"
                            )
                        )
                    }
                    // For retainer invoices, the balance row follows the total and payment rows
                    // whenever a formatted balance exists.
                    if (details.mModule == "retainer_invoices" && !TextUtils.isEmpty(details.balance_formatted)) {
                        fragment.containerBinding?.notesRow?.addView(
                            fragment.createHorizontalLabelValueView(
                                fragment.getString(R.string.zohoinvoice_android_total_balance),
                                details.balance_formatted
                            )
                        )
                    }

                    // Invoice Specific
                    if (details.mModule == "invoices") {
                        // Invoice deductions follow the total in this order: payment, early
                        // payment discount, write-off, credits, withheld tax, then the balance.
                        if (StringUtils.isNonZero(details.payment_made, true)) {
                            fragment.containerBinding?.notesRow?.addView(
                                fragment.createHorizontalLabelValueView(
                                    fragment.getString(R.string.zohoinvoice_android_total_payment),
                                    "(-) ${details.payment_made_formatted}"
                                )
                            )
                        }
                        // The early-payment discount row appears only once the invoice status is
                        // exactly "paid".
                        if (StringUtils.isNotEmpty(details.earlyPaymentDiscountAmountFormatted) &&
                            details.status == "paid") {
                            fragment.containerBinding?.notesRow?.addView(
                                fragment.createHorizontalLabelValueView(
                                    fragment.getString(R.string.zb_invoice_details_payment_discount_made),
                                    "(-) ${details.earlyPaymentDiscountAmountFormatted}"
                                )
                            )
                        }
                        if (StringUtils.isNonZero(details.write_off_amount, true)) {
                            fragment.containerBinding?.notesRow?.addView(
                                fragment.createHorizontalLabelValueView(
                                    fragment.getString(R.string.writeoff_label),
                                    "(-) ${details.write_off_amount_formatted}"
                                )
                            )
                        }
                        // Applied credits reuse the payment-style "(-) " prefix with their own
                        // label.
                        if (StringUtils.isNonZero(details.credits_applied, true)) {
                            fragment.containerBinding?.notesRow?.addView(
                                fragment.createHorizontalLabelValueView(
                                    fragment.getString(R.string.zohoinvoice_android_total_credits),
                                    "(-) ${details.credits_applied_formatted}"
                                )
                            )
                        }
                        // The blank check runs first, so the non-zero check only ever sees a
                        // non-blank value.
                        if (!details.tax_amount_withheld.isNullOrBlank() &&
                            StringUtils.isNonZero(details.tax_amount_withheld, true)) {
                            fragment.containerBinding?.notesRow?.addView(
                                fragment.createHorizontalLabelValueView(
                                    fragment.getString(R.string.zohoinvoice_bill_details_amount_deducted),
                                    "(-) ${details.tax_amount_withheld_formatted}"
                                )
                            )
                        }
                        // The invoice balance closes the invoice rows. It is skipped when the
                        // formatted balance is empty.
                        if (!TextUtils.isEmpty(details.balance_formatted)) {
                            fragment.containerBinding?.notesRow?.addView(
                                fragment.createHorizontalLabelValueView(
                                    fragment.getString(R.string.zohoinvoice_android_total_balance),
                                    details.balance_formatted
                                )
                            )
                        }
                    }

                    // Bill Specific
                    if (details.mModule == "bills") {
                        if (StringUtils.isNonZero(details.payment_made, true)) {
                            fragment.containerBinding?.notesRow?.addView(
                                fragment.createHorizontalLabelValueView(
                                    fragment.getString(R.string.zohoinvoice_android_total_payment),
                                    "(-) ${details.payment_made_formatted}"
                                )
                            )
                        }
                        // For bills, vendor credits take the place of the invoice's applied
                        // credits. There is no write-off or discount row here.
                        if (StringUtils.isNonZero(details.vendor_credits_applied, true)) {
                            fragment.containerBinding?.notesRow?.addView(
                                fragment.createHorizontalLabelValueView(
                                    fragment.getString(R.string.zohoinvoice_android_total_credits),
                                    "(-) ${details.vendor_credits_applied_formatted}"
                                )
                            )
                        }
                        if (!TextUtils.isEmpty(details.balance_formatted)) {
                            fragment.containerBinding?.notesRow?.addView(
                                fragment.createHorizontalLabelValueView(
                                    fragment.getString(R.string.zohoinvoice_android_total_balance),
                                    details.balance_formatted
                                )
                            )
                        }
                    }

                    // Credit Notes and Vendor Credits
                    if (details.mModule == "credit_notes" || details.mModule == "vendor_credits") {
                        // For credit notes and vendor credits, the credits used and the refund are
                        // shown from their raw fields rather than from a formatted field.
                        if (StringUtils.isNonZero(details.total_credits_used, true)) {
                            fragment.containerBinding?.notesRow?.addView(
                                fragment.createHorizontalLabelValueView(
                                    fragment.getString(R.string.zb_invoice_creditNotes_CreditsUsed),
                                    "(-) ${details.total_credits_used}"
                                )
                            )
                        }
                        if (StringUtils.isNonZero(details.total_refunded_amount, true)) {
                            fragment.containerBinding?.notesRow?.addView(
                                fragment.createHorizontalLabelValueView(
                                    fragment.getString(R.string.zb_invoice_creditNotes_Refund),
                                    "(-) ${details.total_refunded_amount}"
                                )
                            )
                        }
                        // The remaining balance uses the remaining-credits label instead of the
                        // plain balance label.
                        if (!TextUtils.isEmpty(details.balance_formatted)) {
                            fragment.containerBinding?.notesRow?.addView(
                                fragment.createHorizontalLabelValueView(
                                    fragment.getString(R.string.zb_creditnotes_RemainingCreditNotesTxt),
                                    details.balance_formatted
                                )
                            )
                        }
                    }
                }
            }

            // Shown for retainer invoices only when the preference allows it
            if (presenter.details?.mModule == "retainer_invoices") {
                // For other modules this visibility is left as it was.
                fragment.binding?.progressBar?.root?.visibility =
                    if (PreferenceUtil.canShowRetainerSection(presenter.mSharedPreference)) View.VISIBLE else View.GONE
            }

            // Acquisition VAT or Reverse Charge Summary
            presenter.details?.let { summaryDetails ->
                if ((summaryDetails.acquisition_vat_summary?.size ?: 0) > 0) {
                    // The acquisition summary takes precedence: when both summaries have items,
                    // only the acquisition one is shown.
                    fragment.binding?.vatSummaryLayout?.summaryTitle?.text =
                        fragment.getString(R.string.zb_acquisition_vat_summary)
                    // The old rows are cleared first, so repeated changes do not stack duplicate
                    // summary rows.
                    fragment.binding?.vatSummaryLayout?.summaryRows?.removeAllViews()
                    // The size check above means the list is non-null here. Only the first row
                    // passes true. For example, two taxes give flags true and false, and then a
                    // total row without the flag is added.
                    summaryDetails.acquisition_vat_summary!!.forEachIndexed { index, tax ->
                        fragment.addVatSummaryRow(tax.tax_name, tax.tax_amount_formatted, index == 0)
                    }
                    fragment.addVatSummaryRow(
                        fragment.getString(R.string.zohoinvoice_android_total_total),
                        summaryDetails.acquisition_vat_total_formatted
                    )
                    fragment.binding?.vatSummaryLayout?.summarySection?.visibility = View.VISIBLE
                } else if ((summaryDetails.reverse_charge_vat_summary?.size ?: 0) > 0) {
                    // The us edition titles this summary as use tax; every other edition uses the
                    // reverse charge title.
                    val summaryTitleRes = if (presenter.getVersion() == Version.us) {
                        R.string.zb_android_us_use_tax_summary
                    } else R.string.itemization_expense_reverse_charge_summary
                    fragment.binding?.vatSummaryLayout?.summaryTitle?.text = fragment.getString(summaryTitleRes)
                    fragment.binding?.vatSummaryLayout?.summaryRows?.removeAllViews()
                    summaryDetails.reverse_charge_vat_summary!!.forEachIndexed { index, tax ->
                        fragment.addVatSummaryRow(tax.tax_name, tax.tax_amount_formatted, index == 0)
                    }
                    fragment.addVatSummaryRow(
                        fragment.getString(R.string.zohoinvoice_android_total_total),
                        summaryDetails.reverse_charge_vat_total_formatted
                    )
                    fragment.binding?.vatSummaryLayout?.summarySection?.visibility = View.VISIBLE
                } else {
                    // With both summaries absent or empty, the whole section is hidden.
                    fragment.binding?.vatSummaryLayout?.summarySection?.visibility = View.GONE
                }
            }

            // Approval History
            presenter.details?.approvers_list?.let { approvers ->
                fragment.binding?.approvalHistoryLayout?.setApprovers(approvers)
            }

            // Custom Fields
            if (StringUtils.hasItems(presenter.details?.custom_fields)) {
                val customFields = presenter.details?.custom_fields
                // The helper receives the fields, the container (which may be null) and the
                // fragment. The fragment is set as both attachmentHandler and listener before
                // populateCustomFields runs.
                val customFieldsHelper = CustomFieldsHelper(
                    customFields!!,
                    fragment.binding?.customFieldsLayout?.fieldsContainer,
                    fragment
                )
                fragment.attachmentHandler = customFieldsHelper
                customFieldsHelper.listener = fragment
                customFieldsHelper.populateCustomFields()
            }

            // Edited after signing
            val signedDetails = presenter.details
            // The warning needs both the edited flag and the exact status "signed". Otherwise the
            // warning section's visibility is left unchanged.
            if (signedDetails != null && signedDetails.is_edited_after_sign && signedDetails.status == "signed") {
                fragment.binding?.editedAfterSignLayout?.warningSection?.visibility = View.VISIBLE
                // The edit permission for the module decides the message. With permission, the
                // edit action is shown; without it, only the no-access message is set and the
                // action's visibility is left as is.
                if (PermissionChecker.canEdit(fragment.mActivity, ModuleUtil.toPermissionEntity(signedDetails.mModule))) {
                    fragment.binding?.editedAfterSignLayout?.warningMessage?.text = fragment.getString(
                        R.string.edited_after_signed_warning_msg,
                        signedDetails.getModuleName(fragment.mActivity)
                    )
                    fragment.binding?.editedAfterSignLayout?.editAction?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.editedAfterSignLayout?.warningMessage?.text = fragment.getString(
                        R.string.edit_after_sign_user_not_access_error,
                        signedDetails.getModuleName(fragment.mActivity)
                    )
                }
            }

            // These fragment updates run after every section above has been filled from
            // presenter.details.
            fragment.updateOtherDetailsViews()
            fragment.updateSummaryViews()

            // Tax Summary
            fragment.binding?.taxSummaryLayout?.root?.visibility =
                if (StringUtils.hasItems(presenter.details?.taxSummary) &&
                    PreferenceUtil.canShowTaxSummary(presenter.mSharedPreference)) View.VISIBLE else View.GONE

            // The footer is updated last, after the tax summary's visibility is set. The tax
            // summary shows only when taxSummary has items and the preference allows it.
            fragment.updateFooterViews()
        }
    }
}
