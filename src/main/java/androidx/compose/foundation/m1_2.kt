/*
 * Wraps a target object and a selector as a one-argument function, so the caller supplies an event
 * string, a callback, a load state, a back-press callback or a device entity. The selected branch
 * acts on the target with that argument. Each branch casts both the target and the argument to
 * fixed types, so a wrong pairing throws when invoked. Every branch returns Unit and works only
 * through side effects: fragment results, state writes, dialogs and a printer connection.
 */
package androidx.compose.foundation



import android.os.Bundle

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState

import com.zoho.books.sdk.settings.ExitClickListener
import com.zoho.finance.imageLoader.ImageLoadState
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.ItemUnitConversionsFragment

import model.DeviceEntity

import domain.usecases.ConnectUsbDevice


import app.payment.RecordPaymentFragment


import ui.fragment.ThermalUSBFragment

import unnamed.PrinterManger

/**
 * A one-argument function that runs one of several actions on [klass] and the argument, chosen by [t].
 */
class m1_2(@JvmField val klass: Any, @JvmField val t: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Selectors 12 to 15 have their own branches. Any other value goes to the USB printer
        // branch, which expects a device entity.
        when (this.t) {
            12 -> {
                val itemUnitConversionsFragment = klass as ItemUnitConversionsFragment
                // Only this exact event string goes on. Any other value, including null, returns
                // without touching the fragment.
                if ((p1 as String?) != "on_list_item_clicked") {
                    return Unit
                }
                val itemUnitConversionsViewModel = itemUnitConversionsFragment.viewModel
                // A missing view model sends a null id. A payload that is not a String throws a
                // ClassCastException here.
                val unitConversionId = if (itemUnitConversionsViewModel != null) itemUnitConversionsViewModel.payload as String? else null
                val arguments = itemUnitConversionsFragment.arguments
                // When the fragment has arguments, that same bundle receives the id and is sent as
                // the result, so the fragment's own arguments are changed too.
                val bundle = arguments ?: Bundle()
                bundle.putString("unit_conversion_id", unitConversionId)
                // The result is set before dismiss, so the parent's listener for this key still
                // gets the id even though the sheet closes right after.
                itemUnitConversionsFragment.getParentFragmentManager().setFragmentResult("unit_conversion_result", bundle)
                itemUnitConversionsFragment.dismiss()
                val itemUnitConversionsViewModel2 = itemUnitConversionsFragment.viewModel
                if (itemUnitConversionsViewModel2 != null) {
                    itemUnitConversionsViewModel2.liveData.value = ""
                    return Unit
                }
                return Unit
            }

            13 -> {
                val mutableState = klass as MutableState<Any?>
                // The function itself is stored as the state's value, not its result, and the cast
                // to a function type is unchecked.
                mutableState.value = p1 as () -> Any?
                return Unit
            }

            14 -> {
                val itemCreateFragment = klass as ItemCreateFragment
                // The cast only checks the argument's type. The load state's contents play no part
                // in what follows.
                p1 as ImageLoadState
                itemCreateFragment.setVisible(false)
                return Unit
            }

            15 -> {
                val recordPaymentFragment = klass as RecordPaymentFragment
                p1 as OnBackPressedCallback
                val dateAndPaymentModePickerHelper = recordPaymentFragment.pickerHelper
                val container = dateAndPaymentModePickerHelper?.binding?.container
                // The picker counts as open only when the helper, its binding and the container
                // all exist and the container is VISIBLE.
                val isVisible = container != null && container.visibility == View.VISIBLE
                // A back press first closes an open picker. Only when no picker is open does it
                // ask the activity for exit confirmation.
                if (dateAndPaymentModePickerHelper != null && isVisible) {
                    dateAndPaymentModePickerHelper.setPickerVisibility(false)
                } else {
                    recordPaymentFragment.mActivity.showExitConfirmationDialog(ExitClickListener(recordPaymentFragment, 3))
                }
                return Unit
            }

            else -> {
                val thermalUsbFragment = klass as ThermalUSBFragment
                val deviceEntity = p1 as DeviceEntity
                thermalUsbFragment.setLoadingState(true)
                // The USB device id travels in the entity's address.
                val deviceId = deviceEntity.address
                val printerMainModule = PrinterManger.printerMainModule
                if (printerMainModule != null) {
                    // Loading ends once the connection attempt has a result, whichever it is.
                    ConnectUsbDevice(printerMainModule.usbRepository).invoke(deviceId) {
                        thermalUsbFragment.setLoadingState(false)
                    }
                } else {
                    // With no printer module, loading ends at once and no connection is attempted.
                    thermalUsbFragment.setLoadingState(false)
                }
                return Unit
            }
        }
    }
}
