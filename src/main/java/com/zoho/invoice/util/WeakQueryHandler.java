/*
 * Runs ContentResolver queries through AsyncQueryHandler and passes each finished query's token,
 * cookie and cursor to a listener. The listener is held only through a WeakReference, so this
 * handler does not keep it alive.
 */
package com.zoho.invoice.util;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

import java.lang.ref.WeakReference;

public final class WeakQueryHandler extends AsyncQueryHandler {
    /**
     * Once the listener has been garbage-collected, get() returns null here, and results are no
     * longer passed on.
     */
    public final WeakReference<QueryCompleteListener> listenerRef;

    public interface QueryCompleteListener {
        void onQueryComplete(int i, Object obj, Cursor cursor);
    }

    public WeakQueryHandler(ContentResolver contentResolver, QueryCompleteListener queryCompleteListener) {
        super(contentResolver);
        this.listenerRef = new WeakReference<>(queryCompleteListener);
    }

    @Override // android.content.AsyncQueryHandler
    public final void onQueryComplete(int i, Object obj, Cursor cursor) {
        WeakReference<QueryCompleteListener> weakReference = this.listenerRef;
        // The result is passed on only while the listener still exists, and the cursor is then
        // left for the listener to close.
        QueryCompleteListener queryCompleteListener = weakReference == null ? null : weakReference.get();
        if (queryCompleteListener != null) {
            queryCompleteListener.onQueryComplete(i, obj, cursor);
        } else if (cursor != null) {
            // Nobody is listening any more, so release the cursor here
            cursor.close();
        }
    }
}
