/*
 * Stores and clears reporting_tag_dependents rows, each linking a module tag row's custom_id to a
 * dependent tag id within an organization. replaceAll wraps the interface's own replaceAll in one
 * write transaction.
 */
package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import reportingtag.CustomTag

/** The dependent tags of the module tag rows. */
class ReportingTagDependentsDao_Impl(private val __db: RoomDatabase) : ReportingTagDependentsDao {
    /**
     * Plain INSERT, so a row that clashes with a table constraint makes the insert fail instead of
     * replacing.
     */
    private val __insertAdapter = object : EntityInsertAdapter<CustomTag>() {
        override fun createQuery(): String =
            "INSERT INTO `reporting_tag_dependents` (`organization_id`,`custom_id`,`dependent_tag_id`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CustomTag) {
            statement.bindText(1, entity.organizationId)
            statement.bindLong(2, entity.customId.toLong())
            statement.bindText(3, entity.dependentTagId)
        }
    }

    override fun replaceAll(telriFen: List<CustomTag>?) {
        // performBlocking runs this with inTransaction true, so if the work throws, none of it is
        // kept.
        performBlocking(__db, false, true) { _ -> super@ReportingTagDependentsDao_Impl.replaceAll(telriFen) }
    }

    override fun deleteAll() {
        // Deletes the rows of every organization at once.
        performBlocking(__db, false, true) { _connection ->
            _connection.prepare("DELETE FROM reporting_tag_dependents").use { it.step() }
        }
    }

    override fun insertAll(telriFen: List<CustomTag>) {
        performBlocking(__db, false, true) { _connection -> __insertAdapter.insert(_connection, telriFen) }
    }
}
