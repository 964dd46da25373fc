/*
 * Creates the slice spec for an authentication action at revision 0.
 */
package androidx.compose.foundation.text.selection;

import android.app.slice.SliceSpec;

public final class n {
    public static SliceSpec a() {
        return new SliceSpec("AuthenticationAction", 0);
    }
}
