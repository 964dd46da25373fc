/*
 * Handles clicks on the tax details area. viewId 0 removes a line item. Any other value copies the
 * transaction's current tax settings into a bundle and opens TaxUpdateBottomSheet with that bundle
 * as its arguments. When there are no transaction details, every string is null and is_taxable is
 * false. The registration number and the tax treatment each come from a different property
 * depending on the presenter's version.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.os.Bundle
import android.view.View
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.transactions.common.create.handlers.TaxUpdateBottomSheet

class TaxDetailsClickListener(private val fragment: BaseTransactionsFragment,
                              private val viewId: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        when (viewId) {
            0 -> {
                fragment.removeLineItem(v)
            }
            else -> {
                val bundle = Bundle()
                val transactionsPresenter = fragment.presenter
                val transactionDetails = transactionsPresenter.transactionDetails
                bundle.apply {
                    putBoolean("is_taxable", transactionDetails?.is_taxable() ?: false)
                    putString("tax_id", transactionDetails?.tax_id)
                    putString("tax_exempt", transactionDetails?.tax_exemption_code)
                    putString("tax_authority", transactionDetails?.tax_authority_name)
                    // Kenya, South Africa and Oman keep the registration number in tax_reg_no, and
                    // every other version uses gst_no; both go under the same key.
                    putString("tax_registration_no",
                        if (transactionsPresenter.version == Version.kenya || transactionsPresenter.version == Version.southafrica
                            || transactionsPresenter.version == Version.oman)
                            transactionDetails?.tax_reg_no
                        else transactionDetails?.gst_no
                    )
                    putString("avalara_use_code_id", transactionDetails?.avatax_use_code)
                    putString("avalara_exemption_number", transactionDetails?.avatax_exempt_no)
                    putBoolean("is_avalara_enabled", transactionsPresenter.isAvalaraTaxSource)
                    putBoolean("is_post_brexit", fragment.isPostBrexitTransaction())
                    putBoolean("is_sales_transaction", transactionsPresenter.isSales)
                    putBoolean("is_tax_automation_supported", transactionsPresenter.isTaxAutomationSupported())
                    // Global MOSS keeps the treatment in vat_treatment, but it is still sent under
                    // tax_treatment, so the sheet reads a single key.
                    if (transactionsPresenter.version == Version.global_moss) {
                        putString("tax_treatment", transactionDetails?.vat_treatment)
                    } else putString("tax_treatment", transactionDetails?.tax_treatment)
                }
                // These keys match the ones read back in TransactionResultListener's first branch,
                // and the sheet is shown in the child fragment manager under the
                // contact_tax_fragment tag.
                TaxUpdateBottomSheet().apply {
                    arguments = bundle
                }.show(fragment.childFragmentManager, "contact_tax_fragment")
            }
        }
    }
}
