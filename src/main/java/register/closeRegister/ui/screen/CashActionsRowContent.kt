/*
 * Shows a round toggle that opens a dropdown of cash in and cash out actions. The caller learns
 * which one was picked through the callback, which receives the action key. The toggle and the
 * menu share a single expanded state: the toggle sets it, and dismissal or a menu item clears it.
 * Nothing is drawn when the view model says the register is not enabled.
 */
package register.closeRegister.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.SettingsToggleContent
import register.closeRegister.ui.viewmodel.CloseRegisterViewModel

@Composable
internal fun RowScope.CashActionsRowContent(
    viewModel: CloseRegisterViewModel,
    onActionSelected: (String) -> Unit,
) {
    // Cash in/out actions are only offered when the register allows them
    val actions = remember {
        // The list is built only on first composition because the remember call has no keys, so
        // later changes to isRegisterEnabled do not rebuild it.
        buildList {
            if (viewModel.isRegisterEnabled) {
                add(Triple("cash_in", R.drawable.ic_zr_cash_in, R.string.zb_cash_in))
                add(Triple("cash_out", R.drawable.ic_zr_cash_out, R.string.zb_cash_out))
            }
        }
    }
    // With an empty list, returning here skips both the toggle and the dropdown, so the row shows
    // nothing.
    if (actions.isEmpty()) {
        return
    }

    // This state is owned here and handed to the menu items so that a selection can close the
    // menu.
    val expanded = remember { mutableStateOf(false) }
    SettingsToggleContent(
        Modifier
            .size(dimensionResource(R.dimen.zf_size_40dp))
            .background(
                colorResource(R.color.zb_white),
                RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_22dp))
            ),
        false,
        RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_22dp)),
        { expanded.value = true }
    )

    // The menu shows whenever expanded is true, and tapping outside it resets the flag.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        shape = MaterialTheme.shapes.medium,
        containerColor = colorResource(R.color.zb_white),
    ) {
        CashActionsMenuContent(actions, onActionSelected, expanded)
    }
}
