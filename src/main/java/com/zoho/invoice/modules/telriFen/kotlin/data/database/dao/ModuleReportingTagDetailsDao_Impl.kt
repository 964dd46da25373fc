/*
 * Writes module tag rows to module_reporting_tag_details and clears them. replaceAll runs the
 * interface's own replaceAll inside one write transaction, so everything it does shares that
 * transaction.
 */
package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import reportingtag.ReportingTag2

/** The module tag rows; deleting them cascades to their dependent tags. */
class ModuleReportingTagDetailsDao_Impl(private val __db: RoomDatabase) : ModuleReportingTagDetailsDao {
    /**
     * Plain INSERT with no conflict clause, so a row that clashes with a key or unique constraint
     * makes the insert throw instead of replacing.
     */
    private val __insertAdapter = object : EntityInsertAdapter<ReportingTag2>() {
        override fun createQuery(): String =
            "INSERT INTO `module_reporting_tag_details` (`custom_id`,`organization_id`,`tag_id`,`module_name`,`type`,`is_location_filter_configured`,`is_tag_mandatory`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ReportingTag2) {
            statement.bindLong(1, entity.customId.toLong())
            statement.bindText(2, entity.organizationId)
            // Null optional fields are bound as SQL NULL, not as empty text or zero.
            entity.tagId?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
            entity.moduleName?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
            entity.type?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
            // A nullable Boolean becomes NULL, 1 or 0, so all three states survive the round trip.
            entity.isLocationFilterConfigured?.let { statement.bindLong(6, if (it) 1L else 0L) } ?: statement.bindNull(6)
            statement.bindLong(7, if (entity.isTagMandatory) 1L else 0L)
        }
    }

    // The delete and the insert of replaceAll go in together or not at all.
    override fun replaceAll(telriFen: List<ReportingTag2>?) {
        performBlocking(__db, false, true) { _ -> super@ModuleReportingTagDetailsDao_Impl.replaceAll(telriFen) }
    }

    override fun deleteAll() {
        // There is no WHERE clause, so the rows of every organization go, not only the current
        // one's.
        performBlocking(__db, false, true) { _connection ->
            _connection.prepare("DELETE FROM module_reporting_tag_details").use { it.step() }
        }
    }

    override fun insertAll(telriFen: List<ReportingTag2>) {
        performBlocking(__db, false, true) { _connection -> __insertAdapter.insert(_connection, telriFen) }
    }
}
