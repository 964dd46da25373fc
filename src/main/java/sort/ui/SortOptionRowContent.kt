package sort.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppSecondaryText
import com.zoho.finance.core.ui.components.AppText

/**
 * Supplies the content of one sort-option row as a `FlowRowScope` composable lambda, showing the
 * option name and then the current order label in parentheses.
 */
class SortOptionRowContent(
    val option: SortOptionData?,
    val selectedColumn: MutableState<String?>,
    val selectedOrder: MutableState<String?>
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override operator fun invoke(scope: FlowRowScope, composer: Composer, intValue: Int) {
        // A null option renders an empty name and passes a null data type to the label lookup.
        val displayName = option?.displayName ?: ""
        AppText(displayName, null, TextAlign.Start, 0L, null, null, 0L, 0L, null, null, 0, composer, 0, 0, 2042)
        val modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_core_3dp, composer, 0))
        val orderLabel = ComposableHelpers.sortOrderLabel(selectedColumn.value, selectedOrder.value, option?.dataType, composer, 0)
        // A label "X" is shown as "(X)", offset from the name by the 3dp start padding.
        AppSecondaryText(0, 0, 1016, 0L, 0L, 0L, composer, modifier, null, TextAlign.Start, null, "($orderLabel)")
    }
}
