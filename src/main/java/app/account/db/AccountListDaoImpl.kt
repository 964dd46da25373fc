/*
 * Stores and reads account_list_entity rows for the AccountListDao contract through a Room
 * database. Writes go through one upsert adapter that pairs an INSERT with an UPDATE keyed on
 * account_id, and both bind the same ten columns in the same order. Reads run SELECT * and map
 * each column by fixed position back into an AccountListEntity. All work is wrapped in
 * performSuspending, so callers suspend instead of blocking: upserts run inside one transaction,
 * while lookups run read-only without one. The column order in the INSERT, the UPDATE and the read
 * indices must stay in step with the table's declared order.
 */
package app.account.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import entity.AccountListEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AccountListDaoImpl(
    __db: RoomDatabase,
) : AccountListDao {
  /**
   * Database handed to performSuspending by every method; assigned once in init from the
   * constructor argument of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Upsert helper built in init from an insert half and an update half; upsertAccounts is its only
   * user here. For each entity it tries the INSERT and, when that fails on a uniqueness conflict
   * over account_id, runs the UPDATE instead, so re-sending an existing account overwrites its row
   * rather than failing.
   */
  internal val __upsertAdapterOfAccountListEntity: EntityUpsertAdapter<AccountListEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfAccountListEntity = EntityUpsertAdapter<AccountListEntity>(object :
        EntityInsertAdapter<AccountListEntity>() {
      // Placeholders 1 to 10 follow the column list left to right, and bind below must fill them
      // in exactly this order.
      protected override fun createQuery(): String =
          "INSERT INTO `account_list_entity` (`account_id`,`account_name`,`account_type`,`account_type_formatted`,`account_code`,`account_group`,`is_standalone_account`,`parent_account_id`,`parent_account_name`,`depth`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Fills the ten INSERT placeholders from one entity. accountId is bound without a null check
      // because the entity field is non-null. Each nullable text field becomes SQL NULL when
      // absent, never an empty string.
      protected override fun bind(statement: SQLiteStatement, entity: AccountListEntity) {
        statement.bindText(1, entity.accountId)
        val _tmpAccountName: String? = entity.accountName
        if (_tmpAccountName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAccountName)
        }
        val _tmpAccountType: String? = entity.accountType
        if (_tmpAccountType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAccountType)
        }
        val _tmpAccountTypeFormatted: String? = entity.accountTypeFormatted
        if (_tmpAccountTypeFormatted == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAccountTypeFormatted)
        }
        val _tmpAccountCode: String? = entity.accountCode
        if (_tmpAccountCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAccountCode)
        }
        val _tmpAccountGroup: String? = entity.accountGroup
        if (_tmpAccountGroup == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAccountGroup)
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // read paths turn it back with a nonzero test.
        val _tmp: Int = if (entity.isStandaloneAccount) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmpParentAccountId: String? = entity.parentAccountId
        if (_tmpParentAccountId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpParentAccountId)
        }
        val _tmpParentAccountName: String? = entity.parentAccountName
        if (_tmpParentAccountName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpParentAccountName)
        }
        // depth is an Int widened to a Long for binding; reads narrow it back with toInt, which
        // round-trips every Int value.
        statement.bindLong(10, entity.depth.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<AccountListEntity>() {
      // Rewrites all ten columns of the row whose account_id equals placeholder 11. Because
      // account_id is also rewritten in slot 1, both slots must carry the same id or the key would
      // change.
      protected override fun createQuery(): String =
          "UPDATE `account_list_entity` SET `account_id` = ?,`account_name` = ?,`account_type` = ?,`account_type_formatted` = ?,`account_code` = ?,`account_group` = ?,`is_standalone_account` = ?,`parent_account_id` = ?,`parent_account_name` = ?,`depth` = ? WHERE `account_id` = ?"

      // Binds the same ten values as the INSERT in the same order, then repeats accountId in slot
      // 11 for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: AccountListEntity) {
        statement.bindText(1, entity.accountId)
        val _tmpAccountName: String? = entity.accountName
        if (_tmpAccountName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAccountName)
        }
        val _tmpAccountType: String? = entity.accountType
        if (_tmpAccountType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAccountType)
        }
        val _tmpAccountTypeFormatted: String? = entity.accountTypeFormatted
        if (_tmpAccountTypeFormatted == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAccountTypeFormatted)
        }
        val _tmpAccountCode: String? = entity.accountCode
        if (_tmpAccountCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAccountCode)
        }
        val _tmpAccountGroup: String? = entity.accountGroup
        if (_tmpAccountGroup == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAccountGroup)
        }
        val _tmp: Int = if (entity.isStandaloneAccount) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmpParentAccountId: String? = entity.parentAccountId
        if (_tmpParentAccountId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpParentAccountId)
        }
        val _tmpParentAccountName: String? = entity.parentAccountName
        if (_tmpParentAccountName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpParentAccountName)
        }
        statement.bindLong(10, entity.depth.toLong())
        // Slot 11 selects the row. Example: for accountId "A1" the statement becomes SET
        // account_id = 'A1', … WHERE account_id = 'A1', which leaves the key unchanged and
        // replaces the other nine columns.
        statement.bindText(11, entity.accountId)
      }
    })
  }

  /**
   * Writes the whole list in one write transaction: the second argument false means not read-only,
   * and the third, true, means transactional. A failure partway rolls back every row of the call,
   * and an empty list writes nothing. Duplicate ids in one list are applied in order, so the later
   * entry's values are the ones stored.
   */
  public override suspend fun upsertAccounts(list: List<AccountListEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAccountListEntity.upsert(_connection, list)
  }

  /**
   * Returns the single row whose account_id matches, or null when none does. It runs read-only
   * outside a transaction and steps the statement at most once, which agrees with the LIMIT 1.
   */
  public override suspend fun getAccountById(accountId: String): AccountListEntity? {
    val _sql: String = "SELECT * FROM account_list_entity WHERE account_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountId)
        // These fixed positions assume SELECT * returns columns in the table's declared order, the
        // same order as the INSERT column list. Adding or reordering table columns breaks this
        // mapping.
        val _columnIndexOfAccountId: Int = 0
        val _columnIndexOfAccountName: Int = 1
        val _columnIndexOfAccountType: Int = 2
        val _columnIndexOfAccountTypeFormatted: Int = 3
        val _columnIndexOfAccountCode: Int = 4
        val _columnIndexOfAccountGroup: Int = 5
        val _columnIndexOfIsStandaloneAccount: Int = 6
        val _columnIndexOfParentAccountId: Int = 7
        val _columnIndexOfParentAccountName: Int = 8
        val _columnIndexOfDepth: Int = 9
        val _result: AccountListEntity?
        if (_stmt.step()) {
          val _tmpAccountId: String
          // Read without an isNull check because account_id is the key and the entity field is
          // non-null.
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpAccountName: String?
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName)
          }
          val _tmpAccountType: String?
          if (_stmt.isNull(_columnIndexOfAccountType)) {
            _tmpAccountType = null
          } else {
            _tmpAccountType = _stmt.getText(_columnIndexOfAccountType)
          }
          val _tmpAccountTypeFormatted: String?
          if (_stmt.isNull(_columnIndexOfAccountTypeFormatted)) {
            _tmpAccountTypeFormatted = null
          } else {
            _tmpAccountTypeFormatted = _stmt.getText(_columnIndexOfAccountTypeFormatted)
          }
          val _tmpAccountCode: String?
          if (_stmt.isNull(_columnIndexOfAccountCode)) {
            _tmpAccountCode = null
          } else {
            _tmpAccountCode = _stmt.getText(_columnIndexOfAccountCode)
          }
          val _tmpAccountGroup: String?
          if (_stmt.isNull(_columnIndexOfAccountGroup)) {
            _tmpAccountGroup = null
          } else {
            _tmpAccountGroup = _stmt.getText(_columnIndexOfAccountGroup)
          }
          val _tmpIsStandaloneAccount: Boolean
          val _tmp: Int
          // The value is read as a Long, narrowed to Int and tested against 0. For example, stored
          // values 1 and 2 both give true, and only 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsStandaloneAccount).toInt()
          _tmpIsStandaloneAccount = _tmp != 0
          val _tmpParentAccountId: String?
          if (_stmt.isNull(_columnIndexOfParentAccountId)) {
            _tmpParentAccountId = null
          } else {
            _tmpParentAccountId = _stmt.getText(_columnIndexOfParentAccountId)
          }
          val _tmpParentAccountName: String?
          if (_stmt.isNull(_columnIndexOfParentAccountName)) {
            _tmpParentAccountName = null
          } else {
            _tmpParentAccountName = _stmt.getText(_columnIndexOfParentAccountName)
          }
          val _tmpDepth: Int
          _tmpDepth = _stmt.getLong(_columnIndexOfDepth).toInt()
          _result = AccountListEntity(_tmpAccountId, _tmpAccountName, _tmpAccountType,
              _tmpAccountTypeFormatted, _tmpAccountCode, _tmpAccountGroup,
              _tmpIsStandaloneAccount, _tmpParentAccountId, _tmpParentAccountName, _tmpDepth)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Closed in finally so the prepared statement is released even when reading a column
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Collects every row whose account_group equals the argument, in whatever order SQLite returns
   * them, since there is no ORDER BY. Rows whose account_group is NULL never match, because SQL
   * equality with NULL is not true. No matches gives an empty list, never null.
   */
  public override suspend fun getAccountsByGroup(accountGroup: String): List<AccountListEntity> {
    val _sql: String = "SELECT * FROM account_list_entity WHERE account_group = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountGroup)
        val _columnIndexOfAccountId: Int = 0
        val _columnIndexOfAccountName: Int = 1
        val _columnIndexOfAccountType: Int = 2
        val _columnIndexOfAccountTypeFormatted: Int = 3
        val _columnIndexOfAccountCode: Int = 4
        val _columnIndexOfAccountGroup: Int = 5
        val _columnIndexOfIsStandaloneAccount: Int = 6
        val _columnIndexOfParentAccountId: Int = 7
        val _columnIndexOfParentAccountName: Int = 8
        val _columnIndexOfDepth: Int = 9
        val _result: MutableList<AccountListEntity> = mutableListOf()
        // Each successful step yields one row, and the loop ends when step returns false after the
        // last row.
        while (_stmt.step()) {
          val _item: AccountListEntity
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpAccountName: String?
          if (_stmt.isNull(_columnIndexOfAccountName)) {
            _tmpAccountName = null
          } else {
            _tmpAccountName = _stmt.getText(_columnIndexOfAccountName)
          }
          val _tmpAccountType: String?
          if (_stmt.isNull(_columnIndexOfAccountType)) {
            _tmpAccountType = null
          } else {
            _tmpAccountType = _stmt.getText(_columnIndexOfAccountType)
          }
          val _tmpAccountTypeFormatted: String?
          if (_stmt.isNull(_columnIndexOfAccountTypeFormatted)) {
            _tmpAccountTypeFormatted = null
          } else {
            _tmpAccountTypeFormatted = _stmt.getText(_columnIndexOfAccountTypeFormatted)
          }
          val _tmpAccountCode: String?
          if (_stmt.isNull(_columnIndexOfAccountCode)) {
            _tmpAccountCode = null
          } else {
            _tmpAccountCode = _stmt.getText(_columnIndexOfAccountCode)
          }
          val _tmpAccountGroup: String?
          if (_stmt.isNull(_columnIndexOfAccountGroup)) {
            _tmpAccountGroup = null
          } else {
            _tmpAccountGroup = _stmt.getText(_columnIndexOfAccountGroup)
          }
          val _tmpIsStandaloneAccount: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsStandaloneAccount).toInt()
          _tmpIsStandaloneAccount = _tmp != 0
          val _tmpParentAccountId: String?
          if (_stmt.isNull(_columnIndexOfParentAccountId)) {
            _tmpParentAccountId = null
          } else {
            _tmpParentAccountId = _stmt.getText(_columnIndexOfParentAccountId)
          }
          val _tmpParentAccountName: String?
          if (_stmt.isNull(_columnIndexOfParentAccountName)) {
            _tmpParentAccountName = null
          } else {
            _tmpParentAccountName = _stmt.getText(_columnIndexOfParentAccountName)
          }
          val _tmpDepth: Int
          _tmpDepth = _stmt.getLong(_columnIndexOfDepth).toInt()
          _item = AccountListEntity(_tmpAccountId, _tmpAccountName, _tmpAccountType,
              _tmpAccountTypeFormatted, _tmpAccountCode, _tmpAccountGroup,
              _tmpIsStandaloneAccount, _tmpParentAccountId, _tmpParentAccountName, _tmpDepth)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }
}
