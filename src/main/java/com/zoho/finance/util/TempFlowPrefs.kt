/*
 * Reads the document temp-flow flag from private ServicePrefs; if it was never stored, the result
 * is false.
 */
package com.zoho.finance.util

import android.content.Context

object TempFlowPrefs {
    @JvmStatic
    fun isDocumentTempFlowEnabled(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("is_document_temp_flow_enabled", false)
    }
}
