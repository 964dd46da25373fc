package app.searchindex

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of search_indexing_table: a search text already sent for an autocomplete entity, with
 * the page it reached and whether the server has more pages for it.
 */
@Entity(tableName = "search_indexing_table")
class SearchIndexingRecord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    @JvmField var id: Int = 0
    @JvmField var entity: String? = null
    @JvmField var searchQuery: String? = null
    @JvmField var hasMorePage: Boolean = false
    @JvmField var page: Int? = null
    @ColumnInfo(name = "per_page")
    @JvmField var perPage: Int? = null
}
