package app.speech

/**
 * Partial and Final carry all text recognized since startListening, not just the latest utterance.
 */
sealed class SpeechEvent {
    object ReadyForSpeech : SpeechEvent()
    object BeginningOfSpeech : SpeechEvent()
    object EndOfSpeech : SpeechEvent()

    /** Interim text — revised as the user speaks. */
    data class Partial(val text: String) : SpeechEvent()

    /** Final transcript for the current utterance. */
    data class Final(val text: String) : SpeechEvent()

    /** Input loudness in dB. */
    data class Rms(val level: Float) : SpeechEvent()

    /** Recognition error. [code] is the SpeechRecognizer error code, or -1 when recognition is unavailable. */
    data class Error(val code: Int, val message: String) : SpeechEvent()
}
