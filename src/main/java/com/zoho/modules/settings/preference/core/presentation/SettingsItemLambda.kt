/*
 * Renders one of two composable contents chosen by kind, with both captured values reinterpreted
 * for that kind. For kind 0 it draws a clickable address-format row: firstCapture is the click
 * handler, secondCapture is the value list, and p2 is the row index. For any other kind it shows
 * TemplateCustomizeContent2, using firstCapture as the NavController and secondCapture as the
 * PopBackWithRefresh, and p2 is ignored. invoke wraps Content in a composable lambda and runs it
 * with the composer taken from p3.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.modules.settings.templates.screens.TemplateCustomizeContent2
import addressformat.AddressFormatValue
import lambdas.AnimatedContentLambda
import templates.navigation.PopBackWithRefresh
import androidx.navigation.NavController
import textsizes.DimensionResources

/**
 * kind and the two captures must match each other. A mismatch is only caught by the casts in
 * Content, when the item is composed.
 */
class SettingsItemLambda(val kind: Int, val firstCapture: Any, val secondCapture: Any) : AnimatedContentLambda<Any, Any, Any, Any, Any> {
    // The compiled form: the composable below run with the composer passed in as p3.
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        val body: @Composable () -> Unit = { Content(p2) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(p3 as Composer, 0)
        return Unit
    }

    @Composable
    private fun Content(p2: Any) {
        when (kind) {
            0 -> {
                // p2 must be an Int within gridList's bounds, or the cast or the list lookup
                // throws.
                val index = p2 as Int
                val onGridItemClick = firstCapture as Function1<AddressFormatValue, Unit>
                val gridList = secondCapture as List<AddressFormatValue>
                // A tap passes the whole value at the index to the handler; for example, with
                // index 2 the handler receives gridList[2].
                Column(
                    modifier = Modifier
                        .clickable(onClick = { onGridItemClick(gridList[index]) })
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_20dp), vertical = dimensionResource(id = R.dimen.zf_size_12dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The first line shows the label at 16sp, or an empty string if the label is
                    // null.
                    StyledText(text = gridList[index].label ?: "", modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.zf_size_3dp)), fontSize = DimensionResources.textUnitResource(
                        R.dimen.zf_size_16sp
                    ))
                    // The second line shows the placeholder in grey, or an empty string if the
                    // placeholder is null.
                    StyledText(text = gridList[index].placeholder ?: "", modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.zf_size_3dp)), color = colorResource(
                        id = R.color.zf_grey_color
                    ))
                }
            }

            else -> {
                val navController = firstCapture as NavController
                val popBackWithRefresh = secondCapture as PopBackWithRefresh
                // This path always passes isPreferenceChanged as true.
                TemplateCustomizeContent2(
                    isPreferenceChanged = true,
                    navController = navController,
                    popBackWithRefresh = popBackWithRefresh
                )
            }
        }
    }
}
