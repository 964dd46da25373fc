/*
 * Groups permission-denied failures for USB, Bluetooth and location as nested FeatureFailure
 * subclasses, each reading its title, message and call-to-action from string resources through an
 * optional Context on every access. Titles come from toString, so Failure's toString-based
 * equality compares these by resolved title, and a null Context gives empty strings throughout.
 */
package repo.bluetooth.failures

import android.content.Context
import com.zoho.erp.retail.R
import repo.bluetooth.failures.Failure.FeatureFailure

/**
 * Permission failure.
 * Each failure holds its own title, message and CTA.
 */
class PermissionFailure {

    /**
     * USB permission failure
     */
    class USBPermissionFailure(private val context: Context?) : FeatureFailure() {

        override fun toString(): String =
            context?.getString(R.string.usb_permission_not_granted_title).orEmpty()

        val actionCTA: String
            get() = context?.getString(R.string.usb_permission_not_granted_cta).orEmpty()
        val errorMessage: String
            get() = context?.getString(R.string.usb_permission_not_granted_message).orEmpty()

    }

    /**
     * Bluetooth permission failure
     */
    class BluetoothPermissionFailure(private val context: Context?) : FeatureFailure() {

        override fun toString(): String =
            context?.getString(R.string.bluetooth_permission_not_granted_title).orEmpty()

        /**
         * The CTA reuses the USB permission CTA string rather than a Bluetooth-specific key, so
         * both show the same action text.
         */
        val actionCTA: String
            get() = context?.getString(R.string.usb_permission_not_granted_cta).orEmpty()
        val errorMessage: String
            get() = context?.getString(R.string.bluetooth_permission_not_granted_message).orEmpty()

    }

    /**
     * Location permission failure
     */
    class LocationPermissionFailure(private val context: Context?) : FeatureFailure() {

        override fun toString(): String =
            context?.getString(R.string.location_permission_not_granted_title).orEmpty()

        /**
         * Also reuses the USB CTA string, matching the other two permission failures.
         */
        val actionCTA: String
            get() = context?.getString(R.string.usb_permission_not_granted_cta).orEmpty()
        val errorMessage: String
            get() = context?.getString(R.string.location_permission_not_granted_message).orEmpty()

    }
}
