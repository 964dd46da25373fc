/*
 * Static factories for platform credential types: one builds a ClearCredentialStateException from
 * a type and a message, and the other wraps a Slice in a RemoteEntry.
 */
package androidx.compose.ui.graphics;

import android.app.slice.Slice;
import android.credentials.ClearCredentialStateException;
import android.service.credentials.RemoteEntry;

public final class k {
    public static ClearCredentialStateException a(String type, String message) {
        return new ClearCredentialStateException(type, message);
    }

    public static RemoteEntry c(Slice slice) {
        return new RemoteEntry(slice);
    }
}
