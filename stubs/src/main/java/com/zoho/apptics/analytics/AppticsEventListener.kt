// Stand-in for the analytics SDK's engagement listener: told each time an event is tracked.
package com.zoho.apptics.analytics

interface AppticsEventListener {
    fun onEngagementTracked()
}
