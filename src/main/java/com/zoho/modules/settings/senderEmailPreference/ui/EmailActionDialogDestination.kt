/*
 * Renders the authenticate-domain screen as a dialog destination, taking the domain name from the
 * AuthenticateDomainBottomSheet route. Read more is forwarded to the shared view model, while the
 * resend action only pops the back stack.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

class EmailActionDialogDestination(
    val navController: NavHostController,
    val viewModel: SenderEmailPreferenceViewModel,
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The first positional argument is always null here. Each callback is remembered with its
        // owner as the key, so it keeps the same identity across recompositions.
        AuthenticateDomainScreens.AuthenticateDomain(
            null,
            domainType = backStackEntry
                .toRoute<AuthenticateDomainBottomSheet>()
                .domainName,
            onReadMore = remember<() -> Unit>(viewModel) {
                { viewModel.onReadMoreClick() }
            },
            onResendClick = remember<() -> Unit>(navController) {
                { navController.popBackStack() }
            },
        )
    }
}
