/*
 * Lists ContactPersonSelector rows and exposes a ContactPersonFilter through Filterable.
 * contactPersons keeps the full list, while the row count and binding read filteredPersons, which
 * starts out as that same list. Each row's click goes to a ListActionClickListener that holds this
 * adapter and the row's holder. ContactPersonDiffCallback matches items by contactPersonId and
 * then compares their displayName and secondaryText.
 */
package app.communication

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ContactPersonItemBinding

import com.zoho.invoice.modules.common.list.ListActionClickListener
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector

class ContactPersonAdapter(
    @JvmField val contactPersons: List<ContactPersonSelector>,
    @JvmField val filterListener: FragmentCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Public and mutable; reassigning it changes what getItemCount and onBindViewHolder see.
     */
    @JvmField var filteredPersons = contactPersons
    /**
     * Built once with this adapter, and getFilter returns this same instance on every call.
     */
    private val filter = ContactPersonFilter(this)

    override fun getItemCount(): Int {
        return filteredPersons.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContactPersonViewHolder
        viewHolder.binding.let {
            it.selector = filteredPersons[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ContactPersonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactPersonViewHolder(binding)
    }

    override fun getFilter(): Filter {
        return filter
    }

    inner class ContactPersonViewHolder(
        val binding: ContactPersonItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Attached once when the holder is created, so rebinding the holder to another
            // position keeps the same listener object.
            binding.root.setOnClickListener(ListActionClickListener(5, this@ContactPersonAdapter, this))
        }
    }

    inner class ContactPersonDiffCallback(
        private val oldList: List<ContactPersonSelector>,
        private val newList: List<ContactPersonSelector>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is the id alone, so a person whose name changes keeps its row and
            // areContentsTheSame reports the change.
            return oldList[oldItemPosition].contactPersonId ==
                    newList[newItemPosition].contactPersonId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Fields other than these two are not compared, so a change only elsewhere does not
            // count as a content change.
            return oldItem.displayName == newItem.displayName
                    && oldItem.secondaryText == newItem.secondaryText
        }
    }
}
