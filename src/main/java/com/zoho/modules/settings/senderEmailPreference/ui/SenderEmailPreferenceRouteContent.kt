/*
 * Navigation destination content that rebuilds the DeleteEmailDialog route object from the back
 * stack entry and shows the sender email edit sheet for it. The destination's argument types are
 * collected by name and used with the entry's argument bundle to decode the route; its
 * orgContactId, contactName and email form a SenderEmailUiModel2. Dismissing pops the back stack.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments
import app.emailpreference.ContactPreferenceViewModel
import kotlinx.serialization.serializer

class SenderEmailPreferenceRouteContent(
    val handler: ContactPreferenceViewModel,
    val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // An entry without arguments is decoded from an empty bundle instead of null.
        val args: Bundle = backStackEntry.arguments ?: Bundle()
        val raw = backStackEntry.destination.arguments

        // decodeArguments needs each argument's NavType under the same name as its bundle key.
        val specs: Map<String, NavType<*>> = raw.mapValues { (_, v) -> v.type }

        // decode the route arguments of the entry
        val decoded = serializer<DeleteEmailDialog>().decodeArguments(
            args,
            specs
        )

        EditUserEmailBottomSheetForSenderEmailPreference(
            this.handler,
            SenderEmailUiModel2(decoded.orgContactId, decoded.contactName, decoded.email),
            { navController.popBackStack() }
        )
    }
}
