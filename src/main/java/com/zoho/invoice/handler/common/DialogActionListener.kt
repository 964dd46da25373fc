/*
 * Handles a dialog button click by running one of four fixed actions, chosen by kind, on the
 * target. The actions are sending a feedback intent, tracking an event and opening the upgrade FAQ
 * screen, posting a payment-gateway request, and posting a custom-module record request. The
 * target is kept untyped and is cast only when the button is pressed.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.ui.DefaultActivity
import com.zoho.invoice.ui.InfoActivity
import com.zoho.invoice.util.InvoiceUtil
import app.dialog.CmRecordDetailsFragment
import paymentgateway.PaymentGatewayFragment

/**
 * kind selects the action, and target must be the matching type or the cast throws
 * ClassCastException. 0 needs a Context, 1 a DefaultActivity, 2 a PaymentGatewayFragment, and any
 * other value a CmRecordDetailsFragment.
 */
class DialogActionListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {

    /**
     * The id and label are not passed on, so this constructor always gives kind 0 with the context
     * as target.
     */
    constructor(context: Context, id: Int, label: String?) : this(context, 0)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val context = target as Context
                // A NameNotFoundException from the feedback intent is caught and dropped, so the
                // click then does nothing further.
                try {
                    InvoiceUtil.sendFeedbackIntent(context, context.getString(
                        R.string.zohoinvoice_android_invalid_Request_type))
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            1 -> {
                val mActivity = target as DefaultActivity
                // The event is tracked with source "purchase_already_associated" before
                // InfoActivity opens with is_upgrade_faq set to true.
                val paramPropMap = HashMap<String, Any?>()
                paramPropMap["source"] = "purchase_already_associated"
                TrackingUtils.trackEventWithProperties("upgrade_info",
                    "settings", paramPropMap)
                val myIntent = Intent(mActivity, InfoActivity::class.java).apply {
                    putExtra("is_upgrade_faq", true)
                }
                mActivity.startActivity(myIntent)
            }
            // Runs only when gatewayConfig is non-null: the view is updated with 2 and no data,
            // then request 243 is posted with an empty id, the gateway params and
            // deletePaymentGateway set to true.
            2 -> {
                (target as PaymentGatewayFragment).gatewayConfig?.let { config ->
                    config.mView?.updateView(2, null)
                    val paramProp = HashMap<String, Any?>()
                    paramProp.put("deletePaymentGateway", true)
                    config.mAPIRequestController.sendPOSTRequest(243,
                        "", additionalParams = config.gatewayParams, dataHash = paramProp)
                }
            }
            else -> {
                // The record id is sent both as the request id and as entity_id, with the module
                // name, and the view is toggled with (true, true) right after posting, without
                // waiting for a reply.
                val presenter = (target as CmRecordDetailsFragment).presenter
                val paramProp = HashMap<String, Any?>()
                paramProp["entity_id"] = presenter.recordId
                paramProp["entity"] = "custom_modules_records"
                presenter.mAPIRequestController.sendPOSTRequest(420, presenter.recordId,
                    dataHash = paramProp, module = presenter.moduleName)
                presenter.mView?.toggleContentVisibility(true, true)
            }
        }
    }
}
