package com.zoho.invoice.util

import android.content.Context
import com.zoho.erp.retail.R

object StringFormatter {

    /**
     * The label of an item module, shown as the title of its attachments. Null for any other
     * module, so the screen keeps its own title.
     */
    @JvmStatic
    fun getModuleLabel(context: Context, module: String?): String? = when (module) {
        "items" -> context.getString(R.string.zohoinvoice_android_common_items)
        "composite_items" -> context.getString(R.string.zb_composite_items)
        else -> null
    }
}
