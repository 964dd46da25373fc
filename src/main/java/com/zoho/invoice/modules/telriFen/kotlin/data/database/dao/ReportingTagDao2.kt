package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import dalmero.ReportingTagWithOptions
import reportingtag.ReportingTagEntity
import reportingtag.ReportingTagOptionRow

/** The organization's reporting tags and their options. A tag or option stored again replaces the old row. */
@Dao
interface ReportingTagDao2 {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTelriFen(tags: List<ReportingTagEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReportingTagOptions(options: List<ReportingTagOptionRow>)

    /** Every tag of the organization with its options. */
    @Transaction
    @Query("SELECT * FROM reporting_tag WHERE organizationID = :organizationId")
    suspend fun getTagOptions(organizationId: String): List<ReportingTagWithOptions>
}
