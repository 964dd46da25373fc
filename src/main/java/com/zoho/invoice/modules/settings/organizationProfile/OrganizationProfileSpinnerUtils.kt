package com.zoho.invoice.modules.settings.organizationProfile

import com.zoho.invoice.model.common.CommonSpinnerObj

/** Helpers of the organization profile's spinner fields. */
object OrganizationProfileSpinnerUtils {

    /** The text of the item whose id is [value]; the value itself when no item has that id. */
    fun getDisplayText(value: String, items: List<CommonSpinnerObj>): String =
        items.firstOrNull { it.id == value }?.primaryText ?: value
}
