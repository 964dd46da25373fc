/*
 * Carries out each AutoCompleteDao query against the Room database passed to the constructor.
 * Writes run through DBUtil.performBlocking as read-write work inside a transaction, and reads run
 * as read-only work outside one. Inserts hand rows to one of four insert adapters built once in
 * the constructor. Deletes, lookups and the hasMorePage read prepare a statement on the supplied
 * connection, bind arguments by position, step it and close it in a finally block. The search and
 * raw queries instead return a Cursor from database.query, which the caller must close.
 */
package app.autocomplete.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj;
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;
import com.zoho.finance.database.ZFinanceDB_Impl;

import java.util.ArrayList;

import app.searchindex.SearchIndexingRecord;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementation of {@link AutoCompleteDao}.
 *
 * Provides data access operations for autocomplete and search indexing records.
 */
public final class AutoCompleteDaoImpl implements AutoCompleteDao {
    /**
     * Each adapter is created once and reused for every call. It supplies the INSERT OR REPLACE
     * text and binds one entity's fields, and EntityInsertAdapter.insert applies it either to a
     * single object or to each element of a list.
     */
    public final DefaultAutoCompleteObjInsertAdapter defaultObjInsertAdapter;
    public final CustomerAutoCompleteObjInsertAdapter customerObjInsertAdapter;
    public final UserAutoCompleteObjInsertAdapter userObjInsertAdapter;
    public final SearchIndexingInsertAdapter searchIndexingInsertAdapter;
    /**
     * Every blocking call and every Cursor query in this class goes through this database.
     */
    public final ZFinanceDB_Impl database;

    public AutoCompleteDaoImpl(@NonNull ZFinanceDB_Impl database) {
        this.database = database;
        this.defaultObjInsertAdapter = new DefaultAutoCompleteObjInsertAdapter();
        this.searchIndexingInsertAdapter = new SearchIndexingInsertAdapter();
        this.userObjInsertAdapter = new UserAutoCompleteObjInsertAdapter();
        this.customerObjInsertAdapter = new CustomerAutoCompleteObjInsertAdapter();
    }

    @Override
    public void insertSearchIndexing(@NotNull SearchIndexingRecord searchIndexing) {
        // The arguments false, true ask for a writable connection and a transaction, so the insert
        // is committed as a unit or not at all.
        DBUtil.performBlocking(database, false, true, (db) -> {
            searchIndexingInsertAdapter.insert(db, searchIndexing);
            return null;
        });
    }

    @Override
    public void insertDefaultObjects(@NotNull ArrayList<DefaultAutoCompleteObj> list) {
        // The whole list is written inside one transaction. With 50 objects, if the 30th insert
        // throws, the transaction rolls back and none of the 50 rows stay. An empty list commits
        // nothing.
        DBUtil.performBlocking(database, false, true, (db) -> {
            defaultObjInsertAdapter.insert(db, list);
            return null;
        });
    }

    @Override
    public void deleteDefaultObjects() {
        // A DELETE with no WHERE clause removes every row; on an empty table it simply affects
        // nothing.
        DBUtil.performBlocking(database, false, true, (db) -> {
            final String _sql = "DELETE FROM default_autocomplete_object";
            SQLiteStatement _stmt = db.prepare(_sql);
            try {
                // For a DELETE, step runs the statement to completion; its boolean result is
                // ignored because there is no row to read.
                _stmt.step();
            } finally {
                // Closing in finally releases the prepared statement even when step throws.
                _stmt.close();
            }
            return null;
        });
    }

