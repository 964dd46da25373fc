package com.zoho.invoice.handler.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import com.zoho.erp.retail.R

/**
 * The transaction details screen's reason prompt (void, back to draft, reject): [message] over a
 * field for the reason; proceed hands the reason and the action to [target].
 */
object TransactionDialogs {

    /** The screen told the reason; whichever screen opened a prompt last is the one stored. */
    @JvmField
    var target: DialogHandler.OnTaxDialogListener? = null

    /** Shows the prompt for [action]; cancel only closes it. */
    @JvmStatic
    fun show(activity: Activity, action: String, message: String) {
        val input = AppCompatEditText(activity)
        input.hint = activity.getString(R.string.zohoinvoice_android_enter_reason)
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setView(input)
            .setPositiveButton(R.string.proceed) { _, _ ->
                target?.handleActionWithReason(input.text?.toString()?.trim().orEmpty(), action)
            }
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .show()
    }
}
