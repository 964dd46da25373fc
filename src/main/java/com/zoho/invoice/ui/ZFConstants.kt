package com.zoho.invoice.ui

/** Extras shared by the mileage screens. */
object ZFConstants {
    /** The screen that opened a mileage screen (passed on so the trip screen can return to it). */
    const val SCREEN_NAME = "screen_name"
    /** Set when the location disclosure is opened from the mileage options. */
    const val FROM_MILEAGE_OPTIONS = "from_mileage_options"
}
