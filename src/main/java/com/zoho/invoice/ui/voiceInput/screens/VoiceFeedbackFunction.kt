/*
 * Sends a positive or negative voice-feedback tracking event, picking the event name from the
 * boolean passed when this callback object is invoked.
 */
package com.zoho.invoice.ui.voiceInput.screens

import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel

class VoiceFeedbackFunction(
    private val viewModel: VoiceInputViewModel
) : (Boolean) -> Unit {
    override fun invoke(isPositive: Boolean) {
        TrackingUtils.trackEvent(
            if (isPositive) "voice_feedback_positive" else "voice_feedback_negative",
            "voice_input"
        )
    }
}
