/*
 * Shows a searchable bottom sheet of placeholder groups and hands the chosen placeholder's string
 * back to the caller. A handler built from the caller's map holds both the search query and the
 * grouped results. The sheet content collects both values, sends each query edit back to the
 * handler and renders the groups in a lazy list. ListViewHeader draws an uppercase heading with
 * gradient lines along its top edge.
 */
package com.zoho.modules.settings.preference.core.presentation

import addressformat.AddressFormatValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomBottomSheet
import com.zoho.invoice.compose.components.SearchTextField
import com.zoho.invoice.compose.components.StyledText

@Composable
fun InsertPlaceHolderBottomSheet(
	map: HashMap<String, ArrayList<AddressFormatValue>>,
	onClose: () -> Unit,
	onListItemClicked: (String) -> Unit
) {
	// remember has no key, so the handler is built from the first map only; a different map passed
	// while this stays in composition is ignored.
	val insertPlaceHoldersSearchHandler = remember { InsertPlaceHoldersSearchHandler(map) }
	CustomBottomSheet(
		title = stringResource(R.string.insert_placeholders),
		onDismiss = onClose,
		sheetContent = {
			InsertPlaceHolderBottomSheetContent(insertPlaceHoldersSearchHandler, onListItemClicked)
		}
	)
}

@Composable
fun InsertPlaceHolderBottomSheetContent(
	handler: InsertPlaceHoldersSearchHandler,
	onListItemClicked: (String) -> Unit
) {
	val query by handler.searchQuery.collectAsStateWithLifecycle()
	// Groups start as an empty map, so the list shows nothing until the handler's flow first
	// emits.
	val group by handler.placeHolderGroups.collectAsStateWithLifecycle(initialValue = emptyMap())

	// Edits go to the handler, and its query flow feeds the field's text, so the field always
	// shows the handler's query.
	InsertPlaceHolderSearchBar(query = query, onQueryChanged = handler::onQueryChanged)

	LazyColumn(contentPadding = PaddingValues(bottom = dimensionResource(id = R.dimen.zb_dimen_5dp))) {
		placeHolderItems(group = group, onListItemClicked = onListItemClicked)
	}
}

@Composable
fun InsertPlaceHolderSearchBar(query: String, onQueryChanged: (String) -> Unit) {
	SearchTextField(
		modifier = Modifier
			.padding(
				vertical = dimensionResource(R.dimen.zb_dimen_16dp)
			),
		hint = stringResource(R.string.zb_search_hint),
		text = query,
		onValueChange = onQueryChanged
	)
}

@Composable
fun ListViewHeader(text: String) {
	val color = colorResource(R.color.zb_grey_30)
	// The same grey at 10% alpha is one end of both gradients, so each line fades between full
	// grey and near-transparent.
	val alphaColor = colorResource(R.color.zb_grey_30).copy(alpha = 0.1f)
	val fadedBrush = Brush.horizontalGradient(listOf(color, alphaColor))
	val solidBrush = Brush.horizontalGradient(listOf(alphaColor, color))
	// Width of the header text, measured to place the gradient lines around it
	val width = remember { mutableIntStateOf(0) }
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.drawBehind {
				// Both lines start at the box's left edge and take their length from the text
				// width. For example, a width of 300 px gives a brightening gradient over 0–100
				// and a fading one over 100–300. Before the first measure the width is 0, so both
				// lines have zero length.
				drawLine(brush = solidBrush, start = Offset(0f, 0f), end = Offset(width.intValue.toFloat() / 3, 0f))
				drawLine(brush = fadedBrush, start = Offset(width.intValue.toFloat() / 3, 0f), end = Offset(width.intValue.toFloat(), 0f))
			},
		contentAlignment = Alignment.TopStart
	) {
		StyledText(
			text = text.uppercase(),
			modifier = Modifier
				.padding(vertical = dimensionResource(R.dimen.zb_dimen_15dp))
				.align(Alignment.Center)
				.onSizeChanged { width.intValue = it.width }
				.drawBehind {
					// Draws a solid 1 dp grey line along the top edge of the text, across its full
					// width.
					drawLine(
						start = Offset(0f, 0f),
						end = Offset(width.intValue.toFloat(), 0f),
						color = color,
						strokeWidth = 1.dp.toPx(),
					)
				},
			fontSize = 15f.sp
		)
	}
}
