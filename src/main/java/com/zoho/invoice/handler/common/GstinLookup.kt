/*
 * Fetches details for a GSTIN and, when data comes back, shows them in a themed bottom sheet.
 * fetchGstinDetails rejects a blank GSTIN, turns the listener's progress bar on and sends one
 * request. Its response listener either hands the error code and message to ApiErrorHandler or
 * parses the JSON into GSTINDetailsObj. The sheet's Compose content comes from GstinDetailsLambda,
 * which receives the dialog, this lookup, the parsed data and the chosen name.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import androidx.compose.animation.k
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.settings.misc.GSTINDetailsObj
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.StringUtils

class GstinLookup(
    mContext: BaseActivity,
    @JvmField val showErrors: Boolean
) {

    private val context: Context = mContext

    interface GstinLookupListener {
        fun onGstinLookupResult(gstinDetails: String?)
        fun showProgressBar(show: Boolean)
    }

    var listener: GstinLookupListener? = null

    fun fetchGstinDetails(gstin: String?) {
        // A null or blank GSTIN stops here, with no request and no progress bar change.
        if (gstin.isNullOrBlank()) {
            k.f(context, R.string.gstin_mandatory_message, context, 0)
            return
        }
        // The progress bar shows before the request. The error path hides it, and success hides it
        // after the sheet is shown, or at once when no GSTIN data is returned.
        listener?.showProgressBar(true)
        ZIApiController(context, object : ApiResponseListener {
            override fun notifyErrorResponse(entity: Int?, o: Any?, requestTag: String) {
                // The error payload is read as a ResponseHolder whose errorCode and message go to
                // ApiErrorHandler.
                val holder = o as ResponseHolder
                listener?.showProgressBar(false)
                ApiErrorHandler.showErrorMessage(context, holder.errorCode, holder.message)
            }

            override fun notifySuccessResponse(entity: Int?, o: Any?) {
                val jsonString = (o as ResponseHolder).jsonString
                val gstinResponse = BaseAppDelegate.gson.fromJson(jsonString, GSTINDetailsObj::class.java)
                // A response without gstinData shows no sheet and only hides the progress bar.
                val response = gstinResponse.gstinData
                if (response != null) {
                    with(context) {
                        // The trade name is preferred, and the business name is used only when the
                        // trade name is empty.
                        val gstinName = if (StringUtils.isNotEmpty(response.tradeName)) response.tradeName else response.businessName
                        val theme = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                            .getString("app_theme", "grey_theme")
                        // Only bankbiz_theme gets its own sheet style; every other value,
                        // including the grey_theme default, uses the transparent grey style.
                        val themeResId = when (theme) {
                            "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Bottom_Sheet
                            else -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
                        }
                        val bottomSheetDialog = BottomSheetDialog(this, themeResId)
                        // The show listener is attached before show() so it runs when the sheet
                        // first appears.
                        val bottomSheetShowListener = BottomSheetShowListener(bottomSheetDialog, this)
                        bottomSheetDialog.setOnShowListener(bottomSheetShowListener)

                        val contentView = ComposeView(this).apply {
                            setContent(GstinDetailsLambda(bottomSheetDialog, this@GstinLookup, response, gstinName) as @Composable () -> Unit)
                        }
                        bottomSheetDialog.setContentView(contentView)
                        bottomSheetDialog.show()
                        listener?.showProgressBar(false)
                    }
                } else {
                    listener?.showProgressBar(false)
                }
            }
        }).sendRequest(415, additionalParams = "&gstin=$gstin")
    }

}
