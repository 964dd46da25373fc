package applock

import app.theme2.ThemeColorProvider

/**
 * Look of the lock screens: the colours come from the app theme.
 */
class AppLockSettings private constructor() {
    var colorProvider: ThemeColorProvider? = null

    companion object {
        @JvmStatic
        val instance: AppLockSettings = AppLockSettings()
    }
}
