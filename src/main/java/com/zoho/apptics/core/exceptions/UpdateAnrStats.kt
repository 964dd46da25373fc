/*
 * Writes the changed ANR stats rows back through the DAO in one call.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

suspend fun AppticsDB.updateAnrStats(anrList: List<ANRStats>) {
    anrDao().updateAnrStats(anrList)
}
