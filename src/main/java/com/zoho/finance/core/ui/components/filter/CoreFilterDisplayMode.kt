package com.zoho.finance.core.ui.components.filter

/** How a list's filter bar lays out its filters: every filter as a chip, or the first one only. */
enum class CoreFilterDisplayMode {
    MULTI_FILTER,
    SINGLE_FILTER
}
