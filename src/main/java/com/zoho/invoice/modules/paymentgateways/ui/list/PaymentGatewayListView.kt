package com.zoho.invoice.modules.paymentgateways.ui.list

/** The gateway list screen as its presenter sees it. */
interface PaymentGatewayListView {
    /**
     * [kind] 0: the gateways loaded; 1: a request is running; 2: a request failed ([data] is the
     * server's message).
     */
    fun updateDisplay(kind: Int, data: Any?)
}