    @Override
    public void deleteUserObjects() {
        // Same pattern as deleteDefaultObjects, applied to the user table.
        DBUtil.performBlocking(database, false, true, (db) -> {
            final String _sql = "DELETE FROM user_autocomplete_object";
            SQLiteStatement _stmt = db.prepare(_sql);
            try {
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return null;
        });
    }
    @Override
    @NotNull
    public UserAutoCompleteObj getUserById(@NotNull String id) {
        // The arguments true, false ask for a read-only connection without a transaction, which is
        // enough for a single SELECT.
        return DBUtil.performBlocking(database, true, false, (db) -> {
            final String _sql = "SELECT * FROM user_autocomplete_object WHERE id  =?";
            SQLiteStatement _stmt = db.prepare(_sql);
            try {
                // Placeholders are numbered from 1, so the id fills the only ? in the WHERE
                // clause.
                int _argIndex = 1;
                _stmt.bindText(_argIndex, id);
                // These are fixed positions in the SELECT * result, which returns columns in table
                // order: id, text, email, employee_number, zuid, customer_id, photo_url, then the
                // boolean flag at 7. This is the order UserAutoCompleteObjInsertAdapter writes.
                // Inserting or reordering a table column shifts every later index and misreads
                // those fields.
                final int _columnIndexOfId = 0;
                final int _columnIndexOfText = 1;
                final int _columnIndexOfEmail = 2;
                final int _columnIndexOfEmployeeNumber = 3;
                final int _columnIndexOfZuid = 4;
                final int _columnIndexOfCustomerId = 5;
                final int _columnIndexOfPhotoUrl = 6;
                final int _columnIndexOfAmexIsEnrolled = 7;
                final UserAutoCompleteObj _result;
                // step moves to the first matching row, and only that row is read.
                if (_stmt.step()) {
                    final String _tmpId;
                    // Each text column is checked for SQL NULL first, so it maps to a Java null
                    // instead of being read as text.
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId);
                    }
                    final String _tmpText;
                    if (_stmt.isNull(_columnIndexOfText)) {
                        _tmpText = null;
                    } else {
                        _tmpText = _stmt.getText(_columnIndexOfText);
                    }
                    final String _tmpTempEmail;
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpTempEmail = null;
                    } else {
                        _tmpTempEmail = _stmt.getText(_columnIndexOfEmail);
                    }
                    final String _tmpTempEmployeeNumber;
                    if (_stmt.isNull(_columnIndexOfEmployeeNumber)) {
                        _tmpTempEmployeeNumber = null;
                    } else {
                        _tmpTempEmployeeNumber = _stmt.getText(_columnIndexOfEmployeeNumber);
                    }
                    final String _tmpTempZuid;
                    if (_stmt.isNull(_columnIndexOfZuid)) {
                        _tmpTempZuid = null;
                    } else {
                        _tmpTempZuid = _stmt.getText(_columnIndexOfZuid);
                    }
                    final String _tmpTempCustomerId;
                    if (_stmt.isNull(_columnIndexOfCustomerId)) {
                        _tmpTempCustomerId = null;
                    } else {
                        _tmpTempCustomerId = _stmt.getText(_columnIndexOfCustomerId);
                    }
                    final String _tmpTempPhotoUrl;
                    if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
                        _tmpTempPhotoUrl = null;
                    } else {
                        _tmpTempPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl);
                    }
                    final boolean _tmpTempAmexEnrolled;
                    final int _tmp;
                    // The flag is stored as an integer: 1 becomes true and 0 becomes false, and
                    // any other nonzero value also reads as true.
                    _tmp = (int) (_stmt.getLong(_columnIndexOfAmexIsEnrolled));
                    _tmpTempAmexEnrolled = _tmp != 0;
                    // Constructor arguments follow the column order read above.
                    _result = new UserAutoCompleteObj(_tmpId, _tmpText, _tmpTempEmail, _tmpTempEmployeeNumber, _tmpTempZuid, _tmpTempCustomerId, _tmpTempPhotoUrl, _tmpTempAmexEnrolled);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteCustomerObjects() {
        // Same pattern as deleteDefaultObjects, applied to the customer table.
        DBUtil.performBlocking(database, false, true, (db) -> {
            final String _sql = "DELETE FROM customer_autocomplete_object";
            SQLiteStatement _stmt = db.prepare(_sql);
            try {
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return null;
        });
    }

    @Override
    @NotNull
    public CustomerAutoCompleteObj getCustomerById(@NotNull String id) {
        // Same read-only lookup as getUserById, over the four customer columns.
        return DBUtil.performBlocking(database, true, false, (db) -> {
            final String _sql = "SELECT * FROM customer_autocomplete_object WHERE id  =?";
            SQLiteStatement _stmt = db.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, id);
                // Positions follow the table order id, text, customer_id, amount, the same list
                // CustomerAutoCompleteObjInsertAdapter writes. amount is stored and read as text,
                // not as a number.
                final int _columnIndexOfId = 0;
                final int _columnIndexOfText = 1;
                final int _columnIndexOfCustomerId = 2;
                final int _columnIndexOfAmount = 3;
                final CustomerAutoCompleteObj _result;
                if (_stmt.step()) {
                    final String _tmpId;
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId);
                    }
                    final String _tmpText;
                    if (_stmt.isNull(_columnIndexOfText)) {
                        _tmpText = null;
                    } else {
                        _tmpText = _stmt.getText(_columnIndexOfText);
                    }
                    final String _tmpTempCustomerId;
                    if (_stmt.isNull(_columnIndexOfCustomerId)) {
                        _tmpTempCustomerId = null;
                    } else {
                        _tmpTempCustomerId = _stmt.getText(_columnIndexOfCustomerId);
                    }
                    final String _tmpTempAmount;
                    if (_stmt.isNull(_columnIndexOfAmount)) {
                        _tmpTempAmount = null;
                    } else {
                        _tmpTempAmount = _stmt.getText(_columnIndexOfAmount);
                    }
                    _result = new CustomerAutoCompleteObj(_tmpId, _tmpText, _tmpTempCustomerId, _tmpTempAmount);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void insertUserObjects(@NotNull ArrayList<UserAutoCompleteObj> list) {
        // The list is written in one transaction, like the other list inserts, and rows whose key
        // already exists are replaced because the adapter's statement is INSERT OR REPLACE.
        DBUtil.performBlocking(database, false, true, (db) -> {
            userObjInsertAdapter.insert(db, list);
            return null;
        });
    }

    @Override
    public boolean hasMorePage(@NotNull String searchText, @NotNull String entity) {
        // Read-only lookup of a single flag for one pair of search text and entity.
        return DBUtil.performBlocking(database, true, false, (db) -> {
            final String _sql = "SELECT hasMorePage FROM search_indexing_table WHERE searchQuery =? and entity =?";
            SQLiteStatement _stmt = db.prepare(_sql);
            try {
                // searchText fills the first ? (searchQuery) and entity fills the second; swapping
                // them would compare each value against the other column.
                int _argIndex = 1;
                _stmt.bindText(_argIndex, searchText);
                _argIndex = 2;
                _stmt.bindText(_argIndex, entity);
                final boolean _result;
                // When no row exists for the pair, the result is false, so a search that was never
                // indexed is treated as having no further page. A stored 1 yields true.
                if (_stmt.step()) {
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp != 0;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    @NotNull
    public Cursor searchCustomerObjects(@NotNull String searchText) {
        // acquire takes the number of arguments, 1 here, which must equal the number of ? in the
        // SQL. This query runs outside performBlocking.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM customer_autocomplete_object WHERE text like ? limit 200", 1);
        int _argIndex = 1;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindText(_argIndex, searchText);
        }
        // The Cursor holds database resources until it is closed, so the caller owns it. LIMIT
        // caps it at 200 rows, and any wildcards must already be in searchText.
        return database.query(_statement);
    }

    @Override
    @NotNull
    public DefaultAutoCompleteObj getDefaultById(@NotNull String id, @NotNull String entity) {
        // The row must match both id and entity, so a row with the right id but another entity is
        // not returned.
        return DBUtil.performBlocking(database, true, false, (db) -> {
            final String _sql = "SELECT * FROM default_autocomplete_object WHERE id  =? and entity =?";
            SQLiteStatement _stmt = db.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, id);
                _argIndex = 2;
                _stmt.bindText(_argIndex, entity);
                // Seventeen fixed positions, 0 to 16, in the table's column order, which is the
                // order DefaultAutoCompleteObjInsertAdapter writes. For example, amount sits at 11
                // and customer_name at 16, so adding a column before customer_name means
                // renumbering from that point on.
                final int _columnIndexOfId = 0;
                final int _columnIndexOfText = 1;
                final int _columnIndexOfEntity = 2;
                final int _columnIndexOfCountry = 3;
                final int _columnIndexOfDisplayName = 4;
                final int _columnIndexOfTripName = 5;
                final int _columnIndexOfDestination = 6;
                final int _columnIndexOfPlaceholder = 7;
                final int _columnIndexOfStartDate = 8;
                final int _columnIndexOfEndDate = 9;
                final int _columnIndexOfPurchaseRequestNumber = 10;
                final int _columnIndexOfAmount = 11;
                final int _columnIndexOfAccountName = 12;
                final int _columnIndexOfDescription = 13;
                final int _columnIndexOfPurchaseRequestId = 14;
                final int _columnIndexOfProjectCode = 15;
                final int _columnIndexOfCustomerName = 16;
                final DefaultAutoCompleteObj _result;
                // Every column is nullable text and is read with the same NULL check; dates and
                // amount stay as strings.
                if (_stmt.step()) {
                    final String _tmpId;
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId);
                    }
                    final String _tmpText;
                    if (_stmt.isNull(_columnIndexOfText)) {
                        _tmpText = null;
                    } else {
                        _tmpText = _stmt.getText(_columnIndexOfText);
                    }
                    final String _tmpEntity;
                    if (_stmt.isNull(_columnIndexOfEntity)) {
                        _tmpEntity = null;
                    } else {
                        _tmpEntity = _stmt.getText(_columnIndexOfEntity);
                    }
                    final String _tmpTempCountry;
                    if (_stmt.isNull(_columnIndexOfCountry)) {
                        _tmpTempCountry = null;
                    } else {
                        _tmpTempCountry = _stmt.getText(_columnIndexOfCountry);
                    }
                    final String _tmpTempDisplayName;
                    if (_stmt.isNull(_columnIndexOfDisplayName)) {
                        _tmpTempDisplayName = null;
                    } else {
                        _tmpTempDisplayName = _stmt.getText(_columnIndexOfDisplayName);
                    }
                    final String _tmpTripName;
                    if (_stmt.isNull(_columnIndexOfTripName)) {
                        _tmpTripName = null;
                    } else {
                        _tmpTripName = _stmt.getText(_columnIndexOfTripName);
                    }
                    final String _tmpTempDestination;
                    if (_stmt.isNull(_columnIndexOfDestination)) {
                        _tmpTempDestination = null;
                    } else {
                        _tmpTempDestination = _stmt.getText(_columnIndexOfDestination);
                    }
                    final String _tmpTempPlaceholderText;
                    if (_stmt.isNull(_columnIndexOfPlaceholder)) {
                        _tmpTempPlaceholderText = null;
                    } else {
                        _tmpTempPlaceholderText = _stmt.getText(_columnIndexOfPlaceholder);
                    }
                    final String _tmpStartDate;
                    if (_stmt.isNull(_columnIndexOfStartDate)) {
                        _tmpStartDate = null;
                    } else {
                        _tmpStartDate = _stmt.getText(_columnIndexOfStartDate);
                    }
                    final String _tmpEndDate;
                    if (_stmt.isNull(_columnIndexOfEndDate)) {
                        _tmpEndDate = null;
                    } else {
                        _tmpEndDate = _stmt.getText(_columnIndexOfEndDate);
                    }
                    final String _tmpPurchaseRequestNumber;
                    if (_stmt.isNull(_columnIndexOfPurchaseRequestNumber)) {
                        _tmpPurchaseRequestNumber = null;
                    } else {
                        _tmpPurchaseRequestNumber = _stmt.getText(_columnIndexOfPurchaseRequestNumber);
                    }
                    final String _tmpTempTripAmount;
                    if (_stmt.isNull(_columnIndexOfAmount)) {
                        _tmpTempTripAmount = null;
                    } else {
                        _tmpTempTripAmount = _stmt.getText(_columnIndexOfAmount);
                    }
                    final String _tmpTempAccountName;
                    if (_stmt.isNull(_columnIndexOfAccountName)) {
                        _tmpTempAccountName = null;
                    } else {
                        _tmpTempAccountName = _stmt.getText(_columnIndexOfAccountName);
                    }
                    final String _tmpTempDescription;
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpTempDescription = null;
                    } else {
                        _tmpTempDescription = _stmt.getText(_columnIndexOfDescription);
                    }
                    final String _tmpTempPurchaseRequestId;
                    if (_stmt.isNull(_columnIndexOfPurchaseRequestId)) {
                        _tmpTempPurchaseRequestId = null;
                    } else {
                        _tmpTempPurchaseRequestId = _stmt.getText(_columnIndexOfPurchaseRequestId);
                    }
                    final String _tmpTempProjectCode;
                    if (_stmt.isNull(_columnIndexOfProjectCode)) {
                        _tmpTempProjectCode = null;
                    } else {
                        _tmpTempProjectCode = _stmt.getText(_columnIndexOfProjectCode);
                    }
                    final String _tmpCustomerName;
                    if (_stmt.isNull(_columnIndexOfCustomerName)) {
                        _tmpCustomerName = null;
                    } else {
                        _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName);
                    }
                    // Arguments are passed in column order, so placeholder (index 7) lands in the
                    // eighth constructor slot and customer_name (16) in the last.
                    _result = new DefaultAutoCompleteObj(_tmpId, _tmpText, _tmpEntity, _tmpTempCountry, _tmpTempDisplayName, _tmpTripName, _tmpTempDestination, _tmpTempPlaceholderText, _tmpStartDate, _tmpEndDate, _tmpPurchaseRequestNumber, _tmpTempTripAmount, _tmpTempAccountName, _tmpTempDescription, _tmpTempPurchaseRequestId, _tmpTempProjectCode, _tmpCustomerName);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteSearchIndexingByEntity(@NotNull String entity) {
        // Removes every indexing row for the entity, whatever its search text. Later hasMorePage
        // calls for that entity then return false until rows are inserted again.
        DBUtil.performBlocking(database, false, true, (db) -> {
            final String _sql = "DELETE FROM search_indexing_table WHERE entity =?";
            SQLiteStatement _stmt = db.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, entity);
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return null;
        });
    }

    @Override
    @NotNull
    public Cursor rawQuery(@NotNull SimpleSQLiteQuery query) {
        // Runs the caller's query directly on the database, without performBlocking, and returns
        // an open Cursor that the caller must close.
        return database.query(query);
    }

    @Override
    public void updateSearchIndexing(int hasMorePage, @Nullable Integer perPage, @Nullable Integer page, @NotNull String searchText, @NotNull String entity) {
        // The update is packaged as a SearchIndexingUpdate, a function object that performBlocking
        // calls with the connection inside a writable transaction. hasMorePage is passed as an
        // int, so callers give 1 or 0. perPage comes before page here, and the object binds
        // perPage to per_page and page to page.
        SearchIndexingUpdate update = new SearchIndexingUpdate(hasMorePage, perPage, page, searchText, entity);
        DBUtil.performBlocking(database, false, true, update);
    }

    @Override
    @NotNull
    public Cursor searchUserObjects(@NotNull String searchText) {
        // Same as searchCustomerObjects but over user rows: up to 200 rows whose text matches the
        // LIKE pattern, returned as a Cursor that the caller closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_autocomplete_object WHERE text like ? limit 200", 1);
        int _argIndex = 1;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindText(_argIndex, searchText);
        }
        return database.query(_statement);
    }

    @Override
    public void insertCustomerObjects(@NotNull ArrayList<CustomerAutoCompleteObj> list) {
        // One transaction covers the whole list, and existing keys are overwritten.
        DBUtil.performBlocking(database, false, true, (db) -> {
            customerObjInsertAdapter.insert(db, list);
            return null;
        });
    }

    @Override
    @NotNull
    public Cursor getSearchIndexing(@NotNull String searchText, @NotNull String entity) {
        // The SQL has two placeholders, so acquire is told 2: searchText goes to searchQuery and
        // entity goes to entity. The Cursor holds every column of the matching rows and must be
        // closed by the caller.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_indexing_table WHERE searchQuery =? and entity =?", 2);
        int _argIndex = 1;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindText(_argIndex, searchText);
        }
        _argIndex = 2;
        _statement.bindText(_argIndex, entity);
        return database.query(_statement);
    }
}
