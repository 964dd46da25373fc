/*
 * Draws a fixed 40dp delete glyph for the delete-email confirmation dialog.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R

/** The delete-email dialog's icon: the delete glyph in the delete colour. */
@Composable
fun DeleteEmailDialogIcon() {
    // The tint filter recolours every drawn pixel with the delete colour, whatever colours the
    // drawable has. The description is null, so accessibility services skip the image.
    Image(
        painter = painterResource(R.drawable.ic_zb_delete_icon),
        contentDescription = null,
        modifier = Modifier.size(40.dp),
        colorFilter = ColorFilter.tint(colorResource(R.color.delete_red)),
    )
}
