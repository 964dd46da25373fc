/*
 * Draws the top app bar's action area: a round toggle that opens a dropdown of Info, Logout and
 * Help items. The open flag is remembered inside this composable. It is set only by the toggle,
 * and cleared by the menu's dismiss callback and after any item click. Each item is matched to one
 * of the caller's callbacks by its index in the label list, and Logout is wired to onNavigateUp
 * only when showBackButton is true.
 */
package register.selectRegister.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomDropDownMenu
import com.zoho.invoice.compose.components.SettingsToggleContent

/**
 * Holds no state of its own beyond these values; showBackButton decides whether the Logout entry
 * calls anything.
 */
internal class TopAppBarActions(
    private val showBackButton: Boolean,
    private val onNavigateUp: () -> Unit,
    private val onInfoClick: () -> Unit,
    private val onHelpClick: () -> Unit
) {
    /**
     * Declared as an extension on RowScope, so it can only be invoked with a RowScope receiver,
     * such as a top app bar's actions slot.
     */
    @Composable
    operator fun RowScope.invoke() {
        Box(
            modifier = Modifier.padding(end = dimensionResource(R.dimen.dp12)),
            contentAlignment = Alignment.TopStart
        ) {
            // remember keeps the flag across recompositions; it starts false each time this Box
            // enters the composition, so the menu is closed on first display.
            val isMenuShown = remember { mutableStateOf(false) }
            SettingsToggleContent(
                Modifier
                    .size(dimensionResource(id = R.dimen.zf_size_40dp))
                    .background(
                        colorResource(id = R.color.zb_white),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_22dp))
                    ),
                false,
                RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_22dp)),
                { isMenuShown.value = true }
            )
            CustomDropDownMenu(
                { isMenuShown.value = false },
                isMenuShown.value
            ) {
                // Dispatch below is by position in this list, so reordering or inserting labels
                // changes which callback each label fires.
                listOf(
                    "Info",
                    "Logout",
                    "Help",
                ).forEachIndexed { index, label ->
                    DropdownMenuItem(
                        text = { Text(label) },
                        onClick = {

                            if (showBackButton) {
                                when (index) {
                                    0 -> onInfoClick()
                                    1 -> onNavigateUp()
                                    2 -> onHelpClick()
                                }
                            } else {
                                // Without the back button, only indexes 0 and 2 are handled, so a
                                // click on the second item only closes the menu.
                                when (index) {
                                    0 -> onInfoClick()
                                    2 -> onHelpClick()
                                }
                            }
                            isMenuShown.value = false
                        }
                    )
                }
            }
        }
    }
}
