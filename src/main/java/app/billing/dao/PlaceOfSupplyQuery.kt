/*
 * Reads every place_of_supply row whose organizationID equals key through the SQLiteConnection
 * passed to invoke. key is bound as text to the query's single placeholder. The rows are returned
 * as a list of PlaceOfSupplyEntity, which is empty when none match.
 */
package app.billing.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.billing.model.PlaceOfSupplyEntity

// kind 0 loads the places of supply of an organization (the card reader registry kind, the payment
// library's own internals, is not kept).
class PlaceOfSupplyQuery(
    val key: String,
    val kind: Int,
) : (Any?) -> Any? {
    /** Kind 0 needs a SQLiteConnection. */
    override fun invoke(input: Any?): Any? {
        // The when has only an else branch, so kind is never checked and every value runs this
        // query.
        return when (kind) {
            else -> {
                val _cxn = input as SQLiteConnection
                val _stmt: SQLiteStatement = _cxn.prepare("""
        SELECT *
        FROM place_of_supply
        WHERE organizationID = ?
        """)
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, key)
                    // Column positions are resolved once before the loop, and any missing column
                    // throws before rows are read.
                    val _columnIndexOfOrganizationID: Int = getColumnIndexOrThrow(_stmt, "organizationID")
                    val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
                    val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                    val _result: MutableList<PlaceOfSupplyEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: PlaceOfSupplyEntity
                        val _tmpOrganizationID: String
                        _tmpOrganizationID = _stmt.getText(_columnIndexOfOrganizationID)
                        val _tmpCountryCode: String
                        _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                        val _tmpCountry: String?
                        if (_stmt.isNull(_columnIndexOfCountry)) {
                            _tmpCountry = null
                        } else {
                            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                        }
                        _item = PlaceOfSupplyEntity(_tmpOrganizationID,_tmpCountryCode,_tmpCountry)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // The statement is closed both on normal return and when an exception is
                    // thrown.
                    _stmt.close()
                }
            }
        }
    }
}
