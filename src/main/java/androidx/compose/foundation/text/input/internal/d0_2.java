/*
 * Wraps a Slice in a new platform credential-service Action and returns it.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.slice.Slice;
import android.service.credentials.Action;

public final class d0_2 {
    public static Action b(Slice slice) {
        return new Action(slice);
    }
}
