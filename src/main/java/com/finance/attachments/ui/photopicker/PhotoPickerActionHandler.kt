/*
 * Builds callback lambdas for Compose screens: a tap handler that opens the link under a tapped
 * character, a function that activates a Stripe Terminal reader through a given controller, and a
 * voice-feature switch handler. Each lambda captures its arguments and reads their current state
 * only when it runs. This means a tap or toggle sees the latest layout or feature state, not the
 * state from when the lambda was built.
 */
package com.finance.attachments.ui.photopicker

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.DefaultProxyRemoteReaderController
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController
import com.stripe.terminal.activate.ActivationAuthToken
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import com.zoho.invoice.ui.voiceInput.VoiceInputState
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.invoice.util.InvoiceUtil
import kotlinx.coroutines.flow.update

// Opens the link annotated at the tapped character, if any.
fun PhotoPickerActionHandler(
    PrivacyPolicyText: AnnotatedString,
    context: Context,
    layoutResult: MutableState<TextLayoutResult?>
): (Offset) -> Unit = { position: Offset ->
    layoutResult.value?.let { textLayout ->
        val charOffset: Int = textLayout.getOffsetForPosition(position)
        // Looks up annotations with this tag that cover the single character at the tap. If none
        // match, firstOrNull gives null and the tap does nothing. A null layout, before the text
        // is first laid out, also ignores the tap.
        PrivacyPolicyText.getStringAnnotations(
            "central_bank_of_gcc_hyper_link",
            charOffset,
            charOffset
        ).firstOrNull()?.let { annotation ->
            InvoiceUtil.openHelpPage(context, annotation.item)
        }
    }
}

/**
 * Returns a lambda that asks the given controller to activate the reader with the captured token
 * and configuration, and passes back whatever activateReader returns.
 */
fun remoteReaderControllerHandler(
    reader: Reader,
    activationAuthToken: ActivationAuthToken,
    connectionConfiguration: ConnectionConfiguration
): (RemoteReaderController) -> Any? = { controller: RemoteReaderController ->
    controller.activateReader(reader, activationAuthToken, connectionConfiguration)
}

// Turns the voice feature off, or asks for confirmation when it cannot be turned off directly.
fun voiceFeatureToggleHandler(
    fragment: SettingsFragment,
    featureState: State<VoiceFeatureUiState>,
    showDialogState: MutableState<Boolean>
): (Boolean) -> Unit = { _: Boolean ->
    if (featureState.value.isReady) {
        // The Boolean from the switch is ignored, and the branch is chosen only from the feature
        // state. A ready feature always asks for confirmation, even when it is enabled.
        showDialogState.value = true
    } else if (featureState.value.enabled) {
        // Disabling stops the running session first, then marks the feature disabled. It saves
        // false under the manager's preference key in private "ServicePrefs" so the choice
        // persists. Last, it updates the UI state to show the feature as disabled with an idle
        // download.
        val manager: VoicePoweredFeatureManager = fragment.voiceFeatureManager
        manager.stopSession()
        manager.setFeatureEnabled(false)
        manager.context.getSharedPreferences("ServicePrefs", 0)
            .putPreferenceValue(manager.getPreferenceKey(), false)
        manager.uiState.update { it.copy(enabled = false) }
        manager.uiState.update { it.copy(download = VoiceInputState.Idle) }
    } else {
        // A feature that is neither ready nor enabled also opens the dialog.
        showDialogState.value = true
    }
}
