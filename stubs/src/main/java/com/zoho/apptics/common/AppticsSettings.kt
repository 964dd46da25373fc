// Stand-in for the analytics SDK's settings: keeps the tracking state the app sets.
package com.zoho.apptics.common

object AppticsSettings {
    private var state: AppticsTrackingState = AppticsTrackingState.UNKNOWN

    @JvmStatic
    fun getTrackingState(): AppticsTrackingState = state

    @JvmStatic
    fun setTrackingState(trackingState: AppticsTrackingState) {
        state = trackingState
    }
}
