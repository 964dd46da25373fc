/*
 * Sets the origin string on a GetCredentialRequest builder, changing that builder in place.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.GetCredentialRequest;

public final class s0_2 {
    public static void b(GetCredentialRequest.Builder builder, String origin) {
        builder.setOrigin(origin);
    }
}
