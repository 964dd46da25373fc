/*
 * Models a keypad key as one of two kinds. The icon key defaults to the delete drawable and a
 * "Delete" action, and the number key carries its text.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.annotation.DrawableRes
import com.zoho.erp.retail.R

sealed interface KeyPadAction {
    data class IconKeyPad(
        @DrawableRes val iconResource: Int = R.drawable.ic_delete_key_pad_icon,
        val action: String = "Delete"
    ) : KeyPadAction

    data class NumberKeyPad(val letter: String) : KeyPadAction
}
