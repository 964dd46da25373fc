/*
 * Builds a platform BeginGetCredentialOption from an id, a credential type and a request Bundle,
 * passed straight to its constructor.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;

public final class a0_2 {
    public static BeginGetCredentialOption a(String id, String type, Bundle requestData) {
        return new BeginGetCredentialOption(id, type, requestData);
    }
}
