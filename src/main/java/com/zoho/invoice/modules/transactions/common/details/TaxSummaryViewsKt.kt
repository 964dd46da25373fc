/*
 * Builds the Compose layout of a tax summary bottom sheet: a header with a title and close icon, a
 * scrolling list of per-tax rows, and a footer with the totals. TaxSummaryBottomSheet stacks the
 * header and the list in a Column inside a Box, then passes that Box's scope to TaxFooterView,
 * which aligns itself to BottomCenter so it overlays the bottom edge of the list. Every row and
 * the footer use TaxSummaryLabelValueView for label-over-value pairs, placed side by side. All
 * amounts arrive as preformatted strings and are shown without any arithmetic.
 */
@file:JvmName("TaxSummaryViewsKt")

package com.zoho.invoice.modules.transactions.common.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.LabelText
import com.zoho.invoice.compose.components.ListDivider
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.transaction.TaxSummaryDetails
import textsizes.fontSizeResource

@Composable
@NonRestartableComposable
fun TaxFooterView(
    scope: BoxScope,
    taxableAmount: String,
    taxAmount: String,
) {
    // The restart group opened here must be closed by the endRestartGroup call at the end of this
    // function, so every path through the body reaches that call.
    val composer = currentComposer
    composer.startRestartGroup(1821351010)
    val modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(R.color.zb_opening_balance_bottom_bar))
        .padding(
            vertical = dimensionResource(id = R.dimen.zb_dimen_20dp),
            horizontal = dimensionResource(id = R.dimen.zf_size_25dp),
        )

    // The caller's BoxScope is entered so that align can be used on this Box, which positions it
    // inside the caller's Box rather than inside its own.
    with(scope) {
        Box(modifier = modifier.align(Alignment.BottomCenter)) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The first pair takes half of the Row's width, so the second pair's fillMaxWidth
                // fills the remaining half. The two totals therefore start at 0% and 50% of the
                // width.
                TaxSummaryLabelValueView(
                    name = stringResource(id = R.string.total_taxable_amount),
                    value = taxableAmount,
                    modifier = Modifier.fillMaxWidth(fraction = 0.5F),
                    color = colorResource(R.color.zb_details_total_label_color),
                )

                TaxSummaryLabelValueView(
                    name = stringResource(id = R.string.total_tax_amount),
                    value = taxAmount,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.zb_details_total_label_color),
                )
            }
        }
    }
    // If the group returns a restart scope, a callback is registered that is invoked with the same
    // scope and amount strings when recomposition runs.
    composer.endRestartGroup()?.updateScope { composer, _ -> com.zoho.invoice.modules.settings.templates.screens.ScreenSectionLambda(0, 1, scope, taxableAmount, taxAmount).invoke(composer, 0) }
}

@Composable
fun TaxHeaderView(onClose: () -> Unit) {
    // Only the top corners are rounded, so the header's bottom edge meets the list below it
    // without a gap.
    val shape =
        RoundedCornerShape(
            topStart = dimensionResource(id = R.dimen.zb_dimen_15dp),
            topEnd = dimensionResource(id = R.dimen.zb_dimen_15dp),
        )
    val modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(id = R.color.zb_opening_balance_bottom_bar), shape)
        .padding(vertical = dimensionResource(id = R.dimen.zb_dimen_10dp))
    Box(modifier = modifier) {
        StyledText(
            text = stringResource(id = R.string.tax_summary),
            modifier = Modifier.align(Alignment.Center),
            fontSize = fontSizeResource(id = R.dimen.zf_size_16sp),

        )
        // The close icon is pinned to the end edge over the centred title, and tapping it calls
        // onClose.
        IconComponents(
            modifier =
            Modifier
                .align(Alignment.CenterEnd)
                .padding(end = dimensionResource(id = R.dimen.zb_dimen_10dp)),
            id = R.drawable.ic_close,
            colorFilter = ColorFilter.tint(colorResource(R.color.zb_black_icon)),
            onClick = onClose,
        )
    }
}

@Composable
fun TaxSummaryBottomSheet(
    taxSummaryList: MutableList<TaxSummaryDetails>,
    taxableAmount: String,
    taxAmount: String,
    onClose: () -> Unit,
) {
    // An outer Box is needed so that the footer can be drawn on top of the Column, not stacked
    // below it.
    Box(modifier = Modifier) {
        Column(modifier = Modifier) {
            TaxHeaderView(onClose)

            LazyColumn(
                modifier = Modifier.background(colorResource(id = R.color.white_screen_overlay)),
            ) {
                // The footer is drawn after this Column in the same Box, so it covers the final
                // part of the list area while the list scrolls beneath it.
                itemsIndexed(taxSummaryList) { index, details ->
                    TaxSummaryItemView(details)
                    // Divider between items, none after the last one
                    if (index != taxSummaryList.size - 1) {
                        ListDivider()
                    }
                }
            }
        }

        // Here this is the outer Box's scope, which TaxFooterView needs in order to align itself
        // to that Box's bottom.
        TaxFooterView(this, taxableAmount, taxAmount)
    }
}

@Composable
fun TaxSummaryItemView(details: TaxSummaryDetails) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = dimensionResource(id = R.dimen.zf_size_25dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // toString turns each field into display text. When the value is null, Kotlin yields the
        // text "null".
        StyledText(
            text = details.taxName.toString(),
            modifier = Modifier.fillMaxWidth(),
            fontSize = fontSizeResource(id = R.dimen.zf_size_16sp),
        )

        VerticalSpacer()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The taxable amount is given half the Row's width, and the tax amount fills the rest,
            // matching the column split used in the footer.
            TaxSummaryLabelValueView(
                name = stringResource(id = R.string.taxable_amount_label),
                value = details.taxableAmountFormatted.toString(),
                modifier = Modifier.fillMaxWidth(fraction = 0.5F),
            )

            TaxSummaryLabelValueView(
                name = stringResource(id = R.string.tax_amount),
                value = details.taxAmountFormatted.toString(),
                modifier = Modifier.fillMaxWidth(),
            )
        }
        VerticalSpacer(height = dimensionResource(id = R.dimen.zb_dimen_5dp))
    }
}

@JvmName("TaxSummaryLabelValueView")
@Composable
fun TaxSummaryLabelValueView(
    name: String,
    value: String,
    modifier: Modifier,
    color: Color = MaterialTheme.colors.onSecondary,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LabelText(
            text = name,
            color = color,
            fontSize = fontSizeResource(id = R.dimen.zf_size_14sp),
        )
        VerticalSpacer(dimensionResource(id = R.dimen.zb_dimen_5dp))
        StyledText(
            text = value,
            color = MaterialTheme.colors.onSecondary,
            fontSize = fontSizeResource(id = R.dimen.zf_size_16sp),
        )
    }
}
