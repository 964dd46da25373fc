/*
 * Builds a titled modal dialog: a Compose Dialog holds a rounded Surface of the given colour, and
 * its column puts a title row above the caller's content. The one callback is both the dismiss
 * request and the close button's action, so every way of closing goes through it.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.window.Dialog
import com.zoho.erp.retail.R

/**
 * A dialog with a title row whose close button (and a tap outside or back) calls [onClick], and
 * [content] below it, on [backgroundColor].
 */
@Composable
fun AppDialog(
    title: String,
    onClick: () -> Unit,
    backgroundColor: Color,
    content: @Composable () -> Unit,
) {
    // Dialog stays shown while it is composed, so the caller must stop composing it when onClick
    // runs; back press and taps outside also call it.
    Dialog(onDismissRequest = onClick) {
        Surface(
            shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)),
            color = backgroundColor,
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = dimensionResource(R.dimen.zf_core_16dp)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title the row's leftover width, so the close button
                    // stays at the end and a long title wraps instead.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    CloseIconButton(iconRes = R.drawable.ic_close, onClick = onClick)
                }
                // The caller's content fills the rest of the column below the title row.
                content()
            }
        }
    }
}
