/*
 * Builds a platform CredentialEntry that pairs the BeginGetCredentialOption it answers with the
 * Slice describing the entry.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.slice.Slice;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.CredentialEntry;

public final class g0_2 {
    public static CredentialEntry b(BeginGetCredentialOption beginGetCredentialOption, Slice slice) {
        return new CredentialEntry(beginGetCredentialOption, slice);
    }
}
