package com.zoho.finance.module.custommodule.common.paging

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The paging keys of a custom module's record list ("remote_keys"): for the page a record
 * ([repoId]) came from, the previous and next page numbers to load.
 */
@Entity(tableName = "remote_keys")
data class CustomModuleSummary(
    @PrimaryKey val repoId: String,
    val moduleConstant: String,
    val prevKey: Int?,
    val nextKey: Int?
)
