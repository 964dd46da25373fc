package app.response

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One action of a record's bottom action bar: the [id] a tap reports (and that can be disabled),
 * the icon and the label it is drawn with.
 */
data class ActionItem(
    @JvmField val id: Int,
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
)
