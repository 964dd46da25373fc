/*
 * Clears app data through ClearDataUtil, using the accessor's mContext.
 */
package com.zoho.invoice.database

import com.zoho.modularization.ClearDataUtil

suspend fun CommonDatabaseAccessor.cleanNonCacheDb() {
    ClearDataUtil.clearData(mContext)
}
