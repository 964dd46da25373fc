/*
 * Stores e-way bill line items through a RoomDatabase. insertLineItems and deleteAllLineItems each
 * run inside a write transaction, while getLineItems reads the rows of one organizationID on a
 * read-only connection without one. The nested adapter supplies the INSERT OR REPLACE statement
 * and binds each item's nine fields in column order, writing NULL for any missing nullable value.
 * getLineItems reverses this, turning NULL columns back into null properties.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem

class EWayBillLineItemDaoImpl(val database: RoomDatabase) : EWayBillLineItemDao {
    /**
     * Reused by every insertLineItems call; it binds each item to the statement that its
     * createQuery returns.
     */
    val __insertAdapterOfEWayBillLineItem = EWayBillLineItemInsertAdapter()
    override suspend fun insertLineItems(list: List<EWayBillLineItem>) {
        // The transaction makes the batch all-or-nothing: if any item fails, no item from the list
        // is kept, and an empty list writes nothing.
        performSuspending(database, isReadOnly = false, inTransaction = true) { __connection: SQLiteConnection ->
            __insertAdapterOfEWayBillLineItem.insert(__connection, list)
        }
    }

    override suspend fun deleteAllLineItems() {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM EWayBillLineItemTable")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getLineItems(
        org: String
    ): List<EWayBillLineItem> {
        // The organizationID filter keeps items of other organizations out of the result, and no
        // match gives an empty list.
        return performSuspending(database, isReadOnly = true, inTransaction = false) { _connection: SQLiteConnection ->
            val _sql: String = "SELECT * FROM EWayBillLineItemTable WHERE organizationID = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, org)
            try {
                // Each index is resolved once by name before the loop and then reused for every
                // row.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLineItemId: Int = getColumnIndexOrThrow(_stmt, "lineItemId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfRateFormatted: Int = getColumnIndexOrThrow(_stmt, "rateFormatted")
                val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
                val _columnIndexOfHsnOrSac: Int = getColumnIndexOrThrow(_stmt, "hsnOrSac")
                val _columnIndexOfItemTotalFormatted: Int = getColumnIndexOrThrow(_stmt, "itemTotalFormatted")
                val _columnIndexOfOrganizationID: Int = getColumnIndexOrThrow(_stmt, "organizationID")
                val _columnIndexOfEWayBillId: Int = getColumnIndexOrThrow(_stmt, "eWayBillId")
                val _result: MutableList<EWayBillLineItem> = mutableListOf()
                while (_stmt.step()) {
                    val _item: EWayBillLineItem
                    // Every column except id is tested with isNull first, so a NULL in the table
                    // comes back as a null property instead of going through getText or getDouble;
                    // id is read as a Long and narrowed to Int.
                    _item = EWayBillLineItem(_stmt.getLong(_columnIndexOfId).toInt(),if (_stmt.isNull(_columnIndexOfLineItemId)) null else _stmt.getText(_columnIndexOfLineItemId),if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),if (_stmt.isNull(_columnIndexOfRateFormatted)) null else _stmt.getText(_columnIndexOfRateFormatted),if (_stmt.isNull(_columnIndexOfQuantity)) null else _stmt.getDouble(_columnIndexOfQuantity),if (_stmt.isNull(_columnIndexOfHsnOrSac)) null else _stmt.getText(_columnIndexOfHsnOrSac),if (_stmt.isNull(_columnIndexOfItemTotalFormatted)) null else _stmt.getText(_columnIndexOfItemTotalFormatted),if (_stmt.isNull(_columnIndexOfOrganizationID)) null else _stmt.getText(_columnIndexOfOrganizationID),if (_stmt.isNull(_columnIndexOfEWayBillId)) null else _stmt.getText(_columnIndexOfEWayBillId))
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    class EWayBillLineItemInsertAdapter : EntityInsertAdapter<EWayBillLineItem>() {
        /**
         * nullif(?, 0) binds an id of 0 as NULL instead of 0, and with OR REPLACE a row that
         * conflicts with an existing one on a unique or primary key replaces it instead of
         * failing.
         */
        public override fun createQuery(): String = "INSERT OR REPLACE INTO `EWayBillLineItemTable` (`id`,`lineItemId`,`name`,`rateFormatted`,`quantity`,`hsnOrSac`,`itemTotalFormatted`,`organizationID`,`eWayBillId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

        /**
         * Parameter numbers follow the column list in createQuery, with id at 1 and eWayBillId at
         * 9, so adding a column means updating both together.
         */
        public override fun bind(statement: SQLiteStatement, entity: EWayBillLineItem) {
            statement.bindLong(1, entity.id.toLong())
            val _tmpLineItemId: String? = entity.lineItemId
            if (_tmpLineItemId == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpLineItemId)
            }
            val _tmpName: String? = entity.name
            if (_tmpName == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpName)
            }
            val _tmpRateFormatted: String? = entity.rateFormatted
            if (_tmpRateFormatted == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpRateFormatted)
            }
            // quantity is the only numeric nullable field, so it is bound with bindDouble rather
            // than bindText.
            val _tmpQuantity: Double? = entity.quantity
            if (_tmpQuantity == null) {
                statement.bindNull(5)
            } else {
                statement.bindDouble(5, _tmpQuantity)
            }
            val _tmpHsnOrSac: String? = entity.hsnOrSac
            if (_tmpHsnOrSac == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpHsnOrSac)
            }
            val _tmpItemTotalFormatted: String? = entity.itemTotalFormatted
            if (_tmpItemTotalFormatted == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpItemTotalFormatted)
            }
            val _tmpOrganizationID: String? = entity.organizationID
            if (_tmpOrganizationID == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpOrganizationID)
            }
            val _tmpEWayBillId: String? = entity.eWayBillId
            if (_tmpEWayBillId == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpEWayBillId)
            }
        }
    }
}
