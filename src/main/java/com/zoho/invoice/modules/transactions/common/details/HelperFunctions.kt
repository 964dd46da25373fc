package com.zoho.invoice.modules.transactions.common.details

import com.zoho.finance.util.TrackingUtils

/** Helpers of the details screen's results from the screens it opens. */
object HelperFunctions {

    /**
     * The send screen came back having sent the transaction through [channel] (e.g. "email"): the
     * send is tracked under the transaction's module. The details themselves are fetched again by
     * the caller, which carry the new status.
     */
    @JvmStatic
    fun markEmailSent(presenter: DetailsPresenter, channel: String) {
        TrackingUtils.trackEvent("sent_via_$channel", presenter.module.orEmpty())
    }
}
