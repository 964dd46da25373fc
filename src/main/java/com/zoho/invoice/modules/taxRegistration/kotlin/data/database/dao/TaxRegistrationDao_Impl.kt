/*
 * Implements TaxRegistrationDao on a RoomDatabase. Reads go through Room's createFlow with
 * OrgStatementFunction, and writes run through performSuspending or
 * performInTransactionSuspending. The upsert adapter pairs an INSERT and an UPDATE that bind the
 * same thirteen columns in the same order. Room's upsert tries the insert and, when it hits a
 * uniqueness conflict, runs the update keyed on tax_registration_id. refreshRegistrations runs the
 * interface's own body inside a transaction so that its delete and upsert commit together.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import entity.TaxRegistrationEntity
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class TaxRegistrationDao_Impl(
  __db: RoomDatabase,
) : TaxRegistrationDao {
  /**
   * Every method below uses this handle, and each call gets its connection from it through
   * createFlow or a perform helper.
   */
  public val __db: RoomDatabase = __db

  /**
   * Built once for each DAO instance and reused on every upsert call; each of the two nested
   * adapters must bind values in the column order of its own query.
   */
  public val __upsertAdapterOfTaxRegistrationEntity: EntityUpsertAdapter<TaxRegistrationEntity> =
      EntityUpsertAdapter<TaxRegistrationEntity>(object : EntityInsertAdapter<TaxRegistrationEntity>() {
    public override fun createQuery(): String =
        "INSERT INTO `tax_registration` (`organizationID`,`tax_registration_id`,`jurisdiction`,`type`,`type_formatted`,`tax_reg_no`,`tax_reg_label`,`tax_registered_date`,`tax_registered_date_formatted`,`is_tax_registered`,`tax_deregistered_date`,`tax_deregistered_date_formatted`,`tax_reg_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: TaxRegistrationEntity) {
        // Placeholder positions follow the column list in createQuery, from 1 organizationID and 2
        // tax_registration_id up to 13 tax_reg_status; the two key columns are bound directly,
        // while each nullable field binds NULL when it is absent.
        var _argIndex = 1
        statement.bindText(_argIndex, entity.organizationID)
        _argIndex = 2
        statement.bindText(_argIndex, entity.taxRegistrationId)
        _argIndex = 3
        val _tmpJurisdiction: String? = entity.jurisdiction
        if (_tmpJurisdiction == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpJurisdiction)
        }
        _argIndex = 4
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpType)
        }
        _argIndex = 5
        val _tmpTypeFormatted: String? = entity.typeFormatted
        if (_tmpTypeFormatted == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTypeFormatted)
        }
        _argIndex = 6
        val _tmpTaxRegNo: String? = entity.taxRegNo
        if (_tmpTaxRegNo == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTaxRegNo)
        }
        _argIndex = 7
        val _tmpTaxRegLabel: String? = entity.taxRegLabel
        if (_tmpTaxRegLabel == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTaxRegLabel)
        }
        _argIndex = 8
        val _tmpTaxRegisteredDate: String? = entity.taxRegisteredDate
        if (_tmpTaxRegisteredDate == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTaxRegisteredDate)
        }
        _argIndex = 9
        val _tmpTaxRegisteredDateFormatted: String? = entity.taxRegisteredDateFormatted
        if (_tmpTaxRegisteredDateFormatted == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTaxRegisteredDateFormatted)
        }
        _argIndex = 10
        // Booleans are stored as integers: true binds 1, false binds 0 and a null flag binds SQL
        // NULL, which matches the read side, where any non-zero value is true.
        val _tmp: Int? = entity.isTaxRegistered?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindLong(_argIndex, _tmp.toLong())
        }
        _argIndex = 11
        val _tmpTaxDeregisteredDate: String? = entity.taxDeregisteredDate
        if (_tmpTaxDeregisteredDate == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTaxDeregisteredDate)
        }
        _argIndex = 12
        val _tmpTaxDeregisteredDateFormatted: String? = entity.taxDeregisteredDateFormatted
        if (_tmpTaxDeregisteredDateFormatted == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTaxDeregisteredDateFormatted)
        }
        _argIndex = 13
        val _tmpTaxRegStatus: String? = entity.taxRegStatus
        if (_tmpTaxRegStatus == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTaxRegStatus)
        }
    }
  },
      object : EntityDeleteOrUpdateAdapter<TaxRegistrationEntity>() {
    // Used when the insert conflicts: every column is rewritten, tax_registration_id included, in
    // the row whose tax_registration_id equals the entity's.
    protected override fun createQuery(): String =
        "UPDATE `tax_registration` SET `organizationID` = ?,`tax_registration_id` = ?,`jurisdiction` = ?,`type` = ?,`type_formatted` = ?,`tax_reg_no` = ?,`tax_reg_label` = ?,`tax_registered_date` = ?,`tax_registered_date_formatted` = ?,`is_tax_registered` = ?,`tax_deregistered_date` = ?,`tax_deregistered_date_formatted` = ?,`tax_reg_status` = ? WHERE `tax_registration_id` = ?"

    // Binds the same thirteen values as the insert adapter at positions 1 to 13, then a fourteenth
    // value for the WHERE clause.
    protected override fun bind(statement: SQLiteStatement, entity: TaxRegistrationEntity) {
        var _argIndex = 1
        statement.bindText(_argIndex, entity.organizationID)
        _argIndex = 2
        statement.bindText(_argIndex, entity.taxRegistrationId)
        _argIndex = 3
        val _tmpJurisdiction: String? = entity.jurisdiction
        if (_tmpJurisdiction == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpJurisdiction)
        }
        _argIndex = 4
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpType)
        }
        _argIndex = 5
        val _tmpTypeFormatted: String? = entity.typeFormatted
        if (_tmpTypeFormatted == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTypeFormatted)
        }
        _argIndex = 6
        val _tmpTaxRegNo: String? = entity.taxRegNo
        if (_tmpTaxRegNo == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTaxRegNo)
        }
        _argIndex = 7
        val _tmpTaxRegLabel: String? = entity.taxRegLabel
        if (_tmpTaxRegLabel == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTaxRegLabel)
        }
        _argIndex = 8
        val _tmpTaxRegisteredDate: String? = entity.taxRegisteredDate
        if (_tmpTaxRegisteredDate == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTaxRegisteredDate)
        }
        _argIndex = 9
        val _tmpTaxRegisteredDateFormatted: String? = entity.taxRegisteredDateFormatted
        if (_tmpTaxRegisteredDateFormatted == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTaxRegisteredDateFormatted)
        }
        _argIndex = 10
        val _tmp: Int? = entity.isTaxRegistered?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindLong(_argIndex, _tmp.toLong())
        }
        _argIndex = 11
        val _tmpTaxDeregisteredDate: String? = entity.taxDeregisteredDate
        if (_tmpTaxDeregisteredDate == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTaxDeregisteredDate)
        }
        _argIndex = 12
        val _tmpTaxDeregisteredDateFormatted: String? = entity.taxDeregisteredDateFormatted
        if (_tmpTaxDeregisteredDateFormatted == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTaxDeregisteredDateFormatted)
        }
        _argIndex = 13
        val _tmpTaxRegStatus: String? = entity.taxRegStatus
        if (_tmpTaxRegStatus == null) {
            statement.bindNull(_argIndex)
        } else {
            statement.bindText(_argIndex, _tmpTaxRegStatus)
        }
        // Position 14 is the WHERE key; because taxRegistrationId is bound here and also at
        // position 2, the update targets the same id it writes, so the key never changes.
        _argIndex = 14
        statement.bindText(_argIndex, entity.taxRegistrationId)
    }
  })

  public override fun getRegistrations(orgId: String): Flow<List<TaxRegistrationEntity>> {
    // false means the query runs outside a transaction, and the table list makes the flow run the
    // query again and emit a fresh list whenever tax_registration changes; index 0 selects the
    // SELECT branch of OrgStatementFunction, and the cast matches the list that branch returns.
    return createFlow(__db, false, arrayOf("tax_registration"), OrgStatementFunction(orgId ,0)) as Flow<List<TaxRegistrationEntity>>
  }

  public override suspend fun upsertRegistrations(registrations: List<TaxRegistrationEntity>) {
    // Runs as a write inside a transaction, so the whole list is stored together or not at all; an
    // empty list writes nothing.
    performSuspending(__db, false, true, { _connection ->
        __upsertAdapterOfTaxRegistrationEntity.upsert(_connection, registrations)
    })
  }

  public override suspend fun refreshRegistrations(orgId: String,
      rows: ArrayList<TaxRegistrationEntity>) {
    // Runs the interface's default body, the delete and then the upsert, inside one transaction so
    // that both writes commit or roll back together.
    performInTransactionSuspending(__db, {
      super@TaxRegistrationDao_Impl.refreshRegistrations(orgId, rows)
    })
  }

  public override suspend fun deleteRegistrations(orgId: String) {
    performSuspending(__db, false, true, { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM tax_registration WHERE organizationID = ?")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, orgId)
          // One step runs the delete; no count of removed rows is returned, and an organization
          // with no rows is not an error.
          _stmt.step()
        } finally {
          _stmt.close()
        }
    })
  }
}
