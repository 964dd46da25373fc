/*
 * Draws one breakup line as a full-width row of two texts.
 */
package breakup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R

/** One line of a breakup: what it is on the left and its value (already formatted) on the right. */
object BreakupItemRow {

    @Composable
    fun show(key: String, label: String) {
        // SpaceBetween pushes the two texts to opposite edges, centered vertically on each other.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // label goes on the left, in the secondary text color.
            Text(text = label, style = MaterialTheme.typography.bodyMedium, color = colorResource(R.color.zb_secondary_text))
            // key goes on the right in the primary color, so callers pass the value as key.
            Text(text = key, style = MaterialTheme.typography.bodyMedium, color = colorResource(R.color.zb_primary_text))
        }
    }
}
