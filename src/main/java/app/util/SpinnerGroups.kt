package app.util

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem

/**
 * The records as picker rows grouped under a category row each: records sharing the same [group]
 * key go under one category (in the order the groups first appear), titled [groupFormatted] of the
 * group's first record. A record whose group key is empty is a plain row. A row shows
 * [nameFormatted], or [name] when that is empty, and answers [id] when picked. Null selector
 * results count as empty.
 */
fun <T> List<T>.toSpinnerGroups(
    id: (T) -> Any?,
    name: (T) -> Any?,
    group: (T) -> Any?,
    nameFormatted: (T) -> Any?,
    groupFormatted: (T) -> Any?,
): List<SpinnerListItem> {
    fun text(value: Any?): String = value?.toString().orEmpty()
    fun entry(item: T) = SpinnerListItem.Entry(text(id(item)), text(nameFormatted(item)).ifEmpty { text(name(item)) })
    val rows = ArrayList<SpinnerListItem>()
    val groups = LinkedHashMap<String, MutableList<T>>()
    for (item in this) {
        val key = text(group(item))
        if (key.isEmpty()) rows.add(entry(item)) else groups.getOrPut(key) { ArrayList() }.add(item)
    }
    groups.forEach { (key, members) ->
        rows.add(SpinnerListItem.Category(key, text(groupFormatted(members.first())).ifEmpty { key }, members.map { entry(it) }))
    }
    return rows
}
