/*
 * Builds the navigation host for the subscription screens, starting at the home route and padded
 * by the caller's insets. Its routes are registered by a NavGraphSetup that receives the same
 * three state holders, controller and view model.
 */
package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

class InAppSubscribeNavHostBody(
    private val planState: MutableState<() -> Unit>,
    private val featureState: MutableState<String>,
    private val compareState: MutableState<@Composable RowScope.() -> Unit>,
    private val controller: NavHostController,
    private val viewModel: InAppSubscribeViewModel
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The start destination string must match the home route that NavGraphSetup registers.
        NavHost(
            navController = controller,
            startDestination = "in_app_subscribe_home_page",
            modifier = Modifier.Companion.padding(paddingValues)
        ) {
            // A new NavGraphSetup is created each time this builder lambda runs, then applied to
            // the NavGraphBuilder receiver.
            NavGraphSetup(planState, featureState, compareState, controller, viewModel)(this)
        }
    }
}
