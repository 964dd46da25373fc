/*
 * Sends a negative-feedback event whose reasons are the categories joined with commas, plus "true"
 * or "false" for non-blank extra text. For example, ["a","b"] and "  " give "a,b" and "false".
 */
package com.zoho.invoice.ui.voiceInput.screens

import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel

class VoiceNegativeFeedbackFunction(
    private val viewModel: VoiceInputViewModel
) : (List<String>, String) -> Unit {
    override fun invoke(categories: List<String>, additionalFeedback: String) {
        TrackingUtils.trackEventWithProperties(
            "voice_feedback_negative",
            "voice_input",
            mapOf(
                "reasons" to categories.joinToString(","),
                "has_custom_text" to additionalFeedback.isNotBlank().toString()
            )
        )
    }
}
