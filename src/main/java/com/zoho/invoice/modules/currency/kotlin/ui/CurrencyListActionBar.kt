/*
 * Draws the trailing actions of the currency list while search is hidden: a 30dp circular
 * SettingsToggleContent, followed by the list's more-options menu. The caller owns the refresh
 * flag, which is shared state. The toggle writes true into it, and the menu reads it on the next
 * recomposition.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import androidx.compose.foundation.shape.CircleShape
import com.zoho.invoice.compose.components.SettingsToggleContent

internal class CurrencyListActionBar(
    private val isSearchVisible: Boolean,
    private val onFilterClick: () -> Unit,
    private val onSortClick: () -> Unit,
    private val isRefreshing: MutableState<Boolean>,
    private val isSearchActive: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        // When search is visible, nothing is emitted at all, so neither the toggle nor the menu
        // takes up space.
        if (!isSearchVisible) {
            Box(
                modifier = Modifier
                    .padding(end = dimensionResource(id = R.dimen.zf_size_8dp)),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The click lambda is remembered without keys. It captures the MutableState object
                // itself, so every click writes to that same state holder.
                SettingsToggleContent(
                    Modifier.size(
                        dimensionResource(
                            id = R.dimen.zf_size_30dp
                        )
                    ),
                    true,
                    CircleShape,
                    onClick = remember { { isRefreshing.value = true } }
                )
                // Reading both `.value`s here subscribes this composable, so the menu recomposes
                // whenever the refresh or search-active flag flips.
                ShowListScreenMoreOptionMenu(
                    Modifier,
                    isRefreshing.value,
                    onFilterClick,
                    onSortClick,
                    isSearchActive.value
                )
            }
        }
    }

}
