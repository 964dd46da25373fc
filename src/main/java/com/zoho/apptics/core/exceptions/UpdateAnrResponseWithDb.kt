/*
 * Applies a sync response to the sent ANR rows. When the response says so, it deletes the rows.
 * Otherwise it updates them and, if the host was unknown, resets their attempt counts.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.withDatabase

suspend fun AppticsDB.updateAnrResponseWithDb(
    response: AppticsResponse,
    rowIdList: ArrayList<Int>,
    anrManager: ANRManagerImpl
) {
    if (response.shouldDelete) {
        anrDao().deleteRows(rowIdList)
        DebugLogger.logError("ANRs deleted")
    } else {
        anrDao().updateRows(rowIdList)
        // Host unreachable: reset the sync attempts of these rows
        if(response.statusCode==AppticsResponse.StatusCodes.UNKNOWN_HOST){
            // The reset runs on the manager's dispatcher through withDatabase.
            withDatabase(anrManager.dispatcher) { resetAttemptsANR(rowIdList,anrManager) }
        }
        DebugLogger.logError("ANRs updated $rowIdList")
    }
}
