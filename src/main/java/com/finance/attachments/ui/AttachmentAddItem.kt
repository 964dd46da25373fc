/*
 * Draws the add tile for the attachments row: a rounded white box with a tinted plus icon and a
 * one-line label underneath, stacked in a centered column. The tile's click handler is built from
 * g1_2 with the state and context and cached with remember, so a new handler is created only when
 * either of those keys changes.
 */
package com.finance.attachments.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.g1_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText

/**
 * Holds the state and context that the click handler and the label string need; Content has to be
 * called inside a lazy list item.
 */
internal class AttachmentAddItem(
    private val viewModel: AttachmentsState,
    private val context: Context
) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A width-only spacer in a vertical column adds no vertical gap; it only gives the
            // column a minimum width of 2dp.
            Spacer(modifier = Modifier.width(2.dp))

            // Modifier order matters here: clip comes before background so the white fill is
            // rounded, the border is drawn with the same 8dp shape, and padding comes after
            // clickable so the 3dp inset stays inside the touch area.
            Column(
                modifier = Modifier
                    .sizeIn(
                        minWidth = dimensionResource(id = R.dimen.zf_size_70dp),
                        minHeight = dimensionResource(id = R.dimen.zf_size_100dp),
                    )
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_8dp)))
                    .background(colorResource(id = R.color.white))
                    .border(
                        width = 0.5.dp,
                        color = colorResource(id = R.color.zi_template_add_color),
                        RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_8dp)),
                    )
                    .clickable(
                        onClick = remember(viewModel, context) { g1_2(2, viewModel, context) } as () -> Unit
                    )
                    .padding(dimensionResource(id = R.dimen.zf_size_3dp)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon is decorative, so contentDescription is null, and the tint replaces the
                // drawable's own colors with one fixed dark color.
                Image(
                    painter = painterResource(id = R.drawable.zi_plus_symbol),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color(0xFF08091C))
                )
            }

            Spacer(modifier = Modifier.height(4.dp))
            // The label is capped at one line and takes only the font size from the theme's
            // bodyMedium, not the rest of that style.
            AppText(
                text = context.getString(R.string.zohoinvoice_android_common_add),
                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                maxLines = 1,
            )
        }
    }
}
