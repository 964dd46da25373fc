/*
 * Adds the bounds of one visible line, given as left, top, right and bottom, to a CursorAnchorInfo
 * builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.CursorAnchorInfo;

public final class w {
    public static void b(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
