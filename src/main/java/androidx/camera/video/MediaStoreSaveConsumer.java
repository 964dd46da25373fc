/*
 * Binds the output options and a context at construction. For each accepted Uri, it passes all
 * three to Recorder.RecordingRecord.f. A non-Uri input makes accept throw ClassCastException.
 */
package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Consumer;

public final class MediaStoreSaveConsumer implements Consumer {

    public final MediaStoreOutputOptions outputOptions;
    public final Context context;

    public MediaStoreSaveConsumer(Context context, MediaStoreOutputOptions mediaStoreOutputOptions) {
        this.outputOptions = mediaStoreOutputOptions;
        this.context = context;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        Recorder.RecordingRecord.f(this.outputOptions, this.context, (Uri) obj);
    }
}
