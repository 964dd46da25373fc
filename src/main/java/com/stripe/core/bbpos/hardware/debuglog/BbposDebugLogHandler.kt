/*
 * Turns each debug-log map from the BBPOS SDK into a one-line text message. The message goes
 * either to the uploaded application-trace logger or only to the local Android log, depending on a
 * flag read from the injected provider at every call. Null maps produce a warning and nothing
 * else.
 */
package com.stripe.core.bbpos.hardware.debuglog

import androidx.annotation.VisibleForTesting
import com.stripe.core.bbpos.hardware.BBPOSLogHelper
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.logwriter.AndroidLog
import javax.inject.Provider

/**
 * Handles generic debug logs coming from the bbpos SDK.
 */
internal class BbposDebugLogHandler(
    loggerFactory: LoggerFactory,
    private val shouldUploadGenericDebugLog: Provider<Boolean>
) {

    @VisibleForTesting
    fun constructGenericDebugLogMessage(debugLogMap: Map<String, Any?>): String {
        return "BbposDebugLog: ${BBPOSLogHelper.toLogString(debugLogMap)}"
    }

    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        loggerFactory.create(BbposDebugLogHandler::class)

    fun handle(debugLogMap: Map<String, Any?>?) {
        if (debugLogMap == null) {
            AndroidLog.w(TAG, "BbposDebugLog: null")
            return
        }

        val debugMsg = constructGenericDebugLogMessage(debugLogMap)
        // The provider is read once per message, so a provider whose value changes affects the
        // next log without rebuilding the handler.
        if (shouldUploadGenericDebugLog.get()) {
            logger.d(debugMsg)
        } else {
            AndroidLog.d(TAG, debugMsg)
        }
    }

    companion object {
        private const val TAG = "BbposDebugLogHandler"
    }
}
