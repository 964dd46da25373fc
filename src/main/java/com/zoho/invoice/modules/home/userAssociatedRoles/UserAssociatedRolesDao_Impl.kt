/*
 * Implements the roles DAO against a RoomDatabase. Both writes run through performSuspending on a
 * writable connection inside a transaction, and the replace-all method wraps the interface's
 * default body in performInTransactionSuspending. Each observer wraps a one-shot SELECT in
 * createFlow, which runs the query again whenever user_associated_roles is invalidated. Rows are
 * mapped to UserAssociatedRolesEntity by column name, and the stored integer flag is turned back
 * into a Boolean.
 */
package com.zoho.invoice.modules.home.userAssociatedRoles

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LOCAL_VARIABLE_EXPLICIT_TYPE_INFERENCE", "RemoveRedundantBackticks", "ConvertSecondaryConstructorToPrimary", "ConvertToStringTemplate", "UNUSED_ANONYMOUS_PARAMETER", "ktlint")
public class UserAssociatedRolesDao_Impl(
  __db: RoomDatabase,
) : UserAssociatedRolesDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  /**
   * INSERT OR ABORT makes the statement fail on a role_id that is already stored, since role_id is
   * the primary key. The replace path deletes first, but two entries with the same ID in one list
   * still fail.
   */
  private val __insertAdapterOfUserAssociatedRolesEntity: EntityInsertAdapter<UserAssociatedRolesEntity> = object :
      EntityInsertAdapter<UserAssociatedRolesEntity>() {
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `user_associated_roles` (`role_name`,`role_id`,`is_current_role`) VALUES (?,?,?)"

    // Parameters are 1-based and follow the column list: the name (which may be null), then the
    // ID, then the flag stored as 1 or 0.
    protected override fun bind(statement: SQLiteStatement, entity: UserAssociatedRolesEntity) {
      val _tmpRoleName: String? = entity.roleName
      if (_tmpRoleName == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmpRoleName)
      }
      statement.bindText(2, entity.roleID)
      val _tmp: Int = if (entity.isCurrentRole) 1 else 0
      statement.bindLong(3, _tmp.toLong())
    }
  }

  public override suspend fun insertAll(roles: List<UserAssociatedRolesEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserAssociatedRolesEntity.insert(_connection, roles)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM user_associated_roles"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun persistUserAssociatedRoles(roles: List<UserAssociatedRolesEntity>): Unit = performInTransactionSuspending(__db) {
    super@UserAssociatedRolesDao_Impl.persistUserAssociatedRoles(roles)
  }

  public override fun observeAll(): Flow<List<UserAssociatedRolesEntity>> {
    val _sql: String = "SELECT * FROM user_associated_roles"
    // Passing the table name makes the Flow rerun this query after any write to that table. The
    // false means the read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("user_associated_roles")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name rather than by position, so SELECT * works whatever the column
        // order; a missing column throws.
        val _columnIndexOfRoleName: Int = getColumnIndexOrThrow(_stmt, "role_name")
        val _columnIndexOfRoleID: Int = getColumnIndexOrThrow(_stmt, "role_id")
        val _columnIndexOfIsCurrentRole: Int = getColumnIndexOrThrow(_stmt, "is_current_role")
        val _result: MutableList<UserAssociatedRolesEntity> = mutableListOf()
        // Each step() moves to the next row. An empty table yields an empty list, not null.
        while (_stmt.step()) {
          val _item: UserAssociatedRolesEntity
          val _tmpRoleName: String?
          if (_stmt.isNull(_columnIndexOfRoleName)) {
            _tmpRoleName = null
          } else {
            _tmpRoleName = _stmt.getText(_columnIndexOfRoleName)
          }
          val _tmpRoleID: String
          _tmpRoleID = _stmt.getText(_columnIndexOfRoleID)
          val _tmpIsCurrentRole: Boolean
          val _tmp: Int
          // Any nonzero stored value reads as true; for example, 2 becomes true and 0 becomes
          // false.
          _tmp = _stmt.getLong(_columnIndexOfIsCurrentRole).toInt()
          _tmpIsCurrentRole = _tmp != 0
          _item = UserAssociatedRolesEntity(_tmpRoleName,_tmpRoleID,_tmpIsCurrentRole)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close()
      }
    }
  }

  public override fun observeCurrentRole(): Flow<UserAssociatedRolesEntity?> {
    val _sql: String = "SELECT * FROM user_associated_roles WHERE is_current_role = 1"
    return createFlow(__db, false, arrayOf("user_associated_roles")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRoleName: Int = getColumnIndexOrThrow(_stmt, "role_name")
        val _columnIndexOfRoleID: Int = getColumnIndexOrThrow(_stmt, "role_id")
        val _columnIndexOfIsCurrentRole: Int = getColumnIndexOrThrow(_stmt, "is_current_role")
        val _result: UserAssociatedRolesEntity?
        if (_stmt.step()) {
          val _tmpRoleName: String?
          if (_stmt.isNull(_columnIndexOfRoleName)) {
            _tmpRoleName = null
          } else {
            _tmpRoleName = _stmt.getText(_columnIndexOfRoleName)
          }
          val _tmpRoleID: String
          _tmpRoleID = _stmt.getText(_columnIndexOfRoleID)
          val _tmpIsCurrentRole: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCurrentRole).toInt()
          _tmpIsCurrentRole = _tmp != 0
          _result = UserAssociatedRolesEntity(_tmpRoleName,_tmpRoleID,_tmpIsCurrentRole)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM user_associated_roles"
    return createFlow(__db, false, arrayOf("user_associated_roles")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) returns one row even for an empty table, so that case reads 0 through getLong.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
