/*
 * Lays out one plan's price row. It shows the save-percentage badge for the plan type and period,
 * then a weighted column with the price, the per-organisation and per-month labels separated by a
 * small tinted dot, and a yearly billing line. The caller's Row and Column scopes are passed in so
 * this function can apply their weight and hand the column scope to the tick mark. The selected
 * period is read from the shared MutableIntState, so a change made elsewhere recomposes this row
 * and shows or hides the tick.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.DrawableImage
import com.zoho.invoice.compose.components.PlainText
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer

@Composable
fun PlanPriceRowContent(
    planType: Int,
    selectedPeriod: MutableIntState,
    rowScope: RowScope,
    priceText: String,
    columnScope: ColumnScope,
) {
    // Emitted into the caller's Row ahead of the column, so it sits at the start and is measured
    // before the weighted column takes the width that is left.
    SavePercentage(planType, selectedPeriod.intValue)
    Column(
        modifier = with(rowScope) { Modifier.weight(1f) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.zb_dimen_10dp),
                top = dimensionResource(id = R.dimen.zb_dimen_10dp),
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StyledText(
                text = priceText,
                color = colorResource(id = R.color.black_text_color),
                style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp),
                fontSize = 16.sp,
            )
            VerticalSpacer(id = R.dimen.zb_dimen_5dp)
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                PlainText(
                    text = stringResource(R.string.zb_per_org),
                    color = colorResource(id = R.color.zb_per_org_per_year),
                )
                VerticalSpacer(id = R.dimen.dp8)
                DrawableImage(
                    id = R.drawable.diagonal_square_dot,
                    modifier = with(this) {
                        Modifier
                            .size(size = dimensionResource(id = R.dimen.dp4))
                            .rotate(45f)
                            .align(Alignment.CenterVertically)
                    },
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.zb_per_org_per_year)),
                )
                VerticalSpacer(id = R.dimen.dp8)
                PlainText(
                    text = stringResource(R.string.zb_per_month),
                    color = colorResource(id = R.color.zb_per_org_per_year),
                )
            }
            VerticalSpacer(id = R.dimen.zb_dimen_5dp)
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // The billing line always names the yearly period, whatever value selectedPeriod
            // holds.
            PlainText(
                text = stringResource(
                    R.string.zb_billed_period,
                    stringResource(R.string.zf_yearly)
                ),
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.zb_dimen_10dp),
                    bottom = dimensionResource(id = R.dimen.zb_dimen_10dp),
                ),
                textAlign = TextAlign.Start,
                fontSize = 14.sp,
            )
            // The tick appears only for period value 2; for 1 or any other value this branch adds
            // nothing.
            if (selectedPeriod.intValue == 2) {
                // Weight 1f makes the box take the row's remaining width, so BottomEnd pushes the
                // tick to the far bottom-right corner.
                Box(
                    modifier = Modifier.weight(1f), contentAlignment = Alignment.BottomEnd
                ) {
                    TickMark(columnScope)
                }
            }
        }
    }
}
