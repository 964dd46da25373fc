/*
 * Holds the state of the reporting tags sheet. init records the props and the starting selection,
 * marks loading and sends one tags request. The answer comes back through the ApiResponseListener
 * callbacks, which replace uiState with a copy carrying the active tags or an error. The selection
 * map is set only in init, so the loaded tags never overwrite it.
 */
package com.zoho.invoice.modules.telriFen.kotlin.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.telrifen.ui.TelriFenUIState
import com.google.gson.reflect.TypeToken
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.ReportingTagsProps
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.ReportingTagData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/**
 * The reporting tags screen: the active tags of the entity it was opened for (settings/tags, at
 * the props' tag level and location) and the option picked for each, starting from the props'
 * selection.
 */
@HiltViewModel
class TelriFenViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application), ApiResponseListener {

    /**
     * Registered with this as its callback; onCleared removes the callback again.
     */
    private val apiController = ZIApiController(application, this)

    val uiState = MutableStateFlow(TelriFenUIState())

    /** Starts the screen for [props]: its earlier selection is kept and the tags are loaded. */
    fun init(props: ReportingTagsProps?) {
        // selectedTelriFen wins over savedTelriFen even when it is an empty list. Entries without
        // an option id are dropped, and a repeated tagId keeps its last entry.
        val selected = (props?.selectedTelriFen ?: props?.savedTelriFen).orEmpty()
            .filter { it.tagOptionId.isNotEmpty() }
            .associateBy { it.tagId }
        uiState.value = uiState.value.copy(
            telriFenProps = props,
            selectedTagsMap = selected,
            apiState = uiState.value.apiState.copy(isLoading = true),
        )
        // With entity "invoices", no tag level and location "12", the params read
        // "&entity=invoices&tag_level=all&location_id=12"; an empty location id is left out.
        val params = StringBuilder("&entity=").append(props?.entity.orEmpty())
            .append("&tag_level=").append(props?.tagLevel ?: "all")
        props?.locationId?.takeIf { it.isNotEmpty() }?.let { params.append("&location_id=").append(it) }
        apiController.sendRequest(REQUEST_TAGS, additionalParams = params.toString(), module = TAGS_PATH)
    }

    /** The toolbar colour the screen was opened with, else the filter header's. */
    fun getToolbarColorRes(): Int = uiState.value.telriFenProps?.toolBarBgRes ?: R.color.zb_filter_header_bg

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        // A missing body or missing "reporting_tags" array yields "[]", so the list is empty and
        // loading still ends.
        val tags = JSONObject(holder.getJsonString() ?: "{}").optJSONArray("reporting_tags")?.toString() ?: "[]"
        // The TypeToken keeps the element type, so Gson builds ReportingTagData objects rather
        // than maps.
        val type = object : TypeToken<ArrayList<ReportingTagData>>() {}.type
        val list: List<ReportingTagData> = BaseAppDelegate.gson.fromJson(tags, type)
        // Inactive tags are filtered out here, but selectedTagsMap is left as init set it.
        uiState.value = uiState.value.copy(
            reportingTags = list.filter { it.isActive },
            apiState = uiState.value.apiState.copy(isLoading = false),
        )
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        // Any other response type yields an ErrorState with a null code and message.
        val holder = response as? ResponseHolder
        uiState.value = uiState.value.copy(
            apiState = uiState.value.apiState.copy(isLoading = false, errorState = ErrorState(holder?.errorCode, holder?.message)),
        )
    }

    override fun onCleared() {
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    private companion object {
        const val TAGS_PATH = "settings/tags"
        const val REQUEST_TAGS = 671
    }
}
