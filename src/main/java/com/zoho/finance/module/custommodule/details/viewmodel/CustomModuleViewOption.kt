package com.zoho.finance.module.custommodule.details.viewmodel

import app.response.AdditionalParam

/**
 * An option the custom-module detail screen offers from its menu. An item carries the [value]
 * the detail view is refreshed with when it is chosen, and the additional [params] the dialog
 * asks for before it runs.
 */
sealed class CustomModuleViewOption {

    data class CustomModuleViewOptionItem(
        @JvmField val value: String,
        val params: List<AdditionalParam> = emptyList(),
    ) : CustomModuleViewOption()
}
