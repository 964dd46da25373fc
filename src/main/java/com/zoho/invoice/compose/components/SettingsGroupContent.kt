package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** The texts of a settings group, in the forms their Java restart lambdas call. */
object SettingsGroupContent {

    /**
     * A settings group's text: [text] in [textColor] and [fontSize], spaced by [letterSpacing] and
     * [lineHeight], aligned as [textAlign], up to [maxLines] lines. Under its plain JVM name, for
     * its Java restart lambda (SettingsGroupTextLambda).
     */
    @JvmStatic
    @JvmName("Text")
    @Composable
    fun Text(
        text: String,
        modifier: Modifier,
        textAlign: TextAlign?,
        textColor: Color,
        fontSize: TextUnit?,
        letterSpacing: TextUnit,
        lineHeight: TextUnit,
        maxLines: Int
    ) {
        StyledText(
            text = text, modifier = modifier, color = textColor, fontSize = fontSize ?: TextUnit.Unspecified,
            textAlign = textAlign, letterSpacing = letterSpacing, lineHeight = lineHeight, maxLines = maxLines
        )
    }

    /**
     * An edit box for [text] (each edit goes to [onTextChange]): [labelContent] above it, [hint]
     * in [hintColor] while it is empty (starred when [isMandatory]), the text in [textColor] and
     * [textStyle] placed by [alignment], a clear button (running [onClear]) while [showClearIcon]
     * and there is text, then [trailingContent]; the box is [shape] on [backgroundColor] with a
     * [borderWidth] border in [borderColor] (the theme's error colour while [isError]), and an
     * [indicatorThickness] line in [indicatorColor] under it. [focusState] follows the field's
     * focus. Under its plain JVM name, for its Java content lambda (CommonEditTextLambda).
     */
    @JvmStatic
    @JvmName("CommonEditText")
    @Composable
    fun CommonEditText(
        modifier: Modifier = Modifier,
        text: String,
        onTextChange: (String) -> Unit,
        isEnabled: Boolean = true,
        trailingContent: (@Composable () -> Unit)? = null,
        labelContent: (@Composable ColumnScope.() -> Unit)? = null,
        hint: String = "",
        textColor: Color = Color.Unspecified,
        isReadOnly: Boolean = false,
        hintColor: Color = Color.Gray,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        maxLines: Int = 1,
        keyboardActions: KeyboardActions? = null,
        focusState: MutableState<Boolean> = remember { mutableStateOf(false) },
        textStyle: TextStyle = LocalTextStyle.current,
        isSingleLine: Boolean = true,
        isError: Boolean = false,
        alignment: Alignment = Alignment.CenterStart,
        shape: Shape = RoundedCornerShape(4.dp),
        backgroundColor: Color? = null,
        borderColor: Color = Color.LightGray,
        borderWidth: Dp = 1.dp,
        showClearIcon: Boolean = false,
        onClear: () -> Unit = {},
        isMandatory: Boolean = false,
        indicatorColor: Color = Color.Unspecified,
        indicatorThickness: Dp = 0.dp,
    ) {
        Column(modifier = modifier) {
            labelContent?.invoke(this)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor ?: Color.Transparent, shape)
                    .border(borderWidth, if (isError) MaterialTheme.colorScheme.error else borderColor, shape)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                contentAlignment = alignment
            ) {
                BasicTextField(
                    value = text,
                    onValueChange = onTextChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { focusState.value = it.isFocused },
                    enabled = isEnabled,
                    readOnly = isReadOnly,
                    textStyle = textStyle.merge(TextStyle(color = textColor)),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions ?: KeyboardActions.Default,
                    singleLine = isSingleLine,
                    maxLines = if (isSingleLine) 1 else maxLines.coerceAtLeast(1),
                    decorationBox = { innerTextField ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(modifier = Modifier.weight(1f), contentAlignment = alignment) {
                                if (text.isEmpty()) {
                                    MaterialText(text = if (isMandatory) "$hint*" else hint, color = hintColor, style = textStyle)
                                }
                                innerTextField()
                            }
                            if (showClearIcon && text.isNotEmpty()) {
                                Icon(
                                    imageVector = Icons.Filled.Close,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp).clickable(onClick = onClear)
                                )
                            }
                            trailingContent?.invoke()
                        }
                    }
                )
            }
            if (indicatorThickness > 0.dp) {
                HorizontalDivider(thickness = indicatorThickness, color = indicatorColor)
            }
        }
    }
}
