package com.zoho.finance.util

/** The other name some callers use for [TrackingUtils]. */
typealias AnalyticsUtil = TrackingUtils
