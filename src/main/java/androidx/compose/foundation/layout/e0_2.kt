package androidx.compose.foundation.layout

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.widget.Toast

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.internal.b
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.core.os.bundleOf

import com.stripe.android.customersheet.ui.j as customerSheetJ
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentelement.embedded.manage.DefaultEmbeddedUpdateScreenInteractorFactory
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.ui.j
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor
import com.stripe.android.shoppay.ShopPayActivity
import com.stripe.android.ui.core.elements.BlikElement
import com.stripe.android.uicore.elements.SectionSingleFieldElement
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.zoho.invoice.common.barcodeScan.BarcodeScanFragment
import com.zoho.invoice.model.items.InventoryValuationMethod
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpenseTypeConfig
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseLineItemViewModel
import com.zoho.invoice.modules.taxInfo.TaxInfoAction
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceFragment

import kotlinx.coroutines.flow.update

/**
 * Shared single-argument callback; [dispatchKind] selects which callback body runs.
 */
class e0_2(
    val dispatchOwner: Any?,
    val dispatchKind: Int
) : Function1<Any?, Any?> {

    /**
     * Each kind expects its own dispatchOwner and input types, and a mismatch throws
     * ClassCastException. Kinds 11 to 15 return Unit and kind 16 returns a Boolean. Any kind above
     * 16 falls to the last branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (dispatchKind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val block = dispatchOwner as Function3<Any?, Any?, Any?, Any?>
                val maxHeight = input as FlowLayoutOverflowState
                ContextualFlowRowOverflow.Companion.a(block, maxHeight)
            }
            1 -> {
                val index = input as Int
                LazyListIntervalContent.g(index, dispatchOwner)
            }
            2 -> {
                val paragraph = dispatchOwner as StyleOuterNode
                val scope = input as GraphicsLayerScope
                StyleOuterNode.b(paragraph, scope)
            }
            3 -> {
                val paragraph = dispatchOwner as SelectionManager
                val scope = input as FocusState
                SelectionManager.n(paragraph, scope)
            }
            4 -> {
                val paragraph = dispatchOwner as Placeable
                val scope = input as Placeable.PlacementScope
                b(paragraph, scope)
            }
            5 -> {
                val factory = dispatchOwner as DefaultEmbeddedUpdateScreenInteractorFactory
                val brand = input as CardBrand
                DefaultEmbeddedUpdateScreenInteractorFactory.a(factory, brand)
            }
            6 -> {
                val interactor = dispatchOwner as SelectSavedPaymentMethodsInteractor
                val method = input as DisplayableSavedPaymentMethod
                j(interactor, method)
            }
            7 -> {
                val activity = dispatchOwner as ShopPayActivity
                val view = input as WebView
                ShopPayActivity.G(activity, view)
            }
            8 -> {
                val paragraph = dispatchOwner as BlikElement
                val entry = input as FormFieldEntry
                BlikElement.b(paragraph, entry)
            }
            9 -> {
                val paragraph = dispatchOwner as SectionSingleFieldElement
                val entry = input as FormFieldEntry
                SectionSingleFieldElement.a(paragraph, entry)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val list = dispatchOwner as List<DeviceListenerWrapper>
                val entry = input as DeviceListenerWrapper
                DeviceListenerRegistryImpl.h(list, entry)
            }
            11 -> {
                val fragment = dispatchOwner as BarcodeScanFragment
                val barcode = input as String
                // Surrounding whitespace is trimmed first. Every U+001D group separator is then
                // removed, including ones in the middle.
                var barcodeTxt = barcode.trim().toString()
                barcodeTxt = barcodeTxt.replace("\u001d", "")
                // In continuous mode the result goes to the parent fragment under request key
                // "barcode_result", and the screen stays open for the next scan.
                if(fragment.isContinuousScanning) {
                    // Pass the barcode back to the parent fragment using the Fragment Result API
                    val result = bundleOf("barcode_data" to barcodeTxt)
                    fragment.getParentFragmentManager().setFragmentResult("barcode_result", result)
                } else {
                    // In single-scan mode the executor stops taking new tasks before the activity
                    // finishes.
                    fragment.executor.shutdown()
                    val data = Intent()
                    // The fragment's own arguments are echoed back to the caller. The
                    // "barcode_result" extra is put afterwards, so it wins over an argument with
                    // the same key.
                    val extras = fragment.getArguments()
                    if (extras != null) {
                        data.putExtras(extras)
                    }
                    data.putExtra("barcode_result", barcodeTxt)
                    fragment.mActivity.setResult(Activity.RESULT_OK, data)
                    fragment.mActivity.finish()
                }
                Unit
            }
            12 -> {
                val viewModel = dispatchOwner as ExpenseLineItemViewModel
                @Suppress("UNCHECKED_CAST")
                val entry = input as Pair<ExpenseTypeConfig, String>
                val config = entry.first
                val itemType = entry.second

                // update may run its lambda more than once under contention, so the lambda must
                // stay free of side effects.
                viewModel.uiState.update {
                    val lineItem = it.expenseLineItemData.copy(productType = itemType)
                    // canChangeToHsnCodeLabel is true only for "goods" and "capital_goods"; for
                    // example, "services" gives false.
                    val lineItemVisibility =
                        it.lineItemVisibility.copy(canChangeToHsnCodeLabel = itemType in listOf("goods", "capital_goods"))
                    it.copy(
                        expenseTypeConfig = config,
                        expenseLineItemData = lineItem,
                        lineItemVisibility = lineItemVisibility
                    )
                }
                Unit
            }
            13 -> {
                val fragment = dispatchOwner as BaseTransactionsFragment
                val entry = input as ShippingPartyInformationUI

                fragment.getTransactionView().setTransactionDetails(TaxInfoAction.UpdateDetails(
                    entry.gstIN,
                    entry.businessLegalName,
                    entry.businessTradeName
                ))
                // The content is refreshed after the tax details are set, so it reads the new
                // values.
                fragment.updateComposeContent(false)
                Unit
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val state = dispatchOwner as MutableState<Any?>
                val entry = input as Function0<*>
                // The function itself is stored as the state value; it is not invoked here.
                state.value = entry
                Unit
            }
            15 -> {
                val fragment = dispatchOwner as GeneralPreferenceFragment
                val entry = input as String
                // Messages that StringUtils.isNotEmpty rejects are skipped. After a toast,
                // toastMessage is reset to null so the held value no longer repeats the message.
                if(StringUtils.isNotEmpty(entry)) {
                    Toast.makeText(fragment.mActivity, entry, Toast.LENGTH_SHORT).show()
                    fragment.viewModel.toastMessage.postValue(null)
                }
                Unit
            }
            16 -> {
                val inventory = dispatchOwner as ItemDetails
                val filter = input as InventoryValuationMethod
                // True when the filter's valuation method equals the item's.
                filter.inventory_valuation_method == inventory.inventory_valuation_method
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val createAccountBlock = dispatchOwner as Function1<Any?, Any?>
                val input = input as PaymentSelection
                customerSheetJ(createAccountBlock, input)
            }
        }
    }
}
