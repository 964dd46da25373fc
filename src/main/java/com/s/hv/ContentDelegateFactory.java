package com.s.hv;

import android.content.Context;

/** Makes the {@link ContentDelegate} of a {@link ProtoContentProvider} once it is attached to its context. */
public interface ContentDelegateFactory {
    ContentDelegate create(Context context);
}
