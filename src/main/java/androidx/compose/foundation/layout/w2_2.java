package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;

/**
 * WindowInsetsAnimationController exists only from API 30, so callers must check the level first.
 */
public final class w2_2 {
    // Applies the insets fully opaque with no animation progress.
    public static void a(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets) {
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }
}
