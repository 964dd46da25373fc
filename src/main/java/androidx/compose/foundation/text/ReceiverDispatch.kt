/*
 * Works as a one-argument function that applies one of five actions to the captured value, picked
 * by symbolId. The actions are: filtering the currency list by a search query, checking whether a
 * tax rate's specific type matches, passing a placeholder search query on, finishing the activity
 * on back press, and reloading a record screen from a new Bundle. Each branch casts value and p0
 * to the types it needs. Id 9 returns a Boolean; the others return Unit.
 */
package androidx.compose.foundation.text

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.zoho.invoice.model.settings.tax.TaxRateDetails
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import com.zoho.invoice.modules.transactions.common.create.handlers.TdsTcsTaxDialogHandler
import com.zoho.modules.settings.preference.core.presentation.InsertPlaceHoldersSearchHandler
import common.ui.ModuleSelectionFragment
import currency.SupportedCurrency
import app.dialog.CmRecordDetailsFragment
import java.util.LinkedHashMap

/** A [Function1] that acts on [value]; the action is selected by [symbolId]. */
class ReceiverDispatch(val value: Any?, val symbolId: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (symbolId) {
        8 -> {
            val currencyCreationViewModel = value as CurrencyCreationViewModel
            val query = p0 as String
            // searchQuery is updated on every call, including with an empty string.
            currencyCreationViewModel.searchQuery.value = query
            val all = currencyCreationViewModel.allCurrencies
            val mutableStateFlow = currencyCreationViewModel.filteredCurrencies
            // An empty query puts the full, unfiltered map back into the flow.
            if (query.length == 0) {
                mutableStateFlow.value = all.value
            } else {
                val names = all.value as Map<*, *>
                // LinkedHashMap keeps the source map's order. For example, query "us" keeps a key
                // containing "US" by its name, or an entry whose code is "USD" by its code.
                val linkedHashMap = LinkedHashMap<String, SupportedCurrency>()
                for (next in names.entries) {
                    val key = next.key as String
                    val value2 = next.value as SupportedCurrency
                    // Keep entries whose key or currency code contains the query, ignoring case.
                    if (!key.contains(query, true)) {
                        val invoiceCurrencyCode = value2.currencyCode
                        // A null currency code counts as no match, so the entry is kept only if
                        // its key matched.
                        if (invoiceCurrencyCode == null || !invoiceCurrencyCode.contains(query, true)) {
                            continue
                        }
                    }
                    linkedHashMap.put(key, value2)
                }
                // When nothing matches, the flow gets an empty map.
                mutableStateFlow.value = linkedHashMap
            }
            Unit
        }
        9 -> {
            val taxRateDetails = p0 as TaxRateDetails
            val tdsTcsTaxDialogHandler = value as TdsTcsTaxDialogHandler
            // True when both types are equal, including when both are null. A null tax makes the
            // right side null, so it matches only rate details with a null type.
            taxRateDetails.tax_specific_type == tdsTcsTaxDialogHandler.tax?.tax_specific_type
        }
        10 -> {
            val query = p0 as String
            val insertPlaceHoldersSearchHandler = value as InsertPlaceHoldersSearchHandler
            insertPlaceHoldersSearchHandler.onQueryChanged(query)
            Unit
        }
        11 -> {
            val moduleSelectionFragment = value as ModuleSelectionFragment
            // The callback argument is only cast and then ignored; the action always finishes the
            // activity.
            p0 as OnBackPressedCallback
            val activity = moduleSelectionFragment.mActivity
            activity.finish()
            Unit
        }
        else -> {
            val cmRecordDetailsFragment = value as CmRecordDetailsFragment
            val bundle = p0 as Bundle?
            if (bundle != null) {
                // A null bundle changes nothing. Otherwise the steps run in this order: set the
                // arguments, initialize the presenter from the bundle, load the details, then
                // refresh the name.
                cmRecordDetailsFragment.setArguments(bundle)
                cmRecordDetailsFragment.presenter.initialize(bundle, null)
                cmRecordDetailsFragment.presenter.loadRecordDetails()
                cmRecordDetailsFragment.updateRecordName()
            }
            Unit
        }
    }
}
