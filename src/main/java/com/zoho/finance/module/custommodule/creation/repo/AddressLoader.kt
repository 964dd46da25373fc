/*
 * Turns one of two inputs into data for a report within an organization, using the mode that each
 * secondary constructor fixes. Built with a header state flow, it maps a PageResponse into
 * LookupEntityItems and publishes the response headers to that flow. Built with an address id, it
 * reads the Address rows for the report and organization from an SQLite connection. Both paths run
 * only through invoke, which casts its untyped input to the type the mode expects, so callers must
 * pass the input that matches the constructor they used.
 */
package com.zoho.finance.module.custommodule.creation.repo

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zoho.finance.module.custommodule.common.paging.LookupEntityItem
import com.zoho.invoice.address.dataclass.AddressCache
import kotlinx.coroutines.flow.MutableStateFlow
import ui.grid.state.HeaderItem
import ui.grid.state.PageResponse

/**
 * The primary constructor is private, so mode is only ever 0 or 1, and payload holds what that
 * mode reads: the header flow for 0 and the nullable address id for 1.
 */
class AddressLoader private constructor(
    val mode: Int,
    val reportName: String,
    val organizationId: String,
    val payload: Any?
): (Any?) -> Any? {
    /**
     * Mode 0 expects a PageResponse and any other mode an SQLiteConnection; an input of another
     * type, or null, makes the cast throw instead of returning a result.
     */
    override fun invoke(input: Any?): Any {
        return if (mode == 0) {
            loadLookupItems(input as PageResponse)
        } else {
            loadAddresses(input as SQLiteConnection)
        }
    }

    /**
     * Fixes mode 0 and stores the flow as payload, so each invoke maps a paged response and writes
     * its headers into this flow.
     */
    constructor(
        stateFlow: MutableStateFlow<List<HeaderItem>?>,
        reportName: String,
        organizationId: String
    ): this(0, reportName, organizationId, stateFlow)

    /**
     * Fixes mode 1 and stores the address id, which may be null, as payload for the ordering
     * clause of the address query.
     */
    constructor(
        reportName: String,
        organizationId: String,
        addressId: String?
    ): this(1, reportName, organizationId, addressId)

        /**
         * Get the addresses of a particular report and an organizationId,
         * the one matching the given addressId first
         * @param connection Used to do query operations
         * @return All the matching addresses
         */
        private fun loadAddresses(connection: SQLiteConnection): List<AddressCache> {
            // Rows whose addressId matches come first, then all rows by addressId; for ids a, b
            // and c with b given, the order is b, a, c. A NULL id never equals anything in SQL, so
            // every row takes the ELSE branch and the order is plain addressId.
            val sql = "\n    SELECT * \n    FROM Address \n    WHERE reportName = ? AND organizationID = ?\n    ORDER BY \n        CASE WHEN addressId = ? THEN 0 ELSE 1 END, \n        addressId\n    "
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, reportName)
                statement.bindText(2, organizationId)
                // The as? cast yields null when payload holds no String, and binding NULL then
                // keeps the query valid with no row preferred.
                val addressId = payload as? String
                if (addressId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, addressId)
                }
                // Column positions are looked up once before stepping, so each row reads by index;
                // a missing column throws here before any row is read.
                val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfAddress = getColumnIndexOrThrow(statement, "address")
                val _columnIndexOfAddressId = getColumnIndexOrThrow(statement, "addressId")
                val _columnIndexOfAttention = getColumnIndexOrThrow(statement, "attention")
                val _columnIndexOfCity = getColumnIndexOrThrow(statement, "city")
                val _columnIndexOfCompanyName = getColumnIndexOrThrow(statement, "companyName")
                val _columnIndexOfCountry = getColumnIndexOrThrow(statement, "country")
                val _columnIndexOfCountryCode = getColumnIndexOrThrow(statement, "countryCode")
                val _columnIndexOfFax = getColumnIndexOrThrow(statement, "fax")
                val _columnIndexOfPhone = getColumnIndexOrThrow(statement, "phone")
                val _columnIndexOfState = getColumnIndexOrThrow(statement, "state")
                val _columnIndexOfStateCode = getColumnIndexOrThrow(statement, "stateCode")
                val _columnIndexOfStreet2 = getColumnIndexOrThrow(statement, "street2")
                val _columnIndexOfZip = getColumnIndexOrThrow(statement, "zip")
                val _columnIndexOfOrganizationID = getColumnIndexOrThrow(statement, "organizationID")
                val _columnIndexOfReportName = getColumnIndexOrThrow(statement, "reportName")
                val _columnIndexOfDeletedAddressId =
                    getColumnIndexOrThrow(statement, "deletedAddressId")
                val _result = mutableListOf<AddressCache>()
                while (statement.step()) {
                    val _item: AddressCache
                    val _tmpId: Int
                    // The stored integer is narrowed to Int to fit the first AddressCache
                    // parameter.
                    _tmpId = statement.getLong(_columnIndexOfId).toInt()
                    val _tmpAddress: String
                    // These columns are read straight into non-null locals; only deletedAddressId
                    // below is checked for NULL first.
                    _tmpAddress = statement.getText(_columnIndexOfAddress)
                    val _tmpAddressId: String
                    _tmpAddressId = statement.getText(_columnIndexOfAddressId)
                    val _tmpAttention: String
                    _tmpAttention = statement.getText(_columnIndexOfAttention)
                    val _tmpCity: String
                    _tmpCity = statement.getText(_columnIndexOfCity)
                    val _tmpCompanyName: String
                    _tmpCompanyName = statement.getText(_columnIndexOfCompanyName)
                    val _tmpCountry: String
                    _tmpCountry = statement.getText(_columnIndexOfCountry)
                    val _tmpCountryCode: String
                    _tmpCountryCode = statement.getText(_columnIndexOfCountryCode)
                    val _tmpFax: String
                    _tmpFax = statement.getText(_columnIndexOfFax)
                    val _tmpPhone: String
                    _tmpPhone = statement.getText(_columnIndexOfPhone)
                    val _tmpState: String
                    _tmpState = statement.getText(_columnIndexOfState)
                    val _tmpStateCode: String
                    _tmpStateCode = statement.getText(_columnIndexOfStateCode)
                    val _tmpStreet2: String
                    _tmpStreet2 = statement.getText(_columnIndexOfStreet2)
                    val _tmpZip: String
                    _tmpZip = statement.getText(_columnIndexOfZip)
                    val _tmpOrganizationID: String
                    _tmpOrganizationID = statement.getText(_columnIndexOfOrganizationID)
                    val _tmpReportName: String
                    _tmpReportName = statement.getText(_columnIndexOfReportName)
                    val _tmpDeletedAddressId: String?
                    if (statement.isNull(_columnIndexOfDeletedAddressId)) {
                        _tmpDeletedAddressId = null
                    } else {
                        _tmpDeletedAddressId = statement.getText(_columnIndexOfDeletedAddressId)
                    }
                    // Arguments are positional, so their order must follow the AddressCache
                    // constructor's parameter order.
                    _item = AddressCache(
                        _tmpId,
                        _tmpAddress,
                        _tmpAddressId,
                        _tmpAttention,
                        _tmpCity,
                        _tmpCompanyName,
                        _tmpCountry,
                        _tmpCountryCode,
                        _tmpFax,
                        _tmpPhone,
                        _tmpState,
                        _tmpStateCode,
                        _tmpStreet2,
                        _tmpZip,
                        _tmpOrganizationID,
                        _tmpReportName,
                        _tmpDeletedAddressId
                    )
                    _result.add(_item)
                }
                return _result
            } finally {
                // Closing in finally releases the prepared statement whether the loop finishes or
                // a read throws.
                statement.close()
            }
        }

        /**
         * Publish the headers of the PageResponse and convert its items to LookupEntityItems
         * @param response The paged response
         * @return List of all LookupEntityItems that have an id
         */
        private fun loadLookupItems(response: PageResponse): List<LookupEntityItem> {
            // The unchecked cast holds because only the mode 0 constructor reaches this method,
            // and that constructor stores a header flow as payload. A null header list is
            // published as an empty list, so collectors see a list after every response.
            @Suppress("UNCHECKED_CAST")
            (payload as MutableStateFlow<List<HeaderItem>?>).value = response.headers ?: emptyList()
            // The name comes from the field whose key is reportName, with an empty string when
            // that field is absent. organizationId is passed as entityType. A null items list
            // yields an empty list.
            return response.items?.mapNotNull { json ->
                val id = json.get("id")?.asString
                if (id != null) {
                    val name = json.get(reportName)?.asString ?: ""
                    LookupEntityItem(
                        id = id,
                        name = name,
                        entityType = organizationId,
                        payloadJson = json.toString()
                    )
                } else null
            } ?: emptyList()
        }

    }
