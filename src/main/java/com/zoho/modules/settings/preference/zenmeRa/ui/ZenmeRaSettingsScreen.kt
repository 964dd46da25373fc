/*
 * Collects the view model's two flows and shows one of three bodies: the form while settings
 * exist, a spinner while the first load runs, and otherwise a retry button. A LaunchedEffect turns
 * an error or a reply message into a toast. After a save it closes the screen; otherwise it clears
 * the message through onMessageShown. Inputs are disabled whenever a request runs.
 */
package com.zoho.modules.settings.preference.zenmeRa.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.SettingType
import com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.ZenmeRaViewModel
import compose.components.TopBarWithTitle

/**
 * The vendor portal settings: the portal's name, its banner message and its settings by section.
 * The save button shows once the settings have loaded and while no request runs; a saved set
 * closes the screen, an error is shown with a retry while nothing is loaded.
 */
@Composable
fun ZenmeRaSettingsScreen(viewModel: ZenmeRaViewModel, onBackClick: () -> Unit) {
    // Both the State objects and their delegated values are kept, because the bottom bar is handed
    // the State objects and reads them itself.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    val baseUiStateHolder = viewModel.baseUiState.collectAsState()
    val baseUiState by baseUiStateHolder
    val context = LocalContext.current

    // Runs again only when one of the three keys changes. Clearing the message after each toast is
    // what lets an identical later message show again.
    LaunchedEffect(baseUiState.errorState, baseUiState.toastMessage, baseUiState.shouldCloseScreen) {
        // An error message takes precedence when both an error and a reply message are set.
        val message = baseUiState.errorState?.message ?: baseUiState.toastMessage
        // An empty message shows no toast, but the steps below still run.
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
        if (baseUiState.shouldCloseScreen) {
            // Closes the screen through the same callback as the top bar's back, so the message is
            // not cleared.
            onBackClick()
        } else if (message != null && uiState != null) {
            // Clears the message only once settings exist. After a failed first fetch the error
            // stays until retry's fetchSettings clears it, and the effect does not repeat the
            // toast meanwhile.
            viewModel.onMessageShown()
        }
    }

    Scaffold(
        topBar = {
            TopBarWithTitle(text = stringResource(R.string.zb_vendor_portal_settings), onBackClick = onBackClick)
        },
        // The save button once the settings have loaded and while no request runs (ZenmeRaSaveButton).
        bottomBar = rememberComposableLambda(26658517, true, ZenmeRaSaveButton(viewModel, uiStateHolder, baseUiStateHolder)) as @Composable () -> Unit,
    ) { padding ->
        val settings = uiState
        // The Scaffold padding keeps the body clear of the top bar and the save bar.
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Settings are checked first, so during a save the form stays visible with its inputs
            // disabled instead of turning into a spinner.
            when {
                settings != null -> Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    // Shown as plain text only when the reply has a name; it cannot be edited
                    // here.
                    settings.portalName?.let {
                        Text(text = it, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
                    }
                    // Each keystroke goes through onBannerMessageChanged, and the field shows
                    // whatever uiState then holds.
                    OutlinedTextField(
                        value = settings.bannerMessage,
                        onValueChange = viewModel::onBannerMessageChanged,
                        label = { Text(stringResource(R.string.zb_vendor_portal_banner_message)) },
                        enabled = !baseUiState.isLoading,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    )
                    // The order of sections is the order on screen.
                    SettingType.sections.forEach { (settingType, dependents) ->
                        SettingsSection(settingType, dependents, settings, viewModel, !baseUiState.isLoading)
                    }
                }
                // Reached only with nothing loaded and a request running: the first fetch or a
                // retry.
                baseUiState.isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                else -> TextButton(onClick = viewModel::fetchSettings, modifier = Modifier.align(Alignment.Center)) {
                    // Reached with nothing loaded and no request running, i.e. after a fetch
                    // failed.
                    Text(stringResource(R.string.zohoinvoice_android_common_retry))
                }
            }
        }
    }
}
