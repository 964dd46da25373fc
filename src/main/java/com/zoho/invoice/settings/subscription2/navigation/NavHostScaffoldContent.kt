package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

/**
 * The subscribe scaffold's body: the nav host of the subscription pages. Each page sets the top
 * bar's back action, title and actions through the same states the top bar ([NavHostContent]) reads.
 */
class NavHostScaffoldContent(
    private val navigationIconState: MutableState<() -> Unit>,
    private val titleState: MutableState<String>,
    private val actionsState: MutableState<@Composable RowScope.() -> Unit>,
    private val navController: NavHostController,
    private val viewModel: InAppSubscribeViewModel
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        InAppSubscribeNavHostBody(navigationIconState, titleState, actionsState, navController, viewModel)(paddingValues)
    }
}
