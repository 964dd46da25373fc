package compose.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.AnnotatedString
import androidx.sqlite.SQLiteConnection
import customdata.db.CustomViewDaoImpl
import customentity.CmCustomViewsEntity

// Bodies of several one-argument lambdas; [kind] selects which one runs. Kinds 1-5 were lambdas of
// the Stripe SDKs themselves (payment-sheet confirmation, BBPOS device listeners, Terminal reader
// operations) merged into this class; the SDKs keep their own, and nothing in the app builds this
// class with those kinds.
class SwitchingFunctionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Filter list: grouped by category when available, flat otherwise
            0 -> {
                val filterState = first as FilterState
                val onValueChange = second as Function1<*, *>
                val lazyListScope = p1 as LazyListScope
                val filterData = filterState.groupedFilters
                // A null or empty grouped map falls back to one flat list of all filters with no
                // category headers.
                if (filterData == null || filterData.isEmpty()) {
                    // Converting to a list fixes the order, so the index-based item callbacks read
                    // a stable list.
                    val list = filterState.filters.entries.toList()
                    val itemContent = ItemContent(list, filterState, onValueChange)
                    lazyListScope.items(list.size, null, ItemKeys(list)) { index ->
                        itemContent(this, index, currentComposer, 0)
                    }
                } else {
                    // Each category adds one header item followed by its filters. Categories
                    // appear in the map's iteration order.
                    for (entry in filterData.entries) {
                        val category = entry.key
                        val value1 = entry.value
                        val header = FilterCategoryItemLambda(category)
                        lazyListScope.item(null, null) { header(this, currentComposer, 0) }
                        val list = value1.entries.toList()
                        val itemContent = ItemContent(list, filterState, onValueChange)
                        lazyListScope.items(list.size, null, ItemKeys(list)) { index ->
                            itemContent(this, index, currentComposer, 0)
                        }
                    }
                }
                return Unit
            }
            // Click on annotated text: runs the callback when a URL annotation is at the offset
            6 -> {
                val annotatedText = first as AnnotatedString
                val onClick = second as Function0<*>
                val offset = p1 as Int
                // Start and end are both the click offset, so only URL annotations covering that
                // character count. A click with no such annotation does nothing, and the callback
                // does not receive the URL.
                if (annotatedText.getStringAnnotations("URL", offset, offset).firstOrNull() != null) {
                    onClick.invoke()
                }
                return Unit
            }
            else -> {
                val dao = first as CustomViewDaoImpl
                val cmCustomViewsEntity = second as CmCustomViewsEntity
                val sqLiteConnection = p1 as SQLiteConnection
                // The insert runs on the connection passed in, so it joins whatever transaction
                // that connection holds.
                dao.__insertAdapterOfCmCustomViewsEntity.insert(sqLiteConnection, cmCustomViewsEntity)
                return Unit
            }
        }
    }
}
