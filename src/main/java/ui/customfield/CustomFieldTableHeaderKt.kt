/*
 * Draws the header row of a custom-field table, with one label cell for each field detail. The row
 * has a rounded, tinted background and 16dp gaps between cells. Each cell shows the field's label,
 * or an empty string if the label is null. Every cell is 130dp wide except the last one, which is
 * 100dp. A spacer is the row's final child.
 */
package ui.customfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import customtable.model.CustomTableFieldDetails

@Composable
fun CustomFieldTableHeader(
    data: List<CustomTableFieldDetails>?
) {
    // Null or empty data draws nothing at all, not even the background.
    if (data.isNullOrEmpty()) return
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_6dp)))
            .background(colorResource(R.color.zf_core_more_tertiary_bg_color))
            .padding(horizontal = 0.dp, vertical = dimensionResource(R.dimen.zf_core_8dp)),

    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_16dp)),
    verticalAlignment = Alignment.CenterVertically
    ) {
        data.forEachIndexed { index, item ->
            val displayValue: String = item.label.orEmpty()
            AppText(
                text = displayValue,
                modifier = Modifier
                    .width(
                        if (index == data.lastIndex) dimensionResource(R.dimen.zf_core_100dp)
                        else dimensionResource(R.dimen.zf_core_130dp)
                    )
                    .padding(horizontal = dimensionResource(R.dimen.zf_core_12dp), vertical = 0.dp),
                color = colorResource(R.color.zf_core_edit_label_color),
                textAlign = TextAlign.Start,
            )
        }
        CommonSpacer(height = R.dimen.zf_core_16dp)
    }
}
