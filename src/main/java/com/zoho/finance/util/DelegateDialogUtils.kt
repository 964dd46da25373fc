package com.zoho.finance.util

import android.content.Context
import androidx.annotation.StringRes
import com.zoho.erp.retail.R
import com.zoho.invoice.util.DialogUtils

/** Message dialogs for screens that hold only a Context (the compose screens' event collectors). */
object DelegateDialogUtils {

    /** A titled message with an OK button; [onPositiveButtonClick] runs when OK is pressed. */
    fun showMessage(context: Context, @StringRes titleRes: Int, message: String?, onPositiveButtonClick: (() -> Unit)? = null) {
        DialogUtils.showMessageDialog(
            context, context.getString(titleRes), message.orEmpty(), R.string.zb_cm_ok,
            { _, _ -> onPositiveButtonClick?.invoke() }
        )
    }
}
