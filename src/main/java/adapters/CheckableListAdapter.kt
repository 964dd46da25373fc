package adapters

import androidx.recyclerview.widget.RecyclerView
import com.zoho.apptics.appupdates.AppticsViewClickListener
import viewholder.CheckableViewHolder

/**
 * A list whose rows can be checked. Tapping a bound row toggles its check box and reports the row's
 * position and new state to [selectionListener]; subclasses supply the rows.
 */
abstract class CheckableListAdapter : RecyclerView.Adapter<CheckableViewHolder>() {

    /** Told of each row checked or unchecked. */
    interface CheckedChangeListener {
        fun onCheckedChanged(position: Int, isChecked: Boolean)
    }

    var selectionListener: CheckedChangeListener? = null

    override fun onBindViewHolder(holder: CheckableViewHolder, position: Int) {
        // A row bound while no listener is set does not react to taps.
        val listener = selectionListener
        holder.itemView.setOnClickListener(if (listener != null) AppticsViewClickListener(3, listener, holder) else null)
    }
}
