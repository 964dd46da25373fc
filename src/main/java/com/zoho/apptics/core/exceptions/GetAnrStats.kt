/*
 * Loads ANR stats rows through the DAO, filtered by the given integers.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

suspend fun AppticsDB.getAnrStats(clauseValues: ArrayList<Int>) : List<ANRStats> {
    return anrDao().getAnrStats(clauseValues)
}
