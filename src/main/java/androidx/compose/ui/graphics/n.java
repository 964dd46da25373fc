/*
 * Sets the ClipData payload on a ContentInfo builder.
 */
package androidx.compose.ui.graphics;

import android.content.ClipData;
import android.view.ContentInfo;

public final class n {
    public static void b(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }
}
