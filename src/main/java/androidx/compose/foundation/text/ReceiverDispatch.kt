package androidx.compose.foundation.text

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionLayoutKt
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.material3.SingleRowTopAppBarOverrideScope
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import coil.disk.DiskLruCache
import com.stripe.android.paymentsheet.DefaultFormHelper
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.bbpos.sdk.ExternalUsbDisconnectReason
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule
import com.zoho.invoice.model.settings.tax.TaxRateDetails
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import com.zoho.invoice.modules.transactions.common.create.handlers.TdsTcsTaxDialogHandler
import com.zoho.modules.settings.preference.core.presentation.InsertPlaceHoldersSearchHandler
import common.ui.ModuleSelectionFragment
import currency.SupportedCurrency
import app.dialog.CmRecordDetailsFragment
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

/** A [Function1] that acts on [value]; the action is selected by [symbolId]. */
class ReceiverDispatch(val value: Any?, val symbolId: Int) : Function1<Any?, Any?> {
    /**
     * value and p0 are cast by symbolId. Ids above 13 reach the else branch.
     */
    override fun invoke(p0: Any?): Any? = when (symbolId) {
        0 -> {
            val layoutCoordinates = p0 as LayoutCoordinates
            val legacyTextFieldState = value as LegacyTextFieldState
            CoreTextFieldKt.s(legacyTextFieldState, layoutCoordinates)
        }
        1 -> {
            val offset = p0 as Offset
            val textFieldDecoratorModifierNode = value as TextFieldDecoratorModifierNode
            TextFieldDecoratorModifierNode.g(textFieldDecoratorModifierNode, offset)
        }
        2 -> {
            val annotatedString2 = p0 as AnnotatedString
            val textAnnotatedStringNode = value as TextAnnotatedStringNode
            TextAnnotatedStringNode.d(textAnnotatedStringNode, annotatedString2)
        }
        3 -> {
            val selectableInfo = p0 as SelectableInfo
            val booleanRef = value as Ref.BooleanRef
            SelectionLayoutKt.a(booleanRef, selectableInfo)
        }
        4 -> {
            val f =  p0 as Float
            val singleRowTopAppBarOverrideScope = value as SingleRowTopAppBarOverrideScope
            DefaultSingleRowTopAppBarOverride.b(singleRowTopAppBarOverrideScope, f)
        }
        5 -> {
            val diskLruCache = value as DiskLruCache
            // p0 may be null. Every call sets k on the cache to true, whether or not an exception
            // is passed.
            val iOException = p0 as IOException?
            diskLruCache.k = true
            Unit
        }
        6 -> {
            val paymentSelection = p0 as PaymentSelection
            val baseSheetViewModel = value as BaseSheetViewModel
            DefaultFormHelper.Companion.c(baseSheetViewModel, paymentSelection)
        }
        7 -> {
            val deviceListenerWrapper = p0 as DeviceListenerWrapper
            val externalUsbDisconnectReason = value as ExternalUsbDisconnectReason
            DeviceListenerRegistryImpl.O(externalUsbDisconnectReason, deviceListenerWrapper)
        }
        8 -> {
            val currencyCreationViewModel = value as CurrencyCreationViewModel
            val str = p0 as String
            // searchText is updated before filtering, so it always holds the latest query.
            currencyCreationViewModel.searchQuery.setValue(str)
            val all = currencyCreationViewModel.allCurrencies
            val mutableStateFlow = currencyCreationViewModel.filteredCurrencies
            // An empty query restores the full map instead of filtering it.
            if (str.length == 0) {
                mutableStateFlow.setValue(all.getValue())
            } else {
                val names = all.getValue() as Map<*, *>
                // LinkedHashMap keeps the source map's iteration order in the filtered result.
                val linkedHashMap = LinkedHashMap<String, SupportedCurrency>()
                for (next in names.entries) {
                    val key = next.key as String
                    val value2 = next.value as SupportedCurrency
                    // Keep entries whose key or currency code contains the query, ignoring case.
                    if (!key.contains(str, true)) {
                        // An entry whose code is null is kept only when its key matches. For
                        // example, the query "usd" keeps an entry with code "USD" even when its
                        // key does not contain "usd".
                        val invoiceCurrencyCode = value2.currencyCode
                        if (invoiceCurrencyCode == null || !invoiceCurrencyCode.contains(str, true)) {
                            continue
                        }
                    }
                    linkedHashMap.put(key, value2)
                }
                mutableStateFlow.setValue(linkedHashMap)
            }
            Unit
        }
        9 -> {
            val taxRateDetails = p0 as TaxRateDetails
            val tdsTcsTaxDialogHandler = value as TdsTcsTaxDialogHandler
            // True when the tax specific types are equal. With no selected tax the comparison is
            // against null, so only a null type matches.
            taxRateDetails.tax_specific_type == tdsTcsTaxDialogHandler.selectedTax?.tax_specific_type
        }
        10 -> {
            val str2 = p0 as String
            val insertPlaceHoldersSearchHandler = value as InsertPlaceHoldersSearchHandler
            insertPlaceHoldersSearchHandler.searchText.setValue(str2)
            Unit
        }
        11 -> {
            val moduleSelectionFragment = value as ModuleSelectionFragment
            p0 as OnBackPressedCallback
            val activity = moduleSelectionFragment.mActivity
            // A back press finishes the whole activity, not only this fragment.
            activity.finish()
            Unit
        }
        12 -> {
            AbstractPersistentList.e(value as Collection<*>, p0)
        }
        13 -> {
            val file = p0 as File
            val observabilityDataModule2 = value as ObservabilityDataModule
            ObservabilityDataModule.b(observabilityDataModule2, file)
        }
        else -> {
            val cmRecordDetailsFragment = value as CmRecordDetailsFragment
            val bundle = p0 as Bundle?
            if (bundle != null) {
                // A null bundle leaves the fragment untouched. Otherwise the arguments are
                // replaced first, so the presenter update, the record load and the name refresh
                // all see the new record.
                cmRecordDetailsFragment.setArguments(bundle)
                cmRecordDetailsFragment.presenter.initialize(bundle, null)
                cmRecordDetailsFragment.presenter.loadRecordDetails()
                cmRecordDetailsFragment.updateRecordName()
            }
            Unit
        }
    }
}
