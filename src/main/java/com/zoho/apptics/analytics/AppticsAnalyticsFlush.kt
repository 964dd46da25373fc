package com.zoho.apptics.analytics

/**
 * Flushes any pending analytics data immediately.
 */
suspend fun flush() {
    // Delegates to the analytics module's flush, so callers must be inside a coroutine.
    AppticsAnalytics.analyticsModule.flush()
}
