/*
 * Adapts edit-text building blocks for callers that pass colours as raw Long values, and Java code
 * reaches them through the class CustomEditTextKt2. Each packed Long is turned into a Color by
 * packed before anything is drawn. basicEditText maps its arguments onto another basicEditText
 * overload inside a restart group it manages itself, and reruns through ComposeTextLambda.
 * placeHolderText and outlinedFieldContainer fix a text style or a border thickness.
 * outlinedEditText builds an outlined field on BasicTextField whose text lives in the caller's
 * MutableState, with one interaction source shared by the field, its decoration and its border.
 */
@file:JvmName("CustomEditTextKt2")

package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.customEditTextDefaultColors

/*
 * The edit-text pieces the Java content lambdas draw. Colours come in as colorResource's packed
 * value (Color.value).
 */

private fun packed(color: Long): Color = Color(color.toULong())

/**
 * A plain edit field: [value] in [textColor], [placeholder] as its hint, up to [maxLines] lines
 * (one: single line), outlined in [borderColor] when focused or not.
 */
@NonRestartableComposable
@Composable
fun basicEditText(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    textColor: Long,
    borderColor: Long,
    placeholder: String,
    maxLines: Int,
) {
    // Opening the group here lets the end of this function attach its own rerun lambda;
    // startRestartGroup and endRestartGroup must stay paired on every path, or the composer's
    // group stack is left unbalanced.
    val composer = currentComposer
    composer.startRestartGroup(1995049363)
    // A maxLines of 1 also turns on single-line mode, so 1 gives one scrolling line and 3 gives a
    // field that wraps up to three lines. The same packed borderColor is used focused and
    // unfocused, so focus does not change the indicator colour.
    basicEditText(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        hint = placeholder,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        textColor = packed(textColor),
        colors = customEditTextDefaultColors().copy(
            focusedIndicatorColor = packed(borderColor),
            unfocusedIndicatorColor = packed(borderColor),
        ),
    )
    // endRestartGroup returns a scope only when the group read state; that scope then reruns the
    // field by invoking ComposeTextLambda with the same seven arguments.
    composer.endRestartGroup()?.updateScope { c, _ ->
        ComposeTextLambda(modifier, value, onValueChange, textColor, borderColor, placeholder, maxLines, 0).invoke(c, 0)
    }
}

/** The outlined field's placeholder: [text] in [placeholderColor] over the field's [textColor] style. */
@Composable
fun placeHolderText(text: String, placeholderColor: Long, textColor: Long) {
    // The style copies the current LocalTextStyle, so size and font follow the surrounding text
    // and only the colour is replaced.
    placeHolderText(
        text = text,
        textStyle = LocalTextStyle.current.copy(color = packed(textColor)),
        color = packed(placeholderColor),
    )
}

/**
 * The outlined field's container: Material's outline in [colors] and [shape], 1dp thick when
 * focused, the default thickness otherwise.
 */
@Composable
fun outlinedFieldContainer(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    shape: Shape,
) {
    // Only the focused thickness is changed, and it is read from the dp1 dimension resource; the
    // unfocused border keeps Material's default thickness.
    OutlinedTextFieldDefaults.Container(
        enabled = enabled,
        isError = isError,
        interactionSource = interactionSource,
        colors = colors,
        shape = shape,
        focusedBorderThickness = dimensionResource(R.dimen.dp1),
        unfocusedBorderThickness = OutlinedTextFieldDefaults.UnfocusedBorderThickness,
    )
}

/**
 * An outlined edit field holding [textState]: [label] above it, [placeholder] while it is empty,
 * [trailingIcon] at its end; [contentColor] text on [backgroundColor] inside a [borderWidth]
 * outline of [shape] in [colors] (red while [isError]). Each edit is stored in [textState] and
 * goes to [onValueChange]. The keyboard is of [keyboardType] with [imeAction], running
 * [keyboardActions].
 */
@JvmName("outlinedEditText")
@Composable
fun outlinedEditText(
    label: String = "",
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = Color.Unspecified,
    maxLines: Int = 1,
    placeholder: String = "",
    enabled: Boolean = true,
    cursorColor: Color = Color.Unspecified,
    contentModifier: Modifier = Modifier,
    borderWidth: Dp = OutlinedTextFieldDefaults.UnfocusedBorderThickness,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    textState: MutableState<String>,
    trailingIcon: (@Composable () -> Unit)? = null,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    shape: Shape = OutlinedTextFieldDefaults.shape,
    imeAction: ImeAction = ImeAction.Default,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    isError: Boolean = false,
    onValueChange: (String) -> Unit = {},
) {
    // Remembered so it survives recomposition. The same source goes to BasicTextField,
    // DecorationBox and Container, so the focus that the field sees drives the decoration's
    // colours and the border; with separate sources the border would stay drawn as unfocused.
    val interactionSource = remember { MutableInteractionSource() }
    // Color.Unspecified keeps the cursor colour from colors. Any other value replaces only the
    // cursor colour, and fieldColors then feeds both the cursor brush and the decoration.
    val fieldColors = if (cursorColor != Color.Unspecified) colors.copy(cursorColor = cursorColor) else colors
    Column(modifier = modifier) {
        // An empty label draws no label row, so the field sits at the top of the column.
        if (label.isNotEmpty()) {
            LabelText(text = label)
        }
        // Each edit is written into textState before onValueChange runs, so the field updates even
        // with the default no-op callback. Merging an Unspecified contentColor keeps textStyle's
        // own colour. For a multi-line field maxLines is raised to at least 1: singleLine false
        // with maxLines 0 gives 1. An empty placeholder passes null, so no placeholder is drawn,
        // and borderWidth is used for both the focused and the unfocused border.
        BasicTextField(
            value = textState.value,
            onValueChange = {
                textState.value = it
                onValueChange(it)
            },
            modifier = contentModifier.fillMaxWidth().background(backgroundColor, shape),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle.merge(TextStyle(color = contentColor)),
            cursorBrush = SolidColor(fieldColors.cursorColor),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else maxLines.coerceAtLeast(1),
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = textState.value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = isError,
                    placeholder = if (placeholder.isNotEmpty()) ({ Text(text = placeholder) }) else null,
                    trailingIcon = trailingIcon,
                    colors = fieldColors,
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = enabled,
                            isError = isError,
                            interactionSource = interactionSource,
                            colors = fieldColors,
                            shape = shape,
                            focusedBorderThickness = borderWidth,
                            unfocusedBorderThickness = borderWidth,
                        )
                    },
                )
            },
        )
    }
}
