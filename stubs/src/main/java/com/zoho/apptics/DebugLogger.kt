// Stand-in for the analytics SDK's debug logger: writes to the log.
package com.zoho.apptics

import android.util.Log

object DebugLogger {
    /**
     * The logger itself, as the SDK's compiled callers pass it to [log]/[logDebug] when their own
     * message text was folded away.
     */
    @JvmStatic
    val instance: DebugLogger
        get() = this

    @JvmStatic
    fun log(message: String) {
        Log.d("Apptics", message)
    }

    /** A log call whose message was not kept: records where it was made from instead. */
    @JvmStatic
    fun log(logger: DebugLogger) {
        logger.log(callSite())
    }

    /** The debug-level form of [log] for a call whose message was not kept. */
    @JvmStatic
    fun logDebug(logger: DebugLogger) {
        logger.debug(callSite())
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d("Apptics", message)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e("Apptics", message)
    }

    // The first stack frame outside this logger: the class and method that logged.
    private fun callSite(): String {
        val frame = Throwable().stackTrace.firstOrNull { it.className != DebugLogger::class.java.name }
        return if (frame != null) "${frame.className}.${frame.methodName}" else "Apptics"
    }
}
