package com.zoho.invoice.modules.common.list

import app.constants.AppConstants
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteFieldController

class AdvanceSearchManager {

    /**
     * Ties one advanced search field to an autocomplete. Resetting clears the field to an empty
     * string.
     */
    class AutocompleteSelectionListener(private val searchItem: AdvanceSearchItem, private val adapter: com.zoho.invoice.modules.common.list.AdvanceSearchManager) : AutocompleteFieldController.AutocompleteListener {
        override fun onReset() {
            searchItem.value = ""
        }

        override fun onDismiss() {
        }

        override fun onItemSelected(item: AutocompleteObject) {
            val listAdapter = adapter.presenter
            // The inbox vendor field filters by display text. Every other field stores the
            // selected id.
            if (listAdapter.entityType == "inbox" && searchItem.key == "inbox_vendor_autocomplete") {
                searchItem.value = item.text
            } else {
                searchItem.value = item.id
            }
            if (listAdapter.entityType == "time_entries" && searchItem.key == "project_autocomplete") {
                // Choosing a project refreshes task_name only if that field exists. Its index goes
                // in FIELD_POSITION and its spinner shows loading. A null project id is sent as
                // "".
                adapter.indexOfField("task_name")?.let {
                    val params = HashMap<String, Any>()
                    params[AppConstants.FIELD_POSITION] = it
                    listAdapter.getMAPIRequestController().sendRequest(114, item.id ?: "", additionalParams = params)
                    adapter.setSpinnerLoading(it, true, false)
                }
            }
        }
    }
}
