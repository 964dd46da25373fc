/*
 * Runs content-provider queries off the caller's path through a WeakQueryHandler built on the
 * context's content resolver, with this object registered as its completion listener.
 * startAsyncQuery hands the query to that handler, and its result comes back through
 * onQueryComplete, which relays it to the single QueryListener stored by setQueryListener. Set the
 * listener before starting queries.
 */
package com.zoho.invoice.database

import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.invoice.util.WeakQueryHandler
import java.io.Serializable

@StabilityInferred(parameters = 0)
class AsyncQueryHandler(context: Context) : WeakQueryHandler.QueryCompleteListener, Serializable {
    private var queryHandler: WeakQueryHandler
    private var queryListener: QueryListener? = null

    init {
        queryHandler = WeakQueryHandler(context.getContentResolver(), this)
    }

    override fun onQueryComplete(
        token: Int,
        cookie: Any?,
        cursor: Cursor?
    ) {
        // If no listener is set, the finished result and its cursor are not passed on; a later
        // setQueryListener call replaces any earlier listener.
        if (queryListener != null) {
            queryListener!!.onQueryComplete(token, cookie, cursor)
        }
    }

    fun setQueryListener(queryListener: QueryListener) {
        this.queryListener = queryListener
    }

    fun startAsyncQuery(
        uri: Uri?,
        projection: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        orderBy: String?,
        token: Int = 0
    ) {
        // The cookie is always null, so listeners can tell queries apart only by token, which
        // defaults to 0.
        queryHandler!!.startQuery(
            token,
            null,
            uri,
            projection,
            selection,
            selectionArgs,
            orderBy
        )
    }

    interface QueryListener {
        fun onQueryComplete(
            token: Int,
            cookie: Any?,
            cursor: Cursor?
        )
    }
}
