/*
 * Runs the address substring search and maps each result row into an AddressCache. It also turns a
 * text change in a custom field into a value for a callback. AddressSearchQuery is a function
 * object: AddressDaoImpl passes it to performSuspending, which calls it with a connection. It then
 * prepares the statement, binds its eight parameters, reads each row and closes the statement
 * before returning. CustomFieldValueListener is likewise a one-argument function; it builds a
 * field value through CustomFieldFactory and passes it on.
 */
package app.address3

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.form.events.CustomFieldFactory
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.invoice.address.dataclass.AddressCache

/**
 * Holds the three filter values. Implementing Function1 lets an instance be passed directly as the
 * block argument.
 */
class AddressSearchQuery(
    private val searchText: String,
    private val addressType: String?,
    private val organizationId: String
) : Function1<SQLiteConnection, List<AddressCache>> {
    override fun invoke(connection: SQLiteConnection): List<AddressCache> {
        // This is the same WHERE clause as AddressDao.searchAddresses, with the named parameters
        // turned into eight positional ? marks: six for searchText, then reportName, then
        // organizationID.
        val sql =
            "\n        SELECT * FROM Address \n        WHERE (attention LIKE '%' || ? || '%' OR\n              city LIKE '%' || ? || '%' OR\n              country LIKE '%' || ? || '%' OR\n              state LIKE '%' || ? || '%' OR\n              street2 LIKE '%' || ? || '%' OR\n              zip LIKE '%' || ? || '%') AND reportName = ? AND organizationID = ?\n    "
        val statement = connection.prepare(sql)
        try {
            // argIndex walks from 1 to 8 in step with the ? marks. The first six binds all take
            // searchText, so a search for "Main" tests each of attention, city, country, state,
            // street2 and zip against %Main%; a % or _ inside searchText acts as a LIKE wildcard.
            var argIndex = 1
            statement.bindText(argIndex, searchText)
            argIndex++
            statement.bindText(argIndex, searchText)
            argIndex++
            statement.bindText(argIndex, searchText)
            argIndex++
            statement.bindText(argIndex, searchText)
            argIndex++
            statement.bindText(argIndex, searchText)
            argIndex++
            statement.bindText(argIndex, searchText)
            argIndex++
            val _tmpReportName: String? = addressType
            // A null addressType is bound as SQL NULL at index 7, so reportName = NULL is never
            // true and the search returns an empty list.
            if (_tmpReportName == null) {
                statement.bindNull(argIndex)
            } else {
                statement.bindText(argIndex, _tmpReportName)
            }
            argIndex++
            statement.bindText(argIndex, organizationId)
            // Indexes are resolved by column name before stepping, since SELECT * does not fix the
            // order. A missing column throws here, before any row is read.
            val _columnIndexOfId = getColumnIndexOrThrow(stmt = statement, name = "id")
            val _columnIndexOfAddress =
                getColumnIndexOrThrow(stmt = statement, name = "address")
            val _columnIndexOfAddressId =
                getColumnIndexOrThrow(stmt = statement, name = "addressId")
            val _columnIndexOfAttention =
                getColumnIndexOrThrow(stmt = statement, name = "attention")
            val _columnIndexOfCity = getColumnIndexOrThrow(stmt = statement, name = "city")
            val _columnIndexOfCompanyName =
                getColumnIndexOrThrow(stmt = statement, name = "companyName")
            val _columnIndexOfCountry = getColumnIndexOrThrow(stmt = statement, name = "country")
            val _columnIndexOfCountryCode =
                getColumnIndexOrThrow(stmt = statement, name = "countryCode")
            val _columnIndexOfFax = getColumnIndexOrThrow(stmt = statement, name = "fax")
            val _columnIndexOfPhone = getColumnIndexOrThrow(stmt = statement, name = "phone")
            val _columnIndexOfState = getColumnIndexOrThrow(stmt = statement, name = "state")
            val _columnIndexOfStateCode =
                getColumnIndexOrThrow(stmt = statement, name = "stateCode")
            val _columnIndexOfStreet2 = getColumnIndexOrThrow(stmt = statement, name = "street2")
            val _columnIndexOfZip = getColumnIndexOrThrow(stmt = statement, name = "zip")
            val _columnIndexOfOrganizationID =
                getColumnIndexOrThrow(stmt = statement, name = "organizationID")
            val _columnIndexOfReportName =
                getColumnIndexOrThrow(stmt = statement, name = "reportName")
            val _columnIndexOfDeletedAddressId =
                getColumnIndexOrThrow(stmt = statement, name = "deletedAddressId")
            // Rows are collected in the order SQLite returns them; the query has no ORDER BY, so
            // that order is not specified.
            val _result = mutableListOf<AddressCache>()
            // Each step() moves to the next row and returns false after the last, so zero matches
            // leave the list empty.
            while (statement.step()) {
                val _item: AddressCache
                val _tmpId: Int
                _tmpId = statement.getLong(index = _columnIndexOfId).toInt()
                val _tmpAddress: String
                _tmpAddress = statement.getText(index = _columnIndexOfAddress)
                val _tmpAddressId: String
                _tmpAddressId = statement.getText(index = _columnIndexOfAddressId)
                val _tmpAttention: String
                _tmpAttention = statement.getText(index = _columnIndexOfAttention)
                val _tmpCity: String
                _tmpCity = statement.getText(index = _columnIndexOfCity)
                val _tmpCompanyName: String
                _tmpCompanyName = statement.getText(index = _columnIndexOfCompanyName)
                val _tmpCountry: String
                _tmpCountry = statement.getText(index = _columnIndexOfCountry)
                val _tmpCountryCode: String
                _tmpCountryCode = statement.getText(index = _columnIndexOfCountryCode)
                val _tmpFax: String
                _tmpFax = statement.getText(index = _columnIndexOfFax)
                val _tmpPhone: String
                _tmpPhone = statement.getText(index = _columnIndexOfPhone)
                val _tmpState: String
                _tmpState = statement.getText(index = _columnIndexOfState)
                val _tmpStateCode: String
                _tmpStateCode = statement.getText(index = _columnIndexOfStateCode)
                val _tmpStreet2: String
                _tmpStreet2 = statement.getText(index = _columnIndexOfStreet2)
                val _tmpZip: String
                _tmpZip = statement.getText(index = _columnIndexOfZip)
                val _tmpOrganizationID: String
                _tmpOrganizationID = statement.getText(index = _columnIndexOfOrganizationID)
                val _tmpReportName_1: String
                _tmpReportName_1 = statement.getText(index = _columnIndexOfReportName)
                // deletedAddressId is the only column checked with isNull; each other field is
                // read as non-null text.
                val _tmpDeletedAddressId: String?
                if (statement.isNull(index = _columnIndexOfDeletedAddressId)) {
                    _tmpDeletedAddressId = null
                } else {
                    _tmpDeletedAddressId = statement.getText(index = _columnIndexOfDeletedAddressId)
                }
                _item = AddressCache(
                    id = _tmpId,
                    address = _tmpAddress,
                    addressId = _tmpAddressId,
                    attention = _tmpAttention,
                    city = _tmpCity,
                    companyName = _tmpCompanyName,
                    country = _tmpCountry,
                    countryCode = _tmpCountryCode,
                    fax = _tmpFax,
                    phone = _tmpPhone,
                    state = _tmpState,
                    stateCode = _tmpStateCode,
                    street2 = _tmpStreet2,
                    zip = _tmpZip,
                    organizationID = _tmpOrganizationID,
                    reportName = _tmpReportName_1,
                    deletedAddressId = _tmpDeletedAddressId
                )
                _result.add(element = _item)
            }
            // Returning inside try still runs the finally block, so the statement is closed before
            // the list reaches the caller.
            return _result
        } finally {
            // Closing in finally also releases the statement when a bind, a column lookup or a
            // read throws.
            statement.close()
        }
    }
}

// Wraps a changed custom field value and hands it to the listener
class CustomFieldValueListener(
    private val onValueChange: (Any?) -> Unit,
    private val fieldId: String,
    private val dataType: CustomFieldDataType
) : Function1<String, Unit> {
    /**
     * Each new text value is passed with the stored fieldId and dataType to
     * CustomFieldFactory.create. Whatever that returns goes to onValueChange, so the callback
     * receives the built value rather than the raw string.
     */
    override fun invoke(newValue: String) {
        onValueChange(CustomFieldFactory.create(fieldId, newValue, dataType))
    }
}
