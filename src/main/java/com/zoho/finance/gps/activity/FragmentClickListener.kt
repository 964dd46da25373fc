package com.zoho.finance.gps.activity

import android.content.DialogInterface
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

/**
 * Dialog-button listener; kind picks the action and the type target is cast to. Kind 2 is the
 * confirmed "mark as open" of an invoice's details screen.
 */
class FragmentClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            2 -> (target as DetailsFragment).mPresenter.setMarkAsOpen(false)
        }
    }
}
