package com.zoho.invoice.handler.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import com.zoho.erp.retail.R

/**
 * The dialog that asks for the reason of an action (reject, void, back to draft) and hands it to
 * [callback] together with that action.
 */
object ReasonInputDialog {

    /** Told the typed reason on proceed; whichever caller set it last receives it. */
    @JvmField
    var callback: DialogHandler.OnTaxDialogListener? = null

    /**
     * Shows [title] over a text field for the reason. Proceed passes the trimmed text, which may
     * be empty, and [action] to [callback]; cancel only closes the dialog.
     */
    @JvmStatic
    fun showDialog(activity: Activity, action: String, title: String) {
        val input = AppCompatEditText(activity)
        input.hint = activity.getString(R.string.zohoinvoice_android_enter_reason)
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(input)
            .setPositiveButton(R.string.proceed) { _, _ ->
                callback?.handleActionWithReason(input.text?.toString()?.trim().orEmpty(), action)
            }
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .show()
    }
}
