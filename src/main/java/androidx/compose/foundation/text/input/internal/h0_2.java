/*
 * One helper builds a Credential, reordering the Bundle and type into the constructor's type-first
 * order; the other creates an empty BeginGetCredentialResponse builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.Credential;
import android.os.Bundle;
import android.service.credentials.BeginGetCredentialResponse;

public final class h0_2 {
    public static Credential b(Bundle data, String type) {
        return new Credential(type, data);
    }

    public static BeginGetCredentialResponse.Builder d() {
        return new BeginGetCredentialResponse.Builder();
    }
}
