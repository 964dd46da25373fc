/*
 * Two platform credential helpers: one wraps a Credential in a GetCredentialResponse, and the
 * other creates a new empty BeginGetCredentialRequest builder for the caller to fill and build.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.Credential;
import android.credentials.GetCredentialResponse;
import android.service.credentials.BeginGetCredentialRequest;

public final class i0_2 {
    public static GetCredentialResponse a(Credential credential) {
        return new GetCredentialResponse(credential);
    }

    public static BeginGetCredentialRequest.Builder c() {
        return new BeginGetCredentialRequest.Builder();
    }
}
