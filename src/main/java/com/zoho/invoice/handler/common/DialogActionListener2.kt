/*
 * Routes a dialog button click to one of three actions chosen by kind, casting target to the type
 * that action needs. Kind 0 calls InvoiceUtil.registerGcmToken with a Context. Kind 1 sends a PUT
 * that sets is_signature_required on the shown details' template. Any other kind opens the line
 * item screen to add a bank account from the payment activity. Caller must pair kind and target
 * correctly, since a mismatch throws ClassCastException at click time.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.InvoiceUtil
import org.json.JSONObject

class DialogActionListener2(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val context = target as Context
                InvoiceUtil.registerGcmToken(context, false)
            }
            1 -> {
                val presenter = (target as DetailsFragment).mPresenter
                val mReportID = presenter.details?.template_id
                // Without a template id there is nothing to update, so the click does nothing and
                // no progress is shown.
                if (mReportID != null) {
                    val mRequestBody = HashMap<String, Any>()
                    val json = JSONObject()
                    json.put("is_signature_required", true)
                    mRequestBody["json"] = json.toString()
                    ApiRequestHelper.sendPutRequest(
                        presenter.mAPIRequestController,
                        564,
                        mReportID,
                        dataHash = mRequestBody,
                    )
                    presenter.mView?.setProgressVisible(true)
                }
            }
            else -> {
                val activity = target as PayViaICICIActivity
                val intent = Intent(activity, LineItemActivity::class.java).apply {
                    putExtra("action", "add_edit_bank_account")
                    putExtra(
                        "entity_id",
                        if (activity.mPstr.isVendorPayment()) {
                            activity.mPstr.editpageData?.contact?.contact_id
                        } else {
                            activity.mPstr.mBundle.getString("contact_id")
                        }
                    )
                }
                activity.activityLauncher.launch(intent)
                TrackingUtils.trackEvent("add_vendor_bank_account", "ICICI_Vendor_Payment")
            }
        }
    }
}
