/*
 * With kind 0 it runs a SELECT on expense_account through the SQLiteConnection passed to invoke
 * and returns the rows for the organization in key as ExpenseAccountEntity objects. With any other
 * kind it acts as a predicate that takes a ContactPerson and reports whether its contact_person_id
 * equals key. So key is an organization id in one case and a contact person id in the other, and
 * the kind fixed at construction decides which cast invoke applies to its input.
 */
package app.billing.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.invoice.model.contact.ContactPerson
import app.billing.model.ExpenseAccountEntity

// kind 0 loads the expense accounts of an organization, any other kind matches a contact person by id.
class ExpenseAccountQuery(
    val key: String,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Only 0 selects the query, and every other kind, negative ones included, takes the
        // predicate branch.
        return when (kind) {
            0 -> {
                val _cxn = input as SQLiteConnection
                val _stmt: SQLiteStatement = _cxn.prepare("""
        SELECT *
        FROM expense_account
        WHERE organizationID = ?
        """)
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, key)
                    // Column positions are looked up once before the loop and reused for every
                    // row, and a missing column throws here.
                    val _columnIndexOfOrganizationID: Int = getColumnIndexOrThrow(_stmt, "organizationID")
                    val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
                    val _columnIndexOfAccountName: Int = getColumnIndexOrThrow(_stmt, "account_name")
                    val _columnIndexOfAccountType: Int = getColumnIndexOrThrow(_stmt, "account_type")
                    val _columnIndexOfAccountTypeFormatted: Int = getColumnIndexOrThrow(_stmt, "account_type_formatted")
                    val _columnIndexOfDisableTax: Int = getColumnIndexOrThrow(_stmt, "disable_tax")
                    val _columnIndexOfIsMileage: Int = getColumnIndexOrThrow(_stmt, "is_mileage")
                    val _result: MutableList<ExpenseAccountEntity> = mutableListOf()
                    // Each step advances one row, and the list stays empty, never null, when the
                    // organization has no accounts.
                    while (_stmt.step()) {
                        val _item: ExpenseAccountEntity
                        val _tmpOrganizationID: String
                        _tmpOrganizationID = _stmt.getText(_columnIndexOfOrganizationID)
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
                        // SQLite has no boolean type, so the flag is stored as an integer: 0 reads
                        // as false and any other value, for example 1 or 5, reads as true.
                        _tmp = _stmt.getLong(_columnIndexOfDisableTax).toInt()
                        _tmpDisableTax = _tmp != 0
                        val _tmpIsMileage: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsMileage).toInt()
                        _tmpIsMileage = _tmp_1 != 0
                        _item = ExpenseAccountEntity(_tmpOrganizationID,_tmpAccountId,_tmpAccountName,_tmpAccountType,_tmpAccountTypeFormatted,_tmpDisableTax,_tmpIsMileage)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            else -> run {
                val `it` = input as ContactPerson
                // Kotlin == makes the result a Boolean, and an id that is null compares unequal to
                // key.
                `it`.contact_person_id == key
            }
        }
    }
}
