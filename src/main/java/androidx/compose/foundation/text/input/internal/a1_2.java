/*
 * Two thin platform helpers: one casts an object to SegmentFinder, throwing ClassCastException for
 * any other type, and the other sets the origin on a CreateCredentialRequest builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.CreateCredentialRequest;
import android.text.SegmentFinder;

public final class a1_2 {
    public static SegmentFinder c(Object value) {
        return (SegmentFinder) value;
    }

    public static void e(CreateCredentialRequest.Builder builder, String origin) {
        builder.setOrigin(origin);
    }
}
