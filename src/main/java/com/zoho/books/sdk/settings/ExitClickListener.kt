/*
 * Dialog click handler that leaves a screen. It uses mode to choose which of four target types to
 * cast target to and how to exit it, and it ignores the clicked button. A target that does not
 * match its mode throws ClassCastException. The mode constants are declared in the companion
 * below.
 */
package com.zoho.books.sdk.settings

import android.content.DialogInterface

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.transactions.common.create.handlers.SalesReturnItemMappingFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

import app.payment.RecordPaymentFragment

internal class ExitClickListener(private val target: Any,
                        private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            default -> (target as EazypaySetupWebViewActivity).finish()
            salesReturnItemMapping -> (target as SalesReturnItemMappingFragment).mActivity.finish()
            detailFragment -> (target as DetailsFragment).mPresenter.exitDetails()
            else -> {
                (target as RecordPaymentFragment).let {
                    // The "create_payment" analytics and log calls run only when
                    // analytics is enabled. The activity finishes either way.
                    if (BaseAppDelegate.getInstance()?.isAppticsEnabled == true) {
                        AppticsScreenTracker.screenDetached("create_payment")
                        DebugLogger.log("create_payment" + " screen detached")
                    }
                    it.mActivity.finish()
                }
            }
        }
    }

    /**
     * The Eazypay activity's back press passes its own default (0), which selects the first
     * branch. Any value other than 0, 1 or 2 is treated as the payment-recording case.
     */
    companion object{
        const val default = 0
        const val salesReturnItemMapping = 1
        const val detailFragment = 2
    }
}
