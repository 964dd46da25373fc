/*
 * Stores and reads five billing lookup tables (expense accounts, paid-through accounts, employees,
 * places of supply and expense states) by mapping entity objects to SQLite rows and back. The init
 * block builds the write adapters once, and the suspend methods then reuse them: each upsert
 * adapter pairs an INSERT with an UPDATE keyed on one id column, and expense accounts also get a
 * plain insert. Each read selects one organization's rows, binds its id, resolves column positions
 * by name and builds one entity per row. Each clear method empties a whole table for every
 * organization. All work runs through performSuspending against the same database, with writes
 * inside a transaction and reads read-only without one.
 */
package app.billing.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.billing.model.ExpenseAccountEntity
import app.billing.model.EmployeeEntity
import app.billing.model.PaidThroughAccountEntity
import app.billing.model.PlaceOfSupplyEntity
import app.billing.model.StatesEntity
import app.converter.BigDecimalConverter
import com.google.gson.reflect.TypeToken

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ExpenseDaoImpl(
  __db: RoomDatabase,
) : ExpenseDao {
  /**
   * Database passed to every performSuspending call below; the constructor parameter of the same
   * name is copied in here in init.
   */
  private val __db: RoomDatabase

  /**
   * Only its gson instance is used, to write the paid-through location id list as JSON text and to
   * parse it back on read.
   */
  val __converter: BigDecimalConverter = BigDecimalConverter()

  /**
   * Backs insertExpenseAccount only; its statement is INSERT OR ABORT, so a row that collides with
   * an existing key makes the call throw instead of replacing the row.
   */
  val __expenseAccountInsertAdapter: EntityInsertAdapter<ExpenseAccountEntity>

  /**
   * Backs upsertExpenseAccounts; Room's upsert adapter tries the insert for each entity and, when
   * it hits a uniqueness conflict, runs the paired UPDATE instead.
   */
  val __expenseAccountUpsertAdapter: EntityUpsertAdapter<ExpenseAccountEntity>

  /**
   * Same insert-then-update scheme for paid_through_account, with the update matched on
   * account_id.
   */
  val __paidThroughAccountUpsertAdapter: EntityUpsertAdapter<PaidThroughAccountEntity>

  /**
   * Upsert scheme for employee rows, with the update matched on employee_id.
   */
  private val __employeeUpsertAdapter: EntityUpsertAdapter<EmployeeEntity>

  /**
   * Upsert scheme for place_of_supply rows, with the update matched on country_code.
   */
  private val __placeOfSupplyUpsertAdapter: EntityUpsertAdapter<PlaceOfSupplyEntity>

  /**
   * Upsert scheme for the expense_states table, with the update matched on the id column.
   */
  val __expenseStateUpsertAdapter: EntityUpsertAdapter<StatesEntity>

  init {
    this.__db = __db
    // Placeholder positions in the query are the bind indexes used below: organizationID is 1 and
    // is_mileage is 7, so a column added to the SQL needs a matching bind at the same position.
    this.__expenseAccountInsertAdapter = object : EntityInsertAdapter<ExpenseAccountEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `expense_account` (`organizationID`,`account_id`,`account_name`,`account_type`,`account_type_formatted`,`disable_tax`,`is_mileage`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ExpenseAccountEntity) {
        statement.bindText(1, entity.organizationId)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.accountName)
        // Nullable fields go through an explicit null check because bindText takes a non-null
        // String, so a missing value is stored as SQL NULL.
        val _tmpAccountType: String? = entity.accountType
        if (_tmpAccountType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAccountType)
        }
        val _tmpAccountTypeFormatted: String? = entity.accountTypeFormatted
        if (_tmpAccountTypeFormatted == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAccountTypeFormatted)
        }
        // SQLite has no boolean type, so flags are stored as 1 or 0, and the readers below turn
        // any nonzero value back into true.
        val _tmp: Int = if (entity.disableTax) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isMileage) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
      }
    }
    // The insert half has no conflict clause, so a duplicate key raises the constraint error that
    // the upsert adapter catches to switch to the update half.
    this.__expenseAccountUpsertAdapter = EntityUpsertAdapter<ExpenseAccountEntity>(object :
        EntityInsertAdapter<ExpenseAccountEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `expense_account` (`organizationID`,`account_id`,`account_name`,`account_type`,`account_type_formatted`,`disable_tax`,`is_mileage`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ExpenseAccountEntity) {
        statement.bindText(1, entity.organizationId)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.accountName)
        val _tmpAccountType: String? = entity.accountType
        if (_tmpAccountType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAccountType)
        }
        val _tmpAccountTypeFormatted: String? = entity.accountTypeFormatted
        if (_tmpAccountTypeFormatted == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAccountTypeFormatted)
        }
        val _tmp: Int = if (entity.disableTax) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isMileage) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<ExpenseAccountEntity>() {
      // Rewrites all seven columns, account_id included, for the row whose account_id equals the
      // eighth parameter.
      protected override fun createQuery(): String =
          "UPDATE `expense_account` SET `organizationID` = ?,`account_id` = ?,`account_name` = ?,`account_type` = ?,`account_type_formatted` = ?,`disable_tax` = ?,`is_mileage` = ? WHERE `account_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ExpenseAccountEntity) {
        statement.bindText(1, entity.organizationId)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.accountName)
        val _tmpAccountType: String? = entity.accountType
        if (_tmpAccountType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAccountType)
        }
        val _tmpAccountTypeFormatted: String? = entity.accountTypeFormatted
        if (_tmpAccountTypeFormatted == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAccountTypeFormatted)
        }
        val _tmp: Int = if (entity.disableTax) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isMileage) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        // The WHERE key is the same accountId bound at position 2, so the update never moves a row
        // to a different id.
        statement.bindText(8, entity.accountId)
      }
    })
    // Ten insert columns; location ids have no SQLite type, so they are turned into one text value
    // before binding.
    this.__paidThroughAccountUpsertAdapter = EntityUpsertAdapter<PaidThroughAccountEntity>(object :
        EntityInsertAdapter<PaidThroughAccountEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `paid_through_account` (`organizationID`,`account_id`,`account_name`,`account_type`,`account_type_formatted`,`account_code`,`currency_code`,`currency_id`,`associated_location_ids`,`disable_tax`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PaidThroughAccountEntity) {
        statement.bindText(1, entity.organizationId)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.accountName)
        val _tmpAccountType: String? = entity.accountType
        if (_tmpAccountType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAccountType)
        }
        val _tmpAccountTypeFormatted: String? = entity.accountTypeFormatted
        if (_tmpAccountTypeFormatted == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAccountTypeFormatted)
        }
        val _tmpAccountCode: String? = entity.accountCode
        if (_tmpAccountCode == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAccountCode)
        }
        statement.bindText(7, entity.currencyCode)
        statement.bindText(8, entity.currencyId)
        // The location ids are stored as a JSON array
        val _tmpAssociatedLocationIds: List<String>? = entity.associatedLocationIds
        // A null list stays SQL NULL and is not written as the text null; an empty list becomes []
        // and a list of L1 and L2 becomes ["L1","L2"].
        val _tmp: String? = if (_tmpAssociatedLocationIds != null) {
          __converter.gson.toJson(_tmpAssociatedLocationIds)
        } else {
          null
        }
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp)
        }
        // The flag takes the last insert slot, 10; the update below adds the account id as
        // parameter 11 for its WHERE clause.
        val _tmp_1: Int = if (entity.disableTax) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<PaidThroughAccountEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `paid_through_account` SET `organizationID` = ?,`account_id` = ?,`account_name` = ?,`account_type` = ?,`account_type_formatted` = ?,`account_code` = ?,`currency_code` = ?,`currency_id` = ?,`associated_location_ids` = ?,`disable_tax` = ? WHERE `account_id` = ?"

      // Same bindings as the insert half, in the same order, plus the key at position 11; the two
      // bind bodies have to stay in step or columns shift.
      protected override fun bind(statement: SQLiteStatement, entity: PaidThroughAccountEntity) {
        statement.bindText(1, entity.organizationId)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.accountName)
        val _tmpAccountType: String? = entity.accountType
        if (_tmpAccountType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAccountType)
        }
        val _tmpAccountTypeFormatted: String? = entity.accountTypeFormatted
        if (_tmpAccountTypeFormatted == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAccountTypeFormatted)
        }
        val _tmpAccountCode: String? = entity.accountCode
        if (_tmpAccountCode == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAccountCode)
        }
        statement.bindText(7, entity.currencyCode)
        statement.bindText(8, entity.currencyId)
        val _tmpAssociatedLocationIds: List<String>? = entity.associatedLocationIds
        val _tmp: String? = if (_tmpAssociatedLocationIds != null) {
          __converter.gson.toJson(_tmpAssociatedLocationIds)
        } else {
          null
        }
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp)
        }
        val _tmp_1: Int = if (entity.disableTax) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        // Matches on the incoming account id, which is also written to column 2, so the key is
        // kept as it is.
        statement.bindText(11, entity.accountId)
      }
    })
    // Employee name and email are bound directly without a null check; only name_formatted may be
    // stored as NULL.
    this.__employeeUpsertAdapter = EntityUpsertAdapter<EmployeeEntity>(
        object : EntityInsertAdapter<EmployeeEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `employee` (`organizationID`,`employee_id`,`name`,`email`,`name_formatted`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EmployeeEntity) {
        statement.bindText(1, entity.organizationId)
        statement.bindText(2, entity.employeeId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.email)
        val _tmpNameFormatted: String? = entity.nameFormatted
        if (_tmpNameFormatted == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpNameFormatted)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<EmployeeEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `employee` SET `organizationID` = ?,`employee_id` = ?,`name` = ?,`email` = ?,`name_formatted` = ? WHERE `employee_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EmployeeEntity) {
        statement.bindText(1, entity.organizationId)
        statement.bindText(2, entity.employeeId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.email)
        val _tmpNameFormatted: String? = entity.nameFormatted
        if (_tmpNameFormatted == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpNameFormatted)
        }
        // Sixth parameter is the WHERE key and uses the same employeeId written at position 2.
        statement.bindText(6, entity.employeeId)
      }
    })
    // The fallback update matches on country_code alone, so when a conflicting row is found its
    // organizationID is also overwritten with the incoming entity's value.
    this.__placeOfSupplyUpsertAdapter = EntityUpsertAdapter<PlaceOfSupplyEntity>(object :
        EntityInsertAdapter<PlaceOfSupplyEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `place_of_supply` (`organizationID`,`country_code`,`country`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlaceOfSupplyEntity) {
        statement.bindText(1, entity.organizationId)
        statement.bindText(2, entity.countryCode)
        val _tmpCountry: String? = entity.country
        if (_tmpCountry == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCountry)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<PlaceOfSupplyEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `place_of_supply` SET `organizationID` = ?,`country_code` = ?,`country` = ? WHERE `country_code` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PlaceOfSupplyEntity) {
        statement.bindText(1, entity.organizationId)
        statement.bindText(2, entity.countryCode)
        val _tmpCountry: String? = entity.country
        if (_tmpCountry == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCountry)
        }
        // Country code fills both the SET value at 2 and the WHERE key at 4.
        statement.bindText(4, entity.countryCode)
      }
    })
    // The entity's stateId and stateText map to the columns id and text; only text may be NULL.
    this.__expenseStateUpsertAdapter = EntityUpsertAdapter<StatesEntity>(
        object : EntityInsertAdapter<StatesEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `expense_states` (`organizationID`,`id`,`text`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StatesEntity) {
        statement.bindText(1, entity.organizationId)
        statement.bindText(2, entity.stateId)
        val _tmpStateText: String? = entity.stateText
        if (_tmpStateText == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpStateText)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<StatesEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `expense_states` SET `organizationID` = ?,`id` = ?,`text` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StatesEntity) {
        statement.bindText(1, entity.organizationId)
        statement.bindText(2, entity.stateId)
        val _tmpStateText: String? = entity.stateText
        if (_tmpStateText == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpStateText)
        }
        // WHERE key for the update, the same stateId written to the id column at position 2.
        statement.bindText(4, entity.stateId)
      }
    })
  }

  /**
   * Deletes every paid_through_account row for all organizations; expense_account rows are left
   * alone and are cleared by clearAllExpenseAccounts.
   */
  public override suspend fun clearAllAccounts() {
    return performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM paid_through_account"
      // use closes the prepared statement even if step throws, and a single step runs the whole
      // DELETE.
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * A single insert inside a write transaction; if the key already exists the ABORT conflict
   * throws and nothing is written.
   */
  public override suspend fun insertExpenseAccount(expenseAccount: ExpenseAccountEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __expenseAccountInsertAdapter.insert(_connection, expenseAccount)
  }

  /**
   * Returns the states for one organization in the order SQLite yields them, or an empty list when
   * none match.
   */
  public override suspend fun getExpenseStates(organizationId: String): List<StatesEntity> {
    val _sql: String = "SELECT * FROM expense_states WHERE organizationID = ?"
    // The flags mean read-only and no transaction, which is enough for one SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, organizationId)
        // Column positions are looked up once by name before the loop; a table missing one of
        // these columns throws here before any row is read.
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationID")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStateText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _result: MutableList<StatesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StatesEntity
          val _tmpOrganizationId: String
          _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
          val _tmpStateId: String
          _tmpStateId = _stmt.getText(_columnIndexOfStateId)
          val _tmpStateText: String?
          if (_stmt.isNull(_columnIndexOfStateText)) {
            _tmpStateText = null
          } else {
            _tmpStateText = _stmt.getText(_columnIndexOfStateText)
          }
          _item = StatesEntity(_tmpOrganizationId,_tmpStateId,_tmpStateText)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a row fails to map.
        _stmt.close()
      }
    }
  }

  /**
   * The whole batch runs in one transaction, so a failure part way rolls back the rows already
   * written by this call; an empty list writes nothing.
   */
  public override suspend fun upsertExpenseAccounts(accounts: ArrayList<ExpenseAccountEntity>):
      Unit = performSuspending(__db, false, true) { _connection ->
    __expenseAccountUpsertAdapter.upsert(_connection, accounts)
  }

  /**
   * Each account's location list is turned into JSON by the adapter's bind before it is stored.
   */
  public override suspend fun upsertPaidThroughAccounts(accounts: ArrayList<PaidThroughAccountEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __paidThroughAccountUpsertAdapter.upsert(_connection, accounts)
  }

  /**
   * Employees matching an existing employee_id are updated in place and new ids are inserted.
   */
  public override suspend fun upsertEmployees(employees: ArrayList<EmployeeEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __employeeUpsertAdapter.upsert(_connection, employees)
  }

  /**
   * Upserts by country_code, with the update rewriting organizationID as noted on the adapter.
   */
  public override suspend fun upsertPlacesOfSupply(placesOfSupply: ArrayList<PlaceOfSupplyEntity>):
      Unit = performSuspending(__db, false, true) { _connection ->
    __placeOfSupplyUpsertAdapter.upsert(_connection, placesOfSupply)
  }

  /**
   * Clears the states table for all organizations, not only one.
   */
  public override suspend fun clearAllExpenseStates() {
    return performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM expense_states"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * Runs in one write transaction like the other upserts; for example, with states a and b where a
   * already exists, a is updated and b is inserted.
   */
  public override suspend fun upsertExpenseStates(expenseStates: ArrayList<StatesEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __expenseStateUpsertAdapter.upsert(_connection, expenseStates)
  }

  /**
   * Reads one organization's places of supply; only country may come back null.
   */
  public override suspend fun getPlacesOfSupply(organizationId: String):
      List<PlaceOfSupplyEntity> {
    val _sql: String = "SELECT * FROM place_of_supply WHERE organizationID = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, organizationId)
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationID")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _result: MutableList<PlaceOfSupplyEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlaceOfSupplyEntity
          val _tmpOrganizationId: String
          _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpCountry: String?
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          }
          _item = PlaceOfSupplyEntity(_tmpOrganizationId,_tmpCountryCode,_tmpCountry)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every place_of_supply row regardless of organization.
   */
  public override suspend fun clearAllPlacesOfSupply() {
    return performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM place_of_supply"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * Reads one organization's paid-through accounts, parsing the stored location JSON back into a
   * list for each row.
   */
  public override suspend fun getPaidThroughAccounts(organizationId: String):
      List<PaidThroughAccountEntity> {
    val _sql: String = "SELECT * FROM paid_through_account WHERE organizationID = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, organizationId)
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationID")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfAccountName: Int = getColumnIndexOrThrow(_stmt, "account_name")
        val _columnIndexOfAccountType: Int = getColumnIndexOrThrow(_stmt, "account_type")
        val _columnIndexOfAccountTypeFormatted: Int = getColumnIndexOrThrow(_stmt, "account_type_formatted")
        val _columnIndexOfAccountCode: Int = getColumnIndexOrThrow(_stmt, "account_code")
        val _columnIndexOfCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "currency_code")
        val _columnIndexOfCurrencyId: Int = getColumnIndexOrThrow(_stmt, "currency_id")
        // All ten columns are resolved up front so the loop only does position lookups per row.
        val _columnIndexOfAssociatedLocationIds: Int = getColumnIndexOrThrow(_stmt,
            "associated_location_ids")
        val _columnIndexOfDisableTax: Int = getColumnIndexOrThrow(_stmt, "disable_tax")
        val _result: MutableList<PaidThroughAccountEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PaidThroughAccountEntity
          val _tmpOrganizationId: String
          _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpAccountName: String
          _tmpAccountName = _stmt.getText(_columnIndexOfAccountName)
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
          val _tmpCurrencyCode: String
          _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode)
          val _tmpCurrencyId: String
          _tmpCurrencyId = _stmt.getText(_columnIndexOfCurrencyId)
          val _tmpAssociatedLocationIds: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAssociatedLocationIds)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAssociatedLocationIds)
          }
          // The anonymous TypeToken keeps the List<String> element type at runtime so Gson can
          // rebuild the list; a NULL column skips parsing and yields null.
          _tmpAssociatedLocationIds = if (_tmp != null) {
            __converter.gson.fromJson(_tmp, object : TypeToken<List<String>?>() {
            }.type)
          } else {
            null
          }
          val _tmpDisableTax: Boolean
          val _tmp_1: Int
          // Stored as an integer and read back with nonzero as true, so 1 gives true and 0 gives
          // false.
          _tmp_1 = _stmt.getLong(_columnIndexOfDisableTax).toInt()
          _tmpDisableTax = _tmp_1 != 0
          // The entity needs a non-null list, so a NULL column, or stored text that Gson parses to
          // null, makes error() throw IllegalStateException and the whole read fails instead of
          // skipping the row.
          _item =
              PaidThroughAccountEntity(_tmpOrganizationId,_tmpAccountId,_tmpAccountName,_tmpAccountType,_tmpAccountTypeFormatted,_tmpAccountCode,_tmpCurrencyCode,_tmpCurrencyId,
                  _tmpAssociatedLocationIds ?: error("Expected NON-NULL 'List<String>', but it was NULL."),_tmpDisableTax)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same read pattern for expense accounts, with two flag columns and no JSON column.
   */
  public override suspend fun getExpenseAccounts(organizationId: String):
      List<ExpenseAccountEntity> {
    val _sql: String = "SELECT * FROM expense_account WHERE organizationID = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, organizationId)
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationID")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfAccountName: Int = getColumnIndexOrThrow(_stmt, "account_name")
        val _columnIndexOfAccountType: Int = getColumnIndexOrThrow(_stmt, "account_type")
        val _columnIndexOfAccountTypeFormatted: Int = getColumnIndexOrThrow(_stmt, "account_type_formatted")
        val _columnIndexOfDisableTax: Int = getColumnIndexOrThrow(_stmt, "disable_tax")
        val _columnIndexOfIsMileage: Int = getColumnIndexOrThrow(_stmt, "is_mileage")
        val _result: MutableList<ExpenseAccountEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ExpenseAccountEntity
          val _tmpOrganizationId: String
          _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpAccountName: String
          _tmpAccountName = _stmt.getText(_columnIndexOfAccountName)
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
          val _tmpDisableTax: Boolean
          val _tmp: Int
          // disable_tax is read as a long and reduced to a flag by comparing it with zero;
          // is_mileage below is read the same way.
          _tmp = _stmt.getLong(_columnIndexOfDisableTax).toInt()
          _tmpDisableTax = _tmp != 0
          val _tmpIsMileage: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMileage).toInt()
          _tmpIsMileage = _tmp_1 != 0
          _item =
              ExpenseAccountEntity(_tmpOrganizationId,_tmpAccountId,_tmpAccountName,_tmpAccountType,_tmpAccountTypeFormatted,_tmpDisableTax,_tmpIsMileage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties expense_account for all organizations in a write transaction.
   */
  public override suspend fun clearAllExpenseAccounts() {
    return performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM expense_account"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * Empties employee for all organizations in a write transaction.
   */
  public override suspend fun clearAllEmployees() {
    return performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM employee"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * Reads one organization's employees; name and email are read without a null check, while
   * name_formatted may be null.
   */
  public override suspend fun getEmployees(organizationId: String): List<EmployeeEntity> {
    val _sql: String = "SELECT * FROM employee WHERE organizationID = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, organizationId)
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationID")
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfNameFormatted: Int = getColumnIndexOrThrow(_stmt, "name_formatted")
        val _result: MutableList<EmployeeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EmployeeEntity
          val _tmpOrganizationId: String
          _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
          val _tmpEmployeeId: String
          _tmpEmployeeId = _stmt.getText(_columnIndexOfEmployeeId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpNameFormatted: String?
          if (_stmt.isNull(_columnIndexOfNameFormatted)) {
            _tmpNameFormatted = null
          } else {
            _tmpNameFormatted = _stmt.getText(_columnIndexOfNameFormatted)
          }
          _item =
              EmployeeEntity(_tmpOrganizationId,_tmpEmployeeId,_tmpName,_tmpEmail,_tmpNameFormatted)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
