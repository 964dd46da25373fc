package com.zoho.finance.module.custommodule.details.viewmodel

/** An action on the record details screen. */
sealed interface DetailAction {
    /** Reload the record through the view option [key], from a cleared state. */
    data class Refresh(@JvmField val key: String) : DetailAction
}
