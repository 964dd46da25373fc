/*
 * Groups platform helpers: one builds a ClearCredentialStateRequest from a Bundle, one does
 * nothing, and one marks an EditText as a handwriting delegate.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.ClearCredentialStateRequest;
import android.os.Bundle;
import android.widget.EditText;

public final class n0_2 {
    public static ClearCredentialStateRequest a(Bundle bundle) {
        return new ClearCredentialStateRequest(bundle);
    }

    public static void c() {
    }

    public static void d(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }
}
