// Stand-in for the analytics SDK's ANR grouping query row: one device and user's pending ANRs.
package com.zoho.apptics.core.exceptions

/** The ANRs of [deviceRowId] and [userRowId] still to send; [timeStamp] is the oldest one's. */
data class ANRGroups(val deviceRowId: Int, val userRowId: Int, val timeStamp: Long)
