/*
 * Renders the body of one currency card inside a Compose column: a top row with the currency code,
 * an optional base-currency badge, the name and a more-options icon with its menu, then an
 * optional exchange-rate strip. The class is itself a function of column scope, composer and
 * change flags, so Compose can call it directly as a content lambda. Its constructor fields carry
 * the currency, display flags, the shared dropdown state and the menu callbacks, and the body
 * reads them during composition. The view model is used only to look up the base currency code for
 * the rate label.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel
import textsizes.DimensionResources

/** Card content of a single currency row: code, base badge, name, options menu and exchange rate strip. */
class CurrencyItemContent(
    @JvmField val currency: CurrencyData,
    @JvmField val showDetails: Boolean,
    @JvmField val onExchangeRateClick: Boolean,
    @JvmField val dropdownExpanded: MutableState<Boolean>,
    @JvmField val onEditClick: () -> Unit,
    @JvmField val onRemoveClick: () -> Unit,
    @JvmField val onSetBaseCurrencyClick: () -> Unit,
    @JvmField val onSetAsActiveClick: () -> Unit,
    @JvmField val currencyListViewModel: CurrencyListViewModel
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * The unchecked-cast suppression covers casting the content lambda to a plain composer
     * function before it is called.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE", "SENSELESS_COMPARISON")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The composer decides whether to run the body or skip it, based on the masked change
        // flags. For example, changed = 17 masks to 17 and gives true, while changed = 16 or 48
        // masks to 16 and gives false.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Tracing starts only while a trace is being recorded, and traceEventEnd below is
            // guarded the same way so the two always pair up.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1983371571, changed, -1,
                    "com.zoho.invoice.modules.currency.kotlin.ui.CurrencyItem.<anonymous> (CurrencyListScreen.kt:810)"
                )
            }
            // These local copies are what the content lambda captures, so it reads the same
            // currency and dropdown state object for the whole call.
            val currencyData = currency
            val d1: MutableState<Boolean> = dropdownExpanded
            // This lambda is cast to a composer-taking function right after it is built and
            // invoked at once with the same composer and 0 as flags, so its UI becomes part of
            // this group.
            val content: @Composable () -> Unit = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(R.dimen.zf_size_15dp),
                            vertical = dimensionResource(R.dimen.zf_size_13dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A weight with fill = false lets the text column take at most the width left
                    // after the options box, so a long name cannot push the icon off the row.
                    Column(modifier = Modifier.weight(1.0f, fill = false)) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null currency code shows as empty text rather than failing.
                            StyledText.styledText(text = currencyData.currencyCode ?: "")
                            // Only the base currency gets the badge; every other currency shows
                            // just its code on this line.
                            if (currencyData.isBaseCurrency) {
                                // The padding before the background leaves a 10dp gap between the
                                // code and the badge. The padding after it insets the label within
                                // the rounded 10dp shape.
                                Box(
                                    modifier = Modifier
                                        .padding(start = dimensionResource(R.dimen.zf_size_10dp))
                                        .background(
                                            colorResource(R.color.zb_base_currency_text_bg),
                                            RoundedCornerShape(dimensionResource(R.dimen.zf_size_10dp))
                                        )
                                        .padding(
                                            horizontal = dimensionResource(R.dimen.zf_size_8dp),
                                            vertical = dimensionResource(R.dimen.dp4)
                                        ),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // The badge label uses fixed colors and a 10sp size, so it
                                    // stays small next to the code.
                                    StyledText.styledText(
                                        text = stringResource(R.string.zb_base_currency),
                                        color = colorResource(R.color.zb_base_currency_text_color),
                                        fontSize = DimensionResources.spResource(R.dimen.zb_dimen_10sp),
                                        style = MaterialTheme.typography.titleLarge,
                                        modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_2dp)),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                        // This spacer puts a 6dp gap between the code row and the name.
                        VerticalSpacer(R.dimen.zb_size_6dp)
                        // The name is limited to one line and shows empty when null.
                        StyledText(
                            text = currencyData.currencyName ?: "",
                            fontSize = DimensionResources.spResource(R.dimen.zb_dimen_16dp),
                            textAlign = TextAlign.Start,
                            maxLines = 1
                        )
                    }
                    // The icon and the menu share this box, so the menu is composed next to the
                    // icon that opens it.
                    Box(contentAlignment = Alignment.TopStart) {
                        // The click handler is remembered and rebuilt only when the dropdownExpanded state
                        // object changes, so recompositions keep the same lambda; it opens the menu.
                        val onMoreClick = remember(d1) { { d1.value = true } }
                        // The icon is clipped to a circle before it is made clickable, so the
                        // touch feedback stays within the 24dp circle.
                        IconComponents.icon(
                            R.drawable.ic_zb_more_options,
                            Modifier
                                .size(dimensionResource(R.dimen.zf_size_24dp))
                                .clip(CircleShape)
                                .clickable(onClick = onMoreClick)
                        )
                        // The menu receives d1.value, not the state object, so opening the menu
                        // recomposes this content with true. Base and auto-rate flags, showDetails
                        // and onExchangeRateClick are passed along for it to choose its entries.
                        MoreOptionMenu(
                            d1.value, onEditClick, currencyData.isBaseCurrency,
                            currencyData.isAutoExchangeRateEnabled, showDetails,
                            onRemoveClick, onSetBaseCurrencyClick, onSetAsActiveClick, onExchangeRateClick
                        )
                    }
                }
                val baseCurrency1 = currencyData.isBaseCurrency
                val autoExchangeRateEnabled1 = currencyData.isAutoExchangeRateEnabled
                if (if (baseCurrency1) false else if (onExchangeRateClick) !autoExchangeRateEnabled1 else !showDetails) {
                    // The strip is considered only for non-base currencies. When
                    // onExchangeRateClick is true it needs auto exchange rate to be off; otherwise
                    // it needs showDetails to be false. For example, a non-base currency with
                    // onExchangeRateClick = false and showDetails = true shows no strip.
                    val exchangeRate = currencyData.exchangeRate
                    // A rate is shown only when it parses to a non-zero number.
                    val hasRate: Boolean = if (exchangeRate != null && exchangeRate.length != 0) {
                        // Parsing decides visibility only; the label below shows the raw string.
                        try {
                            // "0.0" and "-0" both give false because -0.0 equals 0.0, while "1.25"
                            // gives true.
                            exchangeRate.toDouble() != 0.0
                        } catch (e: NumberFormatException) {
                            // Text that does not parse, such as "abc" or "1,25", hides the strip
                            // instead of crashing the composition.
                            false
                        }
                    } else {
                        // A null or empty rate string also hides the strip.
                        false
                    }
                    if (hasRate) {
                        // Padding is 2dp at start, end and bottom and 0 at the top, so the strip sits
                        // flush against the row above. Only the bottom corners are rounded, by 15dp;
                        // the top edge stays square.
                        // spaceBetween pushes the date to the far end. The weighted rate label takes
                        // the remaining width, so a long rate does not push the date out.
                        Row(
                            modifier = Modifier
                                .padding(
                                    start = dimensionResource(R.dimen.dimen_2dp),
                                    end = dimensionResource(R.dimen.dimen_2dp),
                                    bottom = dimensionResource(R.dimen.dimen_2dp)
                                )
                                .fillMaxWidth()
                                .background(
                                    colorResource(R.color.zb_currency_exchange_rate_bg),
                                    RoundedCornerShape(
                                        topStart = 0.dp,
                                        topEnd = 0.dp,
                                        bottomEnd = dimensionResource(R.dimen.zb_dimen_15dp),
                                        bottomStart = dimensionResource(R.dimen.zb_dimen_15dp)
                                    )
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The label is the formatted resource string with the base currency
                            // code, then a space, then the unparsed rate text, so a value such as
                            // "1.2500" appears exactly as stored.
                            val s1 = stringResource(
                                R.string.zb_currency_exchange_rate,
                                currencyListViewModel.repository.baseCurrencyCode()
                            ) + " " + currencyData.exchangeRate
                            // An unlimited line count lets a long rate label wrap within its
                            // weighted width instead of being cut off.
                            StyledText(
                                text = s1,
                                modifier = Modifier
                                    .padding(dimensionResource(R.dimen.zb_dimen_15dp))
                                    .weight(1.0f, fill = false),
                                textAlign = TextAlign.Start,
                                fontSize = DimensionResources.spResource(R.dimen.dimen_15sp),
                                maxLines = Int.MAX_VALUE
                            )
                            // The effective date stays on one line and shows as empty text when it
                            // is null.
                            StyledText(
                                text = currencyData.effectiveDateFormatted ?: "",
                                modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp)),
                                textAlign = TextAlign.Start,
                                fontSize = DimensionResources.spResource(R.dimen.zf_size_14sp),
                                maxLines = 1
                            )
                        }
                    }
                }
            }
            (content as (Composer, Int) -> Unit)(composer, 0)
            // This closes the trace section opened at the start of the body.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When execution is not needed, the previous output of this group is kept as it was.
            composer.skipToGroupEnd()
        }
    }
}
