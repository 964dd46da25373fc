/*
 * Shows one row per ConfigureCommunicationClass, and inside each row one inflated icon view per
 * entry of its communicationMethodSelector. Rows are built in onCreateViewHolder and filled in
 * onBindViewHolder, and each icon's click goes to a ListItemClickListener that holds the icon
 * binding and this adapter.
 */
package app.communication

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.databinding.CommunicationChannelItemBinding
import app.databinding.CommunicationMethodBinding

import com.zoho.invoice.modules.common.list.ListItemClickListener
import com.zoho.invoice.modules.contact.senderCommunication.model.ConfigureCommunicationClass

import java.util.ArrayList

class ConfigureCommunicationAdapter(
    private val dataList: ArrayList<ConfigureCommunicationClass>,
    val context: Context,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The row count is read from the list passed in, not from a copy.
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns a ChannelViewHolder,
        // whatever the view type.
        val viewHolder = holder as ChannelViewHolder
        val configureCommunicationClass = dataList[position]
        viewHolder.binding.apply {
            this.communicationClass = configureCommunicationClass
            // Rows are recycled for other positions, so the previous item's icons are cleared
            // first; without this, a reused row would keep adding icons.
            container.removeAllViews()
            // One icon view per communication method, attached to the row's container
            configureCommunicationClass.communicationMethodSelector?.forEach { item ->
                val iconBinding =
                    CommunicationMethodBinding.inflate(LayoutInflater.from(context), container, true)
                iconBinding.selector = item
                iconBinding.root.setOnClickListener(
                    ListItemClickListener(2, iconBinding, this@ConfigureCommunicationAdapter)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            CommunicationChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelViewHolder(binding)
    }

    inner class ChannelViewHolder(
        val binding: CommunicationChannelItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
