package com.zoho.invoice.util

/**
 * Keys and module names the retail screens pass between each other: bundle and intent extra keys,
 * and the module names the navigators open.
 */
object Constants {
    /** Bundle key naming the module a screen was opened from. */
    const val MODULE = "module"

    /** Module names opened through the module navigators. */
    const val MODULE_REGISTER = "registers"
    const val MODULE_ZIA_MAPS = "zia_maps"
    const val MODULE_ZIA_TRAINING = "zia_training"

    /** Argument key: the api name of the custom module whose records are listed. */
    const val MODULE_API_NAME = "module_api_name"

    /** Close-register extras: the till being closed and its closing balance. */
    const val TILLID = "till_id"
    const val CLOSING_BALANCE = "closing_balance"

    /** Key of the opening balance id in the denomination result bundle. */
    const val DENOMINATION_OPENING_BALANCE_ID = "opening_balance_id"

    /** Address sheet type listing the organisation's addresses (deliver to the organisation). */
    const val ORG_ADDRESS = "deliver_to_organization_address"

    /** Address category of an address the user typed in, as opposed to a stored organisation address. */
    const val USER_CUSTOM_ADDRESS = "user_custom_address"
}
