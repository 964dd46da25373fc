package sort.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppSecondaryText
import com.zoho.finance.core.ui.components.AppText

/**
 * One row of the sort sheet's option list: the option's name and, when it is the selected
 * column, its order label in parentheses. A tap picks the option ascending ("A"), or turns the
 * picked option's order round ("A" to "D" and back).
 */
@Composable
fun SortOptionItem(option: SortOptionData, selectedKey: MutableState<String>, selectedOrder: MutableState<String>) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable {
            selectedOrder.value = if (option.sortKey == selectedKey.value && selectedOrder.value == "A") "D" else "A"
            selectedKey.value = option.sortKey
        }.padding(vertical = dimensionResource(R.dimen.zf_core_8dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(text = option.displayName, textAlign = TextAlign.Start)
        if (option.sortKey == selectedKey.value) {
            AppSecondaryText(
                text = "(${ComposableHelpers.sortOrderLabel(selectedKey.value, selectedOrder.value, option.dataType)})",
                modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_core_3dp)),
                textAlign = TextAlign.Start
            )
        }
    }
}
