/*
 * Adds one CredentialEntry to a BeginGetCredentialResponse builder in place; each further call
 * adds another entry.
 */
package androidx.compose.foundation.text.input.internal;

import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CredentialEntry;

public final class k0_2 {
    public static void c(BeginGetCredentialResponse.Builder builder, CredentialEntry credentialEntry) {
        builder.addCredentialEntry(credentialEntry);
    }
}
