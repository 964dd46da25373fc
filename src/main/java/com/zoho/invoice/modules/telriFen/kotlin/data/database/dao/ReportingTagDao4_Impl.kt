package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.reporting2.TransactionReportingTagDependents
import com.stripe.paymentcollection.metrics.ReportingTagQueryFunction

/**
 * Reads a module's tag rows, then fills each row's tag details and dependent tags in two batched
 * lookups (through [ReportingTagDaoImpl]'s loaders), as Room does for @Relation results: the query
 * is [ReportingTagQueryFunction]'s.
 */
class ReportingTagDao4_Impl(private val __db: RoomDatabase) : ReportingTagDao4 {
    private val relationLoader = ReportingTagDaoImpl(__db)

    @Suppress("UNCHECKED_CAST")
    override suspend fun getTagsForEntity(moduleName: String, organizationId: String, type: String): List<TransactionReportingTagDependents> =
        performSuspending(__db, true, true) { _connection ->
            ReportingTagQueryFunction(moduleName, type, organizationId, relationLoader, 1).invoke(_connection) as List<TransactionReportingTagDependents>
        }
}
