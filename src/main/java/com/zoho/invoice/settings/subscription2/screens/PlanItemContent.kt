/*
 * Renders one subscription plan card: a header with a radial-gradient background, the title,
 * description and price with its billing period, then a divider and an evenly spaced row of
 * feature icons. The header Column measures itself and writes its size into the two
 * MutableIntState holders supplied by the caller. Those values are read on the next composition to
 * place the gradient's centre and radius, so the gradient follows the card's real size once layout
 * has run. isAnnual chooses both the "starts at" label and the per-year or per-month suffix, and
 * price is shown as passed in.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.TitleText
import com.zoho.invoice.compose.components.VerticalSpacer
import plans.PlanItem

/**
 * maxHeight and maxWidth are written during layout and read back when composing. They keep their
 * values across recompositions only if the caller holds them in remembered state.
 */
@Composable
fun ColumnScope.PlanItemContent(
    planItem: PlanItem,
    maxHeight: MutableIntState,
    maxWidth: MutableIntState,
    isAnnual: Boolean,
    price: String,
) {
    // The gradient runs from the plan's colour at the centre to white at the radius. If
    // backgroundColorRes is null, both stops are white and the header is plain white.
    val bgColors = listOf(
        colorResource(planItem.backgroundColorRes ?: R.color.white),
        colorResource(R.color.white)
    )
    // Gradient centre is derived from the measured layout size
    val offsetX: Float = (maxHeight.intValue - (maxWidth.intValue / 2)).toFloat()
    // maxHeight holds the measured width and maxWidth the height. A 400x200 px column gives a
    // centre of (400 - 100, 100) = (300, 100) and a radius of 100. Before the first layout both
    // are 0, so the centre is (0, 0).
    val offsetY: Float = (maxWidth.intValue / 2).toFloat()
    // Flooring the radius at 1 keeps it positive while the states are still 0 before the first
    // measurement.
    val radius: Float = maxOf((maxWidth.intValue / 2).toFloat(), 1f)

    // The size is recorded before padding is applied, so it covers the full-width column. The
    // padding comes after the background, so it insets the text without shrinking the gradient.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates: LayoutCoordinates ->
                maxHeight.intValue = coordinates.size.width
                maxWidth.intValue = coordinates.size.height
            }
            .background(
                brush = Brush.radialGradient(
                    colors = bgColors,
                    center = Offset(offsetX, offsetY),
                    radius = radius
                ),
                shape = CircleShape
            )
            .padding(horizontal = dimensionResource(R.dimen.dimen_20dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When titleRes is null the title is an empty string. Its colour falls back to Black when
        // titleColorRes is null.
        TitleText(
            text = planItem.titleRes?.let { stringResource(it) } ?: "",
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_20dp)),
            fontSize = 22.sp,
            letterSpacing = 2.sp,
            color = colorResource(planItem.titleColorRes ?: R.color.Black)
        )
        VerticalSpacer(R.dimen.zb_dimen_10dp)

        // A null description renders as empty text rather than being skipped, so the spacing below
        // is kept.
        StyledText(
            text = planItem.description ?: "",
            textAlign = TextAlign.Start,
            fontSize = 15.sp,
            color = colorResource(R.color.zb_plan_short_desc_color)
        )
        VerticalSpacer(R.dimen.zb_dimen_15dp)
        // Only monthly pricing gets the "starts at" label above the price. Annual pricing shows
        // the price alone.
        if (isAnnual.not()) {
            StyledText(
                text = stringResource(R.string.zb_starts_at),
                textAlign = TextAlign.Start,
                fontSize = 15.sp,
                color = colorResource(R.color.zb_plan_short_desc_color)
            )
            VerticalSpacer(R.dimen.zb_dimen_5dp)
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TitleText(
                text = price,
                fontSize = 22.sp,
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.dimen_20dp))
            )
            VerticalSpacer(R.dimen.zb_dimen_5dp)
            // The suffix row sits 7dp below the top of the price text.
            Row(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_7dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                StyledText(
                    text = stringResource(R.string.zb_per_org),
                    letterSpacing = 1.5.sp,
                    color = colorResource(R.color.zb_per_org_per_year)
                )
                VerticalSpacer(R.dimen.dp8)
                // A small square, rotated 45 degrees and tinted black, separates the per-org text
                // from the period. It is centred vertically within the suffix row.
                IconComponents.drawableIcon(
                    iconRes = R.drawable.diagonal_square_dot,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp4))
                        .rotate(45f)
                        .align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(colorResource(R.color.black))
                )
                VerticalSpacer(R.dimen.dp8)
                // The period suffix follows isAnnual: true gives the per-year string and false
                // gives the per-month string.
                StyledText(
                    text = stringResource(
                        if (isAnnual) {
                            R.string.zb_per_year
                        } else {
                            R.string.zb_per_month
                        }
                    ),
                    letterSpacing = 1.5.sp,
                    color = colorResource(R.color.zb_per_org_per_year)
                )
            }
        }
    }
    // A divider under the header, with its height capped at 1dp.
    IconComponents.drawableIcon(
        iconRes = R.drawable.bottom_sheet_line,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = dimensionResource(R.dimen.dp1))
    )
    VerticalSpacer()
    // The features share the width evenly. When features is null the row is laid out empty.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)
            .padding(
                top = dimensionResource(R.dimen.zb_dimen_5dp)
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Each pair's first value is converted with toInt() and used as the drawable resource id.
        // The second value is the label under the icon.
        planItem.features?.forEach { item ->
            planFeature(
                featureRes = item.first.toInt(),
                description = item.second
            )
        }
    }
    // A 40dp gap closes the card below the feature row.
    VerticalSpacer(R.dimen.zf_size_40dp)
}

/**
 * One feature of a plan card's feature row: the feature's icon ([featureRes]) above its
 * [description], centred.
 */
@Composable
fun planFeature(featureRes: Int, description: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        IconComponents.drawableIcon(
            iconRes = featureRes,
            modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_24dp))
        )
        VerticalSpacer()
        StyledText(
            text = description,
            textAlign = TextAlign.Center,
            color = colorResource(R.color.zb_primary_title)
        )
    }
}
