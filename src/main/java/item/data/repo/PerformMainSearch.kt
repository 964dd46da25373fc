/*
 * Adds an OR group to the caller's selection that matches the exact search text against sku, upc,
 * isbn or ean. The text is bound four times after the base arguments, and paging is handled by
 * queryItemsPage.
 */
package item.data.repo

import android.database.Cursor

internal suspend fun RetailItemLocalDataStore.performMainSearch(
    baseSelection: String,
    searchText: String,
    pageNumber: Int,
    baseSelectionArgs: ArrayList<String>
): Cursor? {
    val searchSel = StringBuilder(baseSelection)
    val searchArgs = ArrayList<String>()
    searchArgs.addAll(baseSelectionArgs)
    // The parentheses keep the ORs inside the AND with the base selection.
    searchSel.append(" AND (sku=?")
    searchArgs.add(searchText)
    val columnNames = arrayOf("upc", "isbn", "ean")
    for (i in 0..2) {
        searchSel.append(" OR ${columnNames[i]}=?")
        searchArgs.add(searchText)
    }
    searchSel.append(")")
    return queryItemsPage(searchSel.toString(), searchArgs, pageNumber)
}
