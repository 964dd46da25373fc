/*
 * Renders the body of a Compose scaffold: it applies the padding it receives, reads the current
 * tax registration UI state, and shows a progress indicator, an error view with retry, or the
 * registration form. Field edits, save and retry go straight to the view model through remembered
 * method references. Selection and date-picker requests go through StateSetter instances that
 * write into selectedTarget and showDialog, which are held by the caller. Whether the body runs
 * depends on the changed bits merged with a comparison of padding.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.zoho.erp.retail.R
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.EmptyData
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationMode
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationUiState
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel

/**
 * Scaffold body of the tax registration screen: shows a progress indicator while loading,
 * an error view when loading failed, and the registration form otherwise.
 */
class TaxRegistrationScaffoldBody(
    val viewModel: TaxRegistrationViewModel,
    val isReadOnly: Boolean,
    val canEdit: Boolean,
    val canAdd: Boolean,
    val uiState: State<TaxRegistrationUiState>,
    val selectedTarget: MutableState<SelectionTarget?>,
    val showDialog: MutableState<Boolean>
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {

        var changedFlags = changed
        // When the caller leaves the padding's two bits (mask 6) at zero, the composer compares
        // padding with its last value and records 4 if it differs or 2 if it is the same. For
        // example, changed = 16 with equal padding becomes 18.
        if ((changedFlags and 6) == 0) changedFlags = changedFlags or if (composer.changed(padding)) 4 else 2

        // Mask 0x13 keeps bits 0, 1 and 4, and the body may be skipped only when the result is 18.
        // With 18, 18 and 0x13 = 18, so the first argument is false. Had padding changed, 16 or 4
        // = 20 gives 20 and 0x13 = 16, and the body runs.
        if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {

            if (isTraceInProgress()) traceEventStart(
                349373429,
                changedFlags,
                -1,
                "com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationScreen.<anonymous> (TaxRegistrationScreen.kt:205)"
            )

            val content: @Composable () -> Unit = {
                Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.TopStart) {
                    // Reading the value inside the content lets a new UI state recompose this box.
                    val state = uiState.value
                    // Loading is checked before the error, and both need showFetchState. When
                    // showFetchState is false, the form is shown whatever the fetch state holds.
                    if (state.showFetchState && state.fetchState.isLoading) {
                        // Centered box holding the progress indicator; only the colour is given.
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = colorResource(R.color.zb_black_icon))
                        }
                    } else if (state.showFetchState && state.fetchState.errorState != null) {
                        // Reached only when not loading, so an error view never shows alongside
                        // the progress indicator. An error without a message falls back to the
                        // generic load-failed string.
                        val message = state.fetchState.errorState?.message
                            ?: stringResource(R.string.tax_registration_load_failed)
                        // Retry is bound to the current view model and rebuilt only when viewModel
                        // changes.
                        val onRetry = remember(viewModel) { viewModel::retryFetch }
                        EmptyData(message = message, onRetry = onRetry)
                    } else {
                        // Each remembered callback is rebuilt only when the view model changes;
                        // the two state setters are built once.
                        val onEvent = remember(viewModel) { viewModel::updateField }
                        // With no key, this lambda and its setter are kept while this call stays
                        // in the composition, holding the selectedTarget given when they were
                        // first built.
                        val onRequestSelection = remember {
                            @Suppress("UNCHECKED_CAST")
                            val setter = StateSetter(selectedTarget as MutableState<Any?>, 0)
                            val request: (SelectionTarget) -> Unit = { target -> setter(target) }
                            request
                        }
                        val onRequestDialog = remember {
                            @Suppress("UNCHECKED_CAST")
                            val setter = StateSetter(showDialog as MutableState<Any?>, 1)
                            val request: (Boolean) -> Unit = { shown -> setter(shown) }
                            request
                        }
                        val onAdd = remember(viewModel) { viewModel::onRegister }
                        // Field changes go to updateField, save goes to onRegister, and a
                        // date-picker request goes to showDialog.
                        TaxRegistrationForm(
                            formState = state.formState,
                            supportedTaxRegistrations = state.supportedMeta,
                            fieldErrors = state.fieldErrors,
                            config = state.config,
                            onFieldChange = onEvent,
                            onRequestSelection = onRequestSelection,
                            onRequestDatePicker = onRequestDialog,
                            onSave = onAdd,
                            isReadOnly = isReadOnly,
                            // The form is told it is in empty mode only when the mode is Empty.
                            isEmptyMode = state.mode == TaxRegistrationMode.Empty,
                            canEdit = canEdit,
                            canAdd = canAdd,
                        )
                    }
                }
            }
            // The content runs inside this same group with changed 0, so padding reaches it only
            // through capture, not as a parameter.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)

            if (isTraceInProgress()) traceEventEnd()
        } else {
            // When skipped, the last drawn body stays as it is.
            composer.skipToGroupEnd()
        }
    }
}
