package applock

import android.app.Application

/**
 * Process-wide app lock state shared by the lifecycle observer, the activity callbacks and the
 * manager.
 */
object AppLockState {
    /** The application, set during startup. */
    @JvmField
    var application: Application? = null

    /** True while startup applies the stored settings; no lock is raised meanwhile. */
    @JvmField
    var isInitializing: Boolean = false

    /** When the app last went to the background; 0 while in the foreground or never. */
    @JvmField
    var backgroundedAt: Long = 0L
}
