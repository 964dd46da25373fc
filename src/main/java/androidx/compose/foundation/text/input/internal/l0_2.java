/*
 * Groups platform helpers: one turns on sending app info to the provider and returns the same
 * builder, and one does nothing.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.CreateCredentialRequest;

import com.google.android.material.search.SearchBar;

public final class l0_2 {
    public static CreateCredentialRequest.Builder a(CreateCredentialRequest.Builder builder) {
        return builder.setAlwaysSendAppInfoToProvider(true);
    }

    public static void c() {
    }

    /**
     * Top and bottom offsets are fixed at 0, so the bounds extend only to the left and right.
     */
    public static void d(SearchBar searchBar, float left, float right) {
        searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
    }
}
