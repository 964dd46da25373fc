package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import textsizes.DimensionResources
import com.zoho.erp.retail.R

/**
 * Renders one menu item per entry in items, in list order; an empty list gives a menu with no
 * items.
 */
class DropdownMenuContent(
    private val items: List<String>,
    private val onItemSelected: (String) -> Unit,
    private val selectedItem: MutableState<String>,
    private val expanded: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    private val menuItems: @Composable ColumnScope.() -> Unit = {
        items.forEachIndexed { index, item ->
            // The click handler is kept while the item, the callback and the index stay the same
            val onClick = remember(item, onItemSelected, index) {
                // selectedItem and expanded are not remember keys. A kept handler therefore holds
                // on to the state objects from when it was first created.
                DropdownItemClick(item, { _: Any -> onItemSelected(item) }, index, selectedItem, expanded)
            }
            // The two-argument constructor gives kind 1, so each item uses the spinner label
            // style.
            DropdownMenuItem(
                text = ComposeTextLambda2(item, index) as @Composable () -> Unit,
                onClick = { onClick.invoke() },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // A composable lambda takes the composer and change flags as extra arguments on the JVM
        (menuItems as (ColumnScope, Composer, Int) -> Unit)(p1, p2, p3)
    }

}

/**
 * A dropdown menu's items as a composable: one item per option (shown by its text, in the spinner
 * label style); a tap shows the option in [selectedItem], hands [updateSelectedItem] its index and
 * closes the menu.
 */
@Composable
fun DropdownMenuContent(
    options: List<Any>,
    updateSelectedItem: (Any) -> Unit,
    selectedItem: MutableState<String>,
    expanded: MutableState<Boolean>,
) {
    options.forEachIndexed { index, option ->
        val item = option.toString()
        val onClick = remember(item, updateSelectedItem, index) {
            DropdownItemClick(item, updateSelectedItem, index, selectedItem, expanded)
        }
        DropdownMenuItem(
            text = {
                StyledText.Label(
                    item,
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = DimensionResources.fontSizeResource(R.dimen.zf_size_16sp)
                )
            },
            onClick = { onClick.invoke() },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
