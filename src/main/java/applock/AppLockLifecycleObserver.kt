package applock

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zoho.finance.common.BaseAppDelegate

/**
 * Watches the whole process going to the background and back. A return from a screen the app
 * opened in another app (viewer, browser) does not count as leaving.
 */
class AppLockLifecycleObserver : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        AppLockState.backgroundedAt = System.currentTimeMillis()
    }

    override fun onStart(owner: LifecycleOwner) {
        val delegate = BaseAppDelegate.instance
        if (delegate != null && delegate.isExternalActivityLaunched) {
            delegate.isExternalActivityLaunched = false
        } else {
            AppLockManager.instance.onAppForegrounded(AppLockState.backgroundedAt, System.currentTimeMillis())
        }
        AppLockState.backgroundedAt = 0L
    }
}
