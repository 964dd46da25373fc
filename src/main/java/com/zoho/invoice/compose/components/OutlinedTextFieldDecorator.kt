/*
 * Surrounds an inner editable text field with Material's outlined decoration: a placeholder,
 * optional leading and trailing icons, content padding and an outlined container. All settings are
 * fixed when the object is built. invoke only forwards them, together with the inner field the
 * caller passes in, to OutlinedTextFieldDefaults.DecorationBox.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

class OutlinedTextFieldDecorator(
    private val maxLines: Int,
    private val value: String,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val isError: Boolean,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val contentPadding: PaddingValues,
    private val placeholder: String,
    private val placeholderColor: Color,
    private val textColor: Color,
    private val colors: TextFieldColors,
    private val shape: Shape
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {

        // A maxLines of exactly 1 marks the field as single-line; any other value, including 0 or
        // a negative number, counts as multi-line. The placeholder uses the current text style
        // recoloured with textColor, and placeholderColor is passed separately. The container
        // reads the same enabled, error and interaction state as the field.
        OutlinedTextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = maxLines == 1,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = isError,
            placeholder = { placeHolderText(text = placeholder, textStyle = LocalTextStyle.current.copy(color = textColor), color = placeholderColor) },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            contentPadding = contentPadding,
            container = { outlinedFieldContainer(enabled, isError, interactionSource, colors, shape) }
        )

    }
}
