/*
 * Keeps the voice-invoice card visible only while the feature is enabled and the model status is
 * Available, Downloadable or Downloading. Collection runs while the view lifecycle is at least
 * STARTED and restarts on each start. The call suspends until that lifecycle is destroyed.
 */
package com.zoho.invoice.modules.settings.common

import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zoho.invoice.genai.ModelStatus
import kotlinx.coroutines.flow.collectLatest
import util.InvoiceFeatureAccess

internal suspend fun observeVoiceInvoiceCard(
    fragment: SettingsFragment,
    card: LinearLayout,
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.voiceFeatureManager.uiState.collectLatest { state ->
            val voiceEnabled = InvoiceFeatureAccess.isVoiceToInvoiceEnabled(fragment.requireContext())
            val shouldShow =
                voiceEnabled &&
                    (
                        state.modelStatus == ModelStatus.Available ||
                            state.modelStatus == ModelStatus.Downloadable ||
                            state.modelStatus == ModelStatus.Downloading
                    )
            // Any other model status hides the card, even when voice is enabled.
            card.isVisible = shouldShow
        }
    }
}
