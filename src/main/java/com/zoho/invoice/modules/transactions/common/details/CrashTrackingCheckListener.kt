package com.zoho.invoice.modules.transactions.common.details

import com.zoho.finance.util.TrackingUtils

/** Usage tracking of the details screen's actions, grouped under the transaction's module. */
object CrashTrackingCheckListener {

    /** One use of [action] (e.g. "share_link") on the presenter's transaction. */
    @JvmStatic
    fun trackUsage(presenter: DetailsPresenter, action: String) {
        TrackingUtils.trackEvent(action, presenter.module.orEmpty())
    }
}
