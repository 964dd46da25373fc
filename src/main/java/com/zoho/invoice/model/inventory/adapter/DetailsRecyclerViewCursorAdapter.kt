package com.zoho.invoice.model.inventory.adapter

import android.database.Cursor
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter fed either by a cursor or by a list; the constructor used picks the
 * mode. Subclasses create and bind rows for each mode; mType names the kind of rows and
 * mAdditionalValues carries extras for the list mode.
 */
abstract class DetailsRecyclerViewCursorAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH> {

    protected var mCursor: Cursor? = null
    protected var mTransactionList: ArrayList<*>? = null
    protected var mType: String
    protected var mAdditionalValues: HashMap<String, Any?>? = null
    private val isCursorMode: Boolean

    constructor(cursor: Cursor?, type: String) {
        mCursor = cursor
        mType = type
        isCursorMode = true
    }

    constructor(transactionList: ArrayList<*>?, type: String, additionalValues: HashMap<String, Any>?) {
        mTransactionList = transactionList
        mType = type
        // The map only ever gains values; its entries are read as nullable, so viewing it as
        // HashMap<String, Any?> is safe.
        @Suppress("UNCHECKED_CAST")
        mAdditionalValues = additionalValues as HashMap<String, Any?>?
        isCursorMode = false
    }

    abstract fun onCreateViewHolderCursor(parent: ViewGroup, viewType: Int): VH

    abstract fun onCreateViewHolderArrayList(parent: ViewGroup, viewType: Int): VH

    /** Binds the row at position; the cursor is already moved there (null when it could not be). */
    abstract fun onBindViewHolder(viewHolder: VH, mCursor: Cursor?, position: Int)

    abstract fun onBindViewHolder(holder: VH, transactionList: ArrayList<*>?, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (isCursorMode) onCreateViewHolderCursor(parent, viewType) else onCreateViewHolderArrayList(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (isCursorMode) {
            val cursor = mCursor
            onBindViewHolder(holder, if (cursor != null && !cursor.isClosed && cursor.moveToPosition(position)) cursor else null, position)
        } else {
            onBindViewHolder(holder, mTransactionList, position)
        }
    }

    override fun getItemCount(): Int =
        if (isCursorMode) mCursor?.takeIf { !it.isClosed }?.count ?: 0 else mTransactionList?.size ?: 0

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
