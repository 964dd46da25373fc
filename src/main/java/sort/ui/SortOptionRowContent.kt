package sort.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppSecondaryText
import com.zoho.finance.core.ui.components.AppText

/**
 * Supplies the content of one sort-option row, composed inside the caller's `FlowRow`, showing the
 * option name and then the current order label in parentheses.
 */
class SortOptionRowContent(
    val option: SortOptionData?,
    val selectedColumn: MutableState<String>,
    val selectedOrder: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // A null option renders an empty name and passes a null data type to the label lookup.
        val displayName = option?.displayName ?: ""
        AppText(text = displayName, textAlign = TextAlign.Start)
        val modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_core_3dp))
        val orderLabel = ComposableHelpers.sortOrderLabel(selectedColumn.value, selectedOrder.value, option?.dataType)
        // A label "X" is shown as "(X)", offset from the name by the 3dp start padding.
        AppSecondaryText(text = "($orderLabel)", modifier = modifier, textAlign = TextAlign.Start)
    }
}
