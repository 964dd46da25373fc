package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
    val handler = remember(viewModel) { GeneralPreferenceViewHandler(viewModel) }
    Box(modifier = modifier) {
        if (showRoundingIncrement) {
            ConfigureRoundingIncrementScreen(PaddingValues(), viewModel)
        } else {
            handler.GeneralPreferenceView("module_pref_general", fragment::onBackPressed)
        }
    }
}
