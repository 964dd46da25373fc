/*
 * Reads and writes CommonSpinnerValue rows on a RoomDatabase connection. getSpinnerValues runs a
 * read-only query filtered by entity and organizationID and maps each row into a
 * CommonSpinnerValue. insertSpinnerValues hands the whole list to the nested insert adapter inside
 * one transaction. The adapter holds the INSERT OR REPLACE statement and the order in which entity
 * fields are bound to it, and that order must match the column list.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import spinner.CommonSpinnerValue

class CommonSpinnerValueDaoImpl(val database: RoomDatabase) : CommonSpinnerDao {
    /**
     * Shared by every insertSpinnerValues call, since the adapter holds only the query text and
     * the binding rule.
     */
    val __insertAdapterOfCommonSpinnerValue = CommonSpinnerValueInsertAdapter()
    override suspend fun getSpinnerValues(
        entity: String,
        filterBy: String
    ): List<CommonSpinnerValue> {
        // Runs on a read-only connection without a transaction, and the block's last expression,
        // the list, becomes the return value; no matching rows gives an empty list.
        return performSuspending(database, isReadOnly = true, inTransaction = false) { _connection: SQLiteConnection ->
            val _sql: String = "SELECT * FROM COMMON_SPINNER_VALUE WHERE entity = ? AND organizationID = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, entity)
            _argIndex = 2
            _stmt.bindText(_argIndex, filterBy)
            try {
                // Columns are looked up by name, so SELECT * need not return them in a fixed
                // order; a missing column throws before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfValueFormatted: Int = getColumnIndexOrThrow(_stmt, "valueFormatted")
                val _columnIndexOfValueUnFormatted: Int = getColumnIndexOrThrow(_stmt, "valueUnFormatted")
                val _columnIndexOfOrganizationID: Int = getColumnIndexOrThrow(_stmt, "organizationID")
                val _columnIndexOfEntity: Int = getColumnIndexOrThrow(_stmt, "entity")
                val _result: MutableList<CommonSpinnerValue> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CommonSpinnerValue
                    _item = CommonSpinnerValue(_stmt.getLong(_columnIndexOfId).toInt(),_stmt.getText(_columnIndexOfValueFormatted),_stmt.getText(_columnIndexOfValueUnFormatted),_stmt.getText(_columnIndexOfOrganizationID),_stmt.getText(_columnIndexOfEntity))
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun insertSpinnerValues(list: ArrayList<CommonSpinnerValue>) {
        // Runs in one transaction, so if any element fails to bind or insert, none of the list is
        // kept.
        performSuspending(database, isReadOnly = false, inTransaction = true) { __connection: SQLiteConnection ->
            __insertAdapterOfCommonSpinnerValue.insert(__connection, list)
        }
    }

    class CommonSpinnerValueInsertAdapter : EntityInsertAdapter<CommonSpinnerValue>() {
        public override fun createQuery(): String = "INSERT OR REPLACE INTO `common_spinner_value` (`id`,`valueFormatted`,`valueUnFormatted`,`organizationID`,`entity`) VALUES (nullif(?, 0),?,?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: CommonSpinnerValue) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.valueFormatted)
            statement.bindText(3, entity.valueUnFormatted)
            statement.bindText(4, entity.organizationID)
            statement.bindText(5, entity.entity)
        }
    }
}
