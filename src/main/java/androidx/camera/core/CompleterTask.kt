/*
 * Resolves a CallbackToFutureAdapter future for a template font update. For kind 1 it hands the
 * completer to the TransactionTemplateFontUpdateWorker, which finishes the future later. It also
 * starts an API request whose controller reports back to that same worker. The future stays
 * pending until the worker's own callbacks set a result.
 */
package androidx.camera.core

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.InventoryRequestJson
import com.zoho.invoice.util.TransactionTemplateFontUpdateWorker
import java.io.Serializable
import org.json.JSONException

/**
 * Kind 1 pairs a TransactionTemplateFontUpdateWorker with a template-group String. Kind 0 (CameraX's
 * SurfaceRequest, a library internal under an obfuscated name) only the library's own code could
 * run; it was dropped, and an unknown kind throws.
 */
class CompleterTask(@JvmField val target: Any?, @JvmField val argument: Serializable?, @JvmField val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?> {

    @Throws(JSONException::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            1 -> {
                val worker = target as TransactionTemplateFontUpdateWorker
                val transaction = argument as String
                // The worker keeps the completer so its response callbacks can set the result;
                // this method never completes the future itself.
                worker.mListenableWorker = completer as CallbackToFutureAdapter.Completer<androidx.work.ListenableWorker.Result>
                val hashMap = HashMap<String, Any?>()
                val context = worker.mContext
                // The request body is built from the UserPrefs shared preferences, opened in
                // private mode.
                hashMap["json"] = InventoryRequestJson.buildCampaignJson(context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE))
                val zIApiController = ZIApiController(context, worker)
                // The controller is stored on the worker and also takes the worker as its
                // listener, so the worker can reach it when the response arrives.
                worker.mAPIRequestController = zIApiController
                // The template group is appended to the query as "&template_group=" plus the
                // argument; for example, "basic" yields "&template_group=basic".
                ApiRequestHelper.sendRequest(zIApiController, 139, null, "&template_group=" + transaction, null, null, null, null, null, 250)
                // The return value only labels the future, so Unit is enough.
                return Unit
            }
            else -> throw IllegalArgumentException("CompleterTask kind $kind")
        }
    }
}
