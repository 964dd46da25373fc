/*
 * Shows serial numbers in a RecyclerView, inflating each row through data binding and marking
 * selected rows with a background and a trailing tick. onCreateViewHolder gives each holder a
 * back-reference to this adapter. onBindViewHolder binds the row's details and then calls
 * updateItemStyle. updateItemStyle checks the row's serial against selectedSerials. In
 * single-select mode the highlight is first cleared and then re-applied 200 ms later.
 */
package aldavik.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails
import dorveDex.serialNumber.selection.SerialNumberSelectionBottomSheet

class SerialNumberAdapter(
	val serialNumbers: ArrayList<SerialNumberDetails>?,
	val selectedSerials: ArrayList<String>?,
	val activity: BaseActivity, val module: String,
	val maxCount: Int,
	val singleSelect: Boolean,
	val showSelection: Boolean
) : RecyclerView.Adapter<SerialNumberViewHolder>() {
	var listener: SerialNumberSelectionBottomSheet? = null

	fun updateItemStyle(item: TextView?, serialNumber: String?) {
		// A null selectedSerials counts as nothing selected, so the row falls through to the
		// cleared style.
		if (selectedSerials?.contains(serialNumber) == true) {
			if (singleSelect) {
				item?.background = null
				item?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
				// The delayed block reads the same selection decision made now, so it re-applies
				// the highlight even if the selection changes within the 200 ms.
				item?.postDelayed({
					item?.background =
						ContextCompat.getDrawable(activity, R.drawable.zb_serial_number_selection_bg)
					item?.setCompoundDrawablesRelativeWithIntrinsicBounds(
						null, null,
						ContextCompat.getDrawable(activity, R.drawable.ic_zb_selected_tick), null
					)
				}, 200)
			} else {
				item?.background =
					ContextCompat.getDrawable(activity, R.drawable.zb_serial_number_selection_bg)
				item?.setCompoundDrawablesRelativeWithIntrinsicBounds(
					null, null,
					ContextCompat.getDrawable(activity, R.drawable.ic_zb_selected_tick), null
				)
			}
		} else {
			item?.background = null
			item?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
		}
	}

	override fun getItemCount(): Int {
		// A null list yields zero rows, so onBindViewHolder is never asked for a position.
		return serialNumbers?.size ?: 0
	}

	override fun onBindViewHolder(holder: SerialNumberViewHolder, position: Int) {
		val item = serialNumbers?.get(position)
		val binding = holder.binding
		binding.setVariable(49, item)
		binding.executePendingBindings()
		updateItemStyle(holder.serialNumberText, item?.serialnumber)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SerialNumberViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			inflater,
			R.layout.serial_number_line_item_layout, parent, false
		)
		val holder = SerialNumberViewHolder(binding)
		// The holder keeps this adapter so that row clicks handled through the holder can reach
		// it.
		holder.adapter = this
		return holder
	}
}
