/*
 * Builds a CreateCredentialRequest builder, passing the type first even though it arrives as the
 * second parameter.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.CreateCredentialRequest;
import android.os.Bundle;

public final class t0_2 {
    public static CreateCredentialRequest.Builder a(Bundle credentialData, String type, Bundle candidateQueryData) {
        return new CreateCredentialRequest.Builder(type, credentialData, candidateQueryData);
    }
}
