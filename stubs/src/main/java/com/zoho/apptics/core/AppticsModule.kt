// Stand-in for the analytics SDK's core module: the session start time and the device state
// sent with each engagement.
package com.zoho.apptics.core

object AppticsModule {
    /** When this process's analytics session began. */
    @JvmStatic
    val sessionStartTime: Long = System.currentTimeMillis()

    /** Network state code; -1 means unknown (no connectivity reading here). */
    @JvmStatic
    fun getNetworkStatus(): Int = -1

    /** Radio type; empty when unknown. */
    @JvmStatic
    fun getEdge(): String = ""
}
