package zenterix

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.custommodules.model.FieldSelectionType
import com.zoho.finance.core.custommodules.util.OptionStyle
import customtable.model.FieldSelectionEvent
import customtable.model.FieldSelectionState

/** The sheets a field selection screen can show. */
enum class BottomSheetType {
    /** The searchable option list of a dropdown or multiselect field. */
    FIELD_SELECTION
}

/**
 * The body of a selection sheet of [type]: for [BottomSheetType.FIELD_SELECTION], the option list
 * with its search bar, each user action reported as a [FieldSelectionEvent].
 */
@Composable
fun SelectionSheetContent(
    type: BottomSheetType,
    selectionState: FieldSelectionState,
    onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
) {
    when (type) {
        BottomSheetType.FIELD_SELECTION -> FieldSelectionContent(
            selectionState = selectionState,
            onQueryChange = { onFieldSelectionEvent(FieldSelectionEvent.OnSearchQueryChanged(it)) },
            onSelected = { onFieldSelectionEvent(FieldSelectionEvent.OnOptionSelected(it)) },
            onDone = { onFieldSelectionEvent(FieldSelectionEvent.OnConfirmSelection) },
        )
    }
}

/** Line height of the theme's body text, so single-line messages keep the body text's rhythm. */
@Composable
fun MaterialTheme.resolveFontSize(): TextUnit = typography.bodyMedium.lineHeight

/**
 * One row per option: selected by [selectedIds] for multiselect, by the single [selected] id
 * otherwise. With the background style, an option whose value is a colour ("#RRGGBB") is shown on
 * a chip of that colour.
 */
fun LazyListScope.CustomFieldHelper(
    items: List<FieldOption>,
    selectionType: FieldSelectionType?,
    selectedIds: Set<String>,
    selected: String,
    activeStyle: OptionStyle?,
    onSelected: (FieldOption) -> Unit,
) {
    items(items, key = { it.id }) { option ->
        val isSelected = if (selectionType == FieldSelectionType.MULTISELECT) {
            selectedIds.contains(option.id)
        } else {
            option.id == selected
        }
        val tint = if (activeStyle == OptionStyle.BACKGROUND) {
            option.value?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
        } else null
        ColoredBackgroundOptionItem(option, isSelected, tint, onSelected)
    }
}
