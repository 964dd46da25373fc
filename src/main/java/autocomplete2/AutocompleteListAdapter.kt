/*
 * Binds the picker's rows from one of two sources and marks the picked ones. Each bind reads an id
 * and a text, from the list item through idOf and textOf or from the cursor row at that position,
 * shows the text, then decides the mark from selectedMap in multi-select or from selectedItem
 * otherwise. The selection is read at bind time, so the marks follow the map's contents whenever
 * rows are rebound.
 */
package autocomplete2

import adapters.CheckableListAdapter
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.erp.retail.R
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import viewholder.CheckableViewHolder

/**
 * The picker's rows, from [list] when given, else from the rows of [cursor] (its "id" and "text"
 * columns). In multi-select a row is checked while [selectedMap] holds an entry of [entity] with its
 * id; otherwise only the row of [selectedItem] is marked.
 */
class AutocompleteListAdapter(
    private val list: List<Any>?,
    private val cursor: Cursor?,
    private val entity: String,
    private val isMultiSelect: Boolean,
    private val selectedItem: Any,
    private val selectedMap: HashMap<String, ArrayList<Any>>
) : CheckableListAdapter() {

    /**
     * A non-null list decides the count even when it is empty: an empty list with a five-row
     * cursor gives 0 rows.
     */
    override fun getItemCount(): Int = list?.size ?: cursor?.count ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder =
        CheckableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.autocomplete_list_item, parent, false))

    override fun onBindViewHolder(holder: CheckableViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val id: String?
        val text: String?
        if (list != null) {
            val item = list[position]
            id = idOf(item)
            text = textOf(item)
        } else {
            val rows = cursor
            // With no cursor, or a position the cursor cannot reach, the row is left as it was.
            if (rows == null || !rows.moveToPosition(position)) return
            // Throws if the cursor lacks an "id" or a "text" column.
            id = rows.getString(rows.getColumnIndexOrThrow("id"))
            text = rows.getString(rows.getColumnIndexOrThrow("text"))
        }
        holder.itemView.findViewById<TextView>(R.id.autocomplete_item_text).text = text
        val checked = if (isMultiSelect) {
            selectedMap[entity]?.any { idOf(it) == id } == true
        } else {
            // A row without an id is never marked, even against a picked item that has none.
            id != null && idOf(selectedItem) == id
        }
        // The check box shows only in multi-select; the activated state marks the row in both
        // modes.
        holder.checkBox?.visibility = if (isMultiSelect) View.VISIBLE else View.GONE
        holder.checkBox?.isChecked = checked
        holder.itemView.isActivated = checked
    }

    /**
     * Types other than the three autocomplete models give null, so such rows are never marked in
     * single-select.
     */
    private fun idOf(item: Any?): String? = when (item) {
        is DefaultAutoCompleteObj -> item.id
        is UserAutoCompleteObj -> item.id
        is CustomerAutoCompleteObj -> item.id
        else -> null
    }

    private fun textOf(item: Any?): String? = when (item) {
        is DefaultAutoCompleteObj -> item.text
        is UserAutoCompleteObj -> item.text
        is CustomerAutoCompleteObj -> item.text
        else -> null
    }
}
