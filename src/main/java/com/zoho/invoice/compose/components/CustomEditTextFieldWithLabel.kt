/*
 * Draws a field that is tapped rather than typed into: a label, a bordered clickable box holding
 * the current text or a greyed hint beside an optional trailing icon, and error text underneath.
 * The caller owns the text and decides what a tap does, so nothing here changes the text.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ErrorText

/**
 * A labelled field that is never typed into: [label] above (with a red asterisk when
 * [isRequired]), then a box in [shape] bordered in [errorColor] showing [text] ([hint], greyed,
 * when it is empty) with [trailingIcon] at its end. Tapping it runs [onClick] while [isEnabled];
 * [errorText] shows under it.
 */
@Composable
fun customEditTextField(
    label: String,
    isRequired: Boolean,
    text: String,
    shape: Shape,
    hint: String? = null,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
    errorText: String? = null,
    padding: PaddingValues = PaddingValues(),
    errorColor: Color = colorResource(R.color.zb_new_edit_text_box_color),
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        LabelText(text = label, isMandatory = isRequired, modifier = Modifier.padding(bottom = 6.dp))
        // Modifier order matters here. The border is drawn first, the clickable area then covers
        // the whole bordered box, and padding comes last so that it spaces the content inside the
        // tap target. With isEnabled false the box looks the same but ignores taps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(dimensionResource(R.dimen.dp1), errorColor, shape)
                .clickable(enabled = isEnabled, onClick = onClick)
                .padding(padding),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the text all the width the icon does not use, which keeps the
                // icon at the row's end.
                Box(modifier = Modifier.weight(1f)) {
                    // The hint shows only for empty text with a non-null hint; empty text with no
                    // hint draws an empty Text.
                    if (text.isEmpty() && hint != null) {
                        placeHolderText(text = hint)
                    } else {
                        // maxLines of 1 keeps long text to a single line instead of growing the
                        // box.
                        Text(text = text, color = colorResource(R.color.zb_primary_text), style = MaterialTheme.typography.bodyLarge, maxLines = 1)
                    }
                }
                trailingIcon?.invoke()
            }
        }
        // Shown whenever errorText is non-blank, with no separate error flag; the border colour is
        // whatever the caller passes as errorColor.
        if (!errorText.isNullOrBlank()) {
            ErrorText(text = errorText)
        }
    }
}
