/*
 * Serves data for one organization in one of two ways, chosen by the mode passed to the
 * constructor. With mode 0, invoke maps a PagedResponse of autocomplete objects into
 * LookupEntityItems. With any other mode, it reads that organization's rows from
 * EWayBillLineItemTable over an SQLite connection. The two paths share only organizationId, which
 * tags lookup items as their entityType and filters the table query.
 */
package com.zoho.finance.module.custommodule.creation.repo

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.finance.module.custommodule.common.paging.LookupEntityItem
import com.zoho.finance.module.custommodule.creation.model.LookupAutocompleteObject
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem
import ui.grid.state.PagedResponse

/**
 * mode is taken as given: 0 selects the response path and every other value selects the database
 * path.
 */
class LineItemLookup(
    val organizationId: String,
    val mode: Int
): (Any?) -> Any? {
    /**
     * The input is cast to the type the mode needs; passing a connection in mode 0, or a response
     * in any other mode, makes the cast throw.
     */
    override fun invoke(input: Any?): Any? {
        return if (mode == 0) {
            loadLookupItems(input as PagedResponse)
        } else {
            loadLineItems(input as SQLiteConnection)
        }
    }

    /**
     * Convert the PagedResponse to a LookupEntityItem
     * @param response The paged response
     * @return List of all the LookupEntityItem
     */
    private fun loadLookupItems(response: PagedResponse): List<LookupEntityItem> {
        // Every item is kept, even one with no id, which then gets an empty id. The id falls back
        // from entityId to id, and the name from entityNumber to text. For example, an item with
        // entityId null, id 42, entityNumber null and text Pen becomes id 42, name Pen.
        // payloadJson is always empty, and a null items list gives an empty list.
        return response.items?.map { item: LookupAutocompleteObject ->

            LookupEntityItem(
                id = item.entityId ?: item.id ?: "",
                name = item.entityNumber ?: item.text ?: "",
                entityType = organizationId,
                payloadJson = ""
            )
        } ?: emptyList()
    }

        /**
         * Get the line items that are related to a particular organization
         * @param connection Used to do query operations
         * @return List of the line items
         */
        private fun loadLineItems(connection: SQLiteConnection): List<EWayBillLineItem> {
            // No ORDER BY is given, so rows come in whatever order SQLite returns them.
            val _sql: String =
                "SELECT * FROM EWayBillLineItemTable WHERE organizationID = ?"
            val _statement: SQLiteStatement = connection.prepare(_sql)
            try {
                // The only placeholder is bound at index 1, since SQLite parameter indices start
                // at 1.
                var _argIndex: Int = 1
                _statement.bindText(_argIndex, organizationId)
                // Column positions are resolved once before the loop; a missing column throws
                // before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_statement, "id")
                val _columnIndexOfLineItemId: Int = getColumnIndexOrThrow(_statement, "lineItemId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_statement, "name")
                val _columnIndexOfRateFormatted: Int =
                    getColumnIndexOrThrow(_statement, "rateFormatted")
                val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_statement, "quantity")
                val _columnIndexOfHsnOrSac: Int = getColumnIndexOrThrow(_statement, "hsnOrSac")
                val _columnIndexOfItemTotalFormatted: Int =
                    getColumnIndexOrThrow(_statement, "itemTotalFormatted")
                val _columnIndexOfOrganizationID: Int =
                    getColumnIndexOrThrow(_statement, "organizationID")
                val _columnIndexOfEWayBillId: Int = getColumnIndexOrThrow(_statement, "eWayBillId")
                val _result: MutableList<EWayBillLineItem> = ArrayList<EWayBillLineItem>()
                // An empty table, or no row for the organization, leaves the list empty.
                while (_statement.step()) {
                    val _item: EWayBillLineItem
                    val _tmpId: Int
                    // Only id is read without a NULL check and is narrowed from the stored long to
                    // Int; every other column is checked with isNull and kept as null when NULL.
                    _tmpId = _statement.getLong(_columnIndexOfId).toInt()
                    val _tmpLineItemId: String?
                    if (_statement.isNull(_columnIndexOfLineItemId)) {
                        _tmpLineItemId = null
                    } else {
                        _tmpLineItemId = _statement.getText(_columnIndexOfLineItemId)
                    }
                    val _tmpName: String?
                    if (_statement.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _statement.getText(_columnIndexOfName)
                    }
                    val _tmpRateFormatted: String?
                    if (_statement.isNull(_columnIndexOfRateFormatted)) {
                        _tmpRateFormatted = null
                    } else {
                        _tmpRateFormatted = _statement.getText(_columnIndexOfRateFormatted)
                    }
                    val _tmpQuantity: Double?
                    if (_statement.isNull(_columnIndexOfQuantity)) {
                        _tmpQuantity = null
                    } else {
                        // quantity is read as a floating value, so a stored integer comes back as
                        // a Double.
                        _tmpQuantity = _statement.getDouble(_columnIndexOfQuantity)
                    }
                    val _tmpHsnOrSac: String?
                    if (_statement.isNull(_columnIndexOfHsnOrSac)) {
                        _tmpHsnOrSac = null
                    } else {
                        _tmpHsnOrSac = _statement.getText(_columnIndexOfHsnOrSac)
                    }
                    val _tmpItemTotalFormatted: String?
                    if (_statement.isNull(_columnIndexOfItemTotalFormatted)) {
                        _tmpItemTotalFormatted = null
                    } else {
                        _tmpItemTotalFormatted = _statement.getText(_columnIndexOfItemTotalFormatted)
                    }
                    val _tmpOrganizationID: String?
                    if (_statement.isNull(_columnIndexOfOrganizationID)) {
                        _tmpOrganizationID = null
                    } else {
                        _tmpOrganizationID = _statement.getText(_columnIndexOfOrganizationID)
                    }
                    val _tmpEWayBillId: String?
                    if (_statement.isNull(_columnIndexOfEWayBillId)) {
                        _tmpEWayBillId = null
                    } else {
                        _tmpEWayBillId = _statement.getText(_columnIndexOfEWayBillId)
                    }
                    // The constructor arguments are positional and must keep EWayBillLineItem's
                    // parameter order.
                    _item = EWayBillLineItem(
                        _tmpId,
                        _tmpLineItemId,
                        _tmpName,
                        _tmpRateFormatted,
                        _tmpQuantity,
                        _tmpHsnOrSac,
                        _tmpItemTotalFormatted,
                        _tmpOrganizationID,
                        _tmpEWayBillId
                    )
                    _result.add(_item)
                }
                return _result
            } finally {
                // The statement is closed in finally, so it is released even when a read throws.
                _statement.close()
            }
        }
}
