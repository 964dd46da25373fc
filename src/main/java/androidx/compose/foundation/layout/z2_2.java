package androidx.compose.foundation.layout;

import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsController;

public final class z2_2 {
    // Takes control of the insets animation with no duration limit and the default interpolator.
    public static void b(WindowInsetsController windowInsetsController, int types, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // The signal and listener are handed on unchanged. The listener then gets the ready,
        // finished or cancelled callbacks. This requires API 30.
        windowInsetsController.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, windowInsetsAnimationControlListener);
    }
}
