/*
 * Draws one template card for the viewer's list, with the name and up to two small icons, a star
 * and a tick. Its border width and colour depend on `isSelected`. The tick appears only outside
 * edit mode, when the card's id equals `selectedTemplateId`. Every visual decision is made from
 * the parameters, so the card holds no state of its own apart from a remembered click lambda.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.model.templates.model.Template
import textsizes.DimensionResources

/**
 * One template of the viewer's list: its name on a card, outlined when it is the one being viewed
 * ([isSelected]) and starred when it is the organization's default ([isDefault]). Outside the
 * settings ([isEditable] false) the template already chosen for the record ([selectedTemplateId])
 * is ticked. A tap hands the template to [onTemplateClick].
 */
@Composable
fun TemplateItem(
    template: Template,
    selectedTemplateId: String?,
    onTemplateClick: (Template) -> Unit,
    isSelected: Boolean,
    isDefault: Boolean,
    isEditable: Boolean,
) {
    // The same shape is used for both the clip and the border, so the outline follows the clipped
    // corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
    val borderColor =
        if (isSelected) colorResource(R.color.zb_primary_title) else colorResource(R.color.zi_template_border_color)
    // Keyed on the callback and the template, so the same lambda object is reused across
    // recompositions until either one changes.
    val onClick = remember(onTemplateClick, template) { { onTemplateClick(template) } }
    // Modifier order matters here. The outer horizontal padding lies outside the clip, leaving a
    // gap between cards, and `clickable` comes after the clip so its ripple stays inside the
    // rounded shape. The card is at least 70 by 100 in size; a selected card gets a 1.5dp border,
    // others 0.5dp.
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.zf_size_4dp))
            .sizeIn(minWidth = dimensionResource(R.dimen.zf_size_70dp), minHeight = dimensionResource(R.dimen.zb_dimen_100dp))
            .clip(shape)
            .background(colorResource(R.color.zb_white))
            .border(if (isSelected) 1.5.dp else 0.5.dp, borderColor, shape)
            .clickable(onClick = onClick)
            .padding(dimensionResource(R.dimen.zf_size_3dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A template with a null name shows an empty line instead of failing.
        StyledText(
            text = template.getTemplateName().orEmpty(),
            fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_14sp),
            maxLines = 2,
        )
        // All three conditions must hold. In edit mode nothing is ticked, and with no selected id
        // nothing matches; a template whose own id is null therefore never gets a tick.
        val isChosen = !isEditable && selectedTemplateId != null && selectedTemplateId == template.templateId
        // The icon row is composed only when at least one icon is shown, so plain cards hold just
        // the name.
        if (isDefault || isChosen) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (isDefault) {
                    Image(painterResource(R.drawable.zi_star), null)
                }
                // The gap appears only between two icons. A card that is both default and chosen
                // shows star, 5dp, tick; a card with one of them shows only that icon.
                if (isDefault && isChosen) {
                    Spacer(Modifier.width(dimensionResource(R.dimen.zb_dimen_5dp)))
                }
                if (isChosen) {
                    Image(painterResource(R.drawable.ic_zb_selected_tick), null)
                }
            }
        }
    }
}
