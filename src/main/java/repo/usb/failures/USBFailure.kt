/*
 * Defines USB failure types as Failure.FeatureFailure subclasses that keep a Context and look up
 * their text from string resources on every call. For each type, toString gives the title,
 * getErrorMessage gives the message body and getActionCTA gives the action label. All four types
 * return the same action label resource.
 */
package repo.usb.failures

import android.content.Context

import com.zoho.erp.retail.R

import repo.bluetooth.failures.Failure

/**
 * The outer class holds no state and only groups the nested failure types under one name.
 */
class USBFailure {

    class DeviceNotFoundFailure(private val context: Context): Failure.FeatureFailure() {
        /**
         * Converting the failure to a string yields the localized title rather than a class name.
         */
        override fun toString(): String {
            return context.getString(R.string.device_not_found_title)
        }

        fun getActionCTA() = context.getString(R.string.device_not_found_cta)
        fun getErrorMessage(): String = context.getString(R.string.device_not_found_message)
    }

    class NoDeviceSelectedFailure(private val context: Context): Failure.FeatureFailure() {
        override fun toString(): String {
            return context.getString(R.string.no_device_selected_title)
        }

        /**
         * Reuses the device-not-found action label instead of a resource of its own.
         */
        fun getActionCTA() = context.getString(R.string.device_not_found_cta)
        fun getErrorMessage(): String = context.getString(R.string.no_device_selected_message)
    }

    class USBConnectionFailure(private val context: Context): Failure.FeatureFailure() {
        override fun toString(): String {
            return context.getString(R.string.usb_connection_failure_title)
        }

        fun getActionCTA() = context.getString(R.string.device_not_found_cta)
        fun getErrorMessage(): String = context.getString(R.string.usb_connection_failure_message)
    }

    class USBNotConnectedFailure(private val context: Context): Failure.FeatureFailure() {
        override fun toString(): String {
            return context.getString(R.string.usb_not_connected_title)
        }

        fun getActionCTA() = context.getString(R.string.device_not_found_cta)
        fun getErrorMessage(): String = context.getString(R.string.usb_not_connected_message)
    }
}
