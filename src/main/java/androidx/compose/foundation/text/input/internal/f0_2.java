/*
 * Two platform credential helpers: one builds a BeginGetCredentialOption with Bundle.EMPTY as its
 * request data, and the other appends a CredentialOption to a GetCredentialRequest builder, so
 * repeated calls add several options.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;

public final class f0_2 {
    public static BeginGetCredentialOption a(String id, String type) {
        return new BeginGetCredentialOption(id, type, Bundle.EMPTY);
    }

    public static void d(GetCredentialRequest.Builder builder, CredentialOption credentialOption) {
        builder.addCredentialOption(credentialOption);
    }
}
