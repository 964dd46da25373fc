/*
 * Runs as a WorkManager task that sets the font of a module's default transaction template to
 * "rtl". startWork keeps the completer and a controller, then sends a GET, request type 139, for
 * the module's default templates. The success callback picks the first default template and sends
 * an update carrying a JSON body. The worker finishes once a response other than 139 arrives, or
 * at once when no default template is found. Errors are tracked and also finish with success, so
 * this work is never retried.
 */
package com.zoho.invoice.util

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import app.constants.AppConstants
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.settings.misc.TemplatesData
import org.json.JSONObject
import java.util.HashMap

class TransactionTemplateFontUpdateWorker(val mContext: Context, workerParams: WorkerParameters) : ListenableWorker(mContext, workerParams), ApiResponseListener {

    /**
     * @param mListenableWorker Listens to the future task
     */
    lateinit var mListenableWorker: CallbackToFutureAdapter.Completer<Result>

    lateinit var mAPIRequestController: ZIApiController

    override fun startWork(): ListenableFuture<Result> {
        val module = inputData.getString("module")
        return CallbackToFutureAdapter.getFuture { completer ->
            mListenableWorker = completer
            // The controller must exist before fetchDefaultTemplateData runs, since that method
            // reads it straight away.
            mAPIRequestController = ZIApiController(mContext)
            fetchDefaultTemplateData(module)
        }
    }

    fun fetchDefaultTemplateData(module : String?){
        val params: MutableMap<String?, Any?> = HashMap()
        params.put(AppConstants.TEMPLATE_TYPE, AppConstants.DEFAULT)
        params.put("module", module)
        // Each entry becomes "&key=value" and is joined with no separator, so a missing module
        // input is sent as the literal text null.
        mAPIRequestController.apply { networkCallback = this@TransactionTemplateFontUpdateWorker }.sendGETRequest(139, additionalParams = params.entries.joinToString("") { "&${it.key}=${it.value}" })
    }

    override fun notifySuccessResponse(requestType: Int?, responseObject: Any?) {
        val response = responseObject as ResponseHolder
        val module = inputData.getString("module")

        val eventProperties : HashMap<String, String?> = HashMap<String, String?>()
        // toString() turns a missing module into the text "null" rather than a null value.
        eventProperties.put("module", module.toString())

        when(requestType){
            139 ->{
                // ID of the first default template, or an empty string when none is default
                val defaultTemplateID = (mAPIRequestController.getResultObjfromJson(
                    response.jsonString, TemplatesData::class.java) as TemplatesData).templates.firstOrNull {
                    it.isDefault
                }.let { if (it != null) it.templateID else "" }

                // Only a found ID leads to the update request; otherwise the work ends here.
                if (defaultTemplateID.hasValue()){
                    val jsonParams: MutableMap<String?, Any?> = HashMap()
                    val jsonString = JSONObject(mapOf("font" to "rtl"))
                    jsonParams.put("json", jsonString.toString())

                    // The ID is the target of request type 651, and the body is a single "json"
                    // field holding {"font":"rtl"}.
                    ApiRequestHelper.sendRequest(mAPIRequestController, 651, defaultTemplateID, null, null, null, null, jsonParams as HashMap<String, *>, null, 188 )
                }else{
                    // Tracking success event
                    TrackingUtils.trackEventWithProperties("update_pdf_font_success", "settings", eventProperties)
                    mListenableWorker.set(Result.success())
                }
            }
            else -> {
                // Tracking success event
                TrackingUtils.trackEventWithProperties("update_pdf_font_success", "settings", eventProperties)
                mListenableWorker.set(Result.success())
            }
        }
    }

    override fun notifyErrorResponse(requestType: Int?, responseObject: Any?, requestTag: String) {
        // Tracking failure event
        val response = responseObject as ResponseHolder
        val module = inputData.getString("module")

        val eventProperties : HashMap<String, String?> = HashMap<String, String?>()
        eventProperties.put("module", module.toString())
        eventProperties.put(AppConstants.ERROR_MSG, response.message)
        eventProperties.put("errorCode", response.errorCode.toString())
        TrackingUtils.trackEventWithProperties("update_pdf_font_failure", "settings",  eventProperties)
        // A failure still reports success, so WorkManager will not run this work again.
        mListenableWorker.set(Result.success())
    }
}
