/*
 * Sets the insets for type mask i on a platform WindowInsets builder.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;

public final class d3_2 {
    public static void a(android.view.WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }
}
