package crash

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate

/**
 * Process-wide handler installed when the demo organization starts: an uncaught crash is reported
 * through Apptics (only when the app allows Apptics), then handed to the handler that was the
 * default when this one was created, so the process still ends the usual way.
 */
class CrashReportHandler(private val appDelegate: BaseAppDelegate?) : Thread.UncaughtExceptionHandler {

    private val previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (appDelegate?.isAppticsEnabled == true) {
            AppticsNonFatals.recordNonFatalException(throwable, null)
        }
        previousHandler?.uncaughtException(thread, throwable)
    }
}
