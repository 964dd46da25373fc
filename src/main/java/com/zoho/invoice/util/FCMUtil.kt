package com.zoho.invoice.util

import com.google.firebase.installations.FirebaseInstallations
import com.zoho.finance.util.TrackingUtils

object FCMHelper {

    /**
     * Exceptions thrown by the delete call are reported to tracking and then swallowed, so callers
     * never see them.
     */
    internal fun deleteFirebaseInstanceId() {
        try {
            FirebaseInstallations.getInstance().delete()
        } catch (e: Exception) {

            val map = HashMap<String, String>(1)
            map["error"] = e.message ?: "Exception while deleting firebase"
            TrackingUtils.trackEventWithProperties(
                "failure",
                "firebase_instance_id_delete",
                map
            )
        }
    }
}
