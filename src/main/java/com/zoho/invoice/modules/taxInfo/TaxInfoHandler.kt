/*
 * Writes a list of TaxInfo records through the DAO on the IO dispatcher. Any exception from the
 * insert is caught and not rethrown, and it is recorded as a non-fatal only when Apptics is
 * enabled.
 */
package com.zoho.invoice.modules.taxInfo

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaxInfoHandler(val taxInfoDao: TaxInfoDao) {
    val scope = CoroutineScope(Dispatchers.IO)

    suspend fun persistTaxInfo(taxInfoList: List<TaxInfo>) {
        withContext(Dispatchers.IO) {
            try {
                taxInfoDao.insertTaxInfo(taxInfoList)
            } catch (th: Exception) {
                // With no app delegate instance the comparison is false, so nothing is recorded.
                if (BaseAppDelegate.instance?.isAppticsEnabled == true)
                    AppticsNonFatals.recordNonFatalException(th, null)
            }
        }
    }
}
