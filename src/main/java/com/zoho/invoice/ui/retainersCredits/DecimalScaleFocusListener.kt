/*
 * Rounds the whole-number text in an edit field to a fixed number of decimals when the field loses
 * focus, then hands the result to the callback fragment's updatePaymentDetails.
 */
package com.zoho.invoice.ui.retainersCredits

import android.text.TextUtils
import android.view.View

import com.zoho.finance.views.RobotoRegularEditText

import java.math.BigDecimal
import java.math.RoundingMode

class DecimalScaleFocusListener(
    val editText: RobotoRegularEditText,
    val scale: Int,
    val callback: CreateAssociateCreditsFragment,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        var selectedText = editText.text.toString()

        // isDigitsOnly rejects "." and "-", so "12.5" is skipped. With scale 2, "12" becomes
        // "12.00".
        if (!hasFocus && TextUtils.isDigitsOnly(selectedText) && selectedText.isNotEmpty()) {
            val amount = BigDecimal(selectedText)
            selectedText = amount.setScale(scale, RoundingMode.HALF_UP).toString()
            // The update is posted so it runs after the focus change has finished.
            editText.post {
                callback.updatePaymentDetails(selectedText, editText)
            }
        }
    }
}
