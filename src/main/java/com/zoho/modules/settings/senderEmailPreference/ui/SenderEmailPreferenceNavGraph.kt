/*
 * Registers the sender email preference destinations on a NavGraphBuilder: four full screens and
 * three dialogs, each keyed by a type-safe route class. All of them navigate through the one
 * NavHostController passed in. Every destination except the DeleteEmailDialog content receives the
 * same SenderEmailPreferenceViewModel, so state set on one screen is visible on the others. Screen
 * destinations invoke their route-content objects directly with the composable scope, back stack
 * entry, current composer and a changed flag of 0. Dialog destinations call their destination
 * objects with only the back stack entry.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.NavGraphBuilder
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.currentComposer
import app.emailpreference.ContactPreferenceViewModel
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

class SenderEmailPreferenceNavGraph(
    val viewModel: SenderEmailPreferenceViewModel,
    val navController: NavHostController,
    val onBack: () -> Unit,
    val callbacks: ContactPreferenceViewModel,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        // Of all the destinations, only the edit form receives onBack.
        builder.composable<SenderEmailEditRoute>(
            content = { backStackEntry ->
                SenderEmailFormRouteContent(viewModel, navController, onBack).invoke(this, backStackEntry, currentComposer, 0)
            },
        )

        builder.composable<SenderEmailPreferenceDetailScreen>(
            content = { backStackEntry ->
                DomainTypeRouteContent(navController, viewModel).invoke(this, backStackEntry, currentComposer, 0)
            },
        )

        builder.composable<SenderEmailDetailsRoute>(
            content = { backStackEntry ->
                SenderEmailPreferenceRouteContent2(navController, viewModel).invoke(this, backStackEntry, currentComposer, 0)
            },
        )

        builder.composable<SenderEmailListRoute>(
            content = { backStackEntry ->
                SenderEmailUsersRouteContent(callbacks, viewModel, navController).invoke(this, backStackEntry, currentComposer, 0)
            },
        )

        // Unlike the other two dialogs, this one closes on back press but not on an outside tap.
        // It draws at full width instead of the platform default and does not fit system window
        // decorations. Its content gets the ContactPreferenceViewModel callbacks rather than the
        // shared view model.
        builder.dialog<DeleteEmailDialog>(
            dialogProperties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
            content = { backStackEntry ->
                SenderEmailPreferenceRouteContent(callbacks, navController)(backStackEntry)
            },
        )

        // Default DialogProperties keep both back press and outside taps enabled. A fresh
        // destination object is built inside the content lambda; it holds only the controller and
        // view model, so recreating it loses nothing.
        builder.dialog<DeleteEmailRoute>(
            dialogProperties = DialogProperties(),
            content = { backStackEntry ->
                DeleteEmailDialogDestination(navController, viewModel)(backStackEntry)
            },
        )

        builder.dialog<AuthenticateDomainBottomSheet>(
            dialogProperties = DialogProperties(),
            content = { backStackEntry ->
                EmailActionDialogDestination(navController, viewModel)(backStackEntry)
            },
        )
    }
}
