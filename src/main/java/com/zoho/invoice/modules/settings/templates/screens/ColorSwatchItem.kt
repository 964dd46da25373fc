/*
 * Draws one color swatch in a lazy list row. The swatch is a fixed-size rounded box filled with
 * the darker shade of colors[index]. Its outline takes the primary title color when the entry's
 * colorName matches selectedColor's, and the template border color otherwise. A tap runs a handler
 * remembered for that index. invoke passes the scope, index, composer and changed values it
 * receives straight into the body.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import ui.components.ColorFormat
import com.zoho.erp.retail.R
import lambdas.AnimatedContentLambda

class ColorSwatchItem(
    val selectedColor: ColorFormat?,
    val colors: ArrayList<ColorFormat>,
    val onColorSelect: (Int) -> Unit,
) : AnimatedContentLambda<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The swatch body; the composer and changed flags passed in run it.
        val body: @Composable (LazyItemScope, Int) -> Unit = { _, index ->
        val isSelected = selectedColor?.colorName == colors[index].colorName
        val borderColor =
            if (isSelected) colorResource(R.color.zb_primary_title)
            else colorResource(R.color.zi_template_border_color)

        val colorItem = colors[index]
        val modifier =
            Modifier
                .size(dimensionResource(R.dimen.zf_size_30dp))
                .border(
                    width = 0.5.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_5dp))
                )
                .padding(4.dp)
                .background(
                    color = Color(colorItem.darker),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_5dp))
                )

        val onClick = remember(onColorSelect, index) { AppInfo(onColorSelect, index) }

        Box(
            modifier = modifier
                .clickable(
                    enabled = true,
                    onClick = onClick
                )
        )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (LazyItemScope, Int, Composer, Int) -> Unit)(scope, index, composer, changed)
    }
}
