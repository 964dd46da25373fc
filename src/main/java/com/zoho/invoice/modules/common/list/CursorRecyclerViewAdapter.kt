package com.zoho.invoice.modules.common.list

import android.database.Cursor
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over the rows of a cursor: one row per cursor row. Subclasses bind a row
 * from the cursor already moved to its position (null when it could not be moved, or there is no
 * cursor).
 */
abstract class CursorRecyclerViewAdapter<VH : RecyclerView.ViewHolder>(cursor: Cursor?) : RecyclerView.Adapter<VH>() {

    protected var mCursor: Cursor? = cursor

    abstract fun onBindViewHolder(viewHolder: VH, cursor: Cursor?, position: Int)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val cursor = mCursor
        onBindViewHolder(holder, if (cursor != null && !cursor.isClosed && cursor.moveToPosition(position)) cursor else null, position)
    }

    override fun getItemCount(): Int = mCursor?.takeIf { !it.isClosed }?.count ?: 0

    /**
     * Shows the rows of a new cursor and returns the old one, which the caller closes. The same
     * cursor again changes nothing.
     */
    fun swapCursor(newCursor: Cursor?): Cursor? {
        if (newCursor === mCursor) return null
        val old = mCursor
        mCursor = newCursor
        notifyDataSetChanged()
        return old
    }
}
