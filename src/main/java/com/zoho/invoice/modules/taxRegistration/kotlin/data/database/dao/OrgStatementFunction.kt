/*
 * Bundles three separate operations behind one function object, picked by caseIndex and all using
 * the single argument string. Case 0 reads the tax_registration rows of the organization whose id
 * is in argument, sorted by type, into a list of TaxRegistrationEntity. Case 1 is a predicate over
 * a ContactPerson. Any other index deletes matching custom_module_records rows. The input p must
 * be a SQLiteConnection for case 0 and the delete, and a ContactPerson for case 1, or the cast
 * throws ClassCastException; TaxRegistrationDao_Impl.getRegistrations passes index 0 to Room's
 * createFlow.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.model.contact.ContactPerson
import entity.TaxRegistrationEntity

// caseIndex selects the operation: 0 loads the tax registrations of an organization,
// 1 matches a contact person id, anything else deletes the custom module records of a module.
@Suppress("UNCHECKED_CAST")
class OrgStatementFunction (
  private val argument: String,
  private val caseIndex: Int,
) : (Any?) -> Any? {
  /**
   * The declared result is Any?, so the caller must cast it: a MutableList for 0, a Boolean for 1
   * and Unit otherwise.
   */
  override fun invoke(p: Any?) = when(caseIndex) {
    0 -> run {
        val _stmt = p as SQLiteConnection
    // use closes the prepared statement when the block ends, including when a column lookup or a
    // read throws.
    _stmt.prepare("""
        SELECT *
        FROM tax_registration
        WHERE organizationID = ?
        ORDER BY type ASC
        """).use {
        // Parameters are 1-based, so index 1 binds argument to the single organizationID
        // placeholder.
        var _argIndex = 1
        it.bindText(_argIndex, argument)
        // Each column position is looked up by name once, before stepping, and
        // getColumnIndexOrThrow throws if the result set lacks that column, so a renamed column
        // fails here instead of reading the wrong field.
        val _columnIndexOfOrganizationID: Int =
          getColumnIndexOrThrow(it, "organizationID")
        val _columnIndexOfTaxRegistrationId: Int =
          getColumnIndexOrThrow(it, "tax_registration_id")
        val _columnIndexOfJurisdiction: Int =
          getColumnIndexOrThrow(it, "jurisdiction")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(it, "type")
        val _columnIndexOfTypeFormatted: Int =
          getColumnIndexOrThrow(it, "type_formatted")
        val _columnIndexOfTaxRegNo: Int = getColumnIndexOrThrow(it, "tax_reg_no")
        val _columnIndexOfTaxRegLabel: Int = getColumnIndexOrThrow(it, "tax_reg_label")
        val _columnIndexOfTaxRegisteredDate: Int =
          getColumnIndexOrThrow(it, "tax_registered_date")
        val _columnIndexOfTaxRegisteredDateFormatted: Int =
          getColumnIndexOrThrow(it, "tax_registered_date_formatted")
        val _columnIndexOfIsTaxRegistered: Int =
          getColumnIndexOrThrow(it, "is_tax_registered")
        val _columnIndexOfTaxDeregisteredDate: Int =
          getColumnIndexOrThrow(it, "tax_deregistered_date")
        val _columnIndexOfTaxDeregisteredDateFormatted: Int =
          getColumnIndexOrThrow(it, "tax_deregistered_date_formatted")
        val _columnIndexOfTaxRegStatus: Int =
          getColumnIndexOrThrow(it, "tax_reg_status")
        val _result: MutableList<TaxRegistrationEntity> = mutableListOf()
        // Each step moves to the next row; for an organization with no rows the loop never runs
        // and an empty list is returned.
        while (it.step()) {
          val _item: TaxRegistrationEntity
          val _tmpOrganizationID: String
          // organizationID and tax_registration_id are read with no null check, unlike the columns
          // below, which map SQL NULL to a Kotlin null.
          _tmpOrganizationID = it.getText(_columnIndexOfOrganizationID)
          val _tmpTaxRegistrationId: String
          _tmpTaxRegistrationId = it.getText(_columnIndexOfTaxRegistrationId)
          val _tmpJurisdiction: String?
          if (it.isNull(_columnIndexOfJurisdiction)) {
            _tmpJurisdiction = null
          } else {
            _tmpJurisdiction = it.getText(_columnIndexOfJurisdiction)
          }
          val _tmpType: String?
          if (it.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = it.getText(_columnIndexOfType)
          }
          val _tmpTypeFormatted: String?
          if (it.isNull(_columnIndexOfTypeFormatted)) {
            _tmpTypeFormatted = null
          } else {
            _tmpTypeFormatted = it.getText(_columnIndexOfTypeFormatted)
          }
          val _tmpTaxRegNo: String?
          if (it.isNull(_columnIndexOfTaxRegNo)) {
            _tmpTaxRegNo = null
          } else {
            _tmpTaxRegNo = it.getText(_columnIndexOfTaxRegNo)
          }
          val _tmpTaxRegLabel: String?
          if (it.isNull(_columnIndexOfTaxRegLabel)) {
            _tmpTaxRegLabel = null
          } else {
            _tmpTaxRegLabel = it.getText(_columnIndexOfTaxRegLabel)
          }
          val _tmpTaxRegisteredDate: String?
          if (it.isNull(_columnIndexOfTaxRegisteredDate)) {
            _tmpTaxRegisteredDate = null
          } else {
            _tmpTaxRegisteredDate = it.getText(_columnIndexOfTaxRegisteredDate)
          }
          val _tmpTaxRegisteredDateFormatted: String?
          if (it.isNull(_columnIndexOfTaxRegisteredDateFormatted)) {
            _tmpTaxRegisteredDateFormatted = null
          } else {
            _tmpTaxRegisteredDateFormatted = it.getText(_columnIndexOfTaxRegisteredDateFormatted)
          }
          val _tmpIsTaxRegistered: Boolean?
          val _tmp: Int?
          if (it.isNull(_columnIndexOfIsTaxRegistered)) {
            _tmp = null
          } else {
            // The flag is stored as an integer and narrowed to Int before the conversion.
            _tmp = it.getLong(_columnIndexOfIsTaxRegistered).toInt()
          }
          // Any non-zero value becomes true: 1 gives true, 0 gives false, and NULL stays null
          // instead of defaulting to false.
          _tmpIsTaxRegistered = _tmp?.let { it != 0 }
          val _tmpTaxDeregisteredDate: String?
          if (it.isNull(_columnIndexOfTaxDeregisteredDate)) {
            _tmpTaxDeregisteredDate = null
          } else {
            _tmpTaxDeregisteredDate = it.getText(_columnIndexOfTaxDeregisteredDate)
          }
          val _tmpTaxDeregisteredDateFormatted: String?
          if (it.isNull(_columnIndexOfTaxDeregisteredDateFormatted)) {
            _tmpTaxDeregisteredDateFormatted = null
          } else {
            _tmpTaxDeregisteredDateFormatted =
                it.getText(_columnIndexOfTaxDeregisteredDateFormatted)
          }
          val _tmpTaxRegStatus: String?
          if (it.isNull(_columnIndexOfTaxRegStatus)) {
            _tmpTaxRegStatus = null
          } else {
            _tmpTaxRegStatus = it.getText(_columnIndexOfTaxRegStatus)
          }
          // The arguments are positional and must follow the constructor's parameter order, which
          // here matches the thirteen columns of the insert query in TaxRegistrationDao_Impl.
          _item = TaxRegistrationEntity(_tmpOrganizationID,_tmpTaxRegistrationId,_tmpJurisdiction,_tmpType,_tmpTypeFormatted,_tmpTaxRegNo,_tmpTaxRegLabel,_tmpTaxRegisteredDate,_tmpTaxRegisteredDateFormatted,_tmpIsTaxRegistered,_tmpTaxDeregisteredDate,_tmpTaxDeregisteredDateFormatted,_tmpTaxRegStatus)
          _result.add(_item)
        }
        _result
      }
    }
    // Works on a ContactPerson, not a connection, and returns true only when contact_person_id
    // equals argument exactly.
    1 -> run {
        val it = p as ContactPerson
            it.contact_person_id == this.argument
    }
    else -> run {
        val _stmt = p as SQLiteConnection
    // A single step runs the delete; no row count comes back, and zero matching rows is not an
    // error.
    _stmt.prepare("DELETE FROM custom_module_records WHERE moduleApiName = ?").use {
        var _argIndex = 1
        it.bindText(_argIndex, argument)
        it.step()
        Unit
      }
    }
  }
}
