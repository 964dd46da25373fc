package com.zoho.invoice.modules.common.details.transactionList

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * The result of the add-unit dialog ("addItemUnitConfigurationResult", the new unit's name under
 * "unit"): the unit added there becomes the item's unit. A result without a unit changes nothing.
 * The kind value picks the screen; 3 is the item form.
 */
class UnitConfigurationResultListener(private val target: Any, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            3 -> {
                val unit = result.getString("unit") ?: return
                (target as ItemCreateFragment).selectUnit(unit, false)
            }
        }
    }
}
