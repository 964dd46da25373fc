package com.zoho.invoice.modules.settings.organizationProfile

/** Callbacks of the organization profile screen, called by [OrganizationProfilePresenter]. */
interface OrganizationProfileView {
    /** The organization's profile arrived (or was saved) and is shown again. */
    fun onProfileLoaded()

    /** The states of [countryCode] are known (in the presenter's states). */
    fun onStatesLoaded(countryCode: String?)

    /** [disableViews] also blocks the form while the progress is shown. */
    fun showProgressBar(show: Boolean, disableViews: Boolean)

    fun handleNetworkError(errorCode: Int, message: String?)
}
