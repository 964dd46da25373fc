/*
 * Stores and reads tax reference data for each organization in a Room database through the TaxDao
 * contract: taxes, tax group details, tax exemptions and tax treatments. Every write uses an
 * EntityUpsertAdapter built once in init; it pairs an INSERT with an UPDATE keyed on one column
 * and runs in a write transaction through performSuspending. Reads run read-only without a
 * transaction. Each read prepares a SELECT filtered by organizationID, resolves column positions
 * once and steps through the rows to build entities. The clear methods empty whole tables.
 * Placeholder order, bind indices and positional constructor calls must all change together when a
 * column changes.
 */
package tax.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.converter.BigDecimalConverter
import entity.Tax
import entity.TaxExemption
import entity.TaxGroupDetail
import entity.TaxTreatment
import java.math.BigDecimal

/**
 * Takes the RoomDatabase that every query runs against; init copies it into the field of the same
 * name.
 */
public class TaxDaoImpl(
  __db: RoomDatabase,
) : TaxDao {
  /**
   * Every performSuspending call in this class uses this one database.
   */
  private val __db: RoomDatabase

  /**
   * Turns stored tax_amount text back into BigDecimal on reads; writes do not use it and call
   * toPlainString directly.
   */
  private val __bigDecimalConverter: BigDecimalConverter = BigDecimalConverter()

  /**
   * Built once in init and reused by every upsertTaxes call; the insert half writes all ten
   * columns and the update half matches on tax_id.
   */
  private val __upsertAdapterOfTax: EntityUpsertAdapter<Tax>

  private val __upsertAdapterOfTaxGroupDetail: EntityUpsertAdapter<TaxGroupDetail>

  private val __upsertAdapterOfTaxTreatment: EntityUpsertAdapter<TaxTreatment>

  /**
   * Pairs TaxExemptionInsertAdapter with TaxExemptionUpdateAdapter for upsertTaxExemptions.
   */
  internal val __upsertAdapterOfTaxExemptionAdapter: EntityUpsertAdapter<TaxExemption>
  /**
   * Init sets the database and builds all four upsert adapters; they are vals, so they live as
   * long as the DAO.
   */
  init {
    this.__db = __db
    // EntityUpsertAdapter tries the insert first; on a primary-key or unique constraint failure it
    // runs the update for that entity instead.
    this.__upsertAdapterOfTax = EntityUpsertAdapter<Tax>(object : EntityInsertAdapter<Tax>() {
      // There are ten placeholders, and bind must fill indices 1 to 10 in exactly this column
      // order.
      protected override fun createQuery(): String =
          "INSERT INTO `tax` (`organizationID`,`tax_id`,`tax_name`,`tax_name_formatted`,`tax_amount`,`tax_percentage`,`tax_percentage_formatted`,`tax_type`,`tax_type_formatted`,`is_deleted`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Non-null strings are bound directly, while each nullable field picks bindNull or bindText
      // so that SQL NULL is stored for null.
      protected override fun bind(statement: SQLiteStatement, entity: Tax) {
        statement.bindText(1, entity.organizationID)
        statement.bindText(2, entity.taxId)
        statement.bindText(3, entity.taxName)
        val _tmpTaxNameFormatted: String? = entity.taxNameFormatted
        if (_tmpTaxNameFormatted == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTaxNameFormatted)
        }
        // toPlainString avoids exponent notation, so BigDecimal("1E+3") is stored as "1000" rather
        // than "1E+3"; a null amount is stored as NULL.
        val _tmpTaxAmount: String? = entity.taxAmount?.toPlainString()
        if (_tmpTaxAmount == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTaxAmount)
        }
        // The percentage is stored as a double, not as text like the amount.
        statement.bindDouble(6, entity.taxPercentage)
        val _tmpTaxPercentageFormatted: String? = entity.taxPercentageFormatted
        if (_tmpTaxPercentageFormatted == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTaxPercentageFormatted)
        }
        statement.bindText(8, entity.taxType)
        val _tmpTaxTypeFormatted: String? = entity.taxTypeFormatted
        if (_tmpTaxTypeFormatted == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTaxTypeFormatted)
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        val _tmp: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(10, _tmp.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<Tax>() {
      // The WHERE placeholder is index 11; tax_id is set to the same value it is matched on, so
      // the row key never changes.
      protected override fun createQuery(): String =
          "UPDATE `tax` SET `organizationID` = ?,`tax_id` = ?,`tax_name` = ?,`tax_name_formatted` = ?,`tax_amount` = ?,`tax_percentage` = ?,`tax_percentage_formatted` = ?,`tax_type` = ?,`tax_type_formatted` = ?,`is_deleted` = ? WHERE `tax_id` = ?"

      // Indices 1 to 10 repeat the insert bindings exactly.
      protected override fun bind(statement: SQLiteStatement, entity: Tax) {
        statement.bindText(1, entity.organizationID)
        statement.bindText(2, entity.taxId)
        statement.bindText(3, entity.taxName)
        val _tmpTaxNameFormatted: String? = entity.taxNameFormatted
        if (_tmpTaxNameFormatted == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTaxNameFormatted)
        }
        val _tmpTaxAmount: String? = entity.taxAmount?.toPlainString()
        if (_tmpTaxAmount == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTaxAmount)
        }
        statement.bindDouble(6, entity.taxPercentage)
        val _tmpTaxPercentageFormatted: String? = entity.taxPercentageFormatted
        if (_tmpTaxPercentageFormatted == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTaxPercentageFormatted)
        }
        statement.bindText(8, entity.taxType)
        val _tmpTaxTypeFormatted: String? = entity.taxTypeFormatted
        if (_tmpTaxTypeFormatted == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTaxTypeFormatted)
        }
        val _tmp: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // The entity's own taxId is bound as the WHERE key, so only the row with that tax_id is
        // rewritten.
        statement.bindText(11, entity.taxId)
      }
    })
    // The nested adapter classes below supply the SQL and bindings for the other three entities.
    this.__upsertAdapterOfTaxGroupDetail = EntityUpsertAdapter<TaxGroupDetail>(TaxGroupDetailInsertAdapter(),
        TaxGroupDetailUpdateAdapter())
    this.__upsertAdapterOfTaxExemptionAdapter = EntityUpsertAdapter<TaxExemption>(TaxExemptionInsertAdapter(),
        TaxExemptionUpdateAdapter())
    this.__upsertAdapterOfTaxTreatment = EntityUpsertAdapter<TaxTreatment>(TaxTreatmentInsertAdapter(),
        TaxTreatmentUpdateAdapter())
  }

  /**
   * false/true asks for a writable connection inside a transaction, so a failure on any element
   * rolls back the whole list. If tax_id is the table key and one list holds two taxes with tax_id
   * "T1", the first inserts, the second conflicts and updates that row, and the later entry wins.
   */
  public override suspend fun upsertTaxes(taxList: ArrayList<Tax>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfTax.upsert(_connection, taxList)
  }

  /**
   * Updates match on id, so two entities with the same id overwrite each other, and the later one
   * in the list wins.
   */
  public override suspend fun upsertTaxGroupDetails(taxGroupDetailList: ArrayList<TaxGroupDetail>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfTaxGroupDetail.upsert(_connection, taxGroupDetailList)
  }

  /**
   * Conflicting exemptions are matched on taxExemptionId; the whole list is written in one
   * transaction.
   */
  public override suspend fun upsertTaxExemptions(taxExemptionList: ArrayList<TaxExemption>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfTaxExemptionAdapter.upsert(_connection, taxExemptionList)
  }

  /**
   * Returns every tax row for one organization in the order SQLite yields them; an organization
   * with no rows gives an empty list.
   */
  public override suspend fun getTaxes(organizationID: String): List<Tax> {
    val _sql: String = "SELECT * FROM tax WHERE organizationID = ?"
    // true/false selects a read-only connection with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameter indices start at 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, organizationID)
        // Column positions are looked up by name once, before the loop; a missing column throws
        // IllegalArgumentException instead of silently reading another column.
        val _columnIndexOfOrganizationID: Int = getColumnIndexOrThrow(_stmt, "organizationID")
        val _columnIndexOfTaxId: Int = getColumnIndexOrThrow(_stmt, "tax_id")
        val _columnIndexOfTaxName: Int = getColumnIndexOrThrow(_stmt, "tax_name")
        val _columnIndexOfTaxNameFormatted: Int = getColumnIndexOrThrow(_stmt, "tax_name_formatted")
        val _columnIndexOfTaxAmount: Int = getColumnIndexOrThrow(_stmt, "tax_amount")
        val _columnIndexOfTaxPercentage: Int = getColumnIndexOrThrow(_stmt, "tax_percentage")
        val _columnIndexOfTaxPercentageFormatted: Int = getColumnIndexOrThrow(_stmt, "tax_percentage_formatted")
        val _columnIndexOfTaxType: Int = getColumnIndexOrThrow(_stmt, "tax_type")
        val _columnIndexOfTaxTypeFormatted: Int = getColumnIndexOrThrow(_stmt, "tax_type_formatted")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _result: MutableList<Tax> = mutableListOf()
        // step() moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: Tax
          val _tmpOrganizationID: String
          _tmpOrganizationID = _stmt.getText(_columnIndexOfOrganizationID)
          val _tmpTaxId: String
          _tmpTaxId = _stmt.getText(_columnIndexOfTaxId)
          val _tmpTaxName: String
          _tmpTaxName = _stmt.getText(_columnIndexOfTaxName)
          val _tmpTaxNameFormatted: String?
          if (_stmt.isNull(_columnIndexOfTaxNameFormatted)) {
            _tmpTaxNameFormatted = null
          } else {
            _tmpTaxNameFormatted = _stmt.getText(_columnIndexOfTaxNameFormatted)
          }
          // The amount is read back as text, the same form toPlainString wrote, and then parsed by
          // the converter.
          val _tmpTaxAmount: BigDecimal?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfTaxAmount)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfTaxAmount)
          }
          // If the converter yields null, whether from the stored text or from a NULL column,
          // error() throws IllegalStateException and no list is returned for any row.
          val _tmp_1: BigDecimal? = __bigDecimalConverter.toBigDecimal(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
          } else {
            _tmpTaxAmount = _tmp_1
          }
          val _tmpTaxPercentage: Double
          _tmpTaxPercentage = _stmt.getDouble(_columnIndexOfTaxPercentage)
          val _tmpTaxPercentageFormatted: String?
          if (_stmt.isNull(_columnIndexOfTaxPercentageFormatted)) {
            _tmpTaxPercentageFormatted = null
          } else {
            _tmpTaxPercentageFormatted = _stmt.getText(_columnIndexOfTaxPercentageFormatted)
          }
          val _tmpTaxType: String
          _tmpTaxType = _stmt.getText(_columnIndexOfTaxType)
          val _tmpTaxTypeFormatted: String?
          if (_stmt.isNull(_columnIndexOfTaxTypeFormatted)) {
            _tmpTaxTypeFormatted = null
          } else {
            _tmpTaxTypeFormatted = _stmt.getText(_columnIndexOfTaxTypeFormatted)
          }
          val _tmpIsDeleted: Boolean
          val _tmp_2: Int
          // Any nonzero stored value reads as true, so 1 and 2 both give isDeleted = true and only
          // 0 gives false.
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_2 != 0
          // The arguments are positional and must follow the order of Tax's constructor
          // parameters.
          _item = Tax(_tmpOrganizationID, _tmpTaxId, _tmpTaxName, _tmpTaxNameFormatted, _tmpTaxAmount,
              _tmpTaxPercentage, _tmpTaxPercentageFormatted, _tmpTaxType, _tmpTaxTypeFormatted,
              _tmpIsDeleted)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same read pattern as getTaxes, over four columns; id is read as a Long.
   */
  public override suspend fun getTaxGroupDetails(organizationID: String): List<TaxGroupDetail> {
    val _sql: String = "SELECT * FROM tax_group_detail WHERE organizationID =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, organizationID)
        val _columnIndexOfOrganizationID: Int = getColumnIndexOrThrow(_stmt, "organizationID")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaxGroupId: Int = getColumnIndexOrThrow(_stmt, "tax_group_id")
        val _columnIndexOfTaxId: Int = getColumnIndexOrThrow(_stmt, "tax_id")
        val _result: MutableList<TaxGroupDetail> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaxGroupDetail
          val _tmpOrganizationID: String
          _tmpOrganizationID = _stmt.getText(_columnIndexOfOrganizationID)
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTaxGroupId: String
          _tmpTaxGroupId = _stmt.getText(_columnIndexOfTaxGroupId)
          val _tmpTaxId: String
          _tmpTaxId = _stmt.getText(_columnIndexOfTaxId)
          _item = TaxGroupDetail(_tmpOrganizationID, _tmpId, _tmpTaxGroupId, _tmpTaxId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the exemptions for one organization; these column names are camelCase, matching the
   * insert and update SQL below.
   */
  public override suspend fun getTaxExemptions(organizationID: String): List<TaxExemption> {
    val _sql: String = "SELECT * FROM tax_exemption WHERE organizationID = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, organizationID)
        val _columnIndexOfOrganizationID: Int = getColumnIndexOrThrow(_stmt, "organizationID")
        val _columnIndexOfTaxExemptionId: Int = getColumnIndexOrThrow(_stmt, "taxExemptionId")
        val _columnIndexOfTaxExemptionCode: Int = getColumnIndexOrThrow(_stmt, "taxExemptionCode")
        val _result: MutableList<TaxExemption> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaxExemption
          val _tmpOrganizationID: String
          _tmpOrganizationID = _stmt.getText(_columnIndexOfOrganizationID)
          val _tmpTaxExemptionId: String
          _tmpTaxExemptionId = _stmt.getText(_columnIndexOfTaxExemptionId)
          val _tmpTaxExemptionCode: String
          _tmpTaxExemptionCode = _stmt.getText(_columnIndexOfTaxExemptionCode)
          _item = TaxExemption(_tmpOrganizationID, _tmpTaxExemptionId, _tmpTaxExemptionCode)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed on both normal and failing exits.
        _stmt.close()
      }
    }
  }

  /**
   * Writes every treatment in one transaction; on a conflict the update side matches rows by code.
   */
  public override suspend fun upsertTaxTreatments(taxTreatmentList: ArrayList<TaxTreatment>):
      Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfTaxTreatment.upsert(_connection, taxTreatmentList)
  }

  /**
   * Same read pattern as getTaxes; value_formatted is read as non-null text, unlike the nullable
   * formatted columns of tax.
   */
  public override suspend fun getTaxTreatments(organizationID: String): List<TaxTreatment> {
    val _sql: String = "SELECT * FROM tax_treatment WHERE organizationID = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, organizationID)
        val _columnIndexOfOrganizationID: Int = getColumnIndexOrThrow(_stmt, "organizationID")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfValueFormatted: Int = getColumnIndexOrThrow(_stmt, "value_formatted")
        val _result: MutableList<TaxTreatment> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaxTreatment
          val _tmpOrganizationID: String
          _tmpOrganizationID = _stmt.getText(_columnIndexOfOrganizationID)
          val _tmpCode: Long
          _tmpCode = _stmt.getLong(_columnIndexOfCode)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          val _tmpValueFormatted: String
          _tmpValueFormatted = _stmt.getText(_columnIndexOfValueFormatted)
          _item = TaxTreatment(_tmpOrganizationID, _tmpCode, _tmpValue, _tmpValueFormatted)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes tax rows for all organizations, not just one, unlike the reads that filter by
   * organizationID. It runs in a write transaction.
   */
  public override suspend fun clearTaxes(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM tax"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step() runs the DELETE, which produces no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties tax_group_detail for every organization in one statement.
   */
  public override suspend fun clearTaxGroupDetails(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM tax_group_detail"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties tax_exemption for every organization.
   */
  public override suspend fun clearTaxExemptions(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM tax_exemption"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties tax_treatment for every organization.
   */
  public override suspend fun clearTaxTreatments(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM tax_treatment"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Insert half of the tax_group_detail upsert.
   */
  private class TaxGroupDetailInsertAdapter : EntityInsertAdapter<TaxGroupDetail>() {
    /**
     * nullif(?, 0) stores NULL when the bound id is 0. If id is the table's integer primary key,
     * SQLite then assigns a fresh rowid, so an entity with id 0 is inserted as a new row and never
     * triggers the update.
     */
    protected override fun createQuery(): String =
        "INSERT INTO `tax_group_detail` (`organizationID`,`id`,`tax_group_id`,`tax_id`) VALUES (?,nullif(?, 0),?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: TaxGroupDetail) {
      statement.bindText(1, entity.organizationID)
      statement.bindLong(2, entity.id)
      statement.bindText(3, entity.taxGroupId)
      statement.bindText(4, entity.taxId)
    }
  }

  private class TaxGroupDetailUpdateAdapter : EntityDeleteOrUpdateAdapter<TaxGroupDetail>() {
    /**
     * Matches on id, which is bound twice: as the new value at index 2 and as the WHERE key at
     * index 5.
     */
    protected override fun createQuery(): String =
        "UPDATE `tax_group_detail` SET `organizationID` = ?,`id` = ?,`tax_group_id` = ?,`tax_id` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: TaxGroupDetail) {
      statement.bindText(1, entity.organizationID)
      statement.bindLong(2, entity.id)
      statement.bindText(3, entity.taxGroupId)
      statement.bindText(4, entity.taxId)
      statement.bindLong(5, entity.id)
    }
  }

  /**
   * Insert half of the tax_exemption upsert; three text columns are bound in SQL order.
   */
  private class TaxExemptionInsertAdapter : EntityInsertAdapter<TaxExemption>() {
    protected override fun createQuery(): String =
        "INSERT INTO `tax_exemption` (`organizationID`,`taxExemptionId`,`taxExemptionCode`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: TaxExemption) {
      statement.bindText(1, entity.organizationID)
      statement.bindText(2, entity.taxExemptionId)
      statement.bindText(3, entity.taxExemptionCode)
    }
  }

  private class TaxExemptionUpdateAdapter : EntityDeleteOrUpdateAdapter<TaxExemption>() {
    /**
     * Matches on taxExemptionId, which is bound again at index 4 as the WHERE key.
     */
    protected override fun createQuery(): String =
        "UPDATE `tax_exemption` SET `organizationID` = ?,`taxExemptionId` = ?,`taxExemptionCode` = ? WHERE `taxExemptionId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: TaxExemption) {
      statement.bindText(1, entity.organizationID)
      statement.bindText(2, entity.taxExemptionId)
      statement.bindText(3, entity.taxExemptionCode)
      statement.bindText(4, entity.taxExemptionId)
    }
  }

  /**
   * Insert half of the tax_treatment upsert; code is bound as a long.
   */
  private class TaxTreatmentInsertAdapter : EntityInsertAdapter<TaxTreatment>() {
    protected override fun createQuery(): String =
        "INSERT INTO `tax_treatment` (`organizationID`,`code`,`value`,`value_formatted`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: TaxTreatment) {
      statement.bindText(1, entity.organizationID)
      statement.bindLong(2, entity.code)
      statement.bindText(3, entity.value)
      statement.bindText(4, entity.valueFormatted)
    }
  }

  private class TaxTreatmentUpdateAdapter : EntityDeleteOrUpdateAdapter<TaxTreatment>() {
    protected override fun createQuery(): String =
        "UPDATE `tax_treatment` SET `organizationID` = ?,`code` = ?,`value` = ?,`value_formatted` = ? WHERE `code` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: TaxTreatment) {
      statement.bindText(1, entity.organizationID)
      statement.bindLong(2, entity.code)
      statement.bindText(3, entity.value)
      statement.bindText(4, entity.valueFormatted)
      statement.bindLong(5, entity.code)
    }
  }
}
