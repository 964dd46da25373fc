package customdata.db

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import customentity.CustomModuleRecord

/**
 * Room access to custom_module_records. Bulk writes and deletes run in transactions, and paged
 * reads run read-only.
 */
class ModuleRecordDaoImpl(private val __db: RoomDatabase) : CustomModuleRecordDao {
  internal val __insertAdapterOfCustomModuleRecord: EntityInsertAdapter<CustomModuleRecord> =
      object : EntityInsertAdapter<CustomModuleRecord>() {
        // INSERT OR REPLACE lets a re-sync overwrite rows that clash on a key instead of failing.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `custom_module_records` (`organizationId`,`moduleRecordId`,`moduleApiName`,`recordCreatedById`,`recordCreatedByFormatted`,`recordName`,`recordNameFormatted`,`status`,`statusFormatted`,`sortIndex`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: CustomModuleRecord) {
          // organizationId and moduleRecordId are bound without a null check. Columns 3 to 9 may
          // be null and are stored as SQL NULL.
          statement.bindText(1, entity.organizationId)
          statement.bindText(2, entity.moduleRecordId)
          val _tmpModuleApiName: String? = entity.moduleApiName
          // bindText takes a non-null String, so a null field needs an explicit bindNull.
          if (_tmpModuleApiName == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpModuleApiName)
          }
          val _tmpRecordCreatedById: String? = entity.recordCreatedById
          if (_tmpRecordCreatedById == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpRecordCreatedById)
          }
          val _tmpRecordCreatedByFormatted: String? = entity.recordCreatedByFormatted
          if (_tmpRecordCreatedByFormatted == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpRecordCreatedByFormatted)
          }
          val _tmpRecordName: String? = entity.recordName
          if (_tmpRecordName == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmpRecordName)
          }
          val _tmpRecordNameFormatted: String? = entity.recordNameFormatted
          if (_tmpRecordNameFormatted == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpRecordNameFormatted)
          }
          val _tmpStatus: String? = entity.status
          if (_tmpStatus == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmpStatus)
          }
          val _tmpStatusFormatted: String? = entity.statusFormatted
          if (_tmpStatusFormatted == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpStatusFormatted)
          }
          // Int is widened to the long binding, and reads narrow it back with toInt().
          statement.bindLong(10, entity.sortIndex.toLong())
        }
      }

  /**
   * The whole list goes in as one transaction, so an exception part-way leaves none of it stored.
   * An empty list inserts nothing.
   */
  public override suspend fun insertAll(records: ArrayList<CustomModuleRecord>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCustomModuleRecord.insert(_connection, records)
  }

  public override fun getSortedByModule(moduleApiName: String, orgId: String):
      PagingSource<Int, CustomModuleRecord> {
    val _sql: String =
        "SELECT * FROM custom_module_records WHERE moduleApiName = ? AND organizationId = ? ORDER BY sortIndex ASC"
    // This binding lambda is reused for the row count and for every page query, so both arguments
    // are bound each time.
    val _statement: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, moduleApiName)
      _argIndex = 2
      _stmt.bindText(_argIndex, orgId)
    }
    // The table name lets the source be invalidated when custom_module_records changes, which
    // makes the pager reload.
    return object : LimitOffsetPagingSource<CustomModuleRecord>(_statement, __db, "custom_module_records") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<CustomModuleRecord> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        try {
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          // Column indices are resolved once per page, and a missing column throws before any row
          // is read.
          val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
          val _columnIndexOfModuleRecordId: Int = getColumnIndexOrThrow(_stmt, "moduleRecordId")
          val _columnIndexOfModuleApiName: Int = getColumnIndexOrThrow(_stmt, "moduleApiName")
          val _columnIndexOfRecordCreatedById: Int = getColumnIndexOrThrow(_stmt, "recordCreatedById")
          val _columnIndexOfRecordCreatedByFormatted: Int = getColumnIndexOrThrow(_stmt,
              "recordCreatedByFormatted")
          val _columnIndexOfRecordName: Int = getColumnIndexOrThrow(_stmt, "recordName")
          val _columnIndexOfRecordNameFormatted: Int = getColumnIndexOrThrow(_stmt, "recordNameFormatted")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfStatusFormatted: Int = getColumnIndexOrThrow(_stmt, "statusFormatted")
          val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
          val _result: MutableList<CustomModuleRecord> = mutableListOf()
          while (_stmt.step()) {
            val _item: CustomModuleRecord
            val _tmpOrganizationId: String
            _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
            val _tmpModuleRecordId: String
            _tmpModuleRecordId = _stmt.getText(_columnIndexOfModuleRecordId)
            val _tmpModuleApiName: String?
            if (_stmt.isNull(_columnIndexOfModuleApiName)) {
              _tmpModuleApiName = null
            } else {
              _tmpModuleApiName = _stmt.getText(_columnIndexOfModuleApiName)
            }
            val _tmpRecordCreatedById: String?
            if (_stmt.isNull(_columnIndexOfRecordCreatedById)) {
              _tmpRecordCreatedById = null
            } else {
              _tmpRecordCreatedById = _stmt.getText(_columnIndexOfRecordCreatedById)
            }
            val _tmpRecordCreatedByFormatted: String?
            if (_stmt.isNull(_columnIndexOfRecordCreatedByFormatted)) {
              _tmpRecordCreatedByFormatted = null
            } else {
              _tmpRecordCreatedByFormatted = _stmt.getText(_columnIndexOfRecordCreatedByFormatted)
            }
            val _tmpRecordName: String?
            if (_stmt.isNull(_columnIndexOfRecordName)) {
              _tmpRecordName = null
            } else {
              _tmpRecordName = _stmt.getText(_columnIndexOfRecordName)
            }
            val _tmpRecordNameFormatted: String?
            if (_stmt.isNull(_columnIndexOfRecordNameFormatted)) {
              _tmpRecordNameFormatted = null
            } else {
              _tmpRecordNameFormatted = _stmt.getText(_columnIndexOfRecordNameFormatted)
            }
            val _tmpStatus: String?
            if (_stmt.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = _stmt.getText(_columnIndexOfStatus)
            }
            val _tmpStatusFormatted: String?
            if (_stmt.isNull(_columnIndexOfStatusFormatted)) {
              _tmpStatusFormatted = null
            } else {
              _tmpStatusFormatted = _stmt.getText(_columnIndexOfStatusFormatted)
            }
            val _tmpSortIndex: Int
            // toInt() keeps the low 32 bits. Values written from an Int round-trip unchanged, but
            // 2147483648 would come back as -2147483648.
            _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
            _item = CustomModuleRecord(_tmpOrganizationId,_tmpModuleRecordId,_tmpModuleApiName,_tmpRecordCreatedById,_tmpRecordCreatedByFormatted,_tmpRecordName,_tmpRecordNameFormatted,_tmpStatus,_tmpStatusFormatted,_tmpSortIndex)
            _result.add(_item)
          }
          return@performSuspending _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Only moduleApiName is matched, so the module's records are removed for every organization.
   */
  public override suspend fun deleteByModule(moduleApiName: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM custom_module_records WHERE moduleApiName = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, moduleApiName)
      // A single step runs the DELETE. Matching no rows is not an error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
