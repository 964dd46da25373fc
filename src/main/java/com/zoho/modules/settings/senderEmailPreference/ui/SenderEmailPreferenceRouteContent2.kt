package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.collection.a_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import navigation.AnimatedContentLambda

/**
 * Navigation destination content that shows SenderEmailScreen with the currently selected sender
 * preselected.
 */
class SenderEmailPreferenceRouteContent2(val navController: NavHostController, val viewModel: SenderEmailPreferenceViewModel) : AnimatedContentLambda {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The dirty flags computed here feed only the trace event.
        val dirty = a_2.a(changed, scope, "\$this\$composable", entry, "it")
        if (isTraceInProgress()) {
            traceEventStart(-525566543, dirty, -1, "com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceNavigation.<anonymous>.<anonymous>.<anonymous> (SenderEmailPreferenceNavigation.kt:187)")
        }
        // Email of the first selected sender found in the configuration details.
        val selectedSender: String? = viewModel.uiState.value.emailConfDetails
            ?.firstNotNullOfOrNull { details -> details.senders()?.firstOrNull { it.isSelected() == true } }
            ?.email()
        val controller = navController
        // The back action is rebuilt whenever a different NavHostController instance arrives, so
        // it never navigates with a stale controller.
        val changedInstance = composer.changedInstance(controller)
        var onBackAction = composer.rememberedValue()
        if (changedInstance || onBackAction === Composer.Empty) {
            onBackAction = `SenderEmailPreferenceNavigationKt$SenderEmailPreferenceNavigation$9$1$3$1$1`(controller)
            composer.updateRememberedValue(onBackAction)
        }
        // selectedSender is null when there are no configuration details or no sender has
        // isSelected() == true; a null flag counts as unselected.
        SenderEmailScreen(null, selectedSender, onBackAction as () -> Unit, composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
