package com.zoho.finance.core.ui.components.filter

/** The groups a list's saved filters are shown under. */
enum class FilterCategory {
    DEFAULT_FILTERS,
    CREATED_BY_ME,
    SHARED_WITH_ME,
    FAVORITES
}
