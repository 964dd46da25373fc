package com.zoho.finance.adapter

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
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.clientapi.core.RequestHelper
import org.json.JSONObject

/**
 * Suggestions of a custom-field lookup, fetched from [url] (an autocomplete API address that
 * already carries its query parameters) plus [queryString] (the dependent-field filters the parent
 * fields add and remove) with the typed text as "search_text". [lookupConstant] is the lookup type
 * of the field; lookups keyed by entity (13) show the record's number. A search that finds nothing
 * shows no error; the rows are simply cleared.
 */
class ZFAutoCompleteAdapter(
    context: Context,
    var url: String,
    val lookupConstant: Int,
    private val inputLayoutView: View?,
) : ArrayAdapter<AutocompleteObject>(context, android.R.layout.simple_dropdown_item_1line), Filterable {

    /** Filters of the parent fields, each a "&param=value" piece appended to the url. */
    var queryString: String = ""

    /** The lookup's fields to search in, sent as "lookup_fields"; null sends none. */
    var lookupFields: Array<String?>? = null

    /** Extra parameters sent with each search; null values are left out. */
    var extraParams: Map<String, String?>? = null

    private val results = ArrayList<AutocompleteObject>()

    override fun getCount(): Int = results.size

    override fun getItem(position: Int): AutocompleteObject = results[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
        val item = results[position]
        (view as TextView).text = if (lookupConstant == 13 && !item.entity_number.isNullOrEmpty()) {
            item.entity_number + " - " + item.text
        } else {
            item.text
        }
        return view
    }

    override fun getFilter(): Filter = object : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val found = try {
                fetch(constraint?.toString().orEmpty())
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
            (inputLayoutView as? TextInputLayout)?.error = null
            if (results.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence {
            val item = resultValue as? AutocompleteObject ?: return ""
            return (if (lookupConstant == 13 && !item.entity_number.isNullOrEmpty()) item.entity_number else item.text).orEmpty()
        }
    }

    /** Runs on the filter's worker thread. */
    private fun fetch(searchText: String): List<AutocompleteObject> {
        val requestUrl = buildString {
            append(url)
            append(queryString)
            append("&search_text=").append(Uri.encode(searchText))
            lookupFields?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
                append("&lookup_fields=").append(Uri.encode(it.joinToString(",")))
            }
            extraParams?.forEach { (key, value) ->
                if (value != null) append("&").append(key).append("=").append(Uri.encode(value))
            }
        }
        val json = JSONObject(RequestHelper.getRawResponse(requestUrl))
        val array = json.optJSONArray("results") ?: return emptyList()
        val gson = Gson()
        return (0 until array.length()).map { gson.fromJson(array.getJSONObject(it).toString(), AutocompleteObject::class.java) }
    }
}
