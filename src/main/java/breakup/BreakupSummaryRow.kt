/*
 * Draws a header over caller-supplied rows in one full-width column.
 */
package breakup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R

/** A titled block of breakup rows, such as the cash flow summary of a register session. */
object BreakupSummaryRow {

    /**
     * Lets callers write BreakupSummaryRow(header = ...) { rows }, forwarding to SummaryRow.
     */
    @Composable
    operator fun invoke(modifier: Modifier = Modifier, header: String, data: @Composable () -> Unit) {
        SummaryRow(modifier, header, data)
    }

    /** The header above the rows [data] draws. */
    @JvmStatic
    @Composable
    fun SummaryRow(modifier: Modifier, header: String, data: @Composable () -> Unit) {
        // spacedBy puts 12dp between the header and the first row and between each of the rows
        // data emits, since they all become children of this column.
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                text = header,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
                color = colorResource(R.color.zb_primary_text),
            )
            // data runs inside the column, so whatever it draws stacks below the header.
            data()
        }
    }
}
