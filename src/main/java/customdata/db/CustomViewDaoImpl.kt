/*
 * Stores and reads the custom-views JSON for one organization and module in the cm_custom_views
 * table through Room. insert writes through the insert adapter on a writable connection inside a
 * transaction. findByModuleAndOrg runs a read-only query without a transaction, maps the first
 * matching row to a CmCustomViewsEntity and returns null when nothing matches.
 */
package customdata.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import customentity.CmCustomViewsEntity

class CustomViewDaoImpl(private val __db: RoomDatabase) : CustomViewDao {
  internal val __insertAdapterOfCmCustomViewsEntity: EntityInsertAdapter<CmCustomViewsEntity> =
      object : EntityInsertAdapter<CmCustomViewsEntity>() {
        // With OR REPLACE, a row that conflicts with a unique or primary key is deleted and the
        // new row inserted, so a repeat write replaces the stored values instead of failing.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `cm_custom_views` (`organizationId`,`moduleApiName`,`customViewsJson`) VALUES (?,?,?)"

        // Placeholders are 1-based and follow the column order in the INSERT. All three values are
        // bound as text with no null branch.
        protected override fun bind(statement: SQLiteStatement, entity: CmCustomViewsEntity) {
          statement.bindText(1, entity.organizationId)
          statement.bindText(2, entity.moduleApiName)
          statement.bindText(3, entity.customViewsJson)
        }
      }

  public override suspend fun insert(entity: CmCustomViewsEntity): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfCmCustomViewsEntity.insert(_connection, entity)
  }

  public override suspend fun findByModuleAndOrg(moduleApiName: String, organizationId: String):
      CmCustomViewsEntity? {
    val _sql: String = "SELECT * FROM cm_custom_views WHERE moduleApiName = ? AND organizationId = ?"
    // The flags ask for a read-only connection and no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, moduleApiName)
        _argIndex = 2
        _stmt.bindText(_argIndex, organizationId)
        // Column positions are looked up by name after binding, and a missing column throws, so
        // the SELECT * column order does not matter.
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfModuleApiName: Int = getColumnIndexOrThrow(_stmt, "moduleApiName")
        val _columnIndexOfCustomViewsJson: Int = getColumnIndexOrThrow(_stmt, "customViewsJson")
        val _result: CmCustomViewsEntity?
        if (_stmt.step()) {
          val _tmpOrganizationId: String
          _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
          val _tmpModuleApiName: String
          _tmpModuleApiName = _stmt.getText(_columnIndexOfModuleApiName)
          val _tmpCustomViewsJson: String
          _tmpCustomViewsJson = _stmt.getText(_columnIndexOfCustomViewsJson)
          _result = CmCustomViewsEntity(_tmpOrganizationId,_tmpModuleApiName,_tmpCustomViewsJson)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Runs even when a lookup or read throws, so the prepared statement is never left open.
        _stmt.close()
      }
    }
  }
}
