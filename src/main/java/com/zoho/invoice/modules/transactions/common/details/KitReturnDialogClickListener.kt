/*
 * Dialog button handler for kit returns: type 0 marks the kit-return prompt as shown through the
 * presenter, and any other type starts a credit-note return.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class KitReturnDialogClickListener(private val fragment: DetailsFragment, private val clickType: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (clickType) {
            0 -> fragment.mPresenter.markKitReturnShown(true)
            else -> {
                // When kit return is offered, the user picks a return type first; otherwise credit
                // notes open directly, as a partial return only when is_kit_partial_return is
                // true.
                if(fragment.mPresenter.details?.can_show_kit_return == true) {
                    fragment.showKitReturnTypeSelection("credit_notes")

                } else {
                    fragment.openCreditNotesForReturn(
                        fragment.mPresenter.details?.is_kit_partial_return ?: false
                    )
                }
            }
        }
    }
}
