package com.zoho.invoice.modules.settings.templates.viewmodel

import android.app.Application
import android.net.Uri
import androidx.compose.foundation.gestures.DispatchingFunction1
import androidx.lifecycle.AndroidViewModel
import app.dispatch.BoundDispatchFunction
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.model.TemplatesDataResponse
import com.zoho.invoice.util.APIUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/**
 * The templates of one module (settings/templates?type=<module>): the viewer's list and preview,
 * deleting a template, and the signature of the template being customised (its label, text and
 * image, saved or removed through the signature sheet).
 */
@HiltViewModel
class TemplateViewerViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application), ApiResponseListener {

    private val apiController = ZIApiController(application, this)

    val uiState = MutableStateFlow(TemplateViewerState(isLoading = true))

    /** The module whose templates are shown (invoices, estimates, ...). */
    var moduleName: String? = null

    /** The templates' own module name: the module's one trailing "s" dropped (invoices: invoice), as the gallery names it. */
    private val templateModule: String
        get() = moduleName.orEmpty().removeSuffix("s")

    /** The record previewed with the templates; empty or null previews the module's sample. */
    @JvmField
    var entityId: String? = null

    @JvmField
    var entityType: String? = null

    /** The template to keep selected when the list is loaded again. */
    var selectedTemplateId: String? = null

    /** The gallery's template names and types of this module, space separated. */
    var templateNames: String = ""
    var templateTypes: String = ""

    /** The template whose signature the signature sheet edits. */
    var template: Template? = null

    /** A signature image picked for [template]; null when none is picked or one is drawn instead. */
    var selectedSignature: Uri? = null

    /** Loads the templates afresh: the organization's default one is selected. */
    fun reload() {
        uiState.value = uiState.value.copy(isLoading = true)
        apiController.sendRequest(REQUEST_TEMPLATES, additionalParams = "&type=$templateModule", module = TEMPLATES_PATH)
    }

    /** Loads the templates again, keeping [selectedTemplateId] selected when it is still there. */
    fun refresh() {
        if (selectedTemplateId == null) {
            selectedTemplateId = uiState.value.templateId
        }
        uiState.value = uiState.value.copy(isLoading = true)
        apiController.sendRequest(REQUEST_REFRESH, additionalParams = "&type=$templateModule", module = TEMPLATES_PATH)
    }

    /** Deletes the template being viewed; the list loads again after. */
    fun deleteTemplate() {
        val templateId = uiState.value.templateId ?: return
        uiState.value = uiState.value.copy(isLoading = true)
        apiController.sendDELETERequest(REQUEST_DELETE, templateId, module = TEMPLATES_PATH)
    }

    /** Saves [template]'s signature label and text. */
    fun updateSignature() {
        val templateId = template?.templateId ?: return
        val json = JSONObject()
        json.put("signature_label", template?.getSignatureLabel().orEmpty())
        json.put("signature_text", template?.getSignatureText().orEmpty())
        apiController.sendPUTRequest(
            REQUEST_SIGNATURE, templateId, urlPath = "signature", module = TEMPLATES_PATH,
            dataHash = hashMapOf("json" to json.toString()),
        )
    }

    /** Saves the bank details printed on [template]. */
    fun updateBankDetails(bankDetails: String) {
        val templateId = template?.templateId ?: return
        val json = JSONObject()
        json.put("bank_details", bankDetails)
        apiController.sendPUTRequest(
            REQUEST_BANK_DETAILS, templateId, module = TEMPLATES_PATH,
            dataHash = hashMapOf("json" to json.toString()),
        )
    }

    /** Removes [template]'s signature image. */
    fun removeSignature() {
        val templateId = template?.templateId ?: return
        selectedSignature = null
        apiController.sendDELETERequest(REQUEST_REMOVE_SIGNATURE, templateId, urlPath = "signature", module = TEMPLATES_PATH)
    }

    /** The PDF of the previewed record (or the module's sample) as rendered with the templates. */
    fun getPreviewUrl(): String =
        APIUtil.buildApiUrl(APIUtil.getModulePath(moduleName), entityId, "&accept=pdf")

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        when (requestCode) {
            REQUEST_TEMPLATES, REQUEST_REFRESH -> {
                val data = BaseAppDelegate.gson.fromJson(holder.getJsonString() ?: "{}", TemplatesDataResponse::class.java)
                if (requestCode == REQUEST_TEMPLATES) {
                    DispatchingFunction1(this, 7).invoke(data)
                } else {
                    BoundDispatchFunction(this, 8).invoke(data)
                }
                uiState.value = uiState.value.copy(currentModule = moduleName)
            }
            REQUEST_DELETE -> {
                selectedTemplateId = null
                reload()
            }
            REQUEST_SIGNATURE, REQUEST_REMOVE_SIGNATURE, REQUEST_BANK_DETAILS -> refresh()
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        uiState.value = uiState.value.copy(
            isLoading = false,
            errorState = ErrorState(holder?.errorCode, holder?.message),
        )
    }

    override fun onCleared() {
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    private companion object {
        const val TEMPLATES_PATH = "settings/templates"
        const val REQUEST_TEMPLATES = 651
        const val REQUEST_REFRESH = 652
        const val REQUEST_DELETE = 653
        const val REQUEST_SIGNATURE = 654
        const val REQUEST_REMOVE_SIGNATURE = 655
        const val REQUEST_BANK_DETAILS = 656
    }
}
