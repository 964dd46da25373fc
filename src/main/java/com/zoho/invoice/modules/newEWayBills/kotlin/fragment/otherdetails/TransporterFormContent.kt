/*
 * Builds the body of the add or edit transporter screen as a scaffold content slot. When centered
 * is true, only a loading spinner is shown. Otherwise, name and ID fields are bound to viewState,
 * and effects handle error and toast changes. Field edits dispatch EditAction events to the
 * fragment's view model, which publishes the updated state back through viewState. In both modes,
 * pending values stored on the fragment are then dispatched once and reset.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterViewState
import com.zoho.invoice.util.StringUtils
import kotlin.jvm.functions.Function3
import transaction.event.EditAction
import spinner.animation.LoadingIndicator

internal class TransporterFormContent(
    private val centered: Boolean,
    private val viewState: State<TransporterViewState>,
    private val fragment: AddOrEditTransporterFragment
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * Scaffold padding keeps the form clear of the bars, and vertical scrolling lets the fields
     * stay reachable when the keyboard shrinks the space.
     */
    private val content: @Composable (PaddingValues) -> Unit = { scaffold ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = scaffold)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = if (centered) Arrangement.Center else Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In loading mode neither field is composed, so neither effect is launched.
            if (centered) {
                LoadingIndicator(
                    Modifier.align(Alignment.CenterHorizontally),
                    Color.Black
                )
            } else {
                // Keyed on errorState, this effect runs handleErrorState again only when the error
                // value changes, and not on every recomposition.
                LaunchedEffect(viewState.value.screenState.errorState) {
                    handleErrorState(viewState, fragment)
                }

                // The same keying applies to toastMessage, so an identical message does not
                // relaunch the effect.
                LaunchedEffect(viewState.value.screenState.toastMessage) {
                    handleToastMessage(viewState, fragment)
                }

                VerticalSpacer(
                    dimensionResource(id = R.dimen.zf_size_10dp)
                )

                // The field shows null when the transporter details or transporters are missing.
                // The error text appears only when validation flags the name as invalid.
                fragment.InputField(
                    labelRes = R.string.name,
                    value = viewState.value.transporterDetails?.transporters?.transporterName,
                    isRequired = true,
                    errorMessageRes = if (viewState.value.validation.isNameInvalid) R.string.zb_transporter_name_error_msg else null,
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.zb_dimen_20dp)
                    ),
                    onTextChanged = {
                        fragment.getViewModel().dispatch(EditAction.NameChanged(
                            it
                        ))
                    }
                )

                // Only the ID field sets ImeAction.Done, because it is the last input on the form.
                fragment.InputField(
                    labelRes = R.string.zb_transporter_id,
                    value = viewState.value.transporterDetails?.transporters?.transporterRegistrationID,
                    isRequired = true,
                    errorMessageRes = if (viewState.value.validation.isIdInvalid) R.string.zb_transporter_id_error_msg else null,
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.zb_dimen_20dp)
                    ),
                    onTextChanged = {
                        fragment.getViewModel().dispatch(EditAction.IdChanged(
                            it
                        ))
                    },
                    imeAction = ImeAction.Done
                )
            }

            // Pushes pending values into the view model once, then clears them
            if (StringUtils.isNotEmpty(fragment.pendingTransporterId)) {
                // This dispatch runs during composition rather than inside an effect, and it runs
                // in the loading mode too.
                fragment.getViewModel().dispatch(EditAction.IdChanged(
                    fragment.pendingTransporterId ?: ""))
                // Resetting to an empty string stops later recompositions from dispatching the
                // same ID again.
                fragment.pendingTransporterId = ""
            }

            if (StringUtils.isNotEmpty(fragment.pendingTransporterName)) {
                fragment.getViewModel().dispatch(EditAction.NameChanged(
                    fragment.pendingTransporterName ?: ""))
                fragment.pendingTransporterName = ""
            }

            // pendingInput goes through InputChanged, which is separate from the name and ID
            // actions.
            if (StringUtils.isNotEmpty(fragment.pendingInput)) {
                fragment.getViewModel().dispatch(EditAction.InputChanged(
                    fragment.pendingInput ?: ""))
                fragment.pendingInput = ""
            }
        }
    }

    override fun invoke(
        scaffold: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // A composable lambda compiles to a function taking the composer and change flags as trailing arguments
        @Suppress("UNCHECKED_CAST")
        (content as Function3<PaddingValues, Composer, Int, Unit>).invoke(scaffold, composer, changed)
    }
}
