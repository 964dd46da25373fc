package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * The general preferences screen of [fragment]: the preference list, or the rounding increment
 * screen while the view model shows it. Leaving the list goes through the fragment's back press.
 */
@Composable
fun GeneralPreferenceScreen(modifier: Modifier, fragment: GeneralPreferenceFragment) {
    val viewModel = fragment.viewModel
    val showRoundingIncrement by viewModel.showRoundingIncrement.collectAsStateWithLifecycle()
    Box(modifier = modifier) {
        if (showRoundingIncrement) {
            ConfigureRoundingIncrementScreen(PaddingValues(), viewModel)
        } else {
            // The list through the fragment's first-commit content (a view handler of its view model, back through the fragment).
            rememberComposableLambda(-894225325, true, UpdateDisplayContent(fragment)).invoke(currentComposer, 0)
        }
    }
}
