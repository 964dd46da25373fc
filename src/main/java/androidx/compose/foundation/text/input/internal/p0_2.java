/*
 * Starts a platform CredentialOption builder, moving the type ahead of the retrieval and query
 * bundles to fit the constructor.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.CredentialOption;
import android.os.Bundle;

public final class p0_2 {
    public static CredentialOption.Builder a(Bundle retrievalData, String type, Bundle queryData) {
        return new CredentialOption.Builder(type, retrievalData, queryData);
    }
}
