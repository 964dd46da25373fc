/*
 * Wraps a Bundle of response data in a new platform CreateCredentialResponse and returns it.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.CreateCredentialResponse;
import android.os.Bundle;

public final class m0_2 {
    public static CreateCredentialResponse b(Bundle bundle) {
        return new CreateCredentialResponse(bundle);
    }
}
