package moreactions

import java.io.Serializable

/**
 * One bulk action offered for the selected transactions: its label and icon, what a tap runs,
 * whether it is greyed out, the key it is tracked under, and whether it gets its own button
 * (primary) or sits behind the more button.
 */
data class ActionItem(
    val label: String,
    val onClick: () -> Unit,
    val disabled: Boolean = false,
    val actionKey: String,
    val iconRes: Int? = null,
    val isPrimary: Boolean = false,
) : Serializable
