/*
 * Holds the values for one update of search_indexing_table and applies them when called with a
 * SQLite connection. The constructor captures the flag, page size, page, search text and entity.
 * invoke prepares the UPDATE, binds those values, runs it and closes the statement. The class
 * implements Kotlin's Function1 so that DBUtil.performBlocking can run it as its block inside a
 * write transaction.
 */
package app.autocomplete.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Updates {@code search_indexing_table} with pagination and query metadata.
 *
 * Sets pagination details and identifies the associated search query and entity.
 */
public final class SearchIndexingUpdate implements Function1 {
    public final String entity;
    /**
     * Stored as an int and bound as it is, so 1 marks more pages and 0 marks none.
     */
    public final int hasMorePage;
    public final Integer page;
    public final Integer perPage;
    public final String searchQuery;

    /**
     * The argument order is flag, perPage, page, searchQuery, entity, the same order in which
     * updateSearchIndexing passes them.
     */
    public SearchIndexingUpdate(int hasMorePage, Integer perPage, Integer page, String searchQuery, String entity) {
        this.hasMorePage = hasMorePage;
        this.perPage = perPage;
        this.page = page;
        this.searchQuery = searchQuery;
        this.entity = entity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is the connection supplied by performBlocking; the cast throws for any
        // other object.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        final String _sql = "UPDATE search_indexing_table SET hasMorePage = ?, per_page = ?, page = ? WHERE searchQuery =? and entity =?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // Binding order follows the SQL: the flag, per_page and page in the SET clause, then
            // searchQuery and entity in the WHERE clause.
            _stmt.bindLong(_argIndex, this.hasMorePage);
            _argIndex = 2;
            Integer _tmpPerPage = this.perPage;
            // A null page size, or a null page below, writes SQL NULL into that column instead of
            // keeping the old value.
            if (_tmpPerPage == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _tmpPerPage.intValue());
            }
            _argIndex = 3;
            Integer _tmpPage = this.page;
            if (_tmpPage == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _tmpPage.intValue());
            }
            _argIndex = 4;
            String _tmpSearchQuery = this.searchQuery;
            // A null search text binds NULL. Since NULL = NULL is never true in SQL, that update
            // touches no row.
            if (_tmpSearchQuery == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, _tmpSearchQuery);
            }
            _argIndex = 5;
            String _tmpEntity = this.entity;
            if (_tmpEntity == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, _tmpEntity);
            }
            // Updates every row that matches the pair, possibly none, and reports no count.
            _stmt.step();
            // The block has no result, so it returns null.
            return null;
        } finally {
            _stmt.close();
        }
    }
}
