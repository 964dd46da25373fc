/*
 * Turns Android speech recognition callbacks into a stream of SpeechEvent values and keeps
 * recognition running across utterances until it is stopped. startListening builds a fresh
 * SpeechRecognizer on the main thread with this object as its listener, and each listener callback
 * pushes an event into a shared flow. The isListening flag is set by startListening and cleared by
 * stopListening or by an unrecoverable error. It decides whether a result or a recoverable error
 * leads to a delayed restart. Each final result is appended to accumulatedText, so partial and
 * final events carry the whole transcript since the last start.
 */
package app.speech

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.zoho.erp.retail.R
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Wraps Android [SpeechRecognizer], emitting partial and final results and
 * input loudness (RMS) as [events], and restarting recognition after a
 * timeout, no-match, busy error or result while still listening.
 *
 * All SpeechRecognizer method calls are marshalled onto the main thread
 * internally — callers can invoke [startListening]/[stopListening] from any
 * thread.
 */
class VoiceRecognizer @Inject constructor(
    val context: Context
) : RecognitionListener {

    /**
     * tryEmit never suspends. Up to 64 events can wait for slow subscribers; once that buffer is
     * full, tryEmit returns false and the event is lost. With no subscribers, events are discarded
     * because there is no replay.
     */
    private val _events = MutableSharedFlow<SpeechEvent>(extraBufferCapacity = 64)
    val events: SharedFlow<SpeechEvent> = _events.asSharedFlow()

    /**
     * Replaced on every startListening and set to null by stopListening.
     */
    var recognizer: SpeechRecognizer? = null
    /**
     * Written on the caller's thread but read by the main-thread callbacks and by the delayed
     * restart.
     */
    var isListening = false

    /** Text recognized in previous "chunks" since startListening() was called. */
    private var accumulatedText = ""

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keeps at most one delayed restart queued, for example when an error and a result both arrive
     * within the 250 ms delay.
     */
    var restartScheduled = false

    /**
     * The block runs inline when already on the main looper, otherwise it is posted. Start and
     * stop requests from other threads therefore run later, in the order they were posted.
     */
    private fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }

    fun startListening() {
        // Availability is checked on the calling thread. If recognition is missing, an Error with
        // code -1 is emitted and isListening keeps its previous value.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            _events.tryEmit(
                SpeechEvent.Error(-1, context.getString(R.string.zf_voice_recognition_unavailable))
            )
            return
        }
        // Set before the block is posted, so callbacks and pending restarts already see the new
        // session.
        isListening = true
        runOnMainThread {
            accumulatedText = ""
            // The previous instance is cancelled and destroyed first, so only one recognizer
            // delivers callbacks to this listener.
            recognizer?.let {
                it.cancel()
                it.destroy()
            }
            recognizer = SpeechRecognizer.createSpeechRecognizer(context).also {
                it.setRecognitionListener(this)
                it.startListening(createRecognizerIntent())
            }
        }
    }

    fun stopListening() {
        isListening = false
        runOnMainThread {
            recognizer?.let {
                it.stopListening()
                it.cancel()
                it.destroy()
            }
            // Clearing the field makes a restart still pending on mainHandler find null and do
            // nothing.
            recognizer = null
        }
    }

    /**
     * Requests free-form US English with partial results and one hypothesis, so firstOrNull in the
     * callbacks reads the only candidate.
     */
    fun createRecognizerIntent(): Intent =
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechLocale.toLanguageTag())
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, speechLocale.toLanguageTag())
            putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, true)
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            putExtra("calling_package", context.packageName)
        }

    // RecognitionListener — all callbacks are delivered on the main thread.

    override fun onReadyForSpeech(params: Bundle?) {
        // Only this callback is filtered by isListening; the others emit regardless.
        if (!isListening) return
        _events.tryEmit(SpeechEvent.ReadyForSpeech)
    }

    override fun onBeginningOfSpeech() {
        _events.tryEmit(SpeechEvent.BeginningOfSpeech)
    }

    override fun onRmsChanged(rmsdB: Float) {
        _events.tryEmit(SpeechEvent.Rms(rmsdB))
    }

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {
        _events.tryEmit(SpeechEvent.EndOfSpeech)
    }

    override fun onError(error: Int) {
        // No-match, speech timeout and busy are treated as recoverable; every other code ends the
        // session.
        val isRecoverable = error == SpeechRecognizer.ERROR_NO_MATCH ||
            error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT ||
            error == SpeechRecognizer.ERROR_RECOGNIZER_BUSY
        // For example, ERROR_SPEECH_TIMEOUT while listening gives a restart after 250 ms and no
        // event; the same code after stopListening emits an Error with the speech timeout message.
        if (isListening && isRecoverable) {
            // Still listening: restart instead of reporting the error.
            scheduleRestart()
        } else {
            _events.tryEmit(
                SpeechEvent.Error(
                    error,
                    context.getString(
                        when (error) {
                            SpeechRecognizer.ERROR_AUDIO -> R.string.zf_voice_err_audio
                            SpeechRecognizer.ERROR_CLIENT -> R.string.zf_voice_err_client
                            SpeechRecognizer.ERROR_NETWORK -> R.string.zf_voice_err_network
                            SpeechRecognizer.ERROR_NETWORK_TIMEOUT ->
                                R.string.zf_voice_err_network_timeout
                            SpeechRecognizer.ERROR_NO_MATCH -> R.string.zf_voice_err_no_match
                            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> R.string.zf_voice_err_busy
                            SpeechRecognizer.ERROR_SERVER -> R.string.zf_voice_err_server
                            SpeechRecognizer.ERROR_SPEECH_TIMEOUT ->
                                R.string.zf_voice_err_speech_timeout
                            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS ->
                                R.string.zf_voice_err_permission
                            else -> R.string.zf_voice_err_unknown
                        }
                    )
                )
            )
            // Cleared so that later results no longer schedule restarts.
            isListening = false
        }
    }

    override fun onResults(results: Bundle?) {
        val finalText = results
            ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            ?.firstOrNull()
            .orEmpty()
        if (finalText.isNotEmpty()) {
            // For example, accumulated "hello" and final "world" become "hello world", which is
            // emitted in full as Final.
            accumulatedText = if (accumulatedText.isEmpty()) {
                finalText
            } else {
                "$accumulatedText $finalText"
            }
            _events.tryEmit(SpeechEvent.Final(accumulatedText))
        }
        // The restart happens even when the result was empty.
        if (isListening) {
            // Still listening: continue with the next utterance.
            scheduleRestart()
        }
    }

    override fun onPartialResults(partialResults: Bundle?) {
        val partialText = partialResults
            ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            ?.firstOrNull()
            .orEmpty()
        // Previews without storing anything: accumulated "hello" plus partial "wor" emits "hello
        // wor", and accumulatedText changes only in onResults.
        val previewText = if (accumulatedText.isEmpty()) {
            partialText
        } else {
            "$accumulatedText $partialText"
        }
        _events.tryEmit(SpeechEvent.Partial(previewText))
    }

    override fun onEvent(eventType: Int, params: Bundle?) {}

    /**
     * Restarts the existing recognizer rather than creating a new one, and keeps accumulatedText.
     */
    private fun scheduleRestart() {
        if (restartScheduled) return
        restartScheduled = true
        // Restart after a short delay.
        mainHandler.postDelayed(
            {
                // Cleared before the check so that a later error or result can schedule the next
                // restart.
                restartScheduled = false
                if (isListening) {
                    recognizer?.startListening(createRecognizerIntent())
                }
            },
            250L
        )
    }

    companion object {
        /**
         * Used for both the language and the language preference extras.
         */
        private val speechLocale: Locale = Locale.US
    }
}
