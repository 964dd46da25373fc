/*
 * Wraps the shared database's autocomplete DAO so that every query and every saved search record
 * is scoped to the entity held in `mEntity`. `mEntity` must be assigned before any method is
 * called, or the lateinit read throws. Saved records keep the search text together with its paging
 * state, which are later checked and read back for the same entity.
 */
package app.autocomplete.db

import android.database.Cursor
import androidx.fragment.app.FragmentActivity
import androidx.sqlite.db.SimpleSQLiteQuery
import com.zoho.finance.database.ZFinanceDB
import app.searchindex.SearchIndexingRecord

class AutoCompleteRepository2(activity: FragmentActivity) {
    lateinit var mEntity: String
    val database: ZFinanceDB = ZFinanceDB.getInstance(activity)

    fun saveSearch(searchText: String, flag: Boolean, firstValue: Int?, secondValue: Int?) {
        val record = SearchIndexingRecord()
        record.entity = mEntity
        record.searchQuery = searchText
        record.hasMorePage = flag
        record.page = firstValue
        record.perPage = secondValue
        database.autoCompleteDao().insertSearchIndexing(record)
    }

    fun containsSubstring(searchSubstring: String): Boolean {
        return database.autoCompleteDao().hasMorePage(searchSubstring, mEntity)
    }

    fun searchEntries(searchString: String): Cursor {
        return database.autoCompleteDao().getSearchIndexing(searchString, mEntity)
    }

    // User and customer entities have their own tables; all other entities share the default table.
    fun searchByColumn(searchString: String, searchColum: String): Cursor? {
        if (mEntity.equals("user_autocomplete")) {
            return database.autoCompleteDao().searchUserObjects(searchString)
        } else if (mEntity.equals("customer_autocomplete")) {
            return database.autoCompleteDao().searchCustomerObjects(searchString)
        } else {
            // The column name is written into the SQL text because placeholders bind only values;
            // the search text is bound wrapped in `%` for a substring match, so "ab" becomes
            // "%ab%", and at most 200 rows are returned.
            val query = "SELECT * FROM default_autocomplete_object WHERE " + searchColum + " like ? and entity = ? limit 200"
            return database.autoCompleteDao().rawQuery(SimpleSQLiteQuery(query, arrayOf("%$searchString%", mEntity)))
        }
    }
}
