package com.zoho.invoice.ui

/** Extras of the trip (map) screen: which of its pages to open. */
object TripIntentKeys {
    const val FRAGMENT_KEY = "trip_fragment_key"
    /** The GPS map that tracks the trip. */
    const val MAP_ACTIVITY_FRAGMENT_KEY = "map_activity_fragment"
    /** The odometer readings form of the trip. */
    const val ODOMETER_DETAIL_FRAGMENT = "odometer_detail_fragment"
}
