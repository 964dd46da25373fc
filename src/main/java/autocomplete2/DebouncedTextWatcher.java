package autocomplete2;

import kotlin.jvm.functions.Function1;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * A {@link TextWatcher} that fires the callback with the final settled text after the user
 * stops typing, once a {@link #DEBOUNCE_THRESHOLD_MS} pause has passed.
 *
 * Intermediate keystrokes cancel the pending callback and restart the timer.
 */
public final class DebouncedTextWatcher implements TextWatcher {

    /**
     * The pause after the last edit before the callback fires.
     */
    private static final long DEBOUNCE_THRESHOLD_MS = 500L;
    /**
     * Longer than the threshold, but onTick does nothing, so only the 500 ms total affects
     * behaviour.
     */
    private static final long TICK_INTERVAL_MS = 1500L;

    public CountDownTimer timer;

    public final Function1<? super String, ?> callback;

    public DebouncedTextWatcher(Function1<? super String, ?> callback) {
        this.callback = callback;
    }

    /**
     * Static, so a pending timer holds only the callback and the Editable, not the watcher.
     */
    public static final class DebounceTimer extends CountDownTimer {
        public final Function1<? super String, ?> callback;
        public final Editable editable;

        public DebounceTimer(Function1<? super String, ?> callback, Editable editable) {
            super(DEBOUNCE_THRESHOLD_MS, TICK_INTERVAL_MS);
            this.callback = callback;
            this.editable = editable;
        }

        @Override
        public final void onTick(long millisUntilFinished) {  }

        @Override
        public final void onFinish() {
            // The Editable is read when the timer finishes, so the callback gets the text as it is
            // then.
            callback.invoke(String.valueOf(editable));
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {  }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Cancelling the previous timer means only the last edit within 500 ms fires the callback.
        CountDownTimer pending = timer;
        if (pending != null) {
            pending.cancel();
        }
        // Schedule callback to fire after the threshold with the latest text.
        timer = new DebounceTimer(callback, editable).start();
    }
}
