/*
 * Groups ResourceText labels for an options list: a fixed header and two labels filling one string
 * argument.
 */
package com.billing.options

import com.billing.text.ResourceText
import com.stripe.cots.R

internal class OptionLabels {

    data object Header : ResourceText(R.string.message_choose_an_option)

    data class CardAmount(val amount: String):ResourceText(R.string.card_amount, amount)
    data class SelectionOption(val selection: String):ResourceText(R.string.selection_option, selection)
}
