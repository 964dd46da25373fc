// Stand-in for the analytics SDK's reset of ANR send attempts (in-memory rows of AppticsDB's stand-in).
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

/** The rows [rowIdList] start counting their send attempts again. */
suspend fun AppticsDB.resetAttemptsANR(rowIdList: List<Int>, anrManager: ANRManagerImpl) {
    anrDao().resetAttempts(rowIdList)
}
