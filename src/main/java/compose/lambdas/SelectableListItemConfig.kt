package compose.lambdas

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/**
 * Display options for a selectable list item.
 */
data class SelectableListItemConfig(
    val leadingIcon: Int? = null,
    val leadingIconColorFilter: ColorFilter? = null,
    val leadingIconContentDescription: String = "",
    val trailingIcon: Int? = null,
    val trailingIconColorFilter: ColorFilter? = null,
    val trailingIconContentDescription: String = "",
    val textColor: Color = Color.Unspecified,
    val reserveLeadingIconSpace: Boolean = false
)
