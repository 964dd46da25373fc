package com.zoho.finance.gps.activity

import android.content.DialogInterface

/** The "yes" of the stop-tracking prompt (kind 0): tracking stops. */
class MileageGpsCallback(private val activity: ZFMileageGPS, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> activity.stopTracking()
        }
    }
}
