/*
 * Implements the tag DAO in Room's generated style. Two insert adapters write tag and option rows
 * with INSERT OR REPLACE, and each batch runs in its own write transaction. getTagOptions runs
 * inside one read transaction: it first loads the organization's tags, then runs one option query
 * per tag, so the result has one entry per tag row.
 */
package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dalmero.ReportingTagWithOptions
import reportingtag.ReportingTagEntity
import reportingtag.ReportingTagOptionRow

/** Writes tags and options with REPLACE; reads every tag of an organization with its options. */
class ReportingTagDao2_Impl(private val __db: RoomDatabase) : ReportingTagDao2 {
    /**
     * OR REPLACE matches the interface's REPLACE strategy: a row whose key clashes with a stored
     * one replaces it, and the table definition sets which columns form that key.
     */
    private val __insertTag = object : EntityInsertAdapter<ReportingTagEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `reporting_tag` (`organizationID`,`tag_id`,`tag_name`,`is_active`,`is_tag_mandatory`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ReportingTagEntity) {
            statement.bindText(1, entity.organizationID)
            statement.bindText(2, entity.tagId)
            statement.bindText(3, entity.tagName)
            // Booleans are stored as 1 or 0, and getTagOptions reads any nonzero value back as
            // true.
            statement.bindLong(4, if (entity.isActive) 1L else 0L)
            statement.bindLong(5, if (entity.isTagMandatory) 1L else 0L)
        }
    }

    private val __insertOption = object : EntityInsertAdapter<ReportingTagOptionRow>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `reporting_tag_option` (`organizationID`,`tag_id`,`tag_option_id`,`tag_option_name`,`is_active`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ReportingTagOptionRow) {
            statement.bindText(1, entity.organizationID)
            statement.bindText(2, entity.tagId)
            statement.bindText(3, entity.tagOptionId)
            statement.bindText(4, entity.tagOptionName)
            statement.bindLong(5, if (entity.isActive) 1L else 0L)
        }
    }

    /**
     * The whole list is inserted in one transaction, so a failure partway through keeps none of
     * that list.
     */
    override fun insertTelriFen(tags: List<ReportingTagEntity>) {
        performBlocking(__db, false, true) { _connection -> __insertTag.insert(_connection, tags) }
    }

    override fun insertReportingTagOptions(options: List<ReportingTagOptionRow>) {
        performBlocking(__db, false, true) { _connection -> __insertOption.insert(_connection, options) }
    }

    override suspend fun getTagOptions(organizationId: String): List<ReportingTagWithOptions> =
        performSuspending(__db, true, true) { _connection ->
            val tags = mutableListOf<ReportingTagEntity>()
            _connection.prepare("SELECT * FROM reporting_tag WHERE organizationID = ?").use { _stmt ->
                _stmt.bindText(1, organizationId)
                // Columns are found by name, so SELECT * may return them in any order; a missing
                // column throws.
                val _cOrg = getColumnIndexOrThrow(_stmt, "organizationID")
                val _cTagId = getColumnIndexOrThrow(_stmt, "tag_id")
                val _cName = getColumnIndexOrThrow(_stmt, "tag_name")
                val _cActive = getColumnIndexOrThrow(_stmt, "is_active")
                val _cMandatory = getColumnIndexOrThrow(_stmt, "is_tag_mandatory")
                // Each step moves to the next row and returns false after the last one.
                while (_stmt.step()) {
                    tags.add(
                        ReportingTagEntity(
                            _stmt.getText(_cOrg), _stmt.getText(_cTagId), _stmt.getText(_cName),
                            _stmt.getLong(_cActive) != 0L, _stmt.getLong(_cMandatory) != 0L
                        )
                    )
                }
            }
            // There is one option query per tag, so three tags cost four statements in all.
            tags.map { tag ->
                val options = mutableListOf<ReportingTagOptionRow>()
                // Options are matched by tag_id alone, with no organizationID condition.
                _connection.prepare("SELECT * FROM reporting_tag_option WHERE tag_id = ?").use { _stmt ->
                    _stmt.bindText(1, tag.tagId)
                    val _cOrg = getColumnIndexOrThrow(_stmt, "organizationID")
                    val _cTagId = getColumnIndexOrThrow(_stmt, "tag_id")
                    val _cOptionId = getColumnIndexOrThrow(_stmt, "tag_option_id")
                    val _cOptionName = getColumnIndexOrThrow(_stmt, "tag_option_name")
                    val _cActive = getColumnIndexOrThrow(_stmt, "is_active")
                    while (_stmt.step()) {
                        options.add(
                            ReportingTagOptionRow(
                                _stmt.getText(_cOrg), _stmt.getText(_cTagId), _stmt.getText(_cOptionId),
                                _stmt.getText(_cOptionName), _stmt.getLong(_cActive) != 0L
                            )
                        )
                    }
                }
                // A tag with no option rows still appears, with an empty list.
                ReportingTagWithOptions(tag, options)
            }
        }
}
