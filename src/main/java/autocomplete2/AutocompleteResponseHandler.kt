/*
 * Handles the result of one autocomplete search request for AutocompleteFragment. On success it
 * parses the JSON with Gson and a LookupAutocompleteDeserializer, caches the rows in the table for
 * the fragment's entity unless the fragment reads from the project database, and records the
 * search text with its paging state. It then rebuilds the adapter from fragment.queryCursor and
 * refreshes the list, empty state, progress and cancel button. On error it hides the list and
 * progress and shows the server message in an alert dialog. Both callbacks do nothing once the
 * fragment is no longer added.
 */
package autocomplete2

import android.text.TextUtils
import android.view.View
import com.google.gson.GsonBuilder
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.autocomplete.AutocompleteList
import com.zoho.finance.model.autocomplete.LookupAutocompleteDeserializer
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DialogUtils

/**
 * searchText is the query this response belongs to; it keys both the search-index write and the
 * cursor query in the success path.
 */
class AutocompleteResponseHandler(
    private val fragment: AutocompleteFragment,
    private val searchText: String
) : ApiResponseListener {

    override fun notifyErrorResponse(
        integer: Int?,
        response: Any?,
        requestTag: String
    ) {
        // A response can arrive after the fragment is detached, and requireContext() below would
        // throw then.
        if (!fragment.isAdded) return
        fragment.binding.autocompleteRecyclerView.visibility = View.GONE
        fragment.setProgressVisible(false, false)
        // The cancel button stays visible only while the search field has text, e.g. "ab" gives
        // VISIBLE and "" gives GONE.
        fragment.binding.cancelSearch.visibility =
            if (!TextUtils.isEmpty(fragment.binding.searchText.text.toString())) View.VISIBLE else View.GONE
        // The error payload is cast to ResponseHolder and its message is shown unchanged.
        DialogUtils.createAlertDialog(
            fragment.requireContext(),
            (response as ResponseHolder).message
        ).show()
    }

    override fun notifySuccessResponse(
        integer: Int?,
        response: Any?
    ) {
        if (!fragment.isAdded) return
        val responseHolder = response as ResponseHolder
        // A Gson instance is built per response so the deserializer gets the fragment's current
        // extraParams.
        val autocompleteList = GsonBuilder()
            .registerTypeAdapter(
                AutocompleteList::class.java,
                LookupAutocompleteDeserializer(fragment.extraParams)
            )
            .create()
            .fromJson(
                responseHolder.jsonString,
                AutocompleteList::class.java
            )
        val pageContext = autocompleteList.pageContext
        // Null results become an empty list, so the cache step below inserts an empty list rather
        // than failing.
        val results = autocompleteList.results ?: arrayListOf()
        // hasMorePage is null when pageContext or its flag is missing; that null selects the
        // fallback branch in the search-index step.
        val hasMorePage = autocompleteList.pageContext?.has_more_page
        val page = pageContext?.page
        val perPage = pageContext?.per_page
        // Project-database results are not cached here; the search-index update and list refresh
        // below still run.
        if (!fragment.fromProjectDb) {
            when (fragment.entity) {
                "user_autocomplete" -> {
                    // Each cache branch writes only when dbHelper exists; without a helper the
                    // parsed rows are not stored.
                    fragment.dbHelper?.also {
                        val result = results.map { res ->
                            UserAutoCompleteObj().apply {
                                id = res.id
                                text = res.text
                                email = res.email
                                employee_number = res.employee_number
                                zuid = res.zuid
                                customer_id = res.customer_id
                                photo_url = res.photo_url

                                // The flag is true only when the nested issuance details exist and
                                // report completion; a null anywhere on the path gives false.
                                val idOverseas = res.issuanceDetails?.amex?.isEnrollmentCompleted == true
                                amexIsEnrolled = idOverseas
                            }
                        }
                        it.database.autoCompleteDao().insertUserObjects(ArrayList(result))
                    }
                }

                "customer_autocomplete" -> {
                    fragment.dbHelper?.also {
                        val result = results.map { res ->
                            CustomerAutoCompleteObj().apply {
                                id = res.id
                                text = res.text
                                customer_id = res.customer_id
                            }
                        }
                        it.database.autoCompleteDao().insertCustomerObjects(ArrayList(result))
                    }
                }

                else -> {
                    fragment.dbHelper?.also {
                        val result = results.map { res ->
                            DefaultAutoCompleteObj().apply {
                                // Keeps res.id when it parses as a Long, otherwise prefers a
                                // non-empty display_name_formatted, else falls back to res.id:
                                // "42" stays "42", "abc" with "Trip A" becomes "Trip A", "abc"
                                // with "" stays "abc".
                                id = res.id.toLongOrNull()?.let { res.id }
                                    ?: res.display_name_formatted?.takeIf { tId ->
                                        tId.isNotEmpty()
                                    } ?: res.id
                                text = res.text
                                country = res.country
                                display_name = res.display_name_formatted
                                trip_name = res.trip_name
                                destination = res.destination
                                startDate = res.startDate
                                endDate = res.endDate
                                // The entity tag comes from the helper's mEntity, not from
                                // fragment.entity.
                                entity = it.mEntity
                                placeholder = null
                                purchase_request_number = res.purchase_request_number
                                purchase_request_id = res.purchase_request_id
                                amount = res.fcy_total_formatted
                                account_name = res.account_name
                                description = res.description
                                project_code = res.project_code
                                customer_name  = res.customer_name
                            }
                        }
                        it.database.autoCompleteDao().insertDefaultObjects(ArrayList(result))
                    }
                }
            }
        }

        fragment.dbHelper?.apply {
            // This cursor only tests whether the search text is already indexed and is closed
            // before any write.
            val itemCursor = searchEntries(searchText)
            val hasEntry = (itemCursor?.count ?: 0) > 0
            itemCursor?.close()

            if (hasEntry) {
                // For an existing entry the paging state is refreshed, with hasMorePage stored as
                // 1 or 0 (null counts as 0).
                this.database.autoCompleteDao().updateSearchIndexing(
                    if (hasMorePage == true) 1 else 0,
                    perPage,
                    page,
                    searchText,
                    mEntity
                )
            } else if (hasMorePage == null) {
                // With no paging info the search is saved as having no further pages, with page
                // and perPage 0.
                this.saveSearch(
                    searchText,
                    false,
                    0,
                    0
                )
            } else {
                // hasMorePage is non-null here; page and perPage are passed as parsed, possibly
                // null.
                this.saveSearch(
                    searchText,
                    hasMorePage,
                    page,
                    perPage
                )
            }
        }

        // The list is fed from this cursor, not from results, so it shows what queryCursor returns
        // for the search text after the writes above.
        val itemCursor = fragment.queryCursor(searchText)

        // With a null adapterFactory the fragment's adapter becomes null and the list shows
        // nothing.
        fragment.adapter = fragment.adapterFactory?.run {
            createAdapter(
                null,
                itemCursor,
                fragment.entity,
                fragment.isMultiSelect,
                fragment.selectedItem,
                fragment.selectedMap
            )
        }

        fragment.binding.autocompleteRecyclerView.adapter = fragment.adapter
        // post defers the scroll until the new adapter has been attached and laid out, so the list
        // starts at the top.
        fragment.binding.autocompleteRecyclerView.post { fragment.binding.autocompleteRecyclerView.scrollToPosition(0) }
        fragment.setAdapterCallback(fragment, itemCursor)
        // The empty state shows only when the server sent an empty results array; a missing array
        // gives null == 0, which is false.
        fragment.setEmptyState(autocompleteList.results?.size == 0)
        fragment.setProgressVisible(false, false)
        fragment.binding.cancelSearch.visibility =
            if (TextUtils.isEmpty(fragment.binding.searchText.text.toString())) View.GONE else View.VISIBLE
    }

}
