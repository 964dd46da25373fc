/*
 * Shows a dialog that collects values for a custom module's additional parameters and passes them
 * to an execute callback, plus a text input that builds a list of items from typed tokens. The
 * dialog reads the view model's UI state and time selection state as lifecycle-aware flows. It
 * keeps only the visible parameters, sorted by order, and gives both the full and the filtered
 * lists to the dialog content. Time selection events go back to the view model through
 * onTimeSelectionEvent. The list input commits a token each time a comma or space is typed and
 * reports the longer list through onItemChange.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.response.AdditionalParam
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppDialog
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.core.ui.components.fontDimensionResource
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailsViewModel
import zenterix.ZenteRix

/**
 * Collects values for the visible additional parameters before executing.
 */
@Composable
@NonRestartableComposable
fun CMAdditionalParamsDialog(
    additionalParams: List<AdditionalParam>,
    cmAdditionalParamViewModel: CustomModuleDetailsViewModel,
    onExecute: (List<AdditionalParam>) -> Unit,
    onDismiss: () -> Unit
) {
    val c = currentComposer
    // The group opened here must be closed by endRestartGroup at the end of the function, so no
    // early return may skip that call.
    c.startRestartGroup(1821350001)
    // Collection runs only while the lifecycle is at least STARTED, so neither value updates while
    // the screen is in the background.
    val uiState by cmAdditionalParamViewModel.uiState.collectAsStateWithLifecycle()
    val timeState by cmAdditionalParamViewModel.timeSelectionState.collectAsStateWithLifecycle()
    // This is recomputed only when additionalParams changes. sortedBy is stable, so visible orders
    // 2, 1, 2 come out as 1, 2, 2, with the two 2s in their original order.
    val visibleParams = remember(additionalParams) {
        additionalParams.filter { it.isVisible }.sortedBy { it.order }
    }

        AppDialog(
            title = stringResource(R.string.zb_cm_enter_parameter_values),
            onClick = onDismiss,
            backgroundColor = colorResource(R.color.zf_core_white),
        ) {
            // params gets the full list and paramNames gets only the visible sorted ones. The call
            // returns a composable that is invoked at once, and uiState is wrapped so the content
            // always reads its latest value.
            CMAdditionalParamsContent(
                onExecute = onExecute,
                viewModel = cmAdditionalParamViewModel,
                params = additionalParams,
                paramNames = visibleParams,
                paramsState = rememberUpdatedState(uiState)
            )()

    }
    // This sits outside AppDialog, so it is emitted alongside the dialog rather than inside it.
    ZenteRix(
        selectionState = timeState,
        onFieldSelectionEvent = cmAdditionalParamViewModel::onTimeSelectionEvent
    )
    // If a scope is returned, re-running it rebuilds the call with the same four arguments.
    c.endRestartGroup()?.updateScope { composer, _ -> AdditionalParamsDialogLambda(additionalParams, cmAdditionalParamViewModel, onExecute, onDismiss, 0).invoke(composer, 0) }
}

@Composable
fun CMListParamInput(label: String, items: List<String>, onItemChange: (List<String>) -> Unit) {
    // This holds only the token being typed; committed tokens live in the caller's items list.
    val currentInput = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }

    // Interaction source
    val interactionSource = remember { MutableInteractionSource() }

    val customColor = SolidColor(MaterialTheme.colorScheme.primary)

    val borderShape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppText(
            text = label
        )
        CommonSpacer(R.dimen.zf_core_13dp)

        // The decoration box receives the same input state, focus requester, items, callback and
        // shape, and it places the inner text field.
        BasicTextField(
            value = currentInput.value,
            onValueChange = {
                if (it.endsWith(",") || it.endsWith(" ")) {
                    // Only trailing commas and spaces are trimmed. With items [a], typing "b,"
                    // reports [a, b] and clears the field. Pasting "x,y " adds the single item
                    // "x,y", and a lone space adds an empty string.
                    onItemChange(items + it.trimEnd(',', ' '))
                    currentInput.value = ""
                } else {
                    currentInput.value = it
                }
            },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            textStyle = MaterialTheme.typography.bodyMedium
                .copy(color = MaterialTheme.colorScheme.onSecondary,
                fontSize = fontDimensionResource(R.dimen.zf_core_text_16sp)),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            singleLine = true,

            // Interaction + cursor
            interactionSource = interactionSource,
            cursorBrush = customColor,

            // Decoration around the inner text field
            decorationBox   = { innerTextField ->
                TextFieldDecorator ( interaction = interactionSource,
                    text = currentInput,
                    focusRequester = focusRequester,
                    options = items,
                    onValueChange = onItemChange,
                    mShape = borderShape,
                    innerTextField = innerTextField )
            }
        )
    }
}
