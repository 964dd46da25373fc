package com.zoho.invoice.modules.home.presentation

/** The home tabs in their order on the tab layout (the ordinal is the tab position). */
enum class HomeTabs {
    DASHBOARD,
    GETTING_STARTED,
    HELP
}
