package androidx.camera.video.internal.config;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

/**
 * Small helpers: a one-flag argument Bundle, and running a composable content lambda.
 */
public final class b_2 {
    private b_2() {
    }

    /** A new Bundle holding only the boolean value under key. */
    public static Bundle a(String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }

    /**
     * Runs content with composer and the changed flags, then tells whether a trace is in
     * progress, so the caller can close the trace section it opened.
     */
    @SuppressWarnings("unchecked")
    public static boolean f(Composer composer, int changed, Function2<?, ?, ?> content) {
        ((Function2<Composer, Integer, ?>) content).invoke(composer, changed);
        return ComposerKt.isTraceInProgress();
    }
}
