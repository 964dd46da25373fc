/*
 * Loads custom fields from the invoice repository into the view model and gives the current
 * transaction its own copy of that list. A null result leaves customFields null and the
 * transaction's fields unchanged.
 */
package vellaTor.viewmodel

import com.google.gson.reflect.TypeToken
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import java.util.ArrayList

class InitCustomFieldsCollector(
    private val model: VellaTorViewModel,
) {
    suspend fun execute() {
        model.customFields = model.invoiceRepo.getCustomFields()
        model.customFields?.let {
            // Deep copy through JSON so the transaction gets its own field instances.
            val gson = BaseAppDelegate.gson
            val customFieldsList: ArrayList<CustomField> =
                gson.fromJson(gson.toJson(it), CustomFieldListToken().type)
            model.transactionDetails?.custom_fields = customFieldsList
        }
    }
}
