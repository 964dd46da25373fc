package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceUiState
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import java.util.EnumMap

/**
 * Main content for the sender email preferences screen.
 *
 * Shows a loader while [uiState] is loading, else passes [settingsModel] and callbacks to [SenderEmailPreferenceScreen].
 *
 * @param innerPadding Padding supplied by the enclosing scaffold; bottom padding is not applied
 * @param uiState Current UI state (loading, success, error)
 * @param settingsModel Sender email settings by type
 * @param onRetry Callback when user taps retry on error state
 * @param viewModel source email-settings ViewModel
 * @param onAddClick Callback when user taps Add button to add a new sender email
 * @param onEditClick Callback when user taps a sender in the list to edit it
 */
@Composable
fun SenderEmailPreferenceHomeContent(
    innerPadding: PaddingValues,
    uiState: SenderEmailPreferenceUiState,
    settingsModel: EnumMap<SenderEmailSettingsType, SenderEmailSettingsModel>,
    onRetry: () -> Unit,
    onItemChange: (Map<EditOptions, String?>?) -> Unit,
    onItemRemove: (String?) -> Unit,
    onItemSelect: (Map<EditOptions, String?>?) -> Unit,
    viewModel: SenderEmailPreferenceViewModel,
    onAddClick: () -> Unit,
    onEditClick: (SenderEmailUiModel2?) -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current
    // Start and end are resolved against the layout direction, so right-to-left layouts swap the
    // side insets.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = innerPadding.calculateStartPadding(layoutDirection),
                top = innerPadding.calculateTopPadding(),
                end = innerPadding.calculateEndPadding(layoutDirection),
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // One expanded flag per settings section, kept across configuration changes
        val expandedStates = rememberSaveable {
            // Flags are indexed in SenderEmailSettingsType.values() order; the toggle below uses
            // that index, so the list length always equals the enum's entry count.
            SenderEmailSettingsType.values().map { mutableStateOf(false) }
        }

        when (uiState) {
            SenderEmailPreferenceUiState.Loading -> {

                // While loading, only a full-size spacer is drawn; expandedStates lives outside
                // the when, so section flags are kept when loading ends.
                VerticalSpacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                )
            }
            is SenderEmailPreferenceUiState.Success,
            is SenderEmailPreferenceUiState.Error -> {
                // Reading each flag's value here subscribes this composable, so a toggle
                // recomposes the screen with the new list. Error renders the same screen, which
                // receives onRetry.
                SenderEmailPreferenceScreen(
                    settingsModel,
                    expandedStates.map { it.value },
                    { index: Int ->
                        expandedStates[index].value = !expandedStates[index].value
                    },
                    onRetry,
                    { onItemChange(it) },
                    onItemRemove,
                    onItemSelect,
                    { viewModel.saveSoaEmail(it) },
                    { viewModel.resendVerificationEmail(it) },
                    onAddClick,
                    { onEditClick(it) },
                )
            }
        }
    }
}
