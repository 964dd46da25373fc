package com.finance.attachments.ui

import com.zoho.finance.core.ui.components.CustomMoreOptionItem
import com.zoho.finance.core.ui.components.CustomMoreOptionState

/**
 * A click of the more-options menu (kind 1, built by `ui.text.d`'s menu content for each entry): the entry [first]
 * runs its action, then the menu [second] closes.
 */
class CustomerTypeSelector(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                (first as CustomMoreOptionItem).onClick()
                (second as CustomMoreOptionState).onDismissRequest()
            }
            else -> throw IllegalArgumentException("No lambda of kind $kind")
        }
    }
}
