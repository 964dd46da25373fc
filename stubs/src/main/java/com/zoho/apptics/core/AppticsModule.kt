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

    /** The optional modules the settings screens ask about. */
    enum class Modules { CRASH_TRACKER, LOGGER }

    /** Neither optional module is bundled with the stand-in, so none is ever found. */
    @JvmStatic
    fun findModule(module: Modules): Any? = null

    /** Version of the module set the app registered; non-zero so the user-id row is offered. */
    @JvmStatic
    val versionCode: Int = 1
}
