/*
 * Two socket failures, each a Failure.FeatureFailure that looks its strings up in the given
 * context on every read.
 */
package repo.bluetooth.failures

import android.content.Context
import com.zoho.erp.retail.R

/**
 * Socket failures.
 * Each failure holds its own title, message and CTA.
 */
class SocketFailure {
    class SocketConnectionFailure(
        private val context: Context?,
    ) : Failure.FeatureFailure() {
        /**
         * toString serves as the title; with a null context the title, CTA and message are all
         * empty.
         */
        override fun toString(): String {
            return context?.getString(R.string.socket_connection_failure_title) ?: ""
        }

        /**
         * The action text is the device_not_found_cta string.
         */
        val actionCTA: String
            get() = context?.getString(R.string.device_not_found_cta) ?: ""

        val errorMessage: String
            get() = context?.getString(R.string.socket_connection_failure_message) ?: ""
    }

    class SocketNotConnectedFailure(
        private val context: Context?,
    ) : Failure.FeatureFailure() {
        /**
         * Same null-context rule as the connection failure.
         */
        override fun toString(): String {
            return context?.getString(R.string.socket_not_connected_title) ?: ""
        }

        val actionCTA: String
            get() = context?.getString(R.string.socket_not_connected_cta) ?: ""

        val errorMessage: String
            get() = context?.getString(R.string.socket_not_connected_message) ?: ""
    }
}
