package com.zoho.invoice.util

import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate

/** The plan code a store product id carries ("com.zoho.billing.premium.monthly" -> "premium"). */
private fun planCodeOf(productId: String?): String? = when {
    productId == null -> null
    productId.contains("premium", ignoreCase = true) -> "premium"
    productId.contains("standard", ignoreCase = true) -> "standard"
    else -> null
}

/**
 * The plan a store product id sells: its name and its feature lines (heading, description);
 * null for a product that is none of the plans.
 */
fun getPlanDetails(productId: String?): Pair<String, ArrayList<Pair<String, String>>>? {
    val context = BaseAppDelegate.getInstance() ?: return null
    return when (planCodeOf(productId)) {
        "premium" -> {
            val name = context.getString(R.string.zb_premium)
            name to arrayListOf(name to context.getString(R.string.zb_premium_short_desc, name))
        }
        "standard" -> {
            val name = context.getString(R.string.zb_standard)
            name to arrayListOf(name to context.getString(R.string.zb_standard_short_desc, name))
        }
        else -> null
    }
}

/** The colours (resource ids) the plan of a store product id is shown in: "textColor"; null for none. */
fun getPlanColors(productId: String): Map<String, Int>? = when (planCodeOf(productId)) {
    "premium", "standard" -> mapOf("textColor" to R.color.primary_theme_color)
    else -> null
}
