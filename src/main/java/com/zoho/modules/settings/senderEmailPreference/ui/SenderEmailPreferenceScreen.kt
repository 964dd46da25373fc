@file:JvmName("SenderEmailPreferenceScreen")

package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.emailpreference.ContactPreferenceViewModel
import com.zoho.invoice.modules.settings.templates.screens.ScreenSectionLambda
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

/**
 * The sender e-mail settings' entry: view models not given are the screen's own Hilt ones. Java
 * callers reach these functions through the file's class SenderEmailPreferenceScreen (its JvmName).
 */
@Composable
fun Content(
    viewModel: SenderEmailPreferenceViewModel?,
    callbacks: ContactPreferenceViewModel?,
    onBack: () -> Unit,
) {
    SenderEmailPreferenceContent(viewModel ?: hiltViewModel(), callbacks ?: hiltViewModel(), onBack)
}

/**
 * The feature's navigation host: it starts on the home list (SenderEmailEditRoute) and every
 * destination SenderEmailPreferenceNavGraph registers shares [viewModel] and its controller.
 */
@Composable
@NonRestartableComposable
fun SenderEmailPreferenceContent(
    viewModel: SenderEmailPreferenceViewModel,
    callbacks: ContactPreferenceViewModel,
    onBack: () -> Unit,
) {
    val c = currentComposer
    c.startRestartGroup(1821351012)
    val navController = rememberNavController()
    // The add and edit screens only send their action; the list's view model saves it on the server.
    val action = callbacks.state.collectAsStateWithLifecycle()
    LaunchedEffect(action.value) { viewModel.saveSenderEmail(action.value, callbacks) }
    NavHost(
        navController = navController,
        startDestination = SenderEmailEditRoute.INSTANCE,
        builder = SenderEmailPreferenceNavGraph(viewModel, navController, onBack, callbacks),
    )
    c.endRestartGroup()?.updateScope { composer, _ -> ScreenSectionLambda(0, 2, viewModel, callbacks, onBack).invoke(composer, 0) }
}
