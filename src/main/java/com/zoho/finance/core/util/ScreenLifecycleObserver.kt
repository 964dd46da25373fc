/*
 * Reports a named screen to Apptics analytics once its lifecycle owner reaches ON_CREATE; it acts
 * only after being added as an observer.
 */
package com.zoho.finance.core.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate

class ScreenLifecycleObserver(val screenName: String) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        var baseAppDelegate = BaseAppDelegate.instance

        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Nothing is logged or tracked when there is no app delegate or Apptics is off,
                // and every other event is ignored.
                if (baseAppDelegate != null && baseAppDelegate.isAppticsEnabled) {
                    DebugLogger.log("$screenName screen attached.")
                    // Reports the screen to Apptics analytics
                    ZAnalyticsGraph.screenTracker().onScreenAttached(screenName)
                }
            }

            else -> {}
        }

    }
}
