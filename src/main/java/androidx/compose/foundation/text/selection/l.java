/*
 * Adds an action to a slice builder, passing the pending intent and slice with no subtype.
 */
package androidx.compose.foundation.text.selection;

import android.app.PendingIntent;
import android.app.slice.Slice;

public final class l {
    public static Slice.Builder c(Slice.Builder builder, PendingIntent pendingIntent, Slice slice) {
        return builder.addAction(pendingIntent, slice, null);
    }
}
