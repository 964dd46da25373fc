package com.zoho.modules.listFilters.kotlin.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * The tax category search of the list filter sheet: each search (3 or more characters, debounced
 * by the sheet) asks the product tax categories matching the text and publishes them with the
 * list's header columns.
 */
class TaxCategoryViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application), ApiResponseListener {

    /** One column of the category list; headerCellNode is the field the column shows. */
    class HeaderColumn {
        @SerializedName("header_cell_node")
        var headerCellNode: String? = null
    }

    /**
     * results is null until a search has answered (the sheet then shows its type hint), empty
     * when nothing matched.
     */
    data class TaxCategoryListState(
        val results: ArrayList<ProductCategory>? = null,
        val headerColumns: List<HeaderColumn>? = null,
        val loading: Boolean = false,
        val searchText: String? = null,
    )

    private val apiController = ZIApiController(application, this)

    private val _taxCategoryFlow = MutableStateFlow(TaxCategoryListState())
    val taxCategoryFlow: StateFlow<TaxCategoryListState> = _taxCategoryFlow.asStateFlow()

    fun searchTaxCategories(searchText: String) {
        _taxCategoryFlow.update { it.copy(loading = true, searchText = searchText) }
        apiController.sendGETRequest(
            REQUEST_SEARCH, "", "&search_text=" + Uri.encode(searchText), module = TAX_CATEGORIES_PATH,
        )
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        if (requestCode != REQUEST_SEARCH) return
        val json = JSONObject((response as ResponseHolder).getJsonString() ?: "{}")
        val gson = BaseAppDelegate.gson
        val results: ArrayList<ProductCategory> = gson.fromJson(
            json.optJSONArray("product_tax_categories")?.toString() ?: "[]",
            object : TypeToken<ArrayList<ProductCategory>>() {}.type,
        )
        val columns: List<HeaderColumn>? = json.optJSONArray("header_columns")?.let {
            gson.fromJson(it.toString(), object : TypeToken<List<HeaderColumn>>() {}.type)
        }
        _taxCategoryFlow.update { it.copy(results = results, headerColumns = columns, loading = false) }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        _taxCategoryFlow.update { it.copy(results = arrayListOf(), loading = false) }
    }

    override fun onCleared() {
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    private companion object {
        const val TAX_CATEGORIES_PATH = "settings/producttaxcategories"
        const val REQUEST_SEARCH = 7801
    }
}
