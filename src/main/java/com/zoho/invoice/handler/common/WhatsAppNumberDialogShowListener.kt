package com.zoho.invoice.handler.common

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * Wires the WhatsApp number dialog's share button once the dialog is shown: the button checks the
 * entered country code and number (through [WhatsAppNumberClickListener]) and keeps the dialog open
 * while they are invalid, instead of the builder's default dismiss-on-click.
 */
class WhatsAppNumberDialogShowListener(
    private val countryCodeField: EditText,
    private val mobileNumberField: EditText,
    private val dialog: AlertDialog,
    private val fragment: WhatsAppBottomSheetFragment,
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(WhatsAppNumberClickListener(mobileNumberField, countryCodeField, dialog, fragment))
    }
}
