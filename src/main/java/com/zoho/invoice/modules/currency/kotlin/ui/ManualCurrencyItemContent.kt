/*
 * Lays out one manual exchange rate card as a row. A text column on the left shows the rate and
 * its date, and an options icon on the right anchors a drop-down menu. The menu's open state lives
 * in showMoreOptions, which the caller owns: the icon sets it to true and dismissing the menu sets
 * it to false. Edits go out through editExchangeRate, and the view model is passed on to the menu.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel
import textsizes.DimensionResources

/**
 * Card content of one manual exchange rate: the rate [value] and its effective date, and the
 * options button whose menu edits the rate (through [editExchangeRate] with the currency [header],
 * [title] and the rate's id) or deletes it.
 */
@Composable
fun ManualCurrencyItemContent(
    exchangeRateData: ExchangeRateData,
    header: String,
    viewModel: CurrencyExchangeRateViewModel,
    title: String,
    editExchangeRate: (String, String, String) -> Unit,
    value: String,
    showMoreOptions: MutableState<Boolean>,
) {
    // SpaceBetween with a full-width row keeps the options icon at the end edge, whatever the
    // length of the texts.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.zf_size_15dp),
                vertical = dimensionResource(R.dimen.zf_size_13dp)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text column all the width the icon leaves. With maxLines 1, a long
        // rate or date is cut short instead of pushing the icon out.
        Column(modifier = Modifier.weight(1f)) {
            StyledText(
                text = value,
                fontSize = DimensionResources.spResource(R.dimen.zb_dimen_16dp),
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            // Small gap between the rate and its date.
            VerticalSpacer(R.dimen.zb_size_6dp)
            // A missing date shows as empty text.
            StyledText(
                text = exchangeRateData.effectiveDateFormatted ?: exchangeRateData.effectiveDate.orEmpty(),
                color = colorResource(R.color.zb_org_creation_info_text),
                fontSize = DimensionResources.spResource(R.dimen.zf_size_14sp),
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
        // Holds the icon and the menu together, so the menu opens from the icon.
        Box {
            // The click lambda is kept as long as the same state object is passed in. Rows that
            // share one state would open their menus together.
            val onMoreClick = remember(showMoreOptions) { { showMoreOptions.value = true } }
            IconComponents.icon(
                R.drawable.ic_zb_more_options,
                Modifier
                    .size(dimensionResource(R.dimen.zf_size_24dp))
                    .clip(CircleShape)
                    .clickable(onClick = onMoreClick)
            )
            // The menu's edit callback ignores its first argument and forwards this card's header
            // and title with the rate id, so the caller receives them in the order (header, title,
            // id).
            ManulCurrencyMoreOptionMenu(
                showMore = showMoreOptions.value,
                onDismiss = { showMoreOptions.value = false },
                viewModel = viewModel,
                header = header,
                exchangeRateData = exchangeRateData,
                editExchangeRate = { _, exchangeRateId -> editExchangeRate(header, title, exchangeRateId) }
            )
        }
    }
}
