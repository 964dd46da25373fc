/*
 * Uploads a drawn signature and reports progress through two flows. saveSignature encodes the
 * bitmap and posts it through the API controller, whose callbacks come back to this listener. Any
 * answer clears isSaving, and only a successful save request sets isSaved, which the screen waits
 * on before closing.
 */
package com.zoho.invoice.settings.preferences

import android.app.Application
import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.invoice.clientapi.core.ZIApiController
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * The signature of the organization's templates: [uiState] holds the signature preference row,
 * and [saveSignature] uploads a drawn signature (settings/templates/signature).
 */
class SignatureViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application), ApiResponseListener {

    private val apiController = ZIApiController(application, this)

    val uiState = MutableStateFlow<UiState>(UiState.Idle)

    private val _isSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = _isSaving.asStateFlow()

    /** True once the drawn signature is saved; the screen then closes with RESULT_OK. */
    private val _isSaved = MutableStateFlow(false)
    val isSaved: StateFlow<Boolean> = _isSaved.asStateFlow()

    /** Sends [signature] as a PNG. */
    fun saveSignature(signature: Bitmap) {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument 100 has no effect.
        signature.compress(Bitmap.CompressFormat.PNG, 100, stream)
        // NO_WRAP leaves out line breaks, so the JSON carries the image as one string under
        // signature.
        val json = JSONObject().put("signature", Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP))
        // Set before the request so the screen's buttons stay disabled until a callback arrives.
        _isSaving.value = true
        apiController.sendPOSTRequest(
            REQUEST_SAVE, urlPath = "signature", module = TEMPLATES_PATH,
            dataHash = hashMapOf("json" to json.toString()),
        )
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        _isSaving.value = false
        // A null or other request code leaves isSaved false.
        if (requestCode == REQUEST_SAVE) _isSaved.value = true
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        // isSaved stays false, so the screen stays open with the drawing for another try.
        _isSaving.value = false
    }

    override fun onCleared() {
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    private companion object {
        const val TEMPLATES_PATH = "settings/templates"
        const val REQUEST_SAVE = 661
    }
}
