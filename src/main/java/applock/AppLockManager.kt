package applock

import android.content.SharedPreferences

/**
 * Decides when the passcode must be asked again. The stored choices are PASSCODE_STATUS (1 = lock
 * on) and WHICH_LOCK_STATUS (0 = immediately, 1 = after 1 minute, 2 = after 5, 3 = after 10).
 */
class AppLockManager private constructor() {
    var isLockEnabled: Boolean = false
        private set
    var timeoutMillis: Long = 0L
        private set

    /** Set when the app comes back after the timeout; cleared once the passcode is entered. */
    var isLockRequired: Boolean = false
        private set

    fun applySettings(prefs: SharedPreferences) {
        isLockEnabled = prefs.getInt("PASSCODE_STATUS", -1) == 1
        val which = prefs.getInt("WHICH_LOCK_STATUS", 0)
        timeoutMillis = TIMEOUT_MINUTES.getOrElse(which) { 0L } * 60_000L
        if (!isLockEnabled) isLockRequired = false
    }

    /** Called when the app returns to the foreground after being away since backgroundedAt. */
    fun onAppForegrounded(backgroundedAt: Long, now: Long) {
        if (isLockEnabled && !AppLockState.isInitializing && backgroundedAt > 0L && now - backgroundedAt >= timeoutMillis) {
            isLockRequired = true
        }
    }

    /** Called by the lock screen once the right passcode is entered. */
    fun onUnlocked() {
        isLockRequired = false
    }

    companion object {
        private val TIMEOUT_MINUTES = longArrayOf(0L, 1L, 5L, 10L)

        @JvmStatic
        val instance: AppLockManager = AppLockManager()
    }
}
