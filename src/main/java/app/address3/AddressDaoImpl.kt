/*
 * Implements AddressDao on Room's connection API. Each method hands a block to performSuspending,
 * which runs it against a connection of the given RoomDatabase. The insert and the delete run in a
 * transaction, and the three reads run read-only outside one. Inserts go through the nested
 * adapter, which binds each AddressCache field to a positional placeholder. The single lookup maps
 * result columns back into AddressCache by name. The search and the sorted listing pass
 * AddressSearchQuery and AddressLoader objects as the block that does the SQL work.
 */
package app.address3

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.finance.module.custommodule.creation.repo.AddressLoader
import com.zoho.invoice.address.dataclass.AddressCache

class AddressDaoImpl(
    private val database: RoomDatabase
) : AddressDao {

    /**
     * One adapter instance is reused for every insert call; it holds the insert SQL and the
     * field-to-placeholder binding.
     */
    internal val insertAdapter = AddressInsertAdapter()

    override suspend fun insertAddresses(addresses: ArrayList<AddressCache>) {
        // With inTransaction = true the whole list goes in as one unit, so a failure partway
        // through is rolled back rather than leaving only some rows written.
        return performSuspending(
            db = database, isReadOnly = false, inTransaction = true,
            block = { connection ->
                insertAdapter.insert(connection = connection, entities = addresses)
            }
        )
    }

    override suspend fun findByAddressIdAndReport(
        addressID: String,
        reportName: String
    ): AddressCache? {
        return performSuspending(
            db = database, isReadOnly = true, inTransaction = false,
            block = { connection ->
                val sql = "SELECT * FROM Address WHERE addressId =? AND reportName = ?"
                connection.prepare(sql).use { stmt ->
                    stmt.bindText(index = 1, value = addressID)
                    stmt.bindText(index = 2, value = reportName)
                    // The result columns are named explicitly so each can be found by name,
                    // whatever column order SELECT * yields.
                    val columnNames =
                        arrayOf<String>(
                            "id",
                            "address",
                            "addressId",
                            "attention",
                            "city",
                            "companyName",
                            "country",
                            "countryCode",
                            "fax",
                            "phone",
                            "state",
                            "stateCode",
                            "street2",
                            "zip",
                            "organizationID",
                            "reportName",
                            "deletedAddressId",
                        )
                    // Each name is resolved to an index once per call, and getColumnIndexOrThrow
                    // throws if the table lacks any of them.
                    val columnIndexMap =
                        columnNames.associateWith { getColumnIndexOrThrow(stmt = stmt, name = it) }
                    // step() reports whether a row was produced. Only the first row is read, so
                    // further rows sharing this addressId and reportName are ignored.
                    if (stmt.step()) {
                        AddressCache(
                            id = stmt.getLong(index = columnIndexMap.getValue("id")).toInt(),
                            address = stmt.getText(index = columnIndexMap.getValue("address")),
                            addressId = stmt.getText(index = columnIndexMap.getValue("addressId")),
                            attention = stmt.getText(index = columnIndexMap.getValue("attention")),
                            city = stmt.getText(index = columnIndexMap.getValue("city")),
                            companyName = stmt.getText(
                                index = columnIndexMap.getValue(
                                    "companyName"
                                )
                            ),
                            country = stmt.getText(index = columnIndexMap.getValue("country")),
                            countryCode = stmt.getText(
                                index = columnIndexMap.getValue(
                                    "countryCode"
                                )
                            ),
                            fax = stmt.getText(index = columnIndexMap.getValue("fax")),
                            phone = stmt.getText(index = columnIndexMap.getValue("phone")),
                            state = stmt.getText(index = columnIndexMap.getValue("state")),
                            stateCode = stmt.getText(
                                index = columnIndexMap.getValue(
                                    "stateCode"
                                )
                            ),
                            street2 = stmt.getText(index = columnIndexMap.getValue("street2")),
                            zip = stmt.getText(index = columnIndexMap.getValue("zip")),
                            organizationID = stmt.getText(
                                index = columnIndexMap.getValue(
                                    "organizationID"
                                )
                            ),
                            reportName = stmt.getText(
                                index = columnIndexMap.getValue(
                                    "reportName"
                                )
                            ),
                            deletedAddressId = if (stmt.isNull(index = columnIndexMap.getValue("deletedAddressId"))) {
                                // deletedAddressId is the only column checked with isNull before
                                // its text is read.
                                null
                            } else {
                                stmt.getText(
                                    index = columnIndexMap.getValue(
                                        "deletedAddressId"
                                    )
                                )
                            },
                        )
                    } else {
                        // No matching row gives null rather than an exception.
                        null
                    }
                }
            }
        )
    }

    override suspend fun searchAddresses(
        searchText: String,
        addressType: String?,
        orgId: String
    ): List<AddressCache> {
        // The search SQL and row mapping live in AddressSearchQuery; the instance itself is the
        // block that performSuspending calls with the connection.
        return performSuspending(
            db = database, isReadOnly = true, inTransaction = false,
            block = AddressSearchQuery(
                searchText = searchText,
                addressType = addressType,
                organizationId = orgId
            )
        )
    }

    override suspend fun deleteAddressById(addressID: String): Int {
        // Unlike the lookup, this delete filters only on addressId, so it removes matching rows
        // for every reportName and organization.
        return performSuspending(
            db = database, isReadOnly = false, inTransaction = true,
            block = { connection ->
                val sql = "DELETE FROM Address WHERE addressId = ?"
                connection.prepare(sql).use { stmt ->
                    stmt.bindText(index = 1, value = addressID)
                    // step() executes the DELETE; a delete yields no rows, so its return value is
                    // not used.
                    stmt.step()
                    // Reads SQLite's change count for the last statement on this connection, which
                    // is the number of rows this delete removed; for example, 0 when no row had
                    // that addressId.
                    getTotalChangedRows(connection = connection)
                }
            }
        )
    }

    override suspend fun findSortedAddresses(
        reportName: String,
        orgId: String,
        selectedAddress: String?
    ): List<AddressCache> {
        // The loader is built outside the block with the three filter values, then called with the
        // connection inside it.
        val loader = AddressLoader(reportName, orgId, selectedAddress)
        // The suppression covers the cast of the loader's return value to List<AddressCache>.
        @Suppress("UNCHECKED_CAST")
        return performSuspending(
            db = database, isReadOnly = true, inTransaction = false,
            block = { connection -> loader(connection) as List<AddressCache> }
        )
    }

    /**
     * Supplies the insert SQL and the per-entity bindings to Room's EntityInsertAdapter, whose
     * insert runs the statement once for each entity in the list.
     */
    internal class AddressInsertAdapter : EntityInsertAdapter<AddressCache>() {
        /**
         * nullif(?, 0) turns an id of 0 into NULL before it is stored, so an entity built with id
         * 0 is written with a NULL id. OR REPLACE agrees with the DAO's REPLACE conflict rule.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Address` (`id`,`address`,`addressId`,`attention`,`city`,`companyName`,`country`,`countryCode`,`fax`,`phone`,`state`,`stateCode`,`street2`,`zip`,`organizationID`,`reportName`,`deletedAddressId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AddressCache) {
            // Placeholder numbers follow the column list in createQuery, so adding or reordering a
            // column means changing both together. The id is widened from Int to Long for
            // bindLong.
            statement.bindLong(index = 1, value = entity.id.toLong())
            statement.bindText(index = 2, value = entity.address)
            statement.bindText(index = 3, value = entity.addressId)
            statement.bindText(index = 4, value = entity.attention)
            statement.bindText(index = 5, value = entity.city)
            statement.bindText(index = 6, value = entity.companyName)
            statement.bindText(index = 7, value = entity.country)
            statement.bindText(index = 8, value = entity.countryCode)
            statement.bindText(index = 9, value = entity.fax)
            statement.bindText(index = 10, value = entity.phone)
            statement.bindText(index = 11, value = entity.state)
            statement.bindText(index = 12, value = entity.stateCode)
            statement.bindText(index = 13, value = entity.street2)
            statement.bindText(index = 14, value = entity.zip)
            statement.bindText(index = 15, value = entity.organizationID)
            statement.bindText(index = 16, value = entity.reportName)
            // deletedAddressId is nullable, so it is bound as SQL NULL when absent rather than
            // through bindText, which takes a non-null String.
            val _tmpDeletedAddressId: String? = entity.deletedAddressId
            if (_tmpDeletedAddressId == null) {
                statement.bindNull(index = 17)
            } else {
                statement.bindText(index = 17, value = _tmpDeletedAddressId)
            }
        }
    }
}
