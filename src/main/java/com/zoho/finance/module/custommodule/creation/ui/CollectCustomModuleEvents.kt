/*
 * Collects the view model's screen event flow and turns each event into a UI effect: a short
 * toast, a message dialog, haptic feedback, a saved-record callback or a scroll request. The call
 * suspends while the flow keeps emitting, so it must run in a coroutine tied to the screen's
 * lifetime. Event types outside these five are ignored.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.zoho.finance.core.util.HapticFeedback
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.finance.util.DelegateDialogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import screenevent.CustomModuleScreenEvent

internal suspend fun collectCustomModuleEvents(
    model: CustomFieldCreationViewModel,
    context: Context,
    view: View,
    onRecordSavedSuccess: (String?, String?, String?) -> Unit,
    scope: CoroutineScope,
    onBackPress: Function0<Unit>,
    scrollToFieldAction: MutableState<(suspend (String) -> Unit)?>
) {
    val eventsAsFlow = model.events
    val collector = object : FlowCollector<CustomModuleScreenEvent> {
        override suspend fun emit(value: CustomModuleScreenEvent) {
            if (value is CustomModuleScreenEvent.ShowToastEvent) {
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
            } else if (value is CustomModuleScreenEvent.DialogEvent) {
                // On the positive button, the event's own action runs if it has one; otherwise the
                // screen goes back through onBackPress.
                DelegateDialogUtils.showMessage(context, value.titleRes, value.message, onPositiveButtonClick = {
                    value.positiveButtonAction?.invoke() ?: onBackPress()
                })
            } else if (value is CustomModuleScreenEvent.HapticEvent) {
                HapticFeedback.performHaptic(view, value.hapticType)
            } else if (value is CustomModuleScreenEvent.RecordSavedEvent) {
                onRecordSavedSuccess.invoke(value.message, value.moduleId, value.moduleName)
            } else if (value is CustomModuleScreenEvent.ScrollToFieldEvent) {
                // Launched separately so an animated scroll does not hold up later events; a null
                // scroll action does nothing.
                scope.launch {
                    scrollToFieldAction.value?.invoke(value.fieldName)
                }
            }
        }
    }
    eventsAsFlow.collect(collector)
}
