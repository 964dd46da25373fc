/*
 * Builds labelled and unlabelled text inputs in Compose from a controlled BasicTextField wrapped
 * in Material's TextField decoration box. EditTextFieldWithLabel draws a styled label row, an
 * optional leading icon, the field and optional supporting text. It hands its values to
 * CustomEditTextField, which turns maxLines, the enabled flag and the error flag into sizing,
 * read-only state and colours. The shown text is always textFieldValue, so an edit appears only
 * after the caller feeds the new string back. customEditTextDefaultColors supplies the colour set
 * the field falls back to when none is passed.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.zoho.erp.retail.R

/**
 * Controlled field whose line mode, height, read-only state and colours all follow from maxLines,
 * isEnabled, isError and containerColor.
 */
@Composable
@JvmName("CustomEditTextField")
fun CustomEditTextField(
    modifier: Modifier = Modifier,
    text: String?,
    enabled: Boolean = true,
    maxLines: Int,
    shape: Shape = MaterialTheme.shapes.large,
    color: Color = MaterialTheme.colorScheme.onSecondary,
    colors: TextFieldColors = customEditTextDefaultColors(),
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)?,
    isEnabled: Boolean = true,
    isError: Boolean = false,
    textFieldValue: String,
    contentPadding: PaddingValues,
    imeAction: ImeAction,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester? = null,
    onValueChange: (String) -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    containerColor: Color? = null,
) {
    // Remembered so focus state survives recomposition, and passed to both BasicTextField and
    // DecorationBox so the decoration sees focus changes when it picks indicator and placeholder
    // colours.
    val interactionSource = remember { MutableInteractionSource() }
    val cursorColor = MaterialTheme.colorScheme.primary
    // Keyed on the colour, so a new brush is made only when the theme's primary colour changes.
    val cursorBrush = remember(cursorColor) { SolidColor(cursorColor) }

    // For example, maxLines = 4 gives full width with a minimum height of dp80 and singleLine
    // false below. maxLines = 1 gives full width only and a single-line field.
    val containerModifier = if (maxLines > 1) {
        modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.dp80))
    } else {
        modifier.fillMaxWidth()
    }

    // The focus requester is chained only when one is given. EditTextFieldWithLabel always passes
    // one so it can move focus to the field on error.
    val textFieldModifier = containerModifier
        .fillMaxWidth()
        .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)

    // A disabled field is also read-only, and its text colour switches from color to zf_grey_60
    // below.
    val isReadOnly = !isEnabled

    BasicTextField(
        value = textFieldValue,
        onValueChange = onValueChange,
        modifier = textFieldModifier,
        enabled = isEnabled,
        readOnly = isReadOnly,
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = if (isEnabled) color else colorResource(R.color.zf_grey_60),
            fontSize = 16.sp
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = textFieldValue,
                innerTextField = innerTextField,
                enabled = isEnabled,
                singleLine = maxLines == 1,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = isError,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                prefix = null,
                suffix = null,
                supportingText = null,
                shape = shape,
                // A given container colour fills the field in every focus state.
                colors = if (containerColor != null) {
                    // Only the focused and unfocused containers are replaced; the disabled and
                    // error container colours still come from colors.
                    colors.copy(focusedContainerColor = containerColor, unfocusedContainerColor = containerColor)
                } else {
                    colors
                },
                contentPadding = contentPadding
            )
        }
    )
}

/**
 * Puts the label, with a red " *" when isRequired is true, alone or in a row with leadingIcon,
 * then a 13dp gap, the field and optional supporting text. leadingIcon is drawn beside the label,
 * not inside the field. No colors or containerColor is passed on, so the field always uses
 * customEditTextDefaultColors.
 */
