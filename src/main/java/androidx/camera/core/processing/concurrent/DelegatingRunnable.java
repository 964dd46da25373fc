/*
 * Runs one of several UI or encoder actions against a single target, with the action fixed by
 * taskId at construction. The target has to be the type that the chosen case casts it to, or run
 * throws ClassCastException. The instance keeps no state besides these two fields, so it can be
 * posted again and each run repeats the same action.
 */
package androidx.camera.core.processing.concurrent;

import android.graphics.Rect;
import android.speech.SpeechRecognizer;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.camera.video.internal.encoder.EncoderCallback;

import app.databinding.AddLineItemBinding2;

import com.zoho.finance.util.DensityUtils;
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import app.speech.VoiceRecognizer;

public final class DelegatingRunnable implements Runnable {
    /**
     * Picks the case in run. Any value other than 1, 3 or 4 falls through to the TextView default.
     */
    public final int taskId;

    public final Object target;

    public DelegatingRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskId;
        Object obj = this.target;
        switch (i) {
            case 1:
                ((EncoderCallback) obj).onEncodePaused();
                return;
            // Kind 2 was Compose's own AndroidComposeView callback (a library internal under a minified
            // name); nothing in the app builds this class with it, so it is dropped.
            case 3:
                AddLineItemFragment addLineItemFragment = (AddLineItemFragment) obj;
                AddLineItemBinding2 binding = addLineItemFragment.getBinding();
                AdapterView appCompatSpinner;
                // If the fragment's binding or its price book spinner is null, the listener is not
                // attached and run just returns.
                if (binding != null && (appCompatSpinner = binding.priceBookSpinner) != null) {
                    appCompatSpinner.setOnItemSelectedListener(addLineItemFragment.priceBookSelectionListener);
                    return;
                }
                return;
            case 4:
                VoiceRecognizer voiceRecognizer = (VoiceRecognizer) obj;
                // The restart flag is cleared before the listening check, so it ends up false
                // whether or not listening resumes.
                voiceRecognizer.setRestartScheduled(false);
                if (voiceRecognizer.isListening()) {
                    try {
                        Result.Companion companion = Result.Companion;
                        SpeechRecognizer speechRecognizer = voiceRecognizer.getRecognizer();
                        Unit unit;
                        // With no recognizer, nothing is started and run returns normally.
                        if (speechRecognizer != null) {
                            speechRecognizer.startListening(voiceRecognizer.createRecognizerIntent());
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        return;
                    } catch (Throwable th) {
                        Result.Companion companion2 = Result.Companion;
                        ResultKt.createFailure(th);
                        return;
                    }
                }
                return;
            default:
                TextView textView = (TextView) obj;
                // The rectangle has zero width and runs from the view's top to its height plus
                // DensityUtils.dpToPx(20.0f), in the view's own coordinates. For example, a height
                // of 100 and a return of 40 give (0, 0, 0, 140), which asks the parents to scroll
                // the view and 40 px below it onto the screen. Passing false lets that scroll be
                // animated.
                textView.requestRectangleOnScreen(new Rect(0, 0, 0, DensityUtils.dpToPx(20.0f) + textView.getHeight()), false);
                return;
        }
    }
}
