package zenterix

import androidx.compose.runtime.Composable
import com.zoho.finance.core.custommodules.model.FieldOption

/**
 * One option of a dropdown field shown on its own: the option row of the selection sheet, not
 * selected and without a tint, taking no selection.
 */
@Composable
fun FieldOptionRow(option: FieldOption) {
    ColoredBackgroundOptionItem(option, false, null) {}
}
