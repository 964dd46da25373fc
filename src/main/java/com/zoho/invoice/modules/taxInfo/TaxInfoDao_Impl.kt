/*
 * Implements the DAO by hand on raw SQLite statements. The insert adapter binds each TaxInfo's
 * five fields to an INSERT OR REPLACE statement. The lookup prepares its own SELECT, maps the row
 * back to a TaxInfo by column name, and closes the statement. Both methods run their block through
 * Room's performSuspending on a connection taken from the given RoomDatabase.
 */
package com.zoho.invoice.modules.taxInfo

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Runs the queries declared on TaxInfoDao directly on the database's connections. */
class TaxInfoDao_Impl(private val database: RoomDatabase) : TaxInfoDao {

    val insertAdapter = object : EntityInsertAdapter<TaxInfo>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `tax_info` (`tax_info_id`,`tax_registration_no`,`trader_name`,`legal_name`,`is_primary`) VALUES (?,?,?,?,?)"

        // Parameters are 1-based and follow the column list's order. Null strings bind SQL NULL,
        // and isPrimary is stored as 1 or 0.
        override fun bind(statement: SQLiteStatement, entity: TaxInfo) {
            statement.bindText(1, entity.taxInfoId)
            entity.taxRegistrationNo?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            entity.traderName?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
            entity.legalName?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
            statement.bindLong(5, if (entity.isPrimary) 1L else 0L)
        }
    }

    override suspend fun insertTaxInfo(taxInfoList: List<TaxInfo>) {
        // A writable connection inside a transaction, so the whole list is inserted as one unit.
        performSuspending(database, false, true) { connection: SQLiteConnection ->
            insertAdapter.insert(connection, taxInfoList)
        }
    }

    override suspend fun getTaxInfoById(taxInfoId: String): TaxInfo? {
        // A read-only connection with no transaction.
        return performSuspending(database, true, false) { connection: SQLiteConnection ->
            val statement = connection.prepare("SELECT * FROM tax_info WHERE tax_info_id = ?")
            try {
                statement.bindText(1, taxInfoId)
                // Indices are looked up by name, so the column order of SELECT * doesn't matter,
                // and a missing column throws.
                val idIndex = getColumnIndexOrThrow(statement, "tax_info_id")
                val numberIndex = getColumnIndexOrThrow(statement, "tax_registration_no")
                val traderIndex = getColumnIndexOrThrow(statement, "trader_name")
                val legalIndex = getColumnIndexOrThrow(statement, "legal_name")
                val primaryIndex = getColumnIndexOrThrow(statement, "is_primary")
                // Only the first row is read; tax_info_id is the primary key, so at most one can
                // match. Any nonzero is_primary reads back as true.
                if (statement.step()) {
                    TaxInfo(
                        taxInfoId = statement.getText(idIndex),
                        taxRegistrationNo = if (statement.isNull(numberIndex)) null else statement.getText(numberIndex),
                        traderName = if (statement.isNull(traderIndex)) null else statement.getText(traderIndex),
                        legalName = if (statement.isNull(legalIndex)) null else statement.getText(legalIndex),
                        isPrimary = statement.getLong(primaryIndex) != 0L,
                    )
                } else {
                    null
                }
            } finally {
                // Closes the statement whether mapping succeeds or throws.
                statement.close()
            }
        }
    }
}
