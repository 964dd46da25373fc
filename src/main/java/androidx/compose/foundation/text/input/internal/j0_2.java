/*
 * Holds an empty static method c and a method d that adds an authentication Action to a
 * BeginGetCredentialResponse builder in place.
 */
package androidx.compose.foundation.text.input.internal;

import android.service.credentials.Action;
import android.service.credentials.BeginGetCredentialResponse;

public final class j0_2 {
    public static void c() {
    }

    public static void d(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAuthenticationAction(action);
    }
}
