/*
 * Picks a dialog-click action by mode and casts target to the type that mode expects. The clicked
 * button is ignored, and a target that does not match its mode throws ClassCastException.
 */
package com.zoho.books.sdk.settings

import android.content.DialogInterface

import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.CreateManualJournalsActivity

internal class DialogClickListener(private val target: Any,
                                   private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Mode 0 finishes the Eazypay activity, 1 calls onConfirmAction(false), and any other mode
        // finishes the manual journals activity.
        when (mode) {
            default -> (target as EazypaySetupWebViewActivity).finish()
            1 -> (target as DetailsFragment).mPresenter.onConfirmAction(false)
            else -> (target as CreateManualJournalsActivity).finish()
        }
    }

    companion object {
        private const val default = 0
    }
}
