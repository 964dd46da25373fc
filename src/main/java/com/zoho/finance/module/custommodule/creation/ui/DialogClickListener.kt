/*
 * Dispatches a dialog button click by caseIndex. In case 0, the supplied callback runs only when
 * the dialog event is confirmed. Any other index treats event as a list fragment and block as a
 * string, and passes that string to its presenter's receipt-inbox delete.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.DialogInterface
import com.zoho.invoice.modules.common.list.ListFragment
import screenevent.CustomModuleScreenEvent

class DialogClickListener(
    private val caseIndex: Int,
    private val event: Any,
    private val block: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The event and block must have the types that the chosen branch casts them to, or the
        // click throws a ClassCastException.
        when (caseIndex) {
            0 -> {
                val customModuleScreenEvent = event
                val unitBlock = block as Function0<Unit>
                val customModuleScreenEvent1 = customModuleScreenEvent as CustomModuleScreenEvent.DialogEvent
                val confirmed = customModuleScreenEvent1.confirmed
                if (confirmed) {
                    unitBlock.invoke()
                }
            }

            else -> {
                val listFragment = event as ListFragment
                val string = block as String
                listFragment.mListPresenter.deleteReceiptInbox(string)
            }
        }
    }
}
