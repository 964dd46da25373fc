package com.zoho.invoice.modules.transactions.common.create

import androidx.lifecycle.MutableLiveData
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitUpData

/**
 * Data a transaction form hands to the sheets it opens. The tax split-up sheet observes
 * [splitTaxData], so a value set before or after the sheet shows reaches it.
 */
class TransactionDialogHelper {
    val splitTaxData = MutableLiveData<TaxSplitUpData?>()
}
