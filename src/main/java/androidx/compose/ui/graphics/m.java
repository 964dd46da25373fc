/*
 * Sets the flags integer on a ContentInfo builder.
 */
package androidx.compose.ui.graphics;

import android.view.ContentInfo;

public final class m {
    public static void b(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }
}
