package batchselection

import androidx.recyclerview.widget.RecyclerView
import databinding.BatchDetailsBinding
import app.listeners.MultiClickListener
import dorveDex.batch.selection.common.BatchSelectionAdapter

/** One batch row; a tap passes the row's batch (its view tag) to the adapter's listener. */
class BatchSelectionViewHolder(val binding: BatchDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

    var adapter: BatchSelectionAdapter? = null

    init {
        binding.root.setOnClickListener(MultiClickListener(this, 9))
    }
}
