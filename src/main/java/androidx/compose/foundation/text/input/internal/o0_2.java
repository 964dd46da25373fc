/*
 * Two platform helpers: one enables sharing the sender's identity on broadcast options and returns
 * them, and the other starts a GetCredentialRequest builder from a Bundle.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.BroadcastOptions;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public final class o0_2 {
    public static BroadcastOptions a(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static GetCredentialRequest.Builder b(Bundle bundle) {
        return new GetCredentialRequest.Builder(bundle);
    }
}
