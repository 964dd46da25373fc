/*
 * Groups the Bluetooth-related user-facing failures as nested FeatureFailure subclasses, each
 * resolving its title, message and call-to-action text from Android string resources through an
 * optional Context. The title is returned by toString, which the base Failure also uses for
 * equality and hashing, so two failures with the same title text are treated as equal. Every text
 * is looked up on each access rather than stored, and a null Context yields empty strings.
 */
package repo.bluetooth.failures

import android.content.Context
import com.zoho.erp.retail.R
import repo.bluetooth.failures.Failure.FeatureFailure

/**
 * Bluetooth Failure.
 * Each failure holds its own title, message and CTA.
 */
class BluetoothFailure {

    /**
     * Bluetooth is turned off
     */
    class BluetoothIsTurnedOffFailure(private val context: Context?) : FeatureFailure() {

        /**
         * Title text; because Failure compares by toString, this value decides equality, and with
         * a null context it becomes an empty string shared by any other context-less failure.
         */
        override fun toString(): String =
            context?.getString(R.string.bluetooth_is_turned_off_title).orEmpty()

        /**
         * Resolved on every read, so the text follows the context's current resources; no value is
         * cached.
         */
        val actionCTA: String
            get() = context?.getString(R.string.enable_bluetooth_cta).orEmpty()
        val errorMessage: String
            get() = context?.getString(R.string.bluetooth_is_turned_off_message).orEmpty()

    }

    /**
     * Location is turned off
     */
    class LocationIsTurnedOffFailure(private val context: Context?) : FeatureFailure() {

        override fun toString(): String =
            context?.getString(R.string.location_is_turned_off_title).orEmpty()

        val actionCTA: String
            get() = context?.getString(R.string.location_is_turned_off_cta).orEmpty()
        val errorMessage: String
            get() = context?.getString(R.string.location_is_turned_off_message).orEmpty()

    }

    /**
     * No device connected
     */
    class NoDeviceConnectedFailure(private val context: Context?) : FeatureFailure() {

        override fun toString(): String =
            context?.getString(R.string.no_device_connected_title).orEmpty()

        val actionCTA: String
            get() = context?.getString(R.string.no_device_connected_cta).orEmpty()
        val errorMessage: String
            get() = context?.getString(R.string.no_device_connected_message).orEmpty()

    }

    /**
     * Bluetooth device not found
     */
    class BluetoothDeviceNotFoundFailure(private val context: Context?) : FeatureFailure() {

        override fun toString(): String =
            context?.getString(R.string.bluetooth_device_not_found_title).orEmpty()

        val actionCTA: String
            get() = context?.getString(R.string.device_not_found_cta).orEmpty()
        val errorMessage: String
            get() = context?.getString(R.string.bluetooth_device_not_found_message).orEmpty()

    }

    /**
     * Bluetooth pairing cancelled
     */
    class BluetoothPairingCancelledFailure(private val context: Context?) : FeatureFailure() {

        override fun toString(): String =
            context?.getString(R.string.bluetooth_pairing_cancelled_title).orEmpty()

        /**
         * Reuses the generic try_again string as the CTA instead of a pairing-specific one.
         */
        val actionCTA: String
            get() = context?.getString(R.string.try_again).orEmpty()
        val errorMessage: String
            get() = context?.getString(R.string.bluetooth_pairing_cancelled_message).orEmpty()

    }

    /**
     * Bluetooth device not connected
     */
    class BluetoothDeviceNotConnectedFailure(private val context: Context?) : FeatureFailure() {

        /**
         * Differs from NoDeviceConnectedFailure only by its resource keys; if both resolve to the
         * same title text, Failure's equality treats them as equal.
         */
        override fun toString(): String =
            context?.getString(R.string.bluetooth_device_not_connected_title).orEmpty()

        val actionCTA: String
            get() = context?.getString(R.string.bluetooth_device_not_connected_cta).orEmpty()
        val errorMessage: String
            get() = context?.getString(R.string.bluetooth_device_not_connected_message).orEmpty()

    }

}