@Composable
@NonRestartableComposable
@JvmName("EditTextFieldWithLabel")
fun EditTextFieldWithLabel(
    modifier: Modifier = Modifier,
    label: String,
    text: String?,
    isRequired: Boolean = false,
    enabled: Boolean = true,
    maxLines: Int = 1,
    shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)),
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isEnabled: Boolean = true,
    isError: Boolean = false,
    textFieldValue: String,
    supportingText:String?=null,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.zf_core_10dp)),
    imeAction: ImeAction = ImeAction.None,
    keyboardType: KeyboardType,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    leadingIcon: (@Composable () -> Unit)? = null,
    onValueChange: ((String) -> Unit)?,
    color: Color = MaterialTheme.colorScheme.onSecondary,
) {
    // Restarts through OutlinedEditTextLambda, which holds the IME action and keyboard type as
    // their raw ints (a value class's hashCode is its underlying Int's, that Int itself).
    val c = currentComposer
    // The group opened here with a fixed key is closed by endRestartGroup at the end of the body;
    // everything composed between the two calls belongs to it.
    c.startRestartGroup(0x6d3e1b90)
    val labelColor = colorResource(R.color.zf_core_edit_label_color)
    val requiredMarkColor = colorResource(R.color.zf_core_delete_red)
    // For example, label "Amount" with isRequired true yields "Amount *", with the name in the
    // label colour and " *" in zf_core_delete_red.
    val labelText = buildAnnotatedString {
        withStyle(style = SpanStyle(color = labelColor)) {
            append(label)
        }
        if (isRequired) {
            withStyle(style = SpanStyle(color = requiredMarkColor)) {
                append(" *")
            }
        }
    }
    // Remembered once per call site, so the LaunchedEffect below and the field share the same
    // instance.
    val focusRequester = remember { FocusRequester()
    }
    // Re-runs each time isError changes. Only a change to true pulls focus to the field; clearing
    // the error leaves focus where it is.
    LaunchedEffect(isError) {
        if (isError) {
                focusRequester.requestFocus()
        }
    }

    Column(modifier, verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
        if (leadingIcon != null) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(labelText)
                CommonSpacer(R.dimen.zf_core_5dp)
                leadingIcon.invoke()

            }

        }
        else{
            AppText(labelText)
        }
        CommonSpacer(R.dimen.zf_core_13dp)
        // onValueChange may be null. With the wrapper, a null callback drops each edit, and
        // because the field shows textFieldValue the typed text then does not appear.
        CustomEditTextField(
            focusRequester = focusRequester,
            text = text,
            enabled = enabled,
            maxLines = maxLines,
            shape = shape,
            color = color,
            placeholder = placeholder,
            trailingIcon = trailingIcon,
            isEnabled = isEnabled,
            isError = isError,
            textFieldValue = textFieldValue,
            contentPadding = contentPadding,
            imeAction = imeAction,
            keyboardType = keyboardType,
            keyboardActions = keyboardActions,
            onValueChange = { onValueChange?.invoke(it) }
        )
        // Supporting text is drawn as plain AppText under the field, not through the decoration
        // box's supportingText slot, which is always null.
        if (supportingText != null) {
            AppText(text = supportingText)
        }
    }
    // The ?. skips registration when endRestartGroup returns no scope. Otherwise the update scope
    // re-invokes OutlinedEditTextLambda with this call's arguments, including the colour's packed
    // value converted to Long.
    c.endRestartGroup()?.updateScope { composer, _ ->
        OutlinedEditTextLambda(
            modifier, label, text, isRequired, enabled, maxLines, shape, placeholder as Function2<*, *, *>?, trailingIcon as Function2<*, *, *>?,
            isEnabled, isError, textFieldValue, supportingText, contentPadding, imeAction.hashCode(), keyboardType.hashCode(),
            keyboardActions, leadingIcon as Function2<*, *, *>?, onValueChange, color.value.toLong(), 0, 0, 0,
        ).invoke(composer, 0)
    }
}

/**
 * Starts from Material's outlined field colours and overrides the indicator, disabled, error and
 * placeholder colours. Focused and unfocused placeholders share one colour, and the disabled
 * indicator uses zf_core_transparent.
 */
@Composable
fun customEditTextDefaultColors(): TextFieldColors = OutlinedTextFieldDefaults.colors().copy(
    unfocusedIndicatorColor = colorResource(R.color.zf_core_outlined_input_box_border_color),
    focusedIndicatorColor = MaterialTheme.colorScheme.primary,
    disabledContainerColor = colorResource(R.color.zf_core_disabled_text_field_container_color),
    disabledTextColor = colorResource(R.color.zf_grey_60),
    disabledIndicatorColor = colorResource(R.color.zf_core_transparent),
    errorIndicatorColor = colorResource(R.color.zf_core_negative_actions_red),
    unfocusedPlaceholderColor = colorResource(R.color.zf_core_placeholder_text_color),
    focusedPlaceholderColor = colorResource(R.color.zf_core_placeholder_text_color)
)
