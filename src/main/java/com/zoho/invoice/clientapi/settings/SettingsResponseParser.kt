/*
 * Saves what a list screen fetched into local tables, then shows it from those tables.
 * notifySuccessResponse parses the JSON body and uses the request code to pick a Gson list type
 * and a persist call. It then counts the saved rows and reads them back with the fragment's own
 * query arguments through its database accessor. notifyErrorResponse ends the loading state and
 * passes the error code and message to the activity. Both return at once when the fragment is no
 * longer added, so a late reply saves and shows nothing.
 */
package com.zoho.invoice.clientapi.settings

import app.adapter.BaseListFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.model.expense.UnbilledExpenses
import com.zoho.invoice.model.settings.misc.Address
import org.json.JSONObject

/**
 * Keeps what the list screen [fragment] fetched (a contact's addresses, 426; its unbilled
 * expenses, 491; the dispatch addresses, 18) in the local tables the screen lists from, then
 * shows them; an empty answer shows the empty state, a failure its error.
 */
class SettingsResponseParser(private val fragment: BaseListFragment) : ApiResponseListener {

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        if (!fragment.isAdded) return
        // A null jsonString becomes "{}", so optJSONArray finds no list, the list parses from
        // "[]", and saved ends at 0.
        val json = JSONObject((response as ResponseHolder).jsonString ?: "{}")
        val resolver = fragment.mActivity.contentResolver
        val companyId = DensityUtils.getCompanyId()
        val saved = when (requestCode) {
            426, 18 -> {
                val type = object : TypeToken<ArrayList<Address>>() {}.type
                val addresses: ArrayList<Address> = Gson().fromJson(json.optJSONArray("addresses")?.toString() ?: "[]", type)
                // Request 18 is saved with the tag dispatcher_address and 426 with
                // contact_address.
                val tag = if (requestCode == 18) "dispatcher_address" else "contact_address"
                CommonPersistHelper.saveAddresses(addresses, resolver, companyId, tag, fragment.contactId)
                addresses.size
            }
            491 -> {
                val type = object : TypeToken<ArrayList<UnbilledExpenses>>() {}.type
                val expenses: ArrayList<UnbilledExpenses> = Gson().fromJson(json.optJSONArray("expenses")?.toString() ?: "[]", type)
                CommonPersistHelper.insertUnbilledExpenses(resolver, fragment.contactId, companyId, expenses)
                expenses.size
            }
            else -> 0
        }
        // With nothing saved and no adapter, the list has never shown rows, so the empty state is
        // shown without a query. With an adapter already set, the table is still queried, so
        // earlier rows stay listed.
        if (saved == 0 && fragment.adapter == null) {
            fragment.updateViewState(isLoading = false, isEmpty = true)
            return
        }
        // The rows are read back as queryLocalData does, but an empty result ends at the empty
        // state instead of fetching again.
        val query = fragment.buildQueryArgs("")
        // Missing query parts fall back to an empty selection, an empty argument array and an
        // empty order.
        @Suppress("UNCHECKED_CAST")
        val cursor = fragment.dbAccessor?.getCursorFromDB(
            fragment.entityName ?: "", query["selection"] as? String ?: "",
            query["selectionArgs"] as? Array<String> ?: arrayOf(), query["orderby"] as? String ?: "",
        )
        // A null cursor (no dbAccessor) and a cursor with no rows both end at the empty state; an
        // empty cursor is closed first.
        if (cursor == null || cursor.count <= 0) {
            cursor?.close()
            fragment.updateViewState(isLoading = false, isEmpty = true)
        } else {
            fragment.showCursorResults(cursor)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        if (!fragment.isAdded) return
        val holder = response as? ResponseHolder
        // isEmpty is true only when no adapter was set, so rows already on screen stay; the error
        // code is 0 when the response is not a ResponseHolder.
        fragment.updateViewState(isLoading = false, isEmpty = fragment.adapter == null)
        fragment.mActivity.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }
}
