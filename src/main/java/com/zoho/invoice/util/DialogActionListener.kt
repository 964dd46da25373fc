package com.zoho.invoice.util

import android.content.DialogInterface

/**
 * A dialog click listener split by button: the clicked button's constant picks which of the
 * three callbacks runs.
 */
interface DialogActionListener : DialogInterface.OnClickListener {
    fun onPositiveButtonClick()

    fun onNegativeButtonClick()

    fun onNeutralButtonClick()

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> onPositiveButtonClick()
            DialogInterface.BUTTON_NEGATIVE -> onNegativeButtonClick()
            DialogInterface.BUTTON_NEUTRAL -> onNeutralButtonClick()
        }
    }
}
