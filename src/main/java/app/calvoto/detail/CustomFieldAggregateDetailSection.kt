/*
 * Draws a block of custom field label and value pairs, one row per field, with the label at the
 * start and the value at the end. The block has a shaded background with only its bottom corners
 * rounded.
 */
package app.calvoto.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.core.ui.components.StyledAppText
import com.zoho.finance.core.ui.components.fontDimensionResource
import customtable.model.CustomFieldItem

@Composable
fun showAggregateFields(list: List<CustomFieldItem>?) {
    // Nothing is emitted for a null or empty list, so no empty shaded block appears.
    if (list.isNullOrEmpty()) return

    // The modifier order matters: clipping comes before the background so the fill follows the
    // rounded bottom corners, and padding comes after it so the padded margin is shaded too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = dimensionResource(R.dimen.zf_core_15dp),
                    bottomStart = dimensionResource(R.dimen.zf_core_15dp)
                )
            )
            .background(colorResource(R.color.zf_core_more_tertiary_bg_color))
            .padding(dimensionResource(R.dimen.zf_core_15dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_20dp))
    ) {
        // Both colors are resolved once, inside the column, and reused for every row.
        val labelColor = colorResource(R.color.zf_core_label_text_color)
        val valueColor = colorResource(R.color.zf_core_value_text_color)

        list.forEach { field ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label's weight of 1 gives it whatever width is left after the spacer and the
                // value, so long labels shrink before the value does. A null label shows as empty
                // text.
                AppText(
                    text = field.label ?: "",
                    modifier = Modifier.weight(1f),
                    color = labelColor,
                    textAlign = TextAlign.Start
                )

                CommonSpacer(R.dimen.zf_core_30dp)

                // Blank values are shown as "-"
                StyledAppText(
                    text = field.value?.takeIf { it.isNotBlank() } ?: "-",
                    style = MaterialTheme.typography.titleSmall.copy(
                        fontSize = fontDimensionResource(id = R.dimen.zf_core_text_15sp)
                    ),
                    color = valueColor,
                    textAlign = TextAlign.End,
                    maxLines = 1
                )
            }
        }
    }
}
