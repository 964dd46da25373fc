/*
 * Sets the link Uri on a ContentInfo builder.
 */
package androidx.compose.ui.graphics;

import android.net.Uri;
import android.view.ContentInfo;

public final class o {
    public static void b(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
