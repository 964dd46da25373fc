/*
 * Looks up one ANR matching the group's device, user and timestamp, or null if none.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

suspend fun AppticsDB.nextAnr(anrGroup: ANRGroups) : ANRStats? {
    return anrDao().nextAnr(anrGroup.deviceRowId, anrGroup.userRowId, 0, timeStamp = anrGroup.timeStamp)
}
