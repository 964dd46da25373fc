/*
 * Persists and reads chart_of_account_type rows for the ChartOfAccountTypeDao contract on a Room
 * database. Writes flow through one upsert adapter whose INSERT and UPDATE both bind the eight
 * columns in table order, with id as the key. Reads use SELECT * and map columns back by fixed
 * position into ChartOfAccountType. Every method runs inside performSuspending: the bulk upsert as
 * one write transaction, and the two lookups read-only without a transaction. Both flags are
 * stored as integers and read back with a nonzero test.
 */
package app.account.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import entity.ChartOfAccountType

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ChartOfAccountTypeDaoImpl(
    __db: RoomDatabase,
) : ChartOfAccountTypeDao {
  /**
   * Database passed to performSuspending by all three methods; assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Built in init from the INSERT and UPDATE halves below. For each entity it tries the INSERT
   * and, on a uniqueness conflict over id, runs the UPDATE, so an existing type is overwritten in
   * place instead of raising an error.
   */
  private val __upsertAdapterOfChartOfAccountType: EntityUpsertAdapter<ChartOfAccountType>
  init {
    this.__db = __db
    this.__upsertAdapterOfChartOfAccountType = EntityUpsertAdapter<ChartOfAccountType>(object :
        EntityInsertAdapter<ChartOfAccountType>() {
      // Eight placeholders in column-list order; bind must fill them in that same order.
      protected override fun createQuery(): String =
          "INSERT INTO `chart_of_account_type` (`id`,`account_group`,`account_group_formatted`,`can_enable_in_ze`,`is_sub_account_allowed`,`text`,`account_type`,`account_type_formatted`) VALUES (?,?,?,?,?,?,?,?)"

      // id is bound as non-null text, and each nullable text field is bound as SQL NULL when
      // absent.
      protected override fun bind(statement: SQLiteStatement, entity: ChartOfAccountType) {
        statement.bindText(1, entity.id)
        val _tmpAccountGroup: String? = entity.accountGroup
        if (_tmpAccountGroup == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAccountGroup)
        }
        val _tmpAccountGroupFormatted: String? = entity.accountGroupFormatted
        if (_tmpAccountGroupFormatted == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAccountGroupFormatted)
        }
        // canEnableInZe is stored as 1 or 0 in slot 4; _tmp_1 below does the same for
        // isSubAccountAllowed in slot 5.
        val _tmp: Int = if (entity.canEnableInZe) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSubAccountAllowed) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpText)
        }
        val _tmpAccountType: String? = entity.accountType
        if (_tmpAccountType == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAccountType)
        }
        val _tmpAccountTypeFormatted: String? = entity.accountTypeFormatted
        if (_tmpAccountTypeFormatted == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpAccountTypeFormatted)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<ChartOfAccountType>() {
      // Placeholder 9 picks the row by id. id is also rewritten in slot 1, so both slots must hold
      // the same value to keep the key.
      protected override fun createQuery(): String =
          "UPDATE `chart_of_account_type` SET `id` = ?,`account_group` = ?,`account_group_formatted` = ?,`can_enable_in_ze` = ?,`is_sub_account_allowed` = ?,`text` = ?,`account_type` = ?,`account_type_formatted` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ChartOfAccountType) {
        statement.bindText(1, entity.id)
        val _tmpAccountGroup: String? = entity.accountGroup
        if (_tmpAccountGroup == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAccountGroup)
        }
        val _tmpAccountGroupFormatted: String? = entity.accountGroupFormatted
        if (_tmpAccountGroupFormatted == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAccountGroupFormatted)
        }
        val _tmp: Int = if (entity.canEnableInZe) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSubAccountAllowed) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpText)
        }
        val _tmpAccountType: String? = entity.accountType
        if (_tmpAccountType == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAccountType)
        }
        val _tmpAccountTypeFormatted: String? = entity.accountTypeFormatted
        if (_tmpAccountTypeFormatted == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpAccountTypeFormatted)
        }
        // Repeats the id for the WHERE clause. Example: for id "T1" the UPDATE sets id = 'T1'
        // where id = 'T1', changing only the other seven columns.
        statement.bindText(9, entity.id)
      }
    })
  }

  /**
   * Upserts the whole list inside one write transaction, so an error partway rolls back every row
   * written in that call. When the list repeats an id, the later entry's values end up stored,
   * because its insert conflicts and falls through to the update.
   */
  public override suspend fun upsertChartOfAccountTypes(chartOfAccountTypes:
      List<ChartOfAccountType>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfChartOfAccountType.upsert(_connection, chartOfAccountTypes)
  }

  /**
   * Returns the type with the given id, or null when there is none. LIMIT 1 together with a single
   * step reads at most one row.
   */
  public override suspend fun getChartOfAccountTypeById(id: String): ChartOfAccountType? {
    val _sql: String = "SELECT * FROM chart_of_account_type WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // These fixed indices rely on SELECT * returning columns in the table's declared order,
        // matching the INSERT column list. Any change to the table's column order must be mirrored
        // here and in getAllChartOfAccountTypes.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfAccountGroup: Int = 1
        val _columnIndexOfAccountGroupFormatted: Int = 2
        val _columnIndexOfCanEnableInZe: Int = 3
        val _columnIndexOfIsSubAccountAllowed: Int = 4
        val _columnIndexOfText: Int = 5
        val _columnIndexOfAccountType: Int = 6
        val _columnIndexOfAccountTypeFormatted: Int = 7
        val _result: ChartOfAccountType?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountGroup: String?
          if (_stmt.isNull(_columnIndexOfAccountGroup)) {
            _tmpAccountGroup = null
          } else {
            _tmpAccountGroup = _stmt.getText(_columnIndexOfAccountGroup)
          }
          val _tmpAccountGroupFormatted: String?
          if (_stmt.isNull(_columnIndexOfAccountGroupFormatted)) {
            _tmpAccountGroupFormatted = null
          } else {
            _tmpAccountGroupFormatted = _stmt.getText(_columnIndexOfAccountGroupFormatted)
          }
          val _tmpCanEnableInZe: Boolean
          val _tmp: Int
          // The value is read as a Long, narrowed to Int, then compared with 0. A stored 1 gives
          // true and 0 gives false; any other nonzero value also gives true.
          _tmp = _stmt.getLong(_columnIndexOfCanEnableInZe).toInt()
          _tmpCanEnableInZe = _tmp != 0
          val _tmpIsSubAccountAllowed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSubAccountAllowed).toInt()
          _tmpIsSubAccountAllowed = _tmp_1 != 0
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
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
          _result = ChartOfAccountType(_tmpId, _tmpAccountGroup, _tmpAccountGroupFormatted,
              _tmpCanEnableInZe, _tmpIsSubAccountAllowed, _tmpText, _tmpAccountType,
              _tmpAccountTypeFormatted)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // finally releases the statement even if mapping a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Loads every row of the table with no filter and no ORDER BY, so rows come back in whatever
   * order SQLite returns them. An empty table yields an empty list, not null. No argument is
   * bound, since the query has no placeholder.
   */
  public override suspend fun getAllChartOfAccountTypes(): List<ChartOfAccountType> {
    val _sql: String = "SELECT * FROM chart_of_account_type"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = 0
        val _columnIndexOfAccountGroup: Int = 1
        val _columnIndexOfAccountGroupFormatted: Int = 2
        val _columnIndexOfCanEnableInZe: Int = 3
        val _columnIndexOfIsSubAccountAllowed: Int = 4
        val _columnIndexOfText: Int = 5
        val _columnIndexOfAccountType: Int = 6
        val _columnIndexOfAccountTypeFormatted: Int = 7
        val _result: MutableList<ChartOfAccountType> = mutableListOf()
        // One ChartOfAccountType is built and appended per row until step returns false.
        while (_stmt.step()) {
          val _item: ChartOfAccountType
          val _tmpId: String
          // id is read without a null check, as it is the non-null key.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountGroup: String?
          if (_stmt.isNull(_columnIndexOfAccountGroup)) {
            _tmpAccountGroup = null
          } else {
            _tmpAccountGroup = _stmt.getText(_columnIndexOfAccountGroup)
          }
          val _tmpAccountGroupFormatted: String?
          if (_stmt.isNull(_columnIndexOfAccountGroupFormatted)) {
            _tmpAccountGroupFormatted = null
          } else {
            _tmpAccountGroupFormatted = _stmt.getText(_columnIndexOfAccountGroupFormatted)
          }
          val _tmpCanEnableInZe: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCanEnableInZe).toInt()
          _tmpCanEnableInZe = _tmp != 0
          val _tmpIsSubAccountAllowed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSubAccountAllowed).toInt()
          _tmpIsSubAccountAllowed = _tmp_1 != 0
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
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
          _item = ChartOfAccountType(_tmpId, _tmpAccountGroup, _tmpAccountGroupFormatted,
              _tmpCanEnableInZe, _tmpIsSubAccountAllowed, _tmpText, _tmpAccountType,
              _tmpAccountTypeFormatted)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }
}
