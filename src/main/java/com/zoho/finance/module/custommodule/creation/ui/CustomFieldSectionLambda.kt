/*
 * Provides two kinds of composable content behind one private constructor. The second public
 * constructor supplies what Item needs: error state, a column key, the view model, a callback and
 * a CustomFieldItem. Item draws a bordered new-row button, registers a bring-into-view requester
 * under its column key and shows a validation message. The first public constructor feeds Card, a
 * tappable row showing the current value that opens a dropdown as wide as the row. Each method
 * dereferences only its own constructor's fields with !!, so calling the other method throws.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.invoice.compose.components.DrawableIcon
import com.zoho.finance.core.ui.components.fontDimensionResource
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.invoice.compose.components.BottomSheetBinding
import com.zoho.invoice.compose.components.DropdownMenuContent
import com.zoho.invoice.compose.components.FocusAndSizeListener
import com.zoho.invoice.compose.components.StyledText
import app.response.CustomFieldItem
import ui.grid.state.ValidationError

// region Composable lambdas

class CustomFieldSectionLambda private constructor(
    private val kind: Int,
    private val onItemSelected: ((Any) -> Unit)? = null,
    private val errorsState: State<Map<String, ValidationError?>>? = null,
    private val columnKey: String? = null,
    private val viewModel: CustomFieldCreationViewModel? = null,
    private val helper: CustomFieldItem? = null,
    private val expanded: MutableState<Boolean>? = null,
    private val sizeState: MutableState<Size>? = null,
    private val valueState: MutableState<String>? = null,
    private val options: List<Any>? = null
) {

    /**
     * Builds the dropdown form used by Card with kind 1, and Card writes expanded.value directly,
     * so the caller sees each toggle.
     */
    constructor(
        expanded: MutableState<Boolean>,
        sizeState: MutableState<Size>,
        variant: Int,
        valueState: MutableState<String>,
        options: List<Any>,
        onItemSelected: (Any) -> Unit
    ) : this(
        kind = 1,
        onItemSelected = onItemSelected,
        expanded = expanded,
        sizeState = sizeState,
        valueState = valueState,
        options = options
    )

    /**
     * Builds the table-section form used by Item with kind 0, and helper supplies the label placed
     * into column and row error messages.
     */
    constructor(
        errorsState: State<Map<String, ValidationError?>>,
        columnKey: String,
        viewModel: CustomFieldCreationViewModel,
        onItemSelected: (Any) -> Unit,
        helper: CustomFieldItem
    ) : this(
        kind = 0,
        onItemSelected = onItemSelected,
        errorsState = errorsState,
        columnKey = columnKey,
        viewModel = viewModel,
        helper = helper
    )

    /**
     * Must run on an instance from the second constructor. It reads this column's error, registers
     * a scroll requester, then lays out the add-row button with any error text below it.
     */
    @Composable
    fun LazyItemScope.Item() {
        // A missing key and a key mapped to null both give null, which hides the error text.
        // Reading errorsState.value makes this item recompose when the map changes.
        val columnError = errorsState!!.value[columnKey]
        // Keyed on columnKey, so the requester survives recomposition, and a new one is made when
        // the item shows another column. The column modifier below uses this same instance.
        val bringIntoViewRequester = remember(columnKey) { BringIntoViewRequester() }
        // Register the requester so the screen can scroll this item into view
        (LocalBringIntoViewRequesters.current as? MutableMap<String, BringIntoViewRequester>)?.set(columnKey!!, bringIntoViewRequester)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .bringIntoViewRequester(bringIntoViewRequester)
                .padding(horizontal = dimensionResource(R.dimen.zf_core_12dp), vertical = dimensionResource(R.dimen.zf_core_10dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Border and clip share one rounded shape, and clip comes before clickable, so the
            // click ripple stays inside the drawn outline.
            Row(
                Modifier
                    .fillMaxWidth()
                    .border(
                        dimensionResource(R.dimen.zf_core_1dp),
                        colorResource(R.color.zf_cm_add_line_btn_border_color),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_12dp))
                    )
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_12dp)))
                    .clickable(onClick = remember(viewModel, columnKey, onItemSelected) {
                        // Remembered on viewModel, columnKey and onItemSelected, so a new handler
                        // is built only when one of them changes. viewModel and onItemSelected
                        // must not be null.
                        NewRowClicked(0, viewModel!!, columnKey, onItemSelected!!)
                    })
                    .padding(dimensionResource(R.dimen.zf_core_15dp)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DrawableIcon(
                    R.drawable.ic_zf_add_line_item_plus_icon,
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_core_6dp)),
                    contentDescription = stringResource(R.string.zf_core_add_line_item)
                )
                AppText(
                    text = stringResource(R.string.zf_core_new_row),
                    color = colorResource(R.color.zf_cm_add_line_btn_border_color),
                    fontSize = fontDimensionResource(R.dimen.zf_core_text_16sp)
                )
            }
            if (columnError != null) {
                // A table-mandatory error uses a fixed message. Column and row errors insert the
                // helper's label, or an empty string when the label is null, so helper must not be
                // null for them.
                val errorMsg = when (columnError) {
                    is ValidationError.TableMandatory -> stringResource(R.string.zb_cm_table_mandatory_error)
                    is ValidationError.ColumnMandatory -> stringResource(R.string.zb_cm_table_column_mandatory_error, helper!!.label ?: "")
                    is ValidationError.RowIncomplete -> stringResource(R.string.zb_cm_table_row_incomplete_error, helper!!.label ?: "")
                }
                AppText(
                    text = errorMsg,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_core_5dp)),
                    color = colorResource(R.color.zf_core_negative_actions_red),
                    textAlign = TextAlign.Start,
                    fontSize = fontDimensionResource(R.dimen.zf_core_text_13sp)
                )
            }
        }
    }

    /**
     * Must run on an instance from the first constructor. Tapping the row flips expanded, and the
     * dropdown opens from that state.
     */
    @Composable
    fun ColumnScope.Card() {
        // These locals shadow the nullable fields with non-null references, so a missing state
        // fails here rather than inside the layout.
        val expanded = expanded!!
        val rowSize = sizeState!!
        val selectedItem = valueState!!
        Row(
            modifier = Modifier
                .clickable(onClick = remember {
                    { expanded.value = !expanded.value }
                })
                .padding(dimensionResource(R.dimen.zb_dimen_15dp))
                .onGloballyPositioned(remember {
                    // rowSize is handed to this listener, and the menu width further down reads
                    // rowSize.value.
                    FocusAndSizeListener(rowSize, 1)
                }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text all the space the arrow leaves, which keeps the arrow at
            // the row's end.
            StyledText(
                text = selectedItem.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = fontDimensionResource(R.dimen.zf_size_16sp)
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.dimen_2dp)),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
        // For example, a stored width of 720 px at density 2.0 gives a 360 dp menu. The menu
        // content shares the selectedItem and expanded states and receives onItemSelected.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember { BottomSheetBinding(expanded, 0) },
            // The menu is as wide as the measured row above
            modifier = Modifier.width(LocalDensity.current.run { rowSize.value.width.toDp() }),
            containerColor = colorResource(R.color.zb_white),
            content = {
                DropdownMenuContent(
                    options = options!!,
                    updateSelectedItem = onItemSelected!!,
                    selectedItem = selectedItem,
                    expanded = expanded
                )
            }
        )
    }
}

// endregion
