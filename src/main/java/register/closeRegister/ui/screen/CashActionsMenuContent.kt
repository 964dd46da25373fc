/*
 * Renders one dropdown item per cash action, where each Triple holds the key passed to the
 * callback, a drawable resource for the icon and a string resource for the label.
 */
package register.closeRegister.ui.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
internal fun ColumnScope.CashActionsMenuContent(
    actions: List<Triple<String, Int, Int>>,
    onActionSelected: (String) -> Unit,
    expanded: MutableState<Boolean>,
) {
    actions.forEach { action ->
        DropdownMenuItem(
            text = { Text(stringResource(action.third)) },
            onClick = {
                expanded.value = false
                onActionSelected(action.first)
            },
            leadingIcon = { Icon(painterResource(action.second), contentDescription = null) }
        )
    }
}
