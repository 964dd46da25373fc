/*
 * Sets the remote create entry on a platform BeginCreateCredentialResponse builder, changing the
 * builder in place and returning nothing.
 */
package androidx.compose.foundation.text.input.internal;

import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.RemoteEntry;

public final class e1_2 {
    public static void d(BeginCreateCredentialResponse.Builder builder, RemoteEntry remoteEntry) {
        builder.setRemoteCreateEntry(remoteEntry);
    }
}
