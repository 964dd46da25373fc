/*
 * Checks and submits the choice made in the transaction-number dialog when its save button is
 * tapped. The dialog builds one listener for each dialog and hands it the radios and inputs of all
 * three layouts. On click it tests the radios in a fixed order: auto, manual, ignore, then the
 * contact modules. A valid choice goes to the shared TransactionNumberDialog.callback and the
 * dialog is dismissed. An invalid number puts an error on its field and keeps the dialog open.
 */
package com.zoho.invoice.handler.dialog

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.zoho.erp.retail.R
import com.zoho.invoice.util.StringUtils
import kotlin.jvm.internal.Ref

/**
 * Every view is nullable because the dialog finds them with safe casts. A null input makes its
 * branch either skip or read the text "null", since toString on a null value gives that string.
 * The ignoreAutogenerate argument is filled from the dialog's canIgnoreAutogenerate flag.
 */
class AutoGenerateSaveListener(
    private val autoGenerateRadio: RadioButton?,
    private val nextNumberInput: EditText?,
    private val prefixInput: EditText?,
    private val dialog: androidx.appcompat.app.AlertDialog,
    private val activity: Activity,
    private val manualRadio: RadioButton?,
    private val ignoreRadio: RadioButton?,
    private val ignoreAutogenerate: Boolean,
    private val manualNextNumberInput: EditText?,
    private val manualPrefixInput: EditText?,
    private val label: Ref.ObjectRef<String>,
    private val moduleName: String,
    private val contactNextNumberInput: EditText?,
    private val contactPrefixInput: EditText?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The auto branch returns whether or not its number is valid. So the later branches run
        // only when the auto radio is missing or unchecked.
        autoGenerateRadio?.let { radio ->
            if (radio.isChecked) {
                if (StringUtils.isValidNumber(
                        nextNumberInput?.text.toString(), false
                    )
                ) {
                    TransactionNumberDialog.callback?.save(prefixInput?.text.toString(), nextNumberInput?.text.toString(), true, false)
                    dialog.dismiss()
                } else if (nextNumberInput != null) {
                    nextNumberInput.error = activity.getString(
                        R.string.zb_enter_valid_value,
                        activity.getString(R.string.next_number)
                    )
                    nextNumberInput.requestFocus()
                }
                return
            }
        }
        if (manualRadio?.isChecked == true) {
            // Manual entry is saved without validation and reuses the auto layout's prefix and
            // number fields.
            TransactionNumberDialog.callback?.save(prefixInput?.text.toString(), nextNumberInput?.text.toString(), false, false)
            dialog.dismiss()
        } else if (ignoreRadio?.isChecked == true) {
            // When ignoring may not carry a manual number, both values are sent as empty strings
            // with the ignore flag set.
            if (!ignoreAutogenerate) {
                TransactionNumberDialog.callback?.save("", "", false, true)
                dialog.dismiss()
            } else if (StringUtils.isValidNumber(manualNextNumberInput?.text.toString(), false)) {
                TransactionNumberDialog.callback?.save(manualPrefixInput?.text.toString(), manualNextNumberInput?.text.toString(), false, true)
                dialog.dismiss()
            } else if (manualNextNumberInput != null) {
                manualNextNumberInput.error = activity.getString(
                    R.string.zb_enter_valid_value,
                    StringUtils.formatTitle(label.element)
                )
                manualNextNumberInput.requestFocus()
            }
        } else if (moduleName == "customers" || moduleName == "vendors") {
            // An invalid contact number shows no error and leaves the dialog open.
            if (StringUtils.isValidNumber(contactNextNumberInput?.text.toString(), false)) {
                TransactionNumberDialog.callback?.save(contactPrefixInput?.text.toString(), contactNextNumberInput?.text.toString(), true, false)
                dialog.dismiss()
            }
        }
    }
}
