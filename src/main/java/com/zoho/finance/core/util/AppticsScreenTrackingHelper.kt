package com.zoho.finance.core.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate

/**
 * Reports the screen to Apptics while it is shown: a [ScreenLifecycleObserver] reports it
 * attached, and leaving the composition reports it detached and unhooks the observer.
 */
@Composable
fun trackScreen(screenName: String) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The effect is keyed on lifecycle alone. A new screenName with the same lifecycle does not
    // restart it.
    DisposableEffect(lifecycle) {
        val observer = ScreenLifecycleObserver(screenName)
        lifecycle.addObserver(observer)
        val result = LifecycleEffects.ScreenDisposableEffect(screenName, lifecycle, observer)
        onDispose { result.dispose() }
    }
}

object AppticsScreenTrackingHelper {

    /** The same as the top-level [trackScreen]. */
    @Composable
    fun trackScreen(screenName: String) {
        com.zoho.finance.core.util.trackScreen(screenName)
    }
}

object LifecycleEffects {

    /**
     * Result returned by the effect. dispose ends screen tracking for this name and unhooks the
     * observer.
     */
    class ScreenDisposableEffect(
        private val screenName: String,
        private val lifecycle: Lifecycle,
        private val observer: ScreenLifecycleObserver
    ) : DisposableEffectResult {
        override fun dispose() {
            val delegate = BaseAppDelegate.instance
            // The detach is reported only when an app delegate exists and analytics is enabled.
            if (delegate != null && delegate.isAppticsEnabled) {
                ZAnalyticsGraph.screenTracker().onScreenDetached(screenName)
                DebugLogger.log(DebugLogger.instance)
            }
            // Runs even with analytics off, so the observer is always removed from the lifecycle.
            lifecycle.removeObserver(observer)
        }
    }
}
