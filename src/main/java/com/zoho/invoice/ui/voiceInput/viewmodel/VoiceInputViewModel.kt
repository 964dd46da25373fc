package com.zoho.invoice.ui.voiceInput.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.speech.SpeechEvent
import app.speech.VoiceRecognizer
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The voice input session: listens through [VoiceRecognizer] (or takes typed text), and turns
 * what was said into a customer ("for <customer>") and item lines (split at commas and "and").
 * The screen's state is [uiState]; [sharedState] is the voice feature's own state.
 */
@HiltViewModel
class VoiceInputViewModel @Inject constructor(
    private val recognizer: VoiceRecognizer,
) : ViewModel() {

    val _uiState = MutableStateFlow(VoiceInputState())
    val uiState: StateFlow<VoiceInputState> = _uiState.asStateFlow()

    private val _sharedState = MutableStateFlow(VoiceFeatureUiState())
    val sharedState: StateFlow<VoiceFeatureUiState> = _sharedState.asStateFlow()

    init {
        viewModelScope.launch {
            recognizer.events.collect { event -> onSpeechEvent(event) }
        }
    }

    private fun onSpeechEvent(event: SpeechEvent) {
        when (event) {
            is SpeechEvent.Partial -> _uiState.update { it.copy(transcript = event.text) }
            is SpeechEvent.Final -> _uiState.update { it.copy(transcript = event.text) }
            is SpeechEvent.Error -> _uiState.update {
                it.copy(speechStatus = SpeechStatus.Failed(event.message), isListening = false)
            }
            else -> Unit
        }
    }

    fun startListening() {
        _uiState.update {
            it.copy(speechStatus = SpeechStatus.Listening, isListening = true, inResultScreen = false, transcript = "")
        }
        recognizer.startListening()
    }

    /** Stops a running session (and parses what was heard), or starts a new one. */
    fun toggleListening() {
        if (_uiState.value.isListening) {
            recognizer.stopListening()
            submitText(_uiState.value.transcript)
        } else {
            startListening()
        }
    }

    /** Recognises the customer and item lines of [text] and shows them for review. */
    fun submitText(text: String) {
        val spoken = text.trim()
        if (spoken.isEmpty()) {
            _uiState.update { it.copy(speechStatus = SpeechStatus.Idle, isListening = false) }
            return
        }
        _uiState.update { it.copy(speechStatus = SpeechStatus.Loading, isListening = false) }
        val customerMatch = CUSTOMER_PATTERN.find(spoken)
        val customer = customerMatch?.groupValues?.get(1)?.trim()?.takeIf { it.isNotEmpty() }
        val itemsText = if (customerMatch != null) spoken.removeRange(customerMatch.range) else spoken
        val items = itemsText.split(ITEM_SEPARATOR).map { it.trim() }.filter { it.isNotEmpty() }
        _uiState.update {
            it.copy(
                speechStatus = SpeechStatus.Reviewing(spoken),
                inResultScreen = true,
                query = spoken,
                transcript = spoken,
                customerName = customer ?: it.customerName,
                items = it.items + items,
            )
        }
    }

    /** The customer picked or created in place of the recognised one. */
    fun setCustomer(name: String) {
        _uiState.update { it.copy(customerName = name) }
    }

    /** The item picked or created in place of the recognised line at [index]. */
    fun setItem(index: Int, name: String) {
        _uiState.update { state ->
            state.copy(items = state.items.mapIndexed { i, item -> if (i == index) name else item })
        }
    }

    override fun onCleared() {
        recognizer.stopListening()
        super.onCleared()
    }

    private companion object {
        val CUSTOMER_PATTERN = Regex("""\bfor\s+([^,]+?)(?=,|$)""", RegexOption.IGNORE_CASE)
        val ITEM_SEPARATOR = Regex(""",|\band\b""", RegexOption.IGNORE_CASE)
    }
}
