/*
 * A Runnable that reloads the presenter's details, passing its refreshFromServer flag to
 * loadDetails.
 */
package com.zoho.invoice.modules.transactions.common.details

class DetailsRefreshRunnable(private val fragment: DetailsFragment, private val refreshFromServer: Boolean) : Runnable {
    override fun run() {
        fragment.mPresenter.loadDetails(refreshFromServer)
    }
}
