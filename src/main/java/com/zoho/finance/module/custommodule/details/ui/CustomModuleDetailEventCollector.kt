/*
 * Turns each screen event from the detail view model into an Android UI side effect: a toast,
 * snackbar, dialog, haptic, navigation result or opened URL. The collector holds the context,
 * view, nav controller and snackbar host it acts on. It launches snackbars in the given scope so
 * that emit does not wait for them. Events with no matching branch are ignored.
 */
package com.zoho.finance.module.custommodule.details.ui

import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController

import com.zoho.erp.retail.R
import com.zoho.finance.core.util.HapticFeedback
import com.zoho.invoice.util.IntentHelper
import com.zoho.finance.util.DelegateDialogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import screenevent.CustomModuleScreenEvent
import screenevent.CustomModuleScreenEvent.DialogEvent
import screenevent.CustomModuleScreenEvent.HapticEvent
import screenevent.CustomModuleScreenEvent.MessageEvent
import screenevent.CustomModuleScreenEvent.OpenEvent
import screenevent.CustomModuleScreenEvent.RecordSavedEvent
import screenevent.CustomModuleScreenEvent.ShowToastEvent

class CustomModuleDetailEventCollector(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onBackPress: () -> Unit,
    private val view: View,
    private val navController: NavController,
    private val snackBarHostState: SnackbarHostState
) : FlowCollector<CustomModuleScreenEvent> {

    /**
     * Runs on the collecting coroutine, so events are handled one at a time in order. Only the
     * snackbar branch returns before its work ends.
     */
    override suspend fun emit(value: CustomModuleScreenEvent) {
        when (value) {
            is ShowToastEvent -> {
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
            }

            is MessageEvent -> scope.launch {
                snackBarHostState.showSnackbar(
                    message = value.message,
                    actionLabel = context.getString(R.string.zb_cm_ok),
                    duration = SnackbarDuration.Long
                )
            }

            is DialogEvent -> {
                DelegateDialogUtils.showMessage(context, value.titleRes, value.message)
                if (value.popScreen) onBackPress()
            }

            is HapticEvent -> HapticFeedback.performHaptic(view, value.hapticType)

            is RecordSavedEvent -> {
                // Lets the previous screen know that a record was saved
                navController.previousBackStackEntry?.savedStateHandle?.set("cm_record_saved_key", true)
            }

            is OpenEvent -> {
                IntentHelper.openUrl(context, value.url)
            }

            else -> {}
        }
    }
}
