/*
 * Implements the tap-to-pay reader listener with empty handlers. Reconnect start, success and
 * failure events are received and ignored, with no UI or state change. The cancel handle passed to
 * the start event is not kept.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.TapToPayReaderListener
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader

class NoOpReaderReconnectListener : TapToPayReaderListener {
    override fun onReaderReconnectFailed(reader: Reader) {
    }

    override fun onReaderReconnectStarted(
        reader: Reader,
        cancelReconnect: Cancelable,
        reason: DisconnectReason
    ) {
    }

    override fun onReaderReconnectSucceeded(reader: Reader) {
    }
}
