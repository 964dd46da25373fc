/*
 * Wraps the caller's content in a Box that has a 1dp border and a filled background, both drawn
 * with the same rounded shape. The corner radius and fill colour are passed in as resource ids and
 * resolved here.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.zoho.erp.retail.R

@Composable
fun ColumnScope.PlanCardContent(
    borderRadiusRes: Int,
    background: Int,
    content: @Composable (() -> Unit)
) {
    // Because border comes before background in the chain, the stroke is drawn over the fill. Both
    // use one corner radius, so their edges line up.
    val modifier = Modifier
        .border(
            width = dimensionResource(R.dimen.dp1),
            color = colorResource(id = R.color.getting_started_border_stroke_color),
            shape = RoundedCornerShape(dimensionResource(borderRadiusRes))
        )
        .background(
            color = colorResource(background),
            shape = RoundedCornerShape(dimensionResource(borderRadiusRes))
        )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The content is laid out from the top-start corner of the Box.
        content()
    }
}
