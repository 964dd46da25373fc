/*
 * Handles the custom_module_records table through Room: bulk upsert, paged reads sorted by
 * sortIndex for one module and organization, and deletion by module. insertAll and deleteByModule
 * run on writable connections inside transactions. getSortedByModule runs no query itself. It
 * packages the SQL and its bindings into a RoomRawQuery and hands it to
 * CustomModuleRecordPagingSource, together with this DAO, the database and the table name.
 */
package customdata.db

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import customentity.CustomModuleRecord

class ModuleRecordDaoImpl(private val __db: RoomDatabase) : CustomModuleRecordDao {
  /** The database that the paging source's page reads run on. */
  @JvmField
  val database: RoomDatabase = __db

  internal val __insertAdapterOfCustomModuleRecord: EntityInsertAdapter<CustomModuleRecord> =
      object : EntityInsertAdapter<CustomModuleRecord>() {
        // OR REPLACE makes a record that conflicts with an existing key replace that row instead
        // of aborting the batch.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `custom_module_records` (`organizationId`,`moduleRecordId`,`moduleApiName`,`recordCreatedById`,`recordCreatedByFormatted`,`recordName`,`recordNameFormatted`,`status`,`statusFormatted`,`sortIndex`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // Columns 1 and 2 are always bound as text. Columns 3 to 9 are nullable and become SQL
        // NULL when the entity field is null.
        protected override fun bind(statement: SQLiteStatement, entity: CustomModuleRecord) {
          statement.bindText(1, entity.organizationId)
          statement.bindText(2, entity.moduleRecordId)
          val _tmpModuleApiName: String? = entity.moduleApiName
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
          // sortIndex is widened to Long for bindLong. getSortedByModule orders pages by this
          // column.
          statement.bindLong(10, entity.sortIndex.toLong())
        }
      }

  /**
   * The whole list is written in one transaction, so an exception part way through rolls back the
   * records already inserted in this call.
   */
  public override suspend fun insertAll(records: ArrayList<CustomModuleRecord>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCustomModuleRecord.insert(_connection, records)
  }

  public override fun getSortedByModule(moduleApiName: String, orgId: String):
      PagingSource<Int, CustomModuleRecord> {
    val _sql: String =
        "SELECT * FROM custom_module_records WHERE moduleApiName = ? AND organizationId = ? ORDER BY sortIndex ASC"
    // The lambda is stored with the SQL and binds the two arguments whenever the statement is
    // prepared, not at this point.
    val _statement: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      // Argument order matches the placeholders: moduleApiName first, then the organization id.
      _stmt.bindText(_argIndex, moduleApiName)
      _argIndex = 2
      _stmt.bindText(_argIndex, orgId)
    }
    @Suppress("UNCHECKED_CAST")
    return CustomModuleRecordPagingSource(_statement, this, __db, arrayOf("custom_module_records")) as
        PagingSource<Int, CustomModuleRecord>
  }

  /**
   * Only moduleApiName is filtered, so rows for that module are removed for every organization.
   */
  public override suspend fun deleteByModule(moduleApiName: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM custom_module_records WHERE moduleApiName = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, moduleApiName)
      // One step executes the DELETE. Matching no rows is not an error.
      _stmt.step()
    } finally {
      // The statement is closed even if binding or execution throws.
      _stmt.close()
    }
  }
}
