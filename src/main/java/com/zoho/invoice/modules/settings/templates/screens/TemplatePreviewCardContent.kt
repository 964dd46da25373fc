/*
 * Draws a template preview card in a Column: a full-width white title row, then a fixed-width
 * bordered, rounded box showing the preview image. Being a composable ColumnScope lambda, it can
 * be passed straight as Column content; the scope argument is unused. The image address is rebuilt
 * on each recomposition.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import app.template.TemplateConfig
import ui.components.DynamicAsyncImage
import textsizes.DimensionResources

// TemplatesGalleryScreen.kt:304
public class TemplatePreviewCardContent(
    private val title: String?,
    private val width: Float,
    private val activity: ZITemplateViewerActivity,
    private val imageUrl: String?,
    private val templateId: String?,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // A null title shows as an empty string rather than skipping the text.
        val text = title ?: ""
        val fontSize = DimensionResources.fontSizeResource(R.dimen.zf_size_18sp)
        // Title above the preview
        StyledText(
            text = text,
            modifier = Modifier.fillMaxWidth().background(Color.White)
                .padding(vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
            fontSize = fontSize,
        )
        // width is taken as dp, so 160f gives a 160.dp box. The background comes before clip and
        // fills the square bounds; the border and image come after it and are cut to 5dp corners.
        val modifierA: Modifier = Modifier
            .width((width * 1f).dp)
            .background(colorResource(R.color.zb_white))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_5dp)))
            .border(
                1.5.dp,
                colorResource(R.color.zi_template_preview_border),
                RoundedCornerShape(dimensionResource(R.dimen.zf_size_14dp)),
            )
        // Box layout node holding the preview image
        Box(modifier = modifierA, contentAlignment = Alignment.TopStart) {
            val normalizeModuleName2 = TemplateConfig.normalizeModuleName(imageUrl)
            // Formats template_static_url with the normalized value, or an empty string when it is
            // null, followed by templateId.
            val imageAddress = activity.getString(R.string.template_static_url, normalizeModuleName2 ?: "", templateId)
            // The 3dp padding keeps the image inset from the 1.5dp border.
            DynamicAsyncImage(
                imageAddress,
                null,
                Modifier.padding(dimensionResource(R.dimen.zf_size_3dp)),
            )
        }
    }
}
