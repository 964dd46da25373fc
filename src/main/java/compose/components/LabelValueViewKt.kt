/*
 * Shows a label and its value on one full-width row: the label on a single line in tertiary color
 * with labelMedium, and the value in primary color with bodyMedium and no line limit. A restart
 * group opened and closed by hand on the current composer wraps the row, and the JVM class name is
 * fixed as LabelValueViewKt.
 */
@file:JvmName("LabelValueViewKt")

package compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.text.w1_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText

@Composable
@NonRestartableComposable
fun renderLabelValue(modifier: Modifier, value: String, label: String) {
    val composer = currentComposer
    composer.startRestartGroup(1786720436)
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A label "Total" shows as "Total:  ", with two spaces before the value.
        StyledText(
            text = "$label:  ",
            textAlign = TextAlign.Start,
            maxLines = 1,
            color = colorResource(id = R.color.zb_tertiary_text),
            style = MaterialTheme.typography.labelMedium
        )

        StyledText(
            text = value,
            textAlign = TextAlign.Start,
            maxLines = Int.MAX_VALUE,
            color = colorResource(id = R.color.zb_primary_text),
            style = MaterialTheme.typography.bodyMedium
        )
    }
    // endRestartGroup returns a scope only if the group can be restarted, and updateScope then
    // gives it a lambda that passes the same modifier, value and label on.
    composer.endRestartGroup()?.updateScope { c, _ -> w1_2(modifier, value, label, 0, 1).invoke(c, 0) }
}
