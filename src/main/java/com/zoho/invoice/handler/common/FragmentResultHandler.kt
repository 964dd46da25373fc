/*
 * Applies fragment results to the fragment passed in, with kind choosing which screen type it is
 * cast to and how the requestKey and Bundle are read. Kind 0 updates the share sheet's contacts or
 * template and then its send button, 1 reloads a list on "resultOk", and 2 turns a chosen tax
 * category into an expense event. Kind 3 replaces the transaction's tax overrides and recomputes
 * line items, and any other kind starts a sales return or credit note from the details screen.
 * Kinds 3 and above read every result whatever its key.
 */
package com.zoho.invoice.handler.common

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import app.constants.AppConstants
import app.ui.tax.ProductTaxCategoryBundles
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.BundleExtractors
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import expense.intent.ExpenseEvent

class FragmentResultHandler(
    val kind: Int,
    val fragment: Fragment
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                val fragment = fragment as WhatsappBusinessShareBottomSheet
                when (requestKey) {
                    "common_spinner_bottomsheet" -> {
                        when (result.getString("entity")) {
                            AppConstants.contactPersonKey -> {
                                // A missing list is treated as empty, which clears the selection
                                // rather than keeping the old one.
                                val selectedIds = result.getStringArrayList("value") ?: ArrayList()
                                fragment.selectedContactIds = selectedIds
                                fragment.selectContactPersonsByIds(selectedIds)
                                // The ids are read back from the fragment after the selection call
                                // rather than taken from selectedIds, and the title error is
                                // cleared only when they are non-empty.
                                val ids = fragment.selectedContactIds
                                if (!ids.isNullOrEmpty()) {
                                    fragment.binding?.titleText?.error = null
                                }
                                fragment.renderContactChips()
                            }
                            "template" -> {
                                // An empty or missing value is ignored, leaving the earlier
                                // template and its previews in place.
                                if (!TextUtils.isEmpty(result.getString("value"))) {
                                    val templateId = result.getString("value")
                                    fragment.selectedTemplateId = templateId
                                    if (StringUtils.isNotEmpty(templateId ?: "")) {
                                        // If templates is null or no template matches the id,
                                        // selectedTemplate becomes null and the label text below
                                        // is cleared.
                                        fragment.selectedTemplate = fragment.templates?.find {
                                            it.templateId == (templateId ?: "")
                                        }
                                    }
                                    fragment.binding?.balanceText?.text = fragment.selectedTemplate?.templateName
                                    fragment.binding?.balanceText?.error = null
                                    fragment.updateAttachmentPreview()
                                    fragment.updateMessagePreview()
                                }
                            }
                            "is_add_contact_person" -> {
                                fragment.showAddContactPersonSheet()
                            }
                        }
                        // Runs after every entity on this key, including unrecognised ones, so the
                        // send button reflects whatever was just changed.
                        fragment.updateSendButtonState()
                    }
                }
            }
            1 -> {
                val fragment = fragment as ListFragment
                when (requestKey) {
                    "resultOk" -> {
                        fragment.retryLoad()
                    }
                }
            }
            2 -> {
                val fragment = fragment as ExpenseFragment
                when (requestKey) {
                    "common_spinner_bottomsheet" -> {
                        val productCategory: ProductCategory? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                ProductTaxCategoryBundles.getProductTaxCategory(result) as ProductCategory?
                            } else {
                                result.getSerializable("product_tax_category") as? ProductCategory
                            }
                        // Without a category no event is sent, so the expense keeps its current
                        // category.
                        if (productCategory != null) {
                            fragment
                                .viewModel
                                .onAction(ExpenseEvent.CategorySelected(productCategory.getCode(), productCategory.getName()))
                        }
                    }
                }
            }

            3 -> {
                val fragment = fragment as BaseTransactionsFragment
                // If the transaction has no details yet, the taxes are dropped, but
                // onLineItemsChanged still runs.
                fragment.dataHelper.details?.apply {
                    val taxes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        BundleExtractors.getTaxesFromBundle(result) as ArrayList<*>?
                    } else {
                        result.getSerializable("taxes") as? ArrayList<*>
                    }
                    // A null or missing list sets taxOverrideList to null, and element types are
                    // not checked here.
                    taxOverrideList = uncheckedCast(taxes)
                }
                fragment.onLineItemsChanged()
            }

            else -> {
                val fragment = fragment as DetailsFragment
                // Any type other than "partial_return", including null, is passed on as false.
                val isPartialReturn = result.getString("type") == "partial_return"
                // A module other than these two leaves the result unused.
                when (result.getString("module")) {
                    "sales_return" -> {
                        fragment.createSalesReturn(isPartialReturn)
                    }

                    "credit_notes" -> {
                        fragment.openCreditNotesForReturn(isPartialReturn)
                    }
                }
            }
        }
    }

    // The serialized list carries no element type, so it is handed on unchecked.
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any?): T = value as T
}
