package com.zoho.finance.module.custommodule.common.paging

import androidx.room.RoomDatabase

/** Room's implementation of [CustomModuleSummaryDao]; the DAO declares no queries yet. */
class CustomModuleSummaryDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : CustomModuleSummaryDao
