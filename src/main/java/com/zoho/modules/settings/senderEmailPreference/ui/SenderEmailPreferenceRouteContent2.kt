/*
 * Provides a navigation destination's content: it reads the selected sender's address from the
 * view model's state and shows the sender email screen with a back action that pops the back
 * stack.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import lambdas.AnimatedContentLambda

/**
 * The animation scope and back-stack entry are not used; the content depends only on navController
 * and viewModel.
 */
class SenderEmailPreferenceRouteContent2(val navController: NavHostController, val viewModel: SenderEmailPreferenceViewModel) :
    AnimatedContentLambda<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    // The destination's compiled form: the composable below run with the composer passed in.
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Walks emailConfDetails in order and stops at the first sender whose isSelected() is exactly
     * true; null counts as unselected, and a null list, null senders or no match give a null
     * address.
     */
    @Composable
    private fun Content() {
        // Email of the first selected sender found in the configuration details.
        val selectedSender: String? = viewModel.uiState.value.emailConfDetails
            ?.firstNotNullOfOrNull { details -> details.senders()?.firstOrNull { it.isSelected() == true } }
            ?.email()
        // Keyed on navController so a new controller gets a new callback; the trailing Unit drops
        // popBackStack's Boolean result to fit () -> Unit.
        val onBackAction = remember(navController) { { navController.popBackStack(); Unit } }
        SenderEmailScreen(null, selectedSender, onBackAction)
    }
}
