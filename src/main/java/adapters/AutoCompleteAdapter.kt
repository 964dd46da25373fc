package adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.zoho.erp.retail.R
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.clientapi.core.RequestHelper
import org.json.JSONObject

/**
 * Suggestions of an autocomplete field, fetched from [url] (an autocomplete API address that
 * already carries its query parameters) with the typed text as "search_text". The reply's
 * "results" become the rows; a failed fetch or an empty answer shows [errorMessage] on the field's
 * [textInputLayout] when one is set.
 */
class AutoCompleteAdapter(
    context: Context,
    var url: String,
    var entity: Int,
    private val textInputLayout: TextInputLayout?,
) : ArrayAdapter<AutocompleteObject>(context, android.R.layout.simple_dropdown_item_1line), Filterable {

    /** Extra "filter_by" value sent with each search; null sends none. */
    var filterType: String? = null

    /** Shown under the field when a search finds nothing. */
    var errorMessage: String? = null

    /** Rows show the record's number before its name (transactions). */
    var isExtended: Boolean = false

    /**
     * When set, several suggestions open with an "All" row (empty id), so the whole list can be
     * picked at once; off for fields that take one value.
     */
    var showSelectAll: Boolean = false

    /** When set, a search that finds nothing offers one "Add new" row (empty id) instead of an empty list. */
    var showAddNew: Boolean = false

    /**
     * The field is a comment: a search looks up the mention being typed (the text after its last
     * "@"), not the whole comment.
     */
    var isCommentMode: Boolean = false

    /** Kept for the field's controller; the filter doesn't call it: its convertResultToString also names every row offered to the keyboard (IME completions). */
    var selectionHandler: ((AutocompleteObject) -> Unit)? = null

    private val results = ArrayList<AutocompleteObject>()

    override fun getCount(): Int = results.size

    override fun getItem(position: Int): AutocompleteObject = results[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
        val item = results[position]
        (view as TextView).text = if (isExtended && !item.entity_number.isNullOrEmpty()) {
            item.entity_number + " - " + item.text
        } else {
            item.text
        }
        return view
    }

    override fun getFilter(): Filter = object : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val found = try {
                val text = constraint?.toString().orEmpty()
                fetch(if (isCommentMode) text.substringAfterLast('@') else text)
            } catch (e: Exception) {
                emptyList()
            }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            results.clear()
            (filterResults?.values as? List<AutocompleteObject>)?.let { results.addAll(it) }
            if (showSelectAll && results.size > 1) {
                results.add(0, AutocompleteObject().apply { id = ""; text = context.getString(R.string.zb_all) })
            }
            if (showAddNew && results.isEmpty() && !constraint.isNullOrEmpty()) {
                results.add(AutocompleteObject().apply { id = ""; text = context.getString(R.string.common_spinner_add_new) })
            }
            if (results.isEmpty() && !constraint.isNullOrEmpty() && !errorMessage.isNullOrEmpty()) {
                textInputLayout?.error = errorMessage
            }
            if (results.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence {
            val item = resultValue as? AutocompleteObject ?: return ""
            return (if (isExtended && !item.entity_number.isNullOrEmpty()) item.entity_number else item.text).orEmpty()
        }
    }

    /** Runs on the filter's worker thread. */
    private fun fetch(searchText: String): List<AutocompleteObject> {
        val requestUrl = buildString {
            append(url)
            append("&search_text=").append(Uri.encode(searchText))
            filterType?.let { append("&filter_by=").append(it) }
        }
        val json = JSONObject(RequestHelper.getRawResponse(requestUrl))
        val array = json.optJSONArray("results") ?: return emptyList()
        val gson = Gson()
        return (0 until array.length()).map { gson.fromJson(array.getJSONObject(it).toString(), AutocompleteObject::class.java) }
    }
}
