/*
 * Sets the remote credential entry on a platform BeginGetCredentialResponse builder, changing the
 * builder in place and returning nothing.
 */
package androidx.compose.foundation.text.input.internal;

import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.RemoteEntry;

public final class c0 {
    public static void c(BeginGetCredentialResponse.Builder builder, RemoteEntry remoteEntry) {
        builder.setRemoteCredentialEntry(remoteEntry);
    }
}
