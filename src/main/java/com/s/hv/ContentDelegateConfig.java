package com.s.hv;

import android.net.Uri;

/**
 * Configuration of a {@link ProtoContentProvider}: the content Uri that readers open and observe,
 * and the {@link android.content.ContentValues} key an insert carries its proto bytes under.
 */
public final class ContentDelegateConfig {
    private final Uri uri;
    private final String dataKey;

    public ContentDelegateConfig(Uri uri, String dataKey) {
        this.uri = uri;
        this.dataKey = dataKey;
    }

    public Uri getUri() {
        return uri;
    }

    public String getDataKey() {
        return dataKey;
    }
}
