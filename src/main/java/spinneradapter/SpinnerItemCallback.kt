/*
 * A RecyclerView ListAdapter for the rows of a picker. Each SpinnerUiState.Item wraps a level and
 * either an entry or a category. onBindViewHolder indents the row by its level and styles it by
 * kind. Only entries get a click listener, which carries the entry and this adapter. DIFF matches
 * rows across list updates: entries by id, categories by name.
 */
package spinneradapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.invoice.modules.common.list.MultiActionClickListener
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.SpinnerUiState

/**
 * The rows of a picker sheet. An entry row is tapped to pick it ([onItemSelected], through the
 * shared click listener's default branch); the entry equal to [selectedEntry] shows as checked.
 * Category rows are headings and take no taps. Each level is indented.
 */
class SpinnerItemCallback(
    private val selectedEntry: SpinnerListItem.Entry?,
    @JvmField val onItemSelected: (SpinnerListItem) -> Unit
) : ListAdapter<SpinnerUiState.Item, SpinnerItemCallback.ViewHolder>(DIFF) {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The platform's simple_list_item_checked layout has a CheckedTextView as its root, so the
         * cast to TextView holds.
         */
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_checked, parent, false) as TextView
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val textView = holder.textView
        // Indent is density × 16 × (level + 1), so level 0 gets 16 dp and level 1 gets 32 dp. At
        // density 3 and level 1 this is 96 px. Only the start padding changes.
        val indent = textView.resources.displayMetrics.density * 16 * (item.level + 1)
        textView.setPaddingRelative(indent.toInt(), textView.paddingTop, textView.paddingEnd, textView.paddingBottom)
        when (val listItem = item.listItem) {
            is SpinnerListItem.Entry -> {
                textView.text = listItem.nameFormatted
                // Holders are recycled, so the typeface is reset here. Otherwise a row last bound
                // as a bold category would stay bold.
                textView.setTypeface(null, Typeface.NORMAL)
                (textView as? android.widget.CheckedTextView)?.isChecked = listItem.id == selectedEntry?.id
                // A new listener is made on each bind, so it always carries the entry now in this
                // row.
                textView.setOnClickListener(MultiActionClickListener(ENTRY_CLICK, this, listItem))
            }
            is SpinnerListItem.Category -> {
                textView.text = listItem.nameFormatted
                // Bold marks categories as headings.
                textView.setTypeface(null, Typeface.BOLD)
                (textView as? android.widget.CheckedTextView)?.isChecked = false
                textView.setOnClickListener(null)
                // setOnClickListener, even with null, makes the view clickable, so clickable is
                // cleared after it. When the row is later bound as an entry, setting its listener
                // makes it clickable again.
                textView.isClickable = false
            }
        }
    }

    private companion object {
        /** Any kind the shared listener does not name goes to its default branch: this adapter. */
        const val ENTRY_CLICK = 2

        val DIFF = object : DiffUtil.ItemCallback<SpinnerUiState.Item>() {
            override fun areItemsTheSame(oldItem: SpinnerUiState.Item, newItem: SpinnerUiState.Item): Boolean {
                val old = oldItem.listItem
                val new = newItem.listItem
                return when {
                    // An entry and a category never count as the same row. Categories match on
                    // name, not on the formatted name.
                    old is SpinnerListItem.Entry && new is SpinnerListItem.Entry -> old.id == new.id
                    old is SpinnerListItem.Category && new is SpinnerListItem.Category -> old.name == new.name
                    else -> false
                }
            }

            // Uses Item's equals. When it returns true for a row already judged the same, that row
            // is not rebound.
            override fun areContentsTheSame(oldItem: SpinnerUiState.Item, newItem: SpinnerUiState.Item): Boolean =
                oldItem == newItem
        }
    }
}
