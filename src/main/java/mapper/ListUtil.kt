package mapper

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem

/** Builds the spinner lists the selection sheets show. */
object ListUtil {

    /**
     * [items] as spinner rows: items whose [category] is empty are plain entries; the others are
     * grouped under one category row per category (in the order categories first appear), titled
     * [categoryFormatted]. An entry shows [nameFormatted], or [name] when that is empty.
     */
    fun <T> toSpinnerList(
        items: List<T>,
        category: (T) -> String,
        categoryFormatted: (T) -> String,
        id: (T) -> String,
        name: (T) -> String,
        nameFormatted: (T) -> String,
    ): List<SpinnerListItem> {
        fun entry(item: T) = SpinnerListItem.Entry(id(item), nameFormatted(item).ifEmpty { name(item) })
        val rows = ArrayList<SpinnerListItem>()
        val groups = LinkedHashMap<String, MutableList<T>>()
        items.forEach { item ->
            val key = category(item)
            if (key.isEmpty()) rows.add(entry(item)) else groups.getOrPut(key) { ArrayList() }.add(item)
        }
        groups.forEach { (key, members) ->
            rows.add(SpinnerListItem.Category(key, categoryFormatted(members.first()), members.map { entry(it) }))
        }
        return rows
    }

    /**
     * [items] sorted by [selectors] in turn (a tie on one is settled by the next), each value
     * compared as it is (nulls first), as the spinner sheets list their entries.
     */
    @JvmStatic
    fun <T> sortBy(items: List<T>, vararg selectors: (T) -> Any?): List<T> =
        items.sortedWith { a, b ->
            for (selector in selectors) {
                @Suppress("UNCHECKED_CAST")
                val diff = compareValues(selector(a) as Comparable<Any>?, selector(b) as Comparable<Any>?)
                if (diff != 0) return@sortedWith diff
            }
            0
        }
}
