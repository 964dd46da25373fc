/*
 * Draws an aggregate custom field's label as medium body text in the primary text colour at the
 * 15sp size.
 */
package pd

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.fontDimensionResource
import customtable.model.CustomFieldItem

/** An aggregate field's label, beside its value. */
@Composable
internal fun AggregateFieldLabel(field: CustomFieldItem) {
    // A null label is shown as empty text, so the label is still composed.
    AppText(
        text = field.label.orEmpty(),
        color = colorResource(R.color.zf_core_primary_text),
        style = MaterialTheme.typography.bodyMedium,
        fontSize = fontDimensionResource(R.dimen.zf_core_text_15sp),
    )
}
