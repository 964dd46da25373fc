@file:JvmName("CustomEditTextKt2")

package com.zoho.invoice.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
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
}

/** The outlined field's placeholder: [text] in [placeholderColor] over the field's [textColor] style. */
@Composable
fun placeHolderText(text: String, placeholderColor: Long, textColor: Long) {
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
