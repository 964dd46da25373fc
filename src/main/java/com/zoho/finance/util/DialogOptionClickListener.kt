package com.zoho.finance.util

import android.content.DialogInterface

/**
 * Click listener of a single-choice dialog; [kind] picks what a tap does. Kind 1: [options] are the
 * dialog's choices (key to label, in the order shown), and the key of the tapped row goes to
 * [onOptionSelected] before the dialog closes.
 */
class DialogOptionClickListener(
    private val kind: Int,
    private val options: LinkedHashMap<String, String>,
    private val onOptionSelected: (Any?) -> Any?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            else -> {
                onOptionSelected(options.keys.elementAt(which))
                dialog.dismiss()
            }
        }
    }
}
