package com.stripe.stripeterminal.io.sentry.android.core

import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

// Runs one of several deferred calls; kind selects which one.
class DispatchRunnable(
    val kind: Int,
    val receiver: Any,
    val argument: Any,
) : Runnable {

    /**
     * kind 0, 1 and 2 select fixed receiver/argument pairs and any other value falls to the
     * frame-metrics collector. A receiver or argument of the wrong type for its kind throws
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            // Kinds 0, 2 and the rest (Sentry's frames tracker and frame-metrics collector, Firebase
            // Messaging's token task: the libraries' own lambdas) only the libraries' own code could
            // run; they were dropped.
            1 -> {
                val fragment = receiver as DetailsFragment
                fragment.mPresenter.setDetails(argument as Details, false)
                return
            }
            else -> throw IllegalStateException("DispatchRunnable has no body for kind $kind")
        }
    }
}
