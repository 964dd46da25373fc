package com.stripe.android.view

import android.view.View
import app.click.handlers.GalleLiaAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Click listener; [kind] selects what runs on [receiver] with [payload]. Kind 3: a batch row's
 * remove option takes that row out of the batch selection list, refreshes the balance, and swaps
 * in the empty view when the last row goes.
 */
class b0(private val kind: Int, private val receiver: Any, private val payload: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                val adapter = receiver as GalleLiaAdapter
                val position = (payload as GalleLiaAdapter.BatchViewHolder).bindingAdapterPosition
                // A row already being removed or re-bound has no position; the click is ignored.
                if (position == RecyclerView.NO_POSITION || position >= adapter.batches.size) return
                adapter.batches.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.updateBalanceViews()
                if (adapter.batches.isEmpty()) {
                    val binding = adapter.state.binding
                    binding?.emptyView?.visibility = View.VISIBLE
                    binding?.batchesLayout?.visibility = View.GONE
                    binding?.summaryLayout?.visibility = View.GONE
                    binding?.appBar?.setExpanded(true, true)
                    binding?.container?.post(m(adapter.state, 2))
                }
            }
        }
    }
}
