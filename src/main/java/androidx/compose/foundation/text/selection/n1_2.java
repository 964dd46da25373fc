/*
 * Sets a view's ambient shadow outline colour from an ARGB int.
 */
package androidx.compose.foundation.text.selection;

import android.view.View;

public final class n1_2 {
    public static void d(int i, View view) {
        view.setOutlineAmbientShadowColor(i);
    }
}
