/*
 * Shows a small round info icon that opens a tooltip with the given help text when it is tapped.
 * TooltipHost receives the remembered showTooltip state object, the tooltip content and a content
 * lambda. The lambda applies the host's requesterModifier to the icon first, then sets the icon's
 * size, clip and click handler.
 */
package ui.customfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppIcon
import com.zoho.finance.core.ui.components.TooltipContent
import com.zoho.finance.core.ui.components.tooltip.TooltipAlignment
import tooltip.TooltipHost

@Composable
fun FieldHelpTextIcon(
    helpText: String) {
    // The state is remembered, so it survives recomposition. The MutableState object itself is
    // passed to the host, not its current value.
    val showTooltip = remember { mutableStateOf(false) }
    val bgColor = colorResource(R.color.zf_core_primary_text)

    TooltipHost(
        tooltipAlignment = TooltipAlignment.BottomCenter,
        horizontalSpacer = dimensionResource(R.dimen.zf_core_5dp),
        tooltipColor = bgColor,
        showTooltip = showTooltip,
        tooltipOffset = 0,
        tooltip = { TooltipContent(text = helpText) },
        content = { requesterModifier ->
            AppIcon(
                resourceId = R.drawable.ic_zf_core_info,
                modifier = requesterModifier
                    .size(dimensionResource(R.dimen.zf_core_16dp))
                    .clip(CircleShape).clickable {
                        // The click only ever sets the flag to true. No code in this function sets
                        // it back to false.
                        showTooltip.value = true
                    },
                contentDescription = stringResource(R.string.zf_core_info)
            )
        }
    )
}
