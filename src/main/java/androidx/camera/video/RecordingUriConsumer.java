package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

/**
 * The input must be a Uri, or the cast throws.
 */
public final class RecordingUriConsumer implements Consumer {
    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        Uri uri = (Uri) obj; // the recorder's default output-uri listener ignores the uri
    }
}
