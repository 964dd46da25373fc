/*
 * Holds an empty static method c and a method d that tells the input method manager to accept
 * stylus handwriting delegated to the view.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;

public final class i {
    public static void c() {
    }

    public static void d(android.view.inputmethod.InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
