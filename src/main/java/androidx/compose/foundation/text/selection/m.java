/*
 * Appends text to a slice builder with no subtype and the given hint list.
 */
package androidx.compose.foundation.text.selection;

import android.app.slice.Slice;

import java.util.List;

public final class m {
    public static void d(Slice.Builder builder, CharSequence charSequence, List list) {
        builder.addText(charSequence, null, list);
    }
}
