package com.zoho.invoice.modules.transactions.taxoverride

import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import com.zoho.invoice.modules.taxes.model.Tax

/**
 * State of the tax override sheet that outlives a configuration change: the overridden taxes,
 * keyed by tax id.
 */
class TaxOverrideDialog : ViewModel() {
    val taxMap: ArrayMap<String, Tax>? = ArrayMap()
}
