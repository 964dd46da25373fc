package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents

/**
 * Bodies of the currency screens' shared composable lambdas ([CurrencyExchangeComposables],
 * [CurrencyComposableLambdas]): the list's section headers, the feeds dialog's badge and the
 * exchange rate menu's edit item.
 */
object CurrencyLambdaBodies {

    /** The feeds dialog's badge: the warning icon on a light circle of the warning colour. */
    val feedsWarningBadge: @Composable () -> Unit = {
        IconComponents.DrawableIcon(
            R.drawable.ic_round_warning_text_field,
            Modifier
                .padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
                .size(dimensionResource(R.dimen.dp48))
                .background(colorResource(R.color.zb_warning_color).copy(alpha = 0.1f), CircleShape)
                .padding(dimensionResource(R.dimen.dimens_7dp)),
            ColorFilter.tint(colorResource(R.color.zb_warning_color)),
        )
    }

    /** Header of the section of currencies whose rates are entered by hand. */
    val manualRatesHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeaderText(stringResource(R.string.zb_currency_manual_conversion_rate))
    }

    /** Header of the section of currencies whose rates the feeds update. */
    val automaticRatesHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeaderText(stringResource(R.string.zb_currency_automatic_conversion_rate))
    }

    /** Text of the exchange rate menu's edit item. */
    val editRateText: @Composable () -> Unit = {
        Text(stringResource(R.string.edit), color = colorResource(R.color.zb_primary_text))
    }

    /** Icon of the exchange rate menu's edit item. */
    val editRateIcon: @Composable () -> Unit = {
        IconComponents.icon(R.drawable.ic_zb_edit, Modifier.size(dimensionResource(R.dimen.zf_size_24dp)))
    }
}

@Composable
private fun SectionHeaderText(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.zf_size_8dp),
            top = dimensionResource(R.dimen.zf_size_15dp),
            bottom = dimensionResource(R.dimen.zf_size_8dp),
        ),
        color = colorResource(R.color.zb_primary_text),
        style = MaterialTheme.typography.titleSmall,
    )
}
