package com.zoho.invoice.modules.settings.common

import android.content.Context
import android.widget.Toast
import com.zoho.invoice.util.FCMUtil

/**
 * Ends the push notification switch of the privacy screen: the setting takes the registration
 * state that resulted, or on failure stays as recorded and the error is shown.
 */
class FcmTokenCallback(private val activity: PrivacySecurityActivity) : FCMUtil.ErrorMessageListener {

    override fun onSuccess(message: Boolean) {
        activity.setPushNotificationEnabled(message)
    }

    override fun onFailure(errorMessage: String) {
        val registered = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            .getBoolean("isGCMTokenRegistered", false)
        activity.setPushNotificationEnabled(registered)
        if (errorMessage.isNotEmpty()) {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
