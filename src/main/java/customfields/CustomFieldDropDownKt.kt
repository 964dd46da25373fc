/*
 * Renders a custom dropdown field as an AppText that shows the selected option's name, with an
 * optional colored prefix built from that option's color code. A prefix appears only when two
 * conditions hold: a style is read from state.optionStyle because color coding is supported, and
 * CustomFieldUtil can parse a color. Taps are routed to state.onDropdownClick, which is
 * responsible for showing the options. This composable keeps no state of its own beyond the
 * remembered color.
 */
package customfields

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.util.CustomFieldUtil
import com.zoho.finance.core.custommodules.util.OptionStyle
import com.zoho.finance.core.ui.components.AppText

@Composable
fun dropDownField(state: CustomFieldDropDownState) {
    // Everything below reads only selectedOption; the options list itself is never rendered here.
    val selected = state.selectedOption

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Only an explicit true enables a style; false or null leaves optionStyle null, which falls to
    // the no-prefix branch.
    val optionStyle =
        if (state.isColorCodeSupported == true)
            OptionStyle.fromValue(state.optionStyle)
        else
            null

    // Keyed on the color code, so the parse runs again only when the selected option's code
    // changes, not on every recomposition.
    val colorApplicable = remember(selected?.colorCode) {
        CustomFieldUtil.parseColorCode(selected?.colorCode)
    }
    // BULLET gives a colored dot sized by the name, and BACKGROUND gives a colored chip that holds
    // the name; any other style, no selection or an unparsable color gives no prefix.
    val colorCircleComposable: (@Composable () -> Unit)? = when {
        optionStyle == OptionStyle.BULLET && selected != null && colorApplicable != null -> {
            {
                // An empty or null name counts as length 1, so it still gets the smallest dot.
                val numberOfDigits = if (selected.name.isNullOrEmpty()) 1 else selected.name!!.length
                // The size grows linearly from 3dp at length 1 to 17dp at length 17 and stays at
                // 17dp beyond that; for a 9-character name, 3dp + 14dp × 8 / 16 = 10dp.
                val circleSize = 3.dp + (17 - 3).dp * (numberOfDigits.coerceAtMost(17) - 1) / (17 - 1)

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .size(circleSize)
                            .background(color = colorApplicable, shape = CircleShape)
                    )
                }
            }
        }

        optionStyle == OptionStyle.BACKGROUND && selected != null && colorApplicable != null -> {
            {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // End padding separates the chip from the field text, and the inner horizontal
                    // padding keeps the name off the chip's edges.
                    Box(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .wrapContentSize()
                            .background(
                                color = colorApplicable,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The text is always white, whatever the chip color.
                        Text(
                            text = selected.name ?: "",
                            color = Color.White,
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontStyle = FontStyle.Normal,
                                lineHeight = 14.sp,
                            ),
                            textDecoration = TextDecoration.None
                        )
                    }
                }
            }
        }

        else -> null
    }
    // When enabled, both the value and the arrow open the dropdown. Only the value click also hides the keyboard
    // and clears focus.
    AppText(
        label = state.label,
        value = selected?.name ?: "",
        isMandatory = state.isMandatory,
        error = if (state.hasError) state.errorMessage else null,
        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)),
        contentPadding = PaddingValues(
            top = dimensionResource(R.dimen.zf_core_12dp),
            start = dimensionResource(R.dimen.zf_core_3dp),
            end = dimensionResource(R.dimen.zf_core_12dp),
            bottom = dimensionResource(R.dimen.zf_core_12dp)
        ),
        onValueClick = {
            keyboardController?.hide()
            focusManager.clearFocus()
            if (state.isEnabled != false) state.onDropdownClick()
        },
        prefixComposable = colorCircleComposable,
        trailingIcon = {
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = state.label,
                modifier = Modifier.clickable(enabled = state.isEnabled != false) { state.onDropdownClick() }
            )
        },
        trailingLabelContent = state.trailingLabelContent,
        placeholder = state.placeholder
    )
}
