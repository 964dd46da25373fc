/*
 * Draws the Material 3 pull-to-refresh indicator for the currency list, pinned top-centre at 48dp.
 * `pullToRefreshState` drives the pull progress, and the spinning state follows the caller's
 * boolean state. It must be invoked from a Box's content, because placement needs that BoxScope.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

internal class CurrencyListRefreshIndicator(
    private val pullToRefreshState: PullToRefreshState,
    private val isRefreshingState: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // `with(scope)` brings `BoxScope.align` into reach. Without the scope, `Modifier.align`
        // would not resolve.
        with(scope) {
            // Reading `isRefreshingState.value` inside this call makes the indicator recompose
            // when the flag changes.
            PullToRefreshDefaults.Indicator(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(dimensionResource(id = R.dimen.dp_48)),
                state = pullToRefreshState,
                isRefreshing = isRefreshingState.value,
                containerColor = colorResource(id = R.color.zb_org_creation_info_bg),
                color = colorResource(id = R.color.zb_black)
            )
        }
    }

}
