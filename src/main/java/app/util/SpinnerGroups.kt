package app.util

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem

/**
 * Records as picker rows grouped under category rows ([rows]), with each record's own model
 * ([models], in the records' order) for pickers that keep the loaded records.
 */
data class SpinnerGroups(val rows: List<SpinnerListItem>, val models: List<Any?>)

/**
 * The records as picker rows: records sharing the same [group] key go under one category row per
 * key (in the order the keys first appear, titled by the key); a record whose key is empty is a
 * plain row. A row shows [nameFormatted], or [name] when that is empty, and answers [id] when
 * picked; [model] is the record as the picker keeps it. Null selector results count as empty.
 */
fun <T> List<T>.toSpinnerGroups(
    id: (T) -> Any?,
    name: (T) -> Any?,
    group: (T) -> Any?,
    nameFormatted: (T) -> Any?,
    model: (T) -> Any?,
): SpinnerGroups {
    fun text(value: Any?): String = value?.toString().orEmpty()
    fun entry(item: T) = SpinnerListItem.Entry(text(id(item)), text(nameFormatted(item)).ifEmpty { text(name(item)) })
    val rows = ArrayList<SpinnerListItem>()
    val groups = LinkedHashMap<String, MutableList<T>>()
    for (item in this) {
        val key = text(group(item))
        if (key.isEmpty()) rows.add(entry(item)) else groups.getOrPut(key) { ArrayList() }.add(item)
    }
    groups.forEach { (key, members) ->
        rows.add(SpinnerListItem.Category(key, key, members.map { entry(it) }))
    }
    return SpinnerGroups(rows, map { model(it) })
}
