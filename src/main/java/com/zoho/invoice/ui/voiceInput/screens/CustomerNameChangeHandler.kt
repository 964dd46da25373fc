package com.zoho.invoice.ui.voiceInput.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zoho.invoice.ui.voiceInput.viewmodel.SpeechStatus
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel

/**
 * Watches the voice screen's lifecycle: when the screen comes back (from the settings or a list
 * picked from) after a failed session, listening is retried once, if the microphone may be used.
 * [hasCheckedRetry] keeps that one retry across rebuilt observers.
 */
class CustomerNameChangeHandler(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: VoiceInputViewModel,
    private val hasCheckedRetry: MutableState<Boolean>,
    private val context: Context,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME || source !== lifecycleOwner) return
        val state = viewModel.uiState.value
        if (hasCheckedRetry.value || state.inResultScreen || state.speechStatus !is SpeechStatus.Failed) return
        hasCheckedRetry.value = true
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (granted && state.canUseVoiceRecognition) viewModel.startListening()
    }
}
