/*
 * Shows the template gallery: a title, an optional question from the editor, a search-filtered
 * grid of template name cards, and a row of cancel and select buttons. The header only reports
 * which name was clicked, through `onTemplateSelected`. The select button instead reads the id
 * already picked in `TemplateEditorState.selectedTemplateId`. The screen that uses them must
 * therefore store the clicked template in that state before the select button can appear.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomElevatedButton
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateEditorState
import textsizes.DimensionResources

/** Width of one gallery card; the box's width gives the number of columns. */
private const val GALLERY_CARD_WIDTH_DP = 160f

/**
 * The gallery's top part: its title, the editor's question under it ([editorQuestion], when
 * there is one) and the [availableTemplates] whose names hold [searchKey] (any case), as cards
 * in as many columns as the box's width takes; a card's click hands its name to
 * [onTemplateSelected].
 */
@Composable
fun TemplateGalleryHeader(
    constraints: Constraints,
    editorQuestion: String?,
    availableTemplates: List<String>?,
    searchKey: String,
    modifier: Modifier,
    onTemplateSelected: (Any?) -> Unit,
) {
    // Converts the box's maximum width from pixels to dp and divides it by the card width,
    // dropping the fraction. For example, 400dp / 160 = 2.5 gives 2 columns, and 120dp / 160 =
    // 0.75 gives 0, which is raised to 1 so the grid never has zero columns.
    val columns = with(LocalDensity.current) {
        (constraints.maxWidth.toDp().value / GALLERY_CARD_WIDTH_DP).toInt().coerceAtLeast(1)
    }
    // A null list gives an empty grid rather than failing. The match ignores case, so the key
    // "inv" keeps "Invoice Classic".
    val templates = availableTemplates.orEmpty().filter { it.contains(searchKey, ignoreCase = true) }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        StyledText(
            text = stringResource(R.string.zi_template_gallery),
            modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.zb_dimen_15dp)),
            fontSize = DimensionResources.textSizeResource(R.dimen.zf_size_18sp),
        )
        // A null or empty question leaves the line out, so the grid sits directly under the title.
        if (!editorQuestion.isNullOrEmpty()) {
            StyledText(
                text = editorQuestion,
                modifier = Modifier.fillMaxWidth().padding(bottom = dimensionResource(R.dimen.zb_dimen_15dp)),
                fontSize = DimensionResources.textSizeResource(R.dimen.zf_size_14sp),
            )
        }
        // The column count is fixed from the width computed above, so the cards are not measured
        // individually; the same 5dp gap separates them both across and down.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_5dp)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_5dp)),
        ) {
            // Items are added without keys, so they are identified by position, and duplicate
            // names each get their own card. The click passes the name string, not an id, to the
            // `Any?` callback.
            items(templates) { name ->
                Card(
                    modifier = Modifier.fillMaxWidth().clickable { onTemplateSelected(name) },
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp)),
                    border = BorderStroke(1.dp, colorResource(R.color.zi_template_border_color)),
                ) {
                    // Long names are cut off after two lines so the cards in a row stay close in
                    // height.
                    StyledText(
                        text = name,
                        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_15dp)),
                        maxLines = 2,
                    )
                }
            }
        }
    }
}

/**
 * The gallery's buttons: select hands the picked template's id ([TemplateEditorState.selectedTemplateId];
 * only once one is picked) to [onAction], cancel hands it null.
 */
@Composable
fun TemplateGalleryActions(
    viewModel: TemplateEditorState,
    modifier: Modifier,
    onAction: (Any?) -> Unit,
) {
    // Spreads the buttons evenly across the full width, so cancel alone sits centred until a
    // selection adds the second button.
    Row(
        modifier = modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_15dp)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cancel is always shown and passes null, which the select button can never pass, so the
        // callback can tell the two apart.
        TextButton(onClick = { onAction(null) }) {
            StyledText(text = stringResource(R.string.common_cancel))
        }
        // The id is read once during composition, so the click passes the value from this
        // composition; a later change to the selection shows up only after recomposition.
        val selectedId = viewModel.selectedTemplateId
        if (selectedId != null) {
            CustomElevatedButton(
                { onAction(selectedId) },
                null,
                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp)),
                elevation = ButtonDefaults.elevatedButtonElevation(),
                containerColor = colorResource(R.color.zb_unit_selected_bg_color),
            ) {
                StyledText(text = stringResource(R.string.zi_select_template))
            }
        }
    }
}
