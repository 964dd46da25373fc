package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.reporting2.TransactionReportingTagDependents
import reportingtag.CustomTag
import reportingtag.ReportingTag2
import reportingtag.ReportingTagEntity

/**
 * Reads a module's tag rows, then fills each row's tag details and dependent tags in two batched
 * lookups (through [ReportingTagDaoImpl]'s loaders), as Room does for @Relation results.
 */
class ReportingTagDao4_Impl(private val __db: RoomDatabase) : ReportingTagDao4 {
    private val relationLoader = ReportingTagDaoImpl(__db)

    override suspend fun getTagsForEntity(moduleName: String, organizationId: String, type: String): List<TransactionReportingTagDependents> =
        performSuspending(__db, true, true) { _connection ->
            val _sql = "SELECT * FROM module_reporting_tag_details WHERE module_name = ? AND type = ? AND organization_id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, moduleName)
                _stmt.bindText(2, type)
                _stmt.bindText(3, organizationId)
                val _cCustomId = getColumnIndexOrThrow(_stmt, "custom_id")
                val _cOrgId = getColumnIndexOrThrow(_stmt, "organization_id")
                val _cTagId = getColumnIndexOrThrow(_stmt, "tag_id")
                val _cModuleName = getColumnIndexOrThrow(_stmt, "module_name")
                val _cType = getColumnIndexOrThrow(_stmt, "type")
                val _cLocationFilter = getColumnIndexOrThrow(_stmt, "is_location_filter_configured")
                val _cMandatory = getColumnIndexOrThrow(_stmt, "is_tag_mandatory")
                val rows = mutableListOf<ReportingTag2>()
                while (_stmt.step()) {
                    rows.add(
                        ReportingTag2(
                            _stmt.getLong(_cCustomId).toInt(),
                            _stmt.getText(_cOrgId),
                            if (_stmt.isNull(_cTagId)) null else _stmt.getText(_cTagId),
                            if (_stmt.isNull(_cModuleName)) null else _stmt.getText(_cModuleName),
                            if (_stmt.isNull(_cType)) null else _stmt.getText(_cType),
                            if (_stmt.isNull(_cLocationFilter)) null else _stmt.getLong(_cLocationFilter) != 0L,
                            _stmt.getLong(_cMandatory) != 0L
                        )
                    )
                }
                val tagDetails = ArrayMap<String, ReportingTagEntity?>()
                val dependents = LongSparseArray<MutableList<CustomTag>>()
                rows.forEach { row ->
                    row.tagId?.let { tagDetails.put(it, null) }
                    if (!dependents.containsKey(row.customId.toLong())) dependents.put(row.customId.toLong(), mutableListOf())
                }
                relationLoader.loadTelriFenInto(_connection, tagDetails)
                relationLoader.loadDependentTagsInto(_connection, dependents)
                rows.map { row ->
                    TransactionReportingTagDependents(
                        row,
                        row.tagId?.let { tagDetails[it] },
                        dependents.get(row.customId.toLong())
                    )
                }
            } finally {
                _stmt.close()
            }
        }
}
