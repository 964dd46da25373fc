package com.s.hv;

import android.content.Context;

import java.io.File;

/**
 * What a {@link ProtoContentProvider} hands its inserts and file reads to: the provider's
 * configuration (the insert key and the content Uri readers watch), its context, and the file that
 * keeps the latest proto message written to it.
 */
public interface ContentDelegate {

    ContentDelegateConfig getConfig();

    Context getContext();

    /** The file holding the bytes of the latest inserted message; absent until the first insert. */
    File getDataFile();
}
