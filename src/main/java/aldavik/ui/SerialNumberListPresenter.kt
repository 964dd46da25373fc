/*
 * Turns serial-number search responses into the list the selection view shows. Each JSON response
 * is parsed into a SerialNumberList and handed with its search text to filterSerialNumbers, which
 * then calls back into the view. The caller must set moduleName, singleSelection,
 * selectedSerialNumbers and serialNumberDetails beforehand, because filtering reads them. Errors
 * hide the progress bar and pass the error code and message to the view.
 */
package aldavik.ui

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails
import com.zoho.invoice.model.items.dorveDex.SerialNumberList
import app.constants.AppConstants
import aldavik.SerialNumberSelectionView

class SerialNumberListPresenter : BasePresenter<SerialNumberSelectionView>(), ApiResponseListener {
	var singleSelection = false
	var multiSelection = false
	var itemId: String? = null
	var binId: String? = null
	var locationId: String? = null
	var selectedSerialNumbers: ArrayList<String> = ArrayList()
	var addSelectedNumbers: ArrayList<String>? = null
	var serialNumberDetails: ArrayList<SerialNumberDetails> = ArrayList()
	var moduleName: String? = null
	var searchKey: String? = null
	/** The only serial numbers that may be picked, when the selection is restricted. */
	var existingSerialNumbers: ArrayList<String>? = null

	override fun notifySuccessResponse(tag: Int?, responseObj: Any?) {
		val responseHolder = responseObj as ResponseHolder
		val jsonString = responseHolder.jsonString
		val result = BaseAppDelegate.gson.fromJson(jsonString, SerialNumberList::class.java)
		// The search text comes back from the response's dataHash; a missing or non-string value
		// gives null, which means no filtering by text.
		val searchText =
			(responseHolder.dataHash?.get(AppConstants.searchQueryKey) as? String)
		filterSerialNumbers(searchText, result.results)
	}

	override fun notifyErrorResponse(tag: Int?, errorObj: Any?, requestTag: String) {
		val responseHolder = errorObj as ResponseHolder
		mView?.showProgressBar(false)
		mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
	}

	fun filterSerialNumbers(
		searchText: String?,
		serialNumberList: ArrayList<SerialNumberDetails>?
	) {
		var fetched = ArrayList<SerialNumberDetails>()
		// Matching is a case-sensitive substring test, and distinctBy keeps the first entry, so a
		// known serial wins over a fetched duplicate. Example: known [A1, B2], search "A", fetched
		// [A1, A3] gives [A1, A1, A3] and then [A1, A3].
		if (moduleName == "moveorders") {
			val newSerials = ArrayList<SerialNumberDetails>()
			// Known serial numbers that match the search come first, followed by the fetched ones, without duplicates
			val filteredExisting =
				if (!searchText.isNullOrEmpty()) {
					serialNumberDetails.filter {
						it.serialnumber?.contains(searchText) == true
					}
				} else {
					serialNumberDetails
				}
			newSerials.addAll(filteredExisting)
			newSerials.addAll(serialNumberList ?: emptyList())
			fetched = ArrayList(newSerials.distinctBy { it.serialnumber })
		} else {
			fetched.addAll(serialNumberList ?: emptyList())
		}

		// Only an exact match of the search text survives; a null search or no match leaves an
		// empty list.
		if (singleSelection) {
			val selectedMatch = fetched.find { it.serialnumber == searchText }
			fetched = if (selectedMatch != null) ArrayList(listOf(selectedMatch)) else ArrayList()
		}
		val currentSelected = this.selectedSerialNumbers
		// removeAll returns true when at least one fetched serial was already selected; that flag
		// is passed to the view.
		val isSerialSelected = fetched.removeAll {
			currentSelected.contains(it.serialnumber)
		}
		mView?.onSerialNumbersLoaded(fetched, searchText, isSerialSelected)
		mView?.showProgressBar(false)
	}
}
