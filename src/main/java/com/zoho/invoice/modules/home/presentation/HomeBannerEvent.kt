package com.zoho.invoice.modules.home.presentation

/** Changes to the home screen's privacy banner. */
sealed class HomeBannerEvent {
    data class Visible(val shouldShow: Boolean) : HomeBannerEvent()
}
