package com.zoho.modules.invoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R

/**
 * The failures of a bulk approve/submit: a title with a close button, then one row per item with
 * its transaction name and error message. [rows] holds [BulkUpdateErrorRow]s.
 */
@Composable
fun BulkErrorSummaryList(rows: List<Any?>, onDismiss: () -> Any?) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.zb_bulk_update_error_summary),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f)
            )
            TextButton(onClick = { onDismiss() }) {
                Text(text = stringResource(R.string.zb_close))
            }
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(rows.filterIsInstance<BulkUpdateErrorRow>()) { row ->
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Text(text = row.transactionName, fontWeight = FontWeight.SemiBold)
                    Text(text = row.errorMessage, color = MaterialTheme.colorScheme.error)
                }
                HorizontalDivider()
            }
        }
    }
}
