package sort.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppSecondaryText
import com.zoho.finance.core.ui.components.AppText

/**
 * The list screens' sort pop-up: the sortable columns as a drop-down, the chosen one marked with
 * its order. Picking a column sorts by it ascending ("A"); picking the chosen one again turns its
 * order round ("A" to "D" and back). Either way the pick is reported and the pop-up closes.
 */
object ComposableHelpers {

    /** The sort pop-up for a list's sort config. */
    @JvmStatic
    @Composable
    fun SortPopup(
        headerAndSortColumns: List<SortOptionData>,
        selectedSort: SortSelection,
        onSortSelected: (key: String, order: String) -> Unit,
        onDismiss: () -> Unit
    ) {
        SortFieldList(headerAndSortColumns, selectedSort, onSortSelected, onDismiss)
    }

    /** The columns as drop-down rows; a click reports the column and its new order, then closes. */
    @JvmStatic
    @Composable
    fun SortFieldList(
        items: List<SortOptionData>,
        selection: SortSelection,
        onSelect: (key: String, order: String) -> Unit,
        onDismiss: () -> Unit
    ) {
        DropdownMenu(expanded = true, onDismissRequest = onDismiss) {
            items.forEach { option ->
                val isSelected = option.sortKey == selection.selectedColumn
                SortFieldItem(
                    title = option.displayName,
                    isSelected = isSelected,
                    firstValue = option.sortKey,
                    secondValue = if (isSelected) selection.selectedOrder else ORDER_ASCENDING,
                    thirdValue = option.dataType,
                    onClick = {
                        val order = if (isSelected && selection.selectedOrder == ORDER_ASCENDING) ORDER_DESCENDING else ORDER_ASCENDING
                        onSelect(option.sortKey, order)
                        onDismiss()
                    }
                )
            }
        }
    }

    /**
     * One column row: its title and, when it is the chosen column, its order label in parentheses
     * and the order's arrow. [firstValue] is the column key, [secondValue] its order and
     * [thirdValue] its data type, as [sortOrderLabel] takes them.
     */
    @JvmStatic
    @Composable
    fun SortFieldItem(
        title: String,
        isSelected: Boolean,
        firstValue: String?,
        secondValue: String?,
        thirdValue: String?,
        onClick: () -> Unit
    ) {
        DropdownMenuItem(
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AppText(text = title, textAlign = TextAlign.Start)
                    if (isSelected) {
                        AppSecondaryText(
                            text = "(${sortOrderLabel(firstValue, secondValue, thirdValue)})",
                            modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_core_3dp)),
                            textAlign = TextAlign.Start
                        )
                    }
                }
            },
            onClick = onClick,
            trailingIcon = if (isSelected) {
                {
                    Icon(
                        painter = painterResource(if (secondValue == ORDER_ASCENDING) R.drawable.ic_zf_sort_asc else R.drawable.ic_zf_sort_desc),
                        contentDescription = stringResource(
                            if (secondValue == ORDER_ASCENDING) R.string.zf_core_sort_by_ascending else R.string.zf_core_sort_by_descending
                        ),
                        modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp))
                    )
                }
            } else null
        )
    }

    /**
     * The order's label for a column: dates read oldest/newest first, names and text A to Z,
     * amounts and numbers low/high first; the column key decides, else its data type, else the
     * plain ascending/descending label.
     */
    @JvmStatic
    @Composable
    fun sortOrderLabel(selectedColumn: String?, selectedOrder: String?, dataType: String?): String {
        val ascending = selectedOrder == ORDER_ASCENDING
        val labels = when {
            selectedColumn in TransactionFieldSets.dateFieldNames || dataType in TransactionFieldSets.dateTimeFieldNames ->
                R.string.zf_core_sort_oldest_first to R.string.zf_core_sort_newest_first
            selectedColumn in TransactionFieldSets.nameFieldNames || selectedColumn in TransactionFieldSets.numberFieldNames ||
                dataType in TransactionFieldSets.stringFieldNames ->
                R.string.zf_core_sort_a_to_z to R.string.zf_core_sort_z_to_a
            selectedColumn in TransactionFieldSets.amountFieldNames || dataType in TransactionFieldSets.numericFieldNames ->
                R.string.zf_core_sort_low_to_high to R.string.zf_core_sort_high_to_low
            else -> R.string.zf_core_sort_by_ascending to R.string.zf_core_sort_by_descending
        }
        return stringResource(if (ascending) labels.first else labels.second)
    }

    private const val ORDER_ASCENDING = "A"
    private const val ORDER_DESCENDING = "D"
}
