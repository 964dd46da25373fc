/*
 * Casts an untyped object to the insets animation control listener type; a non-null object of any
 * other type throws ClassCastException.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationControlListener;

public final class y2_2 {
    public static WindowInsetsAnimationControlListener a(Object listener) {
        return (WindowInsetsAnimationControlListener) listener;
    }
}
