package com.zoho.invoice.ui.details

import java.io.Serializable

/**
 * One share action offered from a details screen (its icon and title) and whether the record and
 * device allow it right now.
 */
data class IconActionAndVisibility(
    val icon: IconObject,
    val showAction: Boolean,
) : Serializable {

    /** Whether this action may be offered: the screen found it usable for the record. */
    fun isFeaturePermissionAvailable(): Boolean = showAction
}
