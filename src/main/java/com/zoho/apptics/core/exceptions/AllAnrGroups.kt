/*
 * Suspends to return every ANR group the DAO query yields.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

suspend fun AppticsDB.allAnrGroups(): List<ANRGroups> {
    return anrDao().getAnrGroups()
}
