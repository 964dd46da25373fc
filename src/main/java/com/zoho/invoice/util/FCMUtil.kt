package com.zoho.invoice.util

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.zoho.finance.util.putPreferenceValue

/**
 * Push notification registration of this device. The Firebase token is fetched and recorded in
 * "ServicePrefs" ("GCMRegistrationID", "isGCMTokenRegistered"); there is no push server to send it
 * to, so recording it is the whole registration.
 */
class FCMUtil(val context: Context) {

    /** Receives the Firebase token request's outcome. */
    interface FcmTokenListener {
        fun onTokenReceived(fcmToken: String)
        fun onFailure()

        /** The failure callback under the name the Firebase task listener calls. */
        fun onTokenFailure() = onFailure()
    }

    /** Told when a registration or unregistration finishes. */
    interface ErrorMessageListener {
        /** [message] is whether push notifications are now registered. */
        fun onSuccess(message: Boolean)
        fun onFailure(errorMessage: String)
        fun showErrorMessage(message: String) = onFailure(message)
    }

    var callback: ErrorMessageListener? = null

    /** True while a token request is running. */
    var isLoading: Boolean = false
        private set

    private val servicePrefs get() = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

    /** Fetches the device's Firebase token and records it. */
    fun registerToken(source: String = "settings") {
        isLoading = true
        val listener = FcmTokenFetchListener(this, source)
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) listener.onTokenReceived(task.result) else listener.onTokenFailure()
        }
    }

    fun registerDevice() = registerToken("device")

    /** Records [fcmToken] as this device's push token, registered from [source]. */
    fun registerFcmToken(source: String, fcmToken: String) {
        servicePrefs.putPreferenceValue("GCMRegistrationID", fcmToken)
        servicePrefs.putPreferenceValue("push_registration_source", source)
        servicePrefs.putPreferenceValue("isGCMTokenRegistered", true)
        updateStatus(setLoadingToFalse = true, shouldSetOperationStatus = true)
    }

    /** Deletes the device's Firebase token and the recorded registration. */
    fun unregisterToken() {
        isLoading = true
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                servicePrefs.putPreferenceValue("GCMRegistrationID", null)
                servicePrefs.putPreferenceValue("isGCMTokenRegistered", false)
                updateStatus(setLoadingToFalse = true, shouldSetOperationStatus = true)
            } else {
                callback?.showErrorMessage(task.exception?.message.orEmpty())
                updateStatus(setLoadingToFalse = true, shouldSetOperationStatus = false)
            }
        }
    }

    /**
     * Ends a request: [setLoadingToFalse] clears [isLoading]; [shouldSetOperationStatus] reports
     * the registration state to [callback].
     */
    fun updateStatus(setLoadingToFalse: Boolean, shouldSetOperationStatus: Boolean) {
        if (setLoadingToFalse) isLoading = false
        if (shouldSetOperationStatus) callback?.onSuccess(servicePrefs.getBoolean("isGCMTokenRegistered", false))
    }
}
