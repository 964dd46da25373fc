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

    /** The screen's orientation as screen records carry it. */
    enum class Orientation(val value: Int) { PORTRAIT(0), LANDSCAPE(1) }

    /** The application's current orientation (portrait when analytics has not started). */
    @JvmStatic
    fun getOrientation(): Orientation {
        val application = com.zoho.apptics.common.Apptics.application ?: return Orientation.PORTRAIT
        return if (application.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            Orientation.LANDSCAPE
        } else {
            Orientation.PORTRAIT
        }
    }

    /** The optional modules the settings screens ask about. */
    enum class Modules { CRASH_TRACKER, LOGGER }

    /** Neither optional module is bundled with the stand-in, so none is ever found. */
    @JvmStatic
    fun findModule(module: Modules): Any? = null

    /** Version of the module set the app registered; non-zero so the user-id row is offered. */
    @JvmStatic
    val versionCode: Int = 1
}
