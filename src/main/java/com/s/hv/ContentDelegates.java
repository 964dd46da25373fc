package com.s.hv;

import android.os.ParcelFileDescriptor;
import android.util.AtomicFile;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** The provider operations done through a {@link ContentDelegate}. */
public final class ContentDelegates {
    private ContentDelegates() {
    }

    /**
     * Replaces the kept message with proto (written whole or not at all), then tells observers of
     * the configured Uri that the data changed.
     */
    public static void insert(ContentDelegate delegate, byte[] proto) throws IOException {
        AtomicFile file = new AtomicFile(delegate.getDataFile());
        FileOutputStream out = file.startWrite();
        try {
            out.write(proto);
            file.finishWrite(out);
        } catch (IOException e) {
            file.failWrite(out);
            throw e;
        }
        delegate.getContext().getContentResolver().notifyChange(delegate.getConfig().getUri(), null);
    }

    /** Opens the kept message for reading; throws when nothing has been inserted yet. */
    public static ParcelFileDescriptor openFile(ContentDelegate delegate) throws FileNotFoundException {
        return ParcelFileDescriptor.open(delegate.getDataFile(), ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
