/*
 * Creates a new, empty platform BeginCreateCredentialResponse builder for the caller to fill and
 * build.
 */
package androidx.compose.foundation.text.input.internal;

import android.service.credentials.BeginCreateCredentialResponse;

public final class j_2 {
    public static BeginCreateCredentialResponse.Builder a() {
        return new BeginCreateCredentialResponse.Builder();
    }
}
