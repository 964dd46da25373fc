package com.zoho.invoice.handler.common

import android.content.Context
import androidx.compose.animation.k
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
        // Null or blank input shows a message and returns before the progress bar or any request.
        if (gstin.isNullOrBlank()) {
            k.f(context, R.string.gstin_mandatory_message, context, 0)
            return
        }
        // The progress bar shows before the request. The error path hides it, and success hides it
        // after the sheet is shown.
        listener?.showProgressBar(true)
        ZIApiController(context, object : ApiResponseListener {
            override fun notifyErrorResponse(entity: Int?, o: Any?, requestTag: String) {
                // Both callbacks cast to ResponseHolder, so any other payload type would throw
                // here.
                val holder = o as ResponseHolder
                listener?.showProgressBar(false)
                ApiErrorHandler.showErrorMessage(context, holder.errorCode, holder.message)
            }

            override fun notifySuccessResponse(entity: Int?, o: Any?) {
                val jsonString = (o as ResponseHolder).jsonString
                val gstinResponse = BaseAppDelegate.gson.fromJson(jsonString, GSTINDetailsObj::class.java)
                val response = gstinResponse.gstinData
                if (response != null) {
                    with(context) {
                        // The trade name is preferred; the business name is used when the trade
                        // name is null or empty.
                        val gstinName = if (StringUtils.isNotEmpty(response.tradeName)) response.tradeName else response.businessName
                        val theme = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                            .getString("app_theme", "grey_theme")
                        // Only the bankbiz theme gets its own style; every other value, including
                        // the default, uses the transparent grey style.
                        val themeResId = when (theme) {
                            "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Bottom_Sheet
                            else -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
                        }
                        val bottomSheetDialog = BottomSheetDialog(this, themeResId)
                        // The show listener must be attached before show() or it would not run for
                        // this dialog.
                        val bottomSheetShowListener = BottomSheetShowListener(bottomSheetDialog, this)
                        bottomSheetDialog.setOnShowListener(bottomSheetShowListener)

                        val contentView = ComposeView(this).apply {
                            setContent {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 8.dp)
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .defaultMinSize(minHeight = 60.dp)
                                            .padding(horizontal = 16.dp, vertical = 8.dp),
                                    ) {
                                        // The label and value weights split the row 1:3. A missing
                                        // value renders as an empty string, so each row keeps its
                                        // 60dp minimum height.
                                        Text(
                                            modifier = Modifier.weight(0.25f),
                                            text = stringResource(id = R.string.gstin_registered_name)
                                        )
                                        Text(
                                            modifier = Modifier.weight(0.75f),
                                            text = if (gstinName == null) "" else gstinName
                                        )
                                    }
                                    HorizontalDivider()
                                    Row(
                                        modifier = Modifier
                                            .defaultMinSize(minHeight = 60.dp)
                                            .padding(horizontal = 16.dp, vertical = 8.dp),
                                    ) {
                                        Text(
                                            modifier = Modifier.weight(0.25f),
                                            text = stringResource(id = R.string.status)
                                        )
                                        Text(
                                            modifier = Modifier.weight(0.75f),
                                            text = if (response.status == null) "" else response.status!!
                                        )
                                    }
                                    HorizontalDivider()
                                    Row(
                                        modifier = Modifier
                                            .defaultMinSize(minHeight = 60.dp)
                                            .padding(horizontal = 16.dp, vertical = 8.dp),
                                    ) {
                                        Text(
                                            modifier = Modifier.weight(0.25f),
                                            text = stringResource(id = R.string.type)
                                        )
                                        Text(
                                            modifier = Modifier.weight(0.75f),
                                            text = if (response.businessTypeDesc == null) "" else response.businessTypeDesc!!
                                        )
                                    }
                                    HorizontalDivider()
                                    Row(
                                        modifier = Modifier
                                            .defaultMinSize(minHeight = 60.dp)
                                            .padding(horizontal = 16.dp, vertical = 8.dp),
                                    ) {
                                        // Equal spacers of weight 0.25 sit before each unweighted
                                        // button, pushing the pair toward the right.
                                        Spacer(Modifier.weight(0.25f))
                                        // Clear reports null to the listener, so the caller can
                                        // drop any stored name. Both buttons dismiss the sheet
                                        // themselves.
                                        Button(
                                            onClick = {
                                                listener?.onGstinLookupResult(null)
                                                bottomSheetDialog.dismiss()
                                            }
                                        ) {
                                            Text(stringResource(id = R.string.clear))
                                        }
                                        Spacer(modifier = Modifier.weight(0.25f))
                                        // Save passes gstinName, which can still be null if both
                                        // names were missing.
                                        Button(onClick = {
                                            listener?.onGstinLookupResult(gstinName)
                                            bottomSheetDialog.dismiss()
                                        }) {
                                            Text(stringResource(id = R.string.save))
                                        }
                                    }
                                }
                            }
                        }
                        bottomSheetDialog.setContentView(contentView)
                        bottomSheetDialog.show()
                        listener?.showProgressBar(false)
                    }
                }
            }
        }).sendRequest(415, additionalParams = "&gstin=$gstin")
    }

}
