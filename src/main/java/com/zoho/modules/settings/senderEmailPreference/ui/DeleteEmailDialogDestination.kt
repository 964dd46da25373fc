/*
 * Shows a confirmation dialog for deleting one sender email, taking the email id from the typed
 * route stored in the back stack entry. Cancel pops the shared NavHostController's back stack.
 * Delete only passes the id to the shared view model's deleteSenderEmail, and this class does no
 * navigation afterwards. The dialog's own onDismiss callback is an empty lambda.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.BaseAlertDialogBox
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

class DeleteEmailDialogDestination(
    val navController: NavHostController,
    val viewModel: SenderEmailPreferenceViewModel,
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Decodes DeleteEmailRoute from the entry's arguments. The decoded route is also a
        // remember key below, so the delete lambda is rebuilt whenever a different email id is
        // shown.
        val route = backStackEntry.toRoute<DeleteEmailRoute>()

        BaseAlertDialogBox(
            title = stringResource(R.string.zb_delete_this_email),
            titleColor = colorResource(R.color.delete_red),
            message = stringResource(R.string.zb_this_action_cannot_be_undone),
            onSecondaryClick = remember<() -> Unit>(navController) {
                { navController.popBackStack() }
            },
            secondaryButtonText = stringResource(R.string.zb_cancel),
            primaryButtonText = stringResource(R.string.zohoinvoice_android_common_delete),
            content = { DeleteEmailDialogIcon() },
            onDismiss = remember { {} },
            onPrimaryClick = remember<() -> Unit>(viewModel, route) {
                { viewModel.deleteSenderEmail(route.emailId) }
            },
        )
    }
}
