/*
 * Runs item searches and single-item detail loads through RetailItemRepo and publishes their
 * progress as two state flows, one for the list and one for the detail. search and
 * searchItemsByBarcode both go through getItemList, which keeps one search job running at a time
 * and maps each Loading, Success or Error result onto RetailItemUiState. A successful search also
 * stores its Cursor in the cursor field, and updateUI turning true signals that it changed.
 * fetchItemDetail updates RetailItemDetailUiState in the same way, but it loads the item named by
 * itemId, so itemId must be set before it is called.
 */
package item.ui.viewmodel

import android.database.Cursor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.model.ErrorState
import item.data.repo.RetailItemRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result2 as Result
import javax.inject.Inject

class RetailItemViewModel @Inject constructor(private val repo: RetailItemRepo) : ViewModel() {
    /**
     * Every list update is written through this flow; it is public, so code outside the class can
     * also change the list state.
     */
    val mutableUiState = MutableStateFlow(RetailItemUiState())
    val uiState: StateFlow<RetailItemUiState> = mutableUiState.asStateFlow()

    /**
     * Set on each successful search and replaced by the next one; it is kept outside the state
     * flow, which only carries updateUI as the sign that it changed.
     */
    var cursor: Cursor? = null

    /**
     * Read by fetchItemDetail when it is called; empty until a caller assigns it.
     */
    var itemId = ""

    private val mutableDetailState = MutableStateFlow(RetailItemDetailUiState())
    val detailState: StateFlow<RetailItemDetailUiState> = mutableDetailState.asStateFlow()

    /**
     * The running search, kept so that the next getItemList call can cancel it before starting
     * another.
     */
    private var itemListJob: Job? = null

    fun getItemList(
        searchText: String,
        isBarcodeScan: Boolean = false,
        embeddedBarcodeData: HashMap<String, String>? = null
    ) {
        itemListJob?.cancel()
        itemListJob = viewModelScope.launch {
            // Always requests page 1. collectLatest drops handling of an older emission when a
            // newer one arrives, and a new call cancels the previous search's coroutine, so only
            // the latest search writes state.
            repo.getItemList(searchText, 1, isBarcodeScan, embeddedBarcodeData).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        // fetchingItem follows isBarcodeScan, so a plain text search shows loading
                        // without the barcode-lookup flag; updateUI stays false until results
                        // arrive.
                        mutableUiState.update {
                            it.copy(
                                updateUI = false,
                                fetchingItem = isBarcodeScan,
                                apiState = it.apiState.copy(isLoading = true)
                            )
                        }
                    }

                    is Result.Success -> {
                        mutableUiState.update {
                            // result.data is a pair of the result cursor and the matched item,
                            // which becomes selectItem.
                            val (cursorData, item) = result.data
                            cursor = cursorData
                            it.copy(
                                updateUI = true,
                                searchText = searchText,
                                selectItem = item,
                                fetchingItem = false,
                                apiState = it.apiState.copy(isLoading = false)
                            )
                        }


                    }

                    is Result.Error -> {
                        // On failure, searchText, selectItem and cursor keep their last successful
                        // values; only the flags and errorState change.
                        mutableUiState.update {
                            it.copy(
                                updateUI = false,
                                fetchingItem = false,
                                apiState = it.apiState.copy(
                                    isLoading = false,
                                    errorState = ErrorState(result.code, result.msg)
                                )
                            )
                        }

                    }
                }
            }
        }
    }

    /** Lists the items matching [searchText]; blank text lists them all. */
    fun search(searchText: String?) {
        getItemList(searchText.orEmpty())
    }

    /**
     * Looks a scanned barcode up. An embedded barcode (price, quantity... in the code) is searched
     * by its parsed fields instead of the raw text.
     */
    fun searchItemsByBarcode(barcode: String?, embeddedBarcodeData: HashMap<String, String?>? = null) {
        getItemList(
            barcode.orEmpty(),
            isBarcodeScan = true,
            embeddedBarcodeData = embeddedBarcodeData?.let { data ->
                HashMap<String, String>().apply { data.forEach { (key, value) -> if (value != null) put(key, value) } }
            }
        )
    }

    fun fetchItemDetail() {
        viewModelScope.launch {
            repo.fetchItemDetail(itemId).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        mutableDetailState.update {
                            // Both Loading and Success clear errorState, so an error from an
                            // earlier load is not still shown.
                            it.copy(apiState = it.apiState.copy(isLoading = true, errorState = null))
                        }
                    }

                    is Result.Success -> {
                        mutableDetailState.update {
                            it.copy(
                                itemDetails = result.data,
                                apiState = it.apiState.copy(isLoading = false, errorState = null)
                            )
                        }
                    }

                    is Result.Error -> {
                        // itemDetails is left unchanged, so a failed reload keeps showing the last
                        // loaded details.
                        mutableDetailState.update {
                            it.copy(
                                apiState = it.apiState.copy(
                                    isLoading = false,
                                    errorState = ErrorState(result.code, result.msg)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
