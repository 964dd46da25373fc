/*
 * Forwards each finished media scan to Recorder.RecordingRecord.a, passing the uri first and the
 * path second, the reverse of the callback's order.
 */
package androidx.camera.video;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        Recorder.RecordingRecord.a(uri, path);
    }
}
