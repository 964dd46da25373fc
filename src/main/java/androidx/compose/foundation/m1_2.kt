package androidx.compose.foundation

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.FlowLayoutOverflowState
import androidx.compose.foundation.lazy.LazyListCacheWindowScope
import androidx.compose.foundation.lazy.LazyListPrefetchResultScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.y0_2
import androidx.compose.material3.ClockFaceSizeModifier
import androidx.compose.material3.SliderKt
import androidx.compose.material3.SliderState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.window.embedding.OverlayControllerImpl

import com.stripe.android.paymentelement.embedded.manage.DefaultEmbeddedManageScreenInteractorFactory
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.ui.BaseSheetActivity
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor
import com.stripe.bbpos.sdk.NfcDetectCard
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.zoho.books.sdk.settings.ExitClickListener
import com.zoho.finance.imageLoader.ImageLoadState
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.ItemUnitConversionsFragment

import device.DeviceEntity

import domain.usecases.ConnectUsbDevice

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

import app.payment.RecordPaymentFragment

import repo.usb.UsbRepository

import ui.fragment.ThermalUsbFragment

import unnamed.PrinterManger

/**
 * A one-argument function that runs one of several actions on [klass] and the argument, chosen by [t].
 */
class m1_2(@JvmField val klass: Any, @JvmField val t: Int) : (Any?) -> Any? {

    /**
     * Each branch casts both the target and the argument. A wrong type for either throws
     * ClassCastException at call time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any selector outside 0..15 runs the USB-connect branch at the end.
        when (this.t) {
            0 -> {
                return ScrollState.e(klass as ScrollState, p1 as Float)
            }

            1 -> {
                return ContextualFlowRowOverflow.Companion.e(klass as Function3<Any?, Any?, Any?, Any?>, p1 as FlowLayoutOverflowState)
            }

            2 -> {
                return LazyListCacheWindowScope.a(klass as Function2<Any?, Any?, Any?>, p1 as LazyListPrefetchResultScope)
            }

            3 -> {
                val cacheWindow = klass as LazyLayoutCacheWindow
                return LazyGridState.Companion.d(cacheWindow, p1 as List<*>)
            }

            4 -> {
                val selectionManager = klass as SelectionManager
                return SelectionManager.g(selectionManager, p1 as LayoutCoordinates)
            }

            5 -> {
                val placeable = klass as Placeable
                return ClockFaceSizeModifier.a(placeable, p1 as Placeable.PlacementScope)
            }

            6 -> {
                val sliderState = klass as SliderState
                return SliderKt.r(sliderState, p1 as IntSize)
            }

            7 -> {
                val overlayControllerImpl = klass as OverlayControllerImpl
                return OverlayControllerImpl.b(overlayControllerImpl, p1 as List<*>)
            }

            8 -> {
                val defaultEmbeddedManageScreenInteractorFactory = klass as DefaultEmbeddedManageScreenInteractorFactory
                return DefaultEmbeddedManageScreenInteractorFactory.b(defaultEmbeddedManageScreenInteractorFactory, p1 as Boolean)
            }

            9 -> {
                val baseSheetActivity = klass as BaseSheetActivity<*>
                return BaseSheetActivity.L(baseSheetActivity, p1 as OnBackPressedCallback)
            }

            10 -> {
                val interactor = klass as SelectSavedPaymentMethodsInteractor
                return SavedPaymentMethodTabLayoutUIKt.n(interactor, p1 as PaymentSelection)
            }

            11 -> {
                val nfcDetectCard = klass as NfcDetectCard
                return DeviceListenerRegistryImpl.E(nfcDetectCard, p1 as DeviceListenerWrapper)
            }

            12 -> {
                val itemUnitConversionsFragment = klass as ItemUnitConversionsFragment
                // Any other event, including a null one, is ignored and nothing is posted.
                if ((p1 as String?) != "on_list_item_clicked") {
                    return Unit
                }
                val itemUnitConversionsViewModel = itemUnitConversionsFragment.viewModel
                // Without a view model the id is null, and a null string is still put into the
                // bundle.
                val unitConversionId = if (itemUnitConversionsViewModel != null) itemUnitConversionsViewModel.selectedConversionId else null
                val arguments = itemUnitConversionsFragment.arguments
                // With existing arguments, the id is written into that same bundle, so it stays in
                // the fragment's arguments after the result is sent. Only a fragment without
                // arguments gets a fresh Bundle.
                val bundle = arguments ?: Bundle()
                bundle.putString("unit_conversion_id", unitConversionId)
                // getParentFragmentManager throws IllegalStateException when the fragment is not
                // attached. The result is therefore set before dismiss.
                itemUnitConversionsFragment.getParentFragmentManager().setFragmentResult("unit_conversion_result", bundle)
                itemUnitConversionsFragment.dismiss()
                val itemUnitConversionsViewModel2 = itemUnitConversionsFragment.viewModel
                if (itemUnitConversionsViewModel2 != null) {
                    // The search text is reset only when a view model exists; otherwise the
                    // dismissal still happens.
                    itemUnitConversionsViewModel2.searchText.value = ""
                    return Unit
                }
                return Unit
            }

            13 -> {
                val mutableState = klass as MutableState<Any?>
                // The function itself becomes the state value; it is not called here.
                mutableState.value = p1 as () -> Any?
                return Unit
            }

            14 -> {
                val itemCreateFragment = klass as ItemCreateFragment
                // The cast only checks the type. Every load state, success or not, leads to
                // setVisible(false).
                p1 as ImageLoadState
                itemCreateFragment.setVisible(false)
                return Unit
            }

            15 -> {
                val recordPaymentFragment = klass as RecordPaymentFragment
                p1 as OnBackPressedCallback
                val dateAndPaymentModePickerHelper = recordPaymentFragment.pickerHelper
                val container = dateAndPaymentModePickerHelper?.binding?.container
                // 0 is View.VISIBLE. A missing helper, binding or container counts as not visible.
                val isVisible = container != null && container.visibility == 0
                // Back first closes an open picker. Only when no picker is showing does it ask to
                // confirm leaving.
                if (dateAndPaymentModePickerHelper != null && isVisible) {
                    dateAndPaymentModePickerHelper.setPickerVisibility(false)
                } else {
                    recordPaymentFragment.getMActivity().showExitConfirmationDialog(ExitClickListener(recordPaymentFragment, 3))
                }
                return Unit
            }

            else -> {
                val thermalUsbFragment = klass as ThermalUsbFragment
                val deviceEntity = p1 as DeviceEntity
                // The loading state is set before the printer module is checked. When
                // printerMainModule is null, no connection is attempted.
                thermalUsbFragment.setLoadingState(true)
                val deviceId = deviceEntity.id
                val callback = y0_2(thermalUsbFragment, 7)
                val printerMainModule = PrinterManger.printerMainModule
                if (printerMainModule != null) {
                    domain.UseCase.invoke(
                        ConnectUsbDevice(printerMainModule.usbRepository.value as UsbRepository),
                        deviceId,
                        null,
                        callback,
                        6
                    )
                }
                return Unit
            }
        }
    }
}
