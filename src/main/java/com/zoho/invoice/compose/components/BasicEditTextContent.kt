/*
 * Shows a read-only, multi-line text field inside nested rows sized to their content, and draws
 * the caller's hint and label through a placeholder decoration. The text comes from a value state
 * owned by the caller. Edits go through a remembered change handler built from the keyboard type,
 * that state and onValueChange. Focus is shared with the caller two ways: the caller's
 * FocusRequester is attached to the field, and each focus change is written into the caller's
 * focused state. The Done key clears focus through the supplied FocusManager.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import com.zoho.erp.retail.R

/**
 * This composable only reads value and only writes focused, so the caller sees focus changes
 * without a separate callback. The caller's modifier applies to the outer row alone.
 */
@Composable
fun BasicEditTextContent(
    modifier: Modifier,
    value: MutableState<TextFieldValue>,
    textColor: Color,
    textSize: TextUnit,
    keyboardType: KeyboardType,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    onValueChange: (TextFieldValue) -> Unit,
    focused: MutableState<Boolean>,
    label: String,
    hint: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Setting both width and height to IntrinsicSize.Min shrinks the box to its content's
        // minimum intrinsic size instead of filling the row. With propagateMinConstraints = false,
        // the content may measure smaller than any minimum the row passes down.
        Box(
            modifier = Modifier
                .width(intrinsicSize = IntrinsicSize.Min)
                .height(intrinsicSize = IntrinsicSize.Min),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            // The zf_size_3dp padding here is added again horizontally on the field itself, so the
            // text is inset twice at its left and right.
            Row(
                modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_3dp)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Column(modifier = Modifier.width(intrinsicSize = IntrinsicSize.Min), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The style is bodySmall with the caller's color and size, but its alignment
                    // comes from the surrounding LocalTextStyle.
                    BasicTextField(
                        value = value.value,
                        onValueChange = remember(keyboardType, onValueChange) {
                            // The handler is remembered with keyboardType and onValueChange as
                            // keys, so it is rebuilt only when one of them changes. The value
                            // state is not a key, so a different state object passed later reaches
                            // the handler only after such a change.
                            MaxLengthTextFieldChangeHandler(keyboardType, value, onValueChange)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .width(intrinsicSize = IntrinsicSize.Min)
                            .focusRequester(focusRequester)
                            .padding(horizontal = dimensionResource(R.dimen.zf_size_3dp))
                            .onFocusChanged { focusState ->
                                focused.value = focusState.isFocused
                            },
                        textStyle = MaterialTheme.typography.bodySmall.copy(
                            color = textColor,
                            textAlign = LocalTextStyle.current.textAlign,
                            fontSize = textSize
                        ),
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = keyboardType,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { focusManager.clearFocus() }
                        ),
                        singleLine = false,
                        readOnly = true,
                        cursorBrush = SolidColor(MaterialTheme.colorScheme.onPrimary),
                        decorationBox = { innerTextField ->
                            PlaceholderTextField(placeholder = hint, placeholderColor = textColor, text = label, fontSize = textSize, innerTextField = innerTextField)
                        }
                    )
                }
            }
        }
    }
}
