/*
 * Declares the Room queries over three autocomplete tables (default, customer and user) and over
 * search_indexing_table, which keeps, for each pair of search text and entity, whether more pages
 * remain and the page position. Inserts replace rows on conflict. Deletes clear a whole table, or
 * the indexing rows of one entity. Lookups fetch one row by id. Searches return raw Cursors capped
 * at 200 rows. Each search text is matched with LIKE exactly as the caller passes it.
 */
package app.autocomplete.db;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj;
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;

import java.util.ArrayList;

import app.searchindex.SearchIndexingRecord;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data access object for managing autocomplete and search indexing records.
 *
 * Provides operations to insert, update, query, and delete autocomplete
 * entries and search indexing metadata.
 */
@Dao
public interface AutoCompleteDao {

    /**
     * REPLACE means a new row whose key matches an existing one overwrites it instead of failing
     * the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSearchIndexing(@NotNull SearchIndexingRecord searchIndexing);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDefaultObjects(@NotNull ArrayList<DefaultAutoCompleteObj> list);

    @Query("DELETE FROM default_autocomplete_object")
    void deleteDefaultObjects();

    @Query("DELETE FROM user_autocomplete_object")
    void deleteUserObjects();

    @Query("SELECT * FROM user_autocomplete_object WHERE id  =:id")
    @NotNull
    UserAutoCompleteObj getUserById(@NotNull String id);

    @Query("DELETE FROM customer_autocomplete_object")
    void deleteCustomerObjects();

    @Query("SELECT * FROM customer_autocomplete_object WHERE id  =:id")
    @NotNull
    CustomerAutoCompleteObj getCustomerById(@NotNull String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserObjects(@NotNull ArrayList<UserAutoCompleteObj> list);

    /**
     * Reads the stored integer flag for the exact searchText and entity pair; Room maps it to a
     * boolean, so any nonzero value comes back as true.
     */
    @Query("SELECT hasMorePage FROM search_indexing_table WHERE searchQuery =:searchText and entity =:entity")
    boolean hasMorePage(@NotNull String searchText, @NotNull String entity);

    /**
     * searchText goes straight into LIKE, so the caller supplies any wildcards: "%ann%" matches a
     * text of "Joanna", while "ann" matches only that exact text, case-insensitively for ASCII
     * letters. The returned Cursor belongs to the caller, who must close it.
     */
    @Query("SELECT * FROM customer_autocomplete_object WHERE text like :searchText limit 200")
    @NotNull
    Cursor searchCustomerObjects(@NotNull String searchText);

    @Query("SELECT * FROM default_autocomplete_object WHERE id  =:id and entity =:entity")
    @NotNull
    DefaultAutoCompleteObj getDefaultById(@NotNull String id, @NotNull String entity);

    @Query("DELETE FROM search_indexing_table WHERE entity =:entity")
    void deleteSearchIndexingByEntity(@NotNull String entity);

    /**
     * Runs SQL that the caller builds, with the caller's bound arguments, and returns an open
     * Cursor the caller must close.
     */
    @RawQuery
    @NotNull
    Cursor rawQuery(@NotNull SimpleSQLiteQuery query);

    /**
     * Changes only a row that already exists for the pair. If none matches, nothing is written, so
     * a row created through insertSearchIndexing is needed for this update to take effect.
     */
    @Query("UPDATE search_indexing_table SET hasMorePage = :hasMorePage, per_page = :per_page, page = :page WHERE searchQuery =:searchText and entity =:entity")
    void updateSearchIndexing(int hasMorePage, @Nullable Integer per_page, @Nullable Integer page, @NotNull String searchText, @NotNull String entity);

    @Query("SELECT * FROM user_autocomplete_object WHERE text like :searchText limit 200")
    @NotNull
    Cursor searchUserObjects(@NotNull String searchText);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCustomerObjects(@NotNull ArrayList<CustomerAutoCompleteObj> list);

    @Query("SELECT * FROM search_indexing_table WHERE searchQuery =:searchText and entity =:entity")
    @NotNull
    Cursor getSearchIndexing(@NotNull String searchText, @NotNull String entity);
}
