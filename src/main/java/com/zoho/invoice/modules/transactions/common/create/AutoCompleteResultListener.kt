/*
 * Routes fragment results from pickers back to the screen that registered this listener, and kind
 * decides which fragment type the owner is cast to. For kind 0 it handles the
 * "common_spinner_bottomsheet" key and switches on the "entity" string to update the property,
 * bank account or sales person on the transaction presenter and its layout. Any other kind handles
 * "auto_complete_spinner" and stores a picked liability account as the item's deferred revenue
 * account. Unknown request keys and entities are ignored.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteBundleReader
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.util.StringUtils

/**
 * Fragment result listener.
 * kind: 0 = BaseTransactionsFragment, any other value = ItemCreateFragment
 */
class AutoCompleteResultListener(
    private val owner: BaseFragment,
    private val kind: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the owner is not a
                // BaseTransactionsFragment, so kind must match the owner passed in.
                val frag = owner as BaseTransactionsFragment
                when(requestKey){
                    "common_spinner_bottomsheet" -> {
                        var value: String?
                        result.getString("entity")?.let { entity ->
                            when (entity) {
                                "property" -> {
                                    value = result.getString("value")
                                    // Opened from a property that has a property id, a picked
                                    // property is dropped and nothing is changed.
                                    if(frag.presenter.sourceModule == "property" && !StringUtils.isEmptyValue(frag.presenter.propertyId))
                                        return
                                    // Looks up the picked id among the presenter's autocomplete
                                    // items. If it is not found, selectedProperty is null and the
                                    // else branch sets the id and name to null and the text to "".
                                    val selectedProperty = frag.presenter.autocompleteItems?.find { propertyID -> propertyID.id == value }
                                    // Picking the property that is already set works as a toggle:
                                    // the id becomes "" and the name null, so a second tap on the
                                    // same entry deselects it.
                                    if (value == frag.presenter.transactionDetails?.property_id) {
                                        frag.presenter.transactionDetails?.property_id = ""
                                        frag.presenter.transactionDetails?.property_name = null
                                        frag.getChallanTypeLayout()?.propertyValue?.setText("")
                                    } else {
                                        frag.presenter.transactionDetails?.property_id = selectedProperty?.id
                                        frag.presenter.transactionDetails?.property_name = selectedProperty?.primaryText
                                        frag.getChallanTypeLayout()?.propertyValue?.setText(selectedProperty?.primaryText ?: "")
                                    }
                                }

                                "bank_accounts_bottom_sheet" -> {
                                    value = result.getString("value")
                                    // If the bundle has no "value", value is null, and it is both
                                    // stored and passed on as null.
                                    frag.presenter.transactionDetails?.bankAccountID = value
                                    frag.showBankAccountDetails(value)
                                }

                                "sales_person" -> {
                                    val salespersonText = result.getString("value")
                                    val salespersonEditText = frag.getChallanTypeLayout()?.salesPersonValue
                                    // Choosing the name already shown clears the field, and any
                                    // other name replaces it. Only the edit text changes here; no
                                    // presenter field is written.
                                    if(salespersonEditText?.text.toString() == salespersonText)
                                        salespersonEditText?.setText(null)
                                    else
                                        salespersonEditText?.setText(salespersonText)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // The same cast rule applies: any kind other than 0 needs an ItemCreateFragment as
                // the owner.
                val frag = owner as ItemCreateFragment
                when(requestKey){
                    "auto_complete_spinner" -> {
                        // On API 33 (TIRAMISU) and above, the props are read through
                        // AutoCompleteBundleReader. Older versions read them with getSerializable
                        // under "auto_complete_props". A missing or wrongly typed value gives
                        // null, and nothing is updated.
                        val autoCompletePropsItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            AutoCompleteBundleReader.getAutoCompleteProps(result) as? AutoCompleteProps
                        else result.getSerializable("auto_complete_props") as? AutoCompleteProps
                        if(autoCompletePropsItem?.entity == AutoCompleteEntity.LiabilityAccount){
                            val selectedResult = autoCompletePropsItem?.selectedResult
                            frag.presenter.itemDetails?.revenue_recognition_deferred_account_id = selectedResult?.id
                            frag.presenter.itemDetails?.revenue_recognition_deferred_account_name = selectedResult?.text
                            // The picked account name is shown in the notes content layout, or an
                            // empty string when there is no result.
                            frag.binding?.notesBinding?.contentLayout?.text =  selectedResult?.text?:""
                        }
                    }
                }
            }
        }
    }
}
