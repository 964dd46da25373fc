package com.zoho.finance.module.custommodule.common.paging

import androidx.room.Dao

/** Access to the paging keys ([CustomModuleSummary]); no screen reads them through this DAO yet. */
@Dao
interface CustomModuleSummaryDao
