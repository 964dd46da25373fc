package register.closeRegister.ui.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

@Composable
internal fun ColumnScope.CashActionsMenuContent(
    actions: List<Triple<String, Int, Int>>,
    onActionSelected: (String) -> Unit,
    expanded: MutableState<Boolean>,
) {
    // Items are shown in list order.
    actions.forEach { action ->
        CashActionMenuItem(
            null,
            0L,
            stringResource(action.third),
            action.second,
            {
                // The menu is closed first, then the action key is passed on.
                expanded.value = false
                onActionSelected(action.first)
            }
        )
    }
}
