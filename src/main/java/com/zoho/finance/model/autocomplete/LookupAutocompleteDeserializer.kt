package com.zoho.finance.model.autocomplete

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.invoice.model.transaction.PageContext
import java.lang.reflect.Type

/**
 * Reads an autocomplete response. Lookup searches ask for extra fields of the looked-up record
 * ([extras], field names); a row that comes without its own "text" shows those fields' values,
 * joined by " - ", in the order asked.
 */
class LookupAutocompleteDeserializer(private val extras: Array<String>) : JsonDeserializer<AutocompleteList> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AutocompleteList {
        val root = json.asJsonObject
        val list = AutocompleteList()
        root.get("page_context")?.takeIf { it.isJsonObject }?.let {
            list.pageContext = context.deserialize(it, PageContext::class.java)
        }
        val rows = root.get("results")?.takeIf { it.isJsonArray }?.asJsonArray ?: return list
        val results = ArrayList<AutocompleteResult>()
        for (row in rows) {
            val result: AutocompleteResult = context.deserialize(row, AutocompleteResult::class.java)
            if (result.text.isNullOrEmpty() && extras.isNotEmpty() && row.isJsonObject) {
                result.text = extraValues(row.asJsonObject).joinToString(" - ").ifEmpty { null }
            }
            results.add(result)
        }
        list.results = results
        return list
    }

    private fun extraValues(row: JsonObject): List<String> =
        extras.mapNotNull { field ->
            row.get(field)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() }
        }
}
