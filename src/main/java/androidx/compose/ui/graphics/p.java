/*
 * Attaches a Bundle of extras to a ContentInfo builder.
 */
package androidx.compose.ui.graphics;

import android.os.Bundle;
import android.view.ContentInfo;

public final class p {
    public static void b(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
