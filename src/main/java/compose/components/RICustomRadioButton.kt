/*
 * Draws resource-coloured radio buttons and builds them into a horizontal group of equal-width
 * option cards, where at most one value is highlighted. RIRadioOptionGroup turns each (value,
 * label) pair into an RIRadioOptionCard. The card marks itself as selected when its value equals
 * the group's selected value. Each card draws an RIRadioButton with the card's own selected
 * colour, then a single line of text. Clicking a card reports its value to onOptionSelected. The
 * caller must then pass that value back in as selected, because none of these composables keep any
 * selection state.
 */
package compose.components

import android.util.TypedValue
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomText

@Composable
@JvmName("RIRadioButton") // the name Java callers use (Color/Dp parameters would mangle it)
fun RIRadioButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    // Defaults to the colour referenced by the theme's actionButtonColor attribute
    selectedColor: Color = LocalContext.current.let { context ->
        val typedValue = TypedValue()
        // Passing true resolves references, so typedValue.resourceId names the colour resource
        // that the attribute points to. colorResource then loads that resource.
        context.theme.resolveAttribute(
            R.attr.actionButtonColor, typedValue,
            true
        )
        colorResource(typedValue.resourceId)
    }
) {
    val unselectedColor = colorResource(R.color.dash_bg)
    Canvas(modifier = modifier) {
        // Every size scales with the smaller side of the canvas. On a 20px canvas, the stroke is
        // 2px wide. The ring radius is (20 - 2) / 2 = 9, so the outer edge of the stroke reaches
        // 10px and fits the canvas exactly. The inner dot has a radius of 5px.
        val strokeWidth = size.minDimension / 10
        drawCircle(
            color = if (selected) selectedColor else unselectedColor,
            radius = (size.minDimension - strokeWidth) / 2,
            style = Stroke(width = strokeWidth)
        )
        if (selected) {
            drawCircle(color = selectedColor, radius = size.minDimension / 4)
        }
    }
}

@Composable
fun RIRadioOptionCard(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val mCornerRadius = dimensionResource(id = R.dimen.zf_size_8dp)
    val shape = RoundedCornerShape(mCornerRadius)
    val selectedColor = colorResource(R.color.zb_link_blue)
    // A selected card gets a thicker border (1.5dp instead of 1dp) as well as a different border
    // colour.
    val strokeWidth =
        dimensionResource(if (selected) R.dimen.zb_dimen_1_5dp else R.dimen.dp1)
    // The order of modifiers matters here. clip comes first, so the background and the click
    // ripple stay inside the rounded shape. clickable comes before padding, so the padded area is
    // clickable too.
    Row(
        modifier = modifier
            .clip(shape)
            .border(
                strokeWidth,
                if (selected) selectedColor else colorResource(id = R.color.zr_value_border_color), shape
            )
            .background(colorResource(if (selected) R.color.zb_unit_selected_bg_color else R.color.white))
            .clickable(onClick = onClick)
            .padding(
                horizontal = dimensionResource(R.dimen.zf_size_12dp),
                vertical = dimensionResource(R.dimen.zf_size_14dp)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp8))
    ) {
        // The card's link-blue colour is passed to the button, which overrides its theme-attribute
        // default. This keeps the radio and the label the same colour.
        RIRadioButton(
            selected = selected, modifier = Modifier.size(dimensionResource(id = R.dimen.zf_size_18dp)),
            selectedColor = selectedColor
        )
        CustomText(
            text = text,
            color = if (selected) selectedColor else colorResource(R.color.zb_primary_text),
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1
        )
    }
}

@Composable
fun RIRadioOptionGroup(
    options: List<Pair<String, String>>,
    selected: String?,
    onOptionSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp12)),
        verticalAlignment = Alignment.Top
    ) {
        // Each pair is (value, label). A card counts as selected only when its value equals
        // selected. A null selected highlights no card, and duplicate values would highlight every
        // matching card. weight(1f) gives every card the same width.
        options.forEach { (value, label) ->
            RIRadioOptionCard(
                modifier = Modifier.weight(1f),
                text = label,
                onClick = { onOptionSelected(value) },
                selected = value == selected
            )
        }
    }
}
