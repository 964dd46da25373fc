package com.zoho.invoice.modules.settings.templates.viewmodel

import android.app.Application
import androidx.compose.foundation.gestures.BoundActionFunction
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import app.template.TemplateConfig
import app.template2.TemplatePreviewDto
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.ErrorState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import ui.components.ColorFormat

/**
 * The customise screen of one template (route template?template_module=..&template_type=..
 * [&template_id=..]): loads the template with its rendered preview, and renders it again when a
 * colour theme is picked or a settings screen beneath reports a change ("updatePdfView").
 */
@HiltViewModel
class TemplateCustomisationViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application), ApiResponseListener {

    private val apiController = ZIApiController(application, this)

    val uiState = MutableStateFlow(TemplateCustomisationState())

    /** The module group of the template (invoice, estimate, ...). */
    val templateGroup: String? = savedStateHandle["template_module"]

    /** The template's type (standard, excel, thermal, ...). */
    val templateTcp: String? = savedStateHandle["template_type"]

    /** The template being customised; null for a new one of [templateTcp]. */
    val templateId: String? = savedStateHandle["template_id"]

    /** The colour themes offered, and the one picked (null: the template's own). */
    val colorThemes: ArrayList<ColorFormat> = TemplateConfig.getColorThemes()
    val selectedColor = MutableStateFlow<ColorFormat?>(null)

    init {
        updatePdfView()
    }

    /** Loads the template and its preview afresh, with the picked colour theme if any. */
    fun updatePdfView() {
        uiState.value = uiState.value.copy(isPreviewLoading = true)
        val params = StringBuilder("&template_type=").append(templateTcp.orEmpty())
            .append("&template_group=").append(templateGroup.orEmpty())
        selectedColor.value?.let { params.append("&theme_color=").append(it.darkerColorFormat) }
        apiController.sendRequest(
            REQUEST_PREVIEW, templateId ?: "", additionalParams = params.toString(),
            urlPath = "editpage", module = TEMPLATES_PATH,
        )
    }

    /** The colour theme at [index] of [colorThemes] is picked; the preview is rendered with it. */
    fun onValueSelected(index: Int) {
        selectedColor.value = colorThemes[index]
        updatePdfView()
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        if (requestCode == REQUEST_PREVIEW) {
            val holder = response as ResponseHolder
            val preview = BaseAppDelegate.gson.fromJson(holder.getJsonString() ?: "{}", TemplatePreviewDto::class.java)
            BoundActionFunction(this, 9).invoke(preview)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        uiState.value = uiState.value.copy(
            isLoading = false,
            isPreviewLoading = false,
            errorState = ErrorState(holder?.errorCode, holder?.message),
        )
    }

    override fun onCleared() {
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    private companion object {
        const val TEMPLATES_PATH = "settings/templates"
        const val REQUEST_PREVIEW = 661
    }
}
