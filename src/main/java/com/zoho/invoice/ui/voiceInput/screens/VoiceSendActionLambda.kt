package com.zoho.invoice.ui.voiceInput.screens

import androidx.compose.runtime.MutableState

/**
 * The negative feedback sheet's send button: hands the picked reasons (by name) and the typed text to
 * [onSend] (the sheet's `(List<String>, String) -> Unit`, such as VoiceNegativeFeedbackFunction), then
 * closes the sheet through [onDismiss].
 */
class VoiceSendActionLambda(
    private val onSend: Function2<*, *, *>,
    private val onDismiss: Function0<*>,
    private val reasons: MutableState<*>,
    private val text: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val picked = reasons.value as Set<VoiceFeedbackReason>
        @Suppress("UNCHECKED_CAST")
        (onSend as (List<String>, String) -> Unit)(picked.map { it.name }, text.value)
        onDismiss()
    }
}
