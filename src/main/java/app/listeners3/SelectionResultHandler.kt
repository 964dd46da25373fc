/*
 * Applies a fragment result to the screen chosen by kind. Kind 0 requests unbilled project data
 * for a transaction, kind 1 hands the result to the parent fragment manager and closes the sheet,
 * and any other kind appends a returned contact person to a selector list. That append pre-selects
 * the person's clickable methods and refreshes the count, list, filter and scroll position.
 */
package app.listeners3

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import retail.denomination.ui.RetailCashDenominationSheet
import app.constants.AppConstants
import app.communication.ContactPersonsSelectorBottomSheet
import app.communication.ContactPersonAdapter
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector
import com.zoho.invoice.util.APIUtil

class SelectionResultHandler(val kind: Int, val fragment: Fragment) :
    FragmentResultListener {

    @Suppress("DEPRECATION")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                fragment as CreateTransactionFragment
                val additionalParam = result.getString("additional_param") ?: ""
                // A missing or blank additional_param sends nothing. The project ID goes into
                // dataHash as a one-element list, which holds null when project_id is absent.
                if (additionalParam.isNotBlank()) {
                    val presenter = fragment.presenter
                    val arrUnbilledItemIds =
                        arrayOf<String?>(result.getString("project_id"))
                    val data: HashMap<String, Any?> = hashMapOf(
                        "selected_entity_ids" to arrayListOf(*arrUnbilledItemIds),
                        "entity" to "contact_unbilled_projects"
                    )
                    presenter.mAPIRequestController.sendGETRequest(
                        561,
                        additionalParams = additionalParam,
                        urlPath = "fromtimesheet",
                        dataHash = data,
                        module = APIUtil.getModulePath(presenter.moduleName)
                    )
                    presenter.mView?.setEditMode(true, true)
                }
            }

            1 -> {
                fragment as RetailCashDenominationSheet
                // The bundle is re-published unchanged under "denomination_result", so listeners
                // on the parent manager get exactly what this sheet received.
                fragment.parentFragmentManager.setFragmentResult(
                    "denomination_result",
                    result
                )
                fragment.dismiss()
            }

            else -> {
                fragment as ContactPersonsSelectorBottomSheet
                val selected: ContactPersonSelector? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getSerializable(
                            AppConstants.contactPersonKey,
                            ContactPersonSelector::class.java
                        )
                    } else {
                        result.getSerializable(AppConstants.contactPersonKey) as? ContactPersonSelector
                    }
                // Only a person that deserializes and passes isSelectable is added. A null or
                // rejected result changes nothing.
                if (selected?.let { ContactPersonsSelectorBottomSheet.isSelectable(it) } == true) {
                    selected.isSelected = true
                    selected.communicationMethodSelector?.forEach {
                        if (it.isClickable) it.isSelected = true
                    }
                    fragment.selectedCount += 1
                    fragment.updateSelectedCount()
                    fragment.contactPersons?.add(selected)
                    fragment.binding?.let {
                        with(it.contactPersonList) {
                            val count = fragment.contactPersons?.size ?: 0
                            // The person was appended last, so count - 1 is its position. For
                            // example, a third person lands at index 2 and the list scrolls there.
                            if (count > 0) {
                                adapter?.notifyItemInserted(count - 1)
                                smoothScrollToPosition(count - 1)
                            }
                            // Reapplies the current search text through the adapter's filter, so
                            // the new entry is subject to the active search.
                            val searchEditText =
                                fragment.binding?.searchInput?.text
                            (adapter as? ContactPersonAdapter)?.getFilter()?.filter(searchEditText)
                        }
                    }
                    // A size of exactly 1 means the list was empty before this addition.
                    if (fragment.contactPersons?.size == 1) {
                        fragment.onFirstContactPersonAdded()
                    }
                }
            }
        }
    }
}
