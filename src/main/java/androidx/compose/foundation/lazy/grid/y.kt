/*
 * Acts as a one-argument function whose kind picks the branch, with target as the object worked on
 * and value as its input. Each branch casts both to the types it needs, so a mismatched pair
 * throws ClassCastException. Branches either return a result, which is a created view model or a
 * Boolean, or change state on target and return Unit. Any kind other than 4 and 8 through 11 falls
 * to the printer connection branch.
 */
package androidx.compose.foundation.lazy.grid



import androidx.compose.ui.unit.IntSize

import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

import state.CommentsAndHistoryState

import model.DeviceEntity

import ui.fragment.ThermalBluetoothFragment

class y(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            4 -> {
                val state = target as CommentsAndHistoryState
                val factory = value as CommentsAndHistoryViewModel.Factory
                // The view model is keyed by preferredId when it is non-null, else by fallbackId,
                // and by an empty string when both are null.
                factory.create(state.preferredId ?: state.fallbackId.orEmpty())
            }
            8 -> {
                val viewModel = target as TemplateViewerViewModel
                val vertical = value as Boolean
                val stateFlow = viewModel.uiState
                // A null selectedIndex is treated as the first template; -1 marks no selection,
                // and then nothing changes.
                val currentIndex = stateFlow.value.selectedIndex ?: 0
                if (currentIndex != -1) {
                    // Step to the next template when true, otherwise to the previous one
                    val nextIndex = currentIndex + 1
                    // Example with three templates at index 2: moving forward gives 3, which is
                    // not below the size, so the state stays as it is; moving back gives 1 and
                    // selects the second template.
                    if (vertical && nextIndex < stateFlow.value.templates.size) {
                        val template = stateFlow.value.templates[nextIndex]
                        val current = stateFlow.value
                        // A template counts as custom when is_custom() returns true or its type is
                        // "custom"; a null from is_custom() counts as false.
                        val isCustom = template.is_custom() == true || template.getTemplateType() == "custom"
                        // Besides moving the selection, the copy ends loading and clears
                        // errorState and dialogData.
                        stateFlow.value = current.copy(
                            previewTemplate = template, selectedIndex = nextIndex, isLoading = false, isCustom = isCustom, errorState = null, dialogData = null,
                        )
                    } else if (!vertical) {
                        val previousIndex = currentIndex - 1
                        // Stepping back stops at the first template; at index 0 nothing changes.
                        if (previousIndex >= 0) {
                            val template = stateFlow.value.templates[previousIndex]
                            val current = stateFlow.value
                            val isCustom = template.is_custom() == true || template.getTemplateType() == "custom"
                            stateFlow.value = current.copy(
                                previewTemplate = template, selectedIndex = previousIndex, isLoading = false, isCustom = isCustom, errorState = null, dialogData = null,
                            )
                        }
                    }
                }
                Unit
            }
            9 -> {
                val viewModel = target as InAppSubscribeViewModel
                val item = value as String
                viewModel.selectedCurrencyCode = item
                Unit
            }
            10 -> {
                val sizeState = target as androidx.compose.runtime.MutableIntState
                // Only the width of the measured size is kept; the height is dropped.
                sizeState.intValue = (value as IntSize).width
                Unit
            }
            11 -> {
                // True when the very same line item instance is in the list
                val items = target as List<LineItem>
                val removed = value as LineItem
                var found = false
                items.forEach { item ->
                    if (!found && item === removed) {
                        found = true
                    }
                }
                found
            }
            else -> {
                val fragment = target as ThermalBluetoothFragment
                val device = value as DeviceEntity
                fragment.connectToPrinter(device)
                Unit
            }
        }
    }
}
