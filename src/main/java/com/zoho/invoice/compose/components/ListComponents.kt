package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

/** Plain text lists: a transaction's exceptions banner, and a list of items. */
object ListComponents {

    /**
     * The transaction's exceptions (their messages), one a line: in the error colour while the
     * transaction can still be edited to clear them, else muted.
     */
    @JvmStatic
    @Composable
    fun ExceptionList(modifier: Modifier?, exceptions: ArrayList<String>, isEditable: Boolean) {
        val color = if (isEditable) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant
        Column(modifier = (modifier ?: Modifier).fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_10dp))) {
            exceptions.forEach { message ->
                Text(text = message, color = color, modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_5dp)))
            }
        }
    }

    /** [items] one a line (their text), with a divider between lines when [showDividers]. */
    @JvmStatic
    @Composable
    fun ItemList(modifier: Modifier, items: List<*>, showDividers: Boolean) {
        Column(modifier = modifier.fillMaxWidth()) {
            items.forEachIndexed { index, item ->
                if (index > 0 && showDividers) HorizontalDivider()
                Text(text = item?.toString().orEmpty(), modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_10dp)))
            }
        }
    }
}
