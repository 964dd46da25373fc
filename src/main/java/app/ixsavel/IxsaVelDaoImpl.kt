/*
 * Implements the draft table's data access on Room's SQLite statement API, running each method
 * through performSuspending: writes run inside a transaction and the single read runs outside one.
 * Rows are keyed by moduleApiName, so inserting an entity for a module that already has a row
 * replaces that row. Deletes and the lookup match on recordId instead, which is nullable and not
 * declared unique. Each prepared statement is closed in a finally block, so a failing step still
 * releases it.
 */
package app.ixsavel

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

class IxsaVelDaoImpl(
    private val database: RoomDatabase,
) : IxsaVelDao {
    /**
     * One adapter is reused across inserts; it supplies the SQL and binds the seven columns in
     * order.
     */
    private val insertAdapter = InsertAdapter()

    override suspend fun insert(entity: IxsaVelEntity) {
        // Runs in a write transaction, so the insert commits or rolls back as a whole.
        performSuspending(database, isReadOnly = false, inTransaction = true) { connection ->
            insertAdapter.insert(connection, entity)
        }
    }

    override suspend fun deleteByRecordId(recordId: String) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { connection ->
            val _stmt = connection.prepare("DELETE FROM cm_creation_draft WHERE recordId = ?")
            try {
                // Placeholders are 1-based, so the single ? is index 1.
                var _argIndex = 1
                _stmt.bindText(_argIndex, recordId)
                // One step executes the delete; it yields no rows to read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Clears every draft row in one statement, whatever its module or recordId.
     */
    override suspend fun deleteAll() {
        performSuspending(database, isReadOnly = false, inTransaction = true) { connection ->
            val _stmt = connection.prepare("DELETE FROM cm_creation_draft")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Maps at most one row. If several rows share the recordId, only the first one SQLite returns
     * is used, and the query fixes no order among them. No match yields null.
     */
    override suspend fun getByRecordId(recordId: String): IxsaVelEntity? = performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
        val _sql = "SELECT * FROM cm_creation_draft WHERE recordId = ?"
        val _stmt = connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindText(_argIndex, recordId)
            // Column indexes are looked up by name before stepping, so the mapping does not depend
            // on the column order of SELECT *. A missing column throws.
            val _columnIndexOfModuleApiName: Int = getColumnIndexOrThrow(_stmt, "moduleApiName")
            val _columnIndexOfRecordId: Int = getColumnIndexOrThrow(_stmt, "recordId")
            val _columnIndexOfRegularFieldsJson: Int = getColumnIndexOrThrow(_stmt, "regularFieldsJson")
            val _columnIndexOfTableFieldsJson: Int = getColumnIndexOrThrow(_stmt, "tableFieldsJson")
            val _columnIndexOfUncommittedTableRowJson: Int = getColumnIndexOrThrow(_stmt, "uncommittedTableRowJson")
            val _columnIndexOfCreationSchemaJson: Int = getColumnIndexOrThrow(_stmt, "creationSchemaJson")
            val _columnIndexOfAttachmentMetadataJson: Int = getColumnIndexOrThrow(_stmt, "attachmentMetadataJson")
            val _result: IxsaVelEntity?
            if (_stmt.step()) {
                val _tmpModuleApiName: String
                // Columns stored as non-null are read directly. recordId and
                // uncommittedTableRowJson are checked with isNull first, so a stored NULL becomes
                // a Kotlin null rather than being read as text.
                _tmpModuleApiName = _stmt.getText(_columnIndexOfModuleApiName)
                val _tmpRecordId: String?
                if (_stmt.isNull(_columnIndexOfRecordId)) {
                    _tmpRecordId = null
                } else {
                    _tmpRecordId = _stmt.getText(_columnIndexOfRecordId)
                }
                val _tmpRegularFieldsJson: String
                _tmpRegularFieldsJson = _stmt.getText(_columnIndexOfRegularFieldsJson)
                val _tmpTableFieldsJson: String
                _tmpTableFieldsJson = _stmt.getText(_columnIndexOfTableFieldsJson)
                val _tmpUncommittedTableRowJson: String?
                if (_stmt.isNull(_columnIndexOfUncommittedTableRowJson)) {
                    _tmpUncommittedTableRowJson = null
                } else {
                    _tmpUncommittedTableRowJson = _stmt.getText(_columnIndexOfUncommittedTableRowJson)
                }
                val _tmpCreationSchemaJson: String
                _tmpCreationSchemaJson = _stmt.getText(_columnIndexOfCreationSchemaJson)
                val _tmpAttachmentMetadataJson: String
                _tmpAttachmentMetadataJson = _stmt.getText(_columnIndexOfAttachmentMetadataJson)
                _result =
                    IxsaVelEntity(
                        _tmpModuleApiName,
                        _tmpRecordId,
                        _tmpRegularFieldsJson,
                        _tmpTableFieldsJson,
                        _tmpUncommittedTableRowJson,
                        _tmpCreationSchemaJson,
                        _tmpAttachmentMetadataJson,
                    )
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Supplies the upsert SQL and the per-entity binding that the DAO's insert uses.
     */
    private class InsertAdapter : EntityInsertAdapter<IxsaVelEntity>() {
        /**
         * INSERT OR REPLACE deletes any row with the same moduleApiName primary key before
         * inserting, so a second draft for one module overwrites the first.
         */
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `cm_creation_draft` (`moduleApiName`,`recordId`,`regularFieldsJson`,`tableFieldsJson`,`uncommittedTableRowJson`,`creationSchemaJson`,`attachmentMetadataJson`) VALUES (?,?,?,?,?,?,?)"

        /**
         * Binds in the same order as the column list, from index 1 for moduleApiName to index 7
         * for attachmentMetadataJson. The nullable fields use bindNull, so they are stored as SQL
         * NULL.
         */
        protected override fun bind(statement: SQLiteStatement, entity: IxsaVelEntity) {
            statement.bindText(1, entity.moduleApiName)
            val _tmpRecordId: String? = entity.recordId
            if (_tmpRecordId == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpRecordId)
            }
            statement.bindText(3, entity.regularFieldsJson)
            statement.bindText(4, entity.tableFieldsJson)
            val _tmpUncommittedTableRowJson: String? = entity.uncommittedTableRowJson
            if (_tmpUncommittedTableRowJson == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpUncommittedTableRowJson)
            }
            statement.bindText(6, entity.creationSchemaJson)
            statement.bindText(7, entity.attachmentMetadataJson)
        }
    }
}
