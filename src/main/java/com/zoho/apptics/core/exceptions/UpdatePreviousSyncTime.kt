/*
 * Stamps every given row with the same previous sync time through the DAO.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

suspend fun AppticsDB.updatePreviousSyncTime(rowIdList: ArrayList<Int>,time: Long){
    anrDao().updatePreviousSyncTime(time,rowIdList)
}
