// Stand-in for the analytics SDK's user registry: keeps the user the app reported and logs it.
package com.zoho.apptics.common

import com.zoho.apptics.DebugLogger

object AppticsUser {
    /** The user id last reported, or null before any. */
    @JvmStatic
    var currentUser: String? = null
        private set

    /** Ties the events sent from now on to [userId]. */
    @JvmStatic
    fun setCurrentUser(userId: String?) {
        currentUser = userId
        DebugLogger.log("current user set")
    }
}
