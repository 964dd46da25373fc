/*
 * Adapts a three-argument callback to the fragment's tracking details handler, passing the string
 * and flag on and ignoring the nullable third argument.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

class DorveDexDetailsCallback(
    private val receiver: AddLineItemFragment
) : Function3<String, Boolean, String?, Unit> {

    override fun invoke(p1: String, p2: Boolean, p3: String?) {
        receiver.onTrackingDetailsClick(p1, p2)
    }
}
