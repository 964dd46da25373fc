/*
 * RecyclerView adapter that shows devices by name from its own list. submitList replaces the whole
 * list, and each bound row gets a kind-0 ClickHandler that passes its device to onDeviceClick.
 */
package ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.erp.retail.R
import model.DeviceEntity

class DeviceListAdapter(
    @JvmField val onDeviceClick: (DeviceEntity) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val devices = ArrayList<DeviceEntity>()

    fun submitList(list: List<DeviceEntity>) {
        devices.clear()
        devices.addAll(list)
        // Signals a full data-set change, so every visible row is rebound without per-item
        // animation.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.printer_device_line_item_layout,
            parent,
            false
        )
        return DeviceViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderView = holder as DeviceViewHolder
        val device = devices[position]
        holderView.label?.text = device.name
        // A new listener is attached on each bind, so a recycled row reports the device it was
        // last bound to.
        holderView.itemView.setOnClickListener(ClickHandler(0, this, device))
    }

    class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        val label: TextView? = itemView.findViewById(R.id.printerLabel)
    }
}
