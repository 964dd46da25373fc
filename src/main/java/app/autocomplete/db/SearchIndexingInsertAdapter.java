/*
 * Writes one search indexing record per object into search_indexing_table: its entity, search
 * text, a more-pages flag and its page position, replacing any conflicting row.
 */
package app.autocomplete.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.searchindex.SearchIndexingRecord;

/**
 * Insert adapter for {@link SearchIndexingRecord}.
 *
 * Inserts records into the {@code search_indexing_table} table and
 * replaces existing entries when a conflict occurs.
 */
public final class SearchIndexingInsertAdapter extends EntityInsertAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) turns the 0 bound at position 1 into NULL for _id. The key therefore never
        // comes from the record, and SQLite assigns one when _id is an integer primary key.
        return "INSERT OR REPLACE INTO `search_indexing_table` (`_id`,`entity`,`searchQuery`,`hasMorePage`,`page`,`per_page`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object value) {
        SearchIndexingRecord searchIndexingRecord = (SearchIndexingRecord) value;
        searchIndexingRecord.getClass();
        statement.bindLong(1, 0);
        String entity = searchIndexingRecord.entity;
        if (entity == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, entity);
        }
        String searchQuery = searchIndexingRecord.searchQuery;
        if (searchQuery == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, searchQuery);
        }
        // The flag is stored as 1 or 0, the form that hasMorePage reads back as true for any
        // nonzero value.
        statement.bindLong(4, searchIndexingRecord.hasMorePage ? 1L : 0L);
        // page and per_page are nullable, and a null Integer becomes SQL NULL rather than 0.
        Integer page = searchIndexingRecord.page;
        if (page == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, page.intValue());
        }
        Integer perPage = searchIndexingRecord.perPage;
        if (perPage == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, perPage.intValue());
        }
    }
}
