/*
 * Builds the decoration for an outlined text field that takes a list parameter. Material3's
 * DecorationBox draws the padding and state styling, while its inner slot invokes the function
 * value that CMListParamInputContent returns. That call receives the focus requester, options,
 * change callback, raw inner text field and text state. The decoration is fixed as enabled,
 * single-line, never in error and with no visual transformation.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.VisualTransformation
import com.zoho.erp.retail.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextFieldDecorator(
    text: MutableState<String>,
    innerTextField: @Composable () -> Unit,
    interaction: MutableInteractionSource,
    onValueChange: (List<String>) -> Unit,
    options: List<String>,
    focusRequester: FocusRequester,
    mShape: RoundedCornerShape
    ) {
    // The box and the container share one interaction source, so focus and press states drive both
    // the text styling and the outline; the container draws the outline in the caller's shape.
    OutlinedTextFieldDefaults.DecorationBox(
        value = text.value,
        innerTextField = {
            CMListParamInputContent(focusRequester, options, onValueChange, innerTextField, text)()
        },
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interaction,
        isError = false,
        contentPadding = PaddingValues(dimensionResource(R.dimen.zf_core_10dp)),
        container = {
            OutlinedTextFieldDefaults.Container(
                enabled = true,
                isError = false,
                interactionSource = interaction,
                shape = mShape
            )
        }
    )
}
