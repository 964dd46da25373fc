/*
 * Holds one serial-number row's binding and looks up its text view so the adapter can restyle it.
 * Row clicks go to a SwitchedClickListener built from this holder.
 */
package aldavik.ui

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.listeners.SwitchedClickListener
import com.zoho.erp.retail.R

class SerialNumberViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
	var adapter: SerialNumberAdapter? = null

	/**
	 * This is null when the layout lacks the id; updateItemStyle then styles nothing.
	 */
	val serialNumberText: TextView? = binding.root.findViewById(R.id.serialnumber)

	init {
		binding.root.setOnClickListener(SwitchedClickListener(this, 13))
	}
}
