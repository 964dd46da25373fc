/*
 * Binds one list row per cursor row. Each bind moves the cursor to the position, builds an
 * ItemListDetails from that row, sets it on the row binding, and then shows a serial or batch line
 * when the item tracks one. Clicks report that item to the single listener set by
 * setItemClickListener, and dispatchItemClick does the same from outside. getItemCount returns the
 * cursor's count, so the list reflects only the cursor it was given.
 */
package barcodeScan

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSelectionLineItemBinding
import com.zoho.erp.retail.R
import item.data.model.ItemListDetails
import java.io.Serializable

/**
 * Adapter that lists the scanned items read from a cursor.
 */
class ScannedItemListAdapter(private val mContext: Context, private var mCursor: Cursor) : RecyclerView.Adapter<ScannedItemListAdapter.ItemViewHolder>(), Serializable {

    private var mOnItemClicked: ItemClickListener? = null

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        val binding: ItemSelectionLineItemBinding? = viewHolder.binding
        // If moveToPosition fails, nothing on the row is rebound.
        if (mCursor.moveToPosition(position)) {
            val itemListDetails = ItemListDetails(mCursor, true)
            // 34 is the data binding variable id of the item details.
            binding?.setVariable(34, itemListDetails)
            // executePendingBindings applies the variable now rather than on the next frame, so
            // the row is complete before layout.
            binding?.executePendingBindings()
            var serialOrBatchText: String? = null
            // Serial tracking is checked first, so an item that tracks both shows only its serial
            // number. Either text appears only when a scanned value exists; otherwise the line is
            // GONE and takes no space.
            if (itemListDetails.track_serial_number) {
                itemListDetails.scannedSerialNumber?.let {
                    serialOrBatchText = mContext.getString(R.string.zb_serial_number_text, it)
                }
            } else if (itemListDetails.track_batch_number) {
                itemListDetails.scannedBatch?.let {
                    val batchNumber = it.batch_number

                    if (batchNumber != null) {
                        serialOrBatchText = mContext.getString(R.string.zb_batch_number_text, batchNumber)
                    }
                }
            }

            binding?.serialOrBatchText?.apply {
                text = serialOrBatchText
                visibility = if (serialOrBatchText != null) View.VISIBLE else View.GONE
            }
            // The listener is read at click time, so one set after binding still hears the click.
            // The item passed is the one built in this bind.
            viewHolder.itemView.setOnClickListener {
                mOnItemClicked?.onItemClick(itemListDetails)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSelectionLineItemBinding.inflate(inflater, parent, false)
        val viewHolder = ItemViewHolder(binding.root)
        viewHolder.binding = binding
        return viewHolder
    }

    override fun getItemCount(): Int {
        return mCursor.count
    }

    /**
     * Sets the listener notified when an item row is clicked.
     *
     * @param onListItemClicked ItemClickListener. Listener to set.
     */
    fun setItemClickListener(onListItemClicked: ItemClickListener) {
        this.mOnItemClicked = onListItemClicked
    }

    /**
     * JvmStatic lets Java callers call dispatchItemClick as a plain static method.
     */
    companion object {
        /** A row click: the adapter's listener hears of [item] (nothing happens with none set). */
        @JvmStatic
        fun dispatchItemClick(adapter: ScannedItemListAdapter, item: ItemListDetails) {
            adapter.mOnItemClicked?.onItemClick(item)
        }
    }

    interface ItemClickListener {
        /**
         * Notifies when an item has been clicked.
         */
        fun onItemClick(itemListDetails: ItemListDetails)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemSelectionLineItemBinding? = null
    }
}
