/*
 * Builds a dialog click listener that, by actionId, closes the e-way bill screen, applies vendor
 * credits, starts a bank-integration feedback email, refreshes payment details, sends a
 * payment-links request or navigates home.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.DialogInterface
import analytics.ModuleNavigator
import navigation.NavigationHost
import app.payment.RecordPaymentFragment
import app.paymentlinks.PaymentLinkDetailsFragment
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.IntentHelper

// Shared dialog click handler; actionId selects which screen's action runs on the target.
fun DialogActionListener(target: Any, actionId: Int) = DialogInterface.OnClickListener { di, _ ->
    when (actionId) {
        // Each branch casts target to the type it needs, so a target of any other type throws
        // ClassCastException when the button is clicked.
        0 -> (target as CreateEWayBillActivity).finish()
        1 -> (target as DetailsFragment).openVendorCreditsApply()
        2 -> {
            val act = target as PayViaICICIActivity
            // Of all the branches, only this one dismisses the dialog itself, after starting the
            // feedback email with a fixed error code in its body.
            IntentHelper.sendFeedbackEmail(act, act.getString(R.string.zohoinvoice_sdk_bank_integ_problem_sub), "Error - BANK_INTEGRATION\nErrorCode - 80050")
            di.dismiss()
        }
        3 -> {
            val fragment = target as RecordPaymentFragment
            fragment.updateSelectedCurrency()
            fragment.mPresenter.fetchPaymentDetails()
        }
        4 -> {
            val presenter = (target as PaymentLinkDetailsFragment).mPaymentLinkDetailsPresenter
            // The request carries the presenter's entity id and source, and the buttons are
            // re-enabled afterwards only if the presenter still holds a view.
            val dataMap = HashMap<String, String>()
            dataMap["entity_id"] = presenter.entityId
            dataMap["entity"] = 496.toString()
            dataMap["source"] = presenter.source
            ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 420, presenter.entityId, null, null, null, null, dataMap, APIUtil.getModulePath("payment_links"), 316)
            val view = presenter.mView
            view?.setButtonsEnabled(true, true)
        }
        else -> ModuleNavigator.navigateToModule(null, "home", target as NavigationHost)
    }
}
