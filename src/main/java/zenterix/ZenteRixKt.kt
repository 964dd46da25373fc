/*
 * Renders a field picker in Compose. ZenteRix shows an app bar around the selection sheet while
 * the state says it is visible. FieldSelectionContent places a search bar above a loading spinner,
 * an empty-result message or the option list, and adds a Done button for multi-select. User
 * actions leave these functions only through the passed callbacks (dismiss, query change,
 * selection, done), and none of them keeps local state, so every change must arrive as a new
 * FieldSelectionState. Every function except ColoredBackgroundOptionItem wraps its body in a
 * manual restart group whose scope re-invokes a wrapper object when recomposed.
 */
@file:JvmName("ZenteRixKt")

package zenterix

import android.util.TypedValue
import androidx.appcompat.widget.containerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.custommodules.model.FieldSelectionType
import com.zoho.finance.core.custommodules.util.OptionStyle
import com.zoho.finance.core.ui.components.ActionButton
import com.zoho.finance.core.ui.components.AppBar
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.core.ui.components.CustomSearchBar
import com.zoho.finance.core.ui.components.fontDimensionResource
import customtable.model.FieldSelectionEvent
import customtable.model.FieldSelectionState
import com.zoho.invoice.ui.table.TableLambdaWrapper

/**
 * Draws one option row; enabled means "shown as selected" here, adding a themed border, the
 * selected background and a tick icon, while disabled rows stay white with no border and no icon;
 * clicking the row reports the option whatever its state.
 */
@Composable
fun ColoredBackgroundOptionItem(
    fieldOption: FieldOption,
    enabled: Boolean,
    tint: Color?,
    onSelect: (FieldOption) -> Unit
) {
    val context = LocalContext.current
    // One shape is shared by the border and the clip, so the outline and the clipped background
    // and ripple follow the same rounded corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))

    // Unselected rows get the empty Modifier, so the then() call below adds nothing for them.
    val borderMod = when {
        enabled -> {
            // Border colour comes from the theme's action button colour attribute
            val typedValue = TypedValue()
            // Passing true resolves references, so resourceId points at the colour resource behind
            // the attribute rather than at the attribute itself.
            context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
            Modifier.border(
                dimensionResource(R.dimen.zf_core_1_5dp),
                colorResource(typedValue.resourceId),
                shape
            )
        }
        else -> Modifier
    }

    // Modifier order matters: the border sits outside the clip, clip comes before clickable so the
    // press ripple stays inside the rounded shape, and padding comes last so it insets only the
    // content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(borderMod)
            .clip(shape)
            .clickable { onSelect(fieldOption) }
            .background(
                colorResource(if (enabled) R.color.zf_core_selected_item_bg else R.color.zf_core_white)
            )
            .padding(
                vertical = dimensionResource(R.dimen.zf_core_10dp),
                horizontal = dimensionResource(R.dimen.zf_core_8dp)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a tint, the name is drawn as a white-on-tint chip; Box returns Unit, which is
        // non-null, so the elvis branch runs only when tint is null and then the name is plain
        // black text.
        tint?.let { bgColor ->
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp)))
                    .background(bgColor)
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_core_8dp),
                        vertical = dimensionResource(R.dimen.zf_core_6dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The chip text gets no weight, so Arrangement.SpaceBetween pushes the tick icon
                // to the far end; in the plain case weight(1f) makes the text fill the space
                // instead.
                AppText(
                    text = fieldOption.name,
                    color = colorResource(R.color.zf_core_white),
                )
            }
        }?: AppText(
            text = fieldOption.name,
            color = colorResource(R.color.zf_core_black),
            modifier = Modifier.weight(1f)
        )

        // The tick is only a visual marker here and gets no click handler of its own; taps land on
        // the row's clickable.
        if (enabled) {
            CloseIconButton(
                iconRes = R.drawable.ic_zf_filter_tick_rounded_blue_bg,
                modifier = Modifier.size(dimensionResource(R.dimen.zf_size_20dp)),
                contentDescription = stringResource(R.string.zf_core_selected)
            )
        }
    }
}

@Composable
@NonRestartableComposable
fun ZenteRix(
    selectionState : FieldSelectionState,
    onFieldSelectionEvent : (FieldSelectionEvent) -> Unit,
) {
    // Opens a restart group keyed by the integer below; the matching endRestartGroup call at the
    // end must run on every path, which is why the visibility check sits inside the group.
    val c = currentComposer
    c.startRestartGroup(-1160346411)
    // When hidden the group stays empty, so nothing is drawn, though the restart scope is still
    // registered below.
    if (selectionState.isVisible) {

    // A null title becomes an empty string, and both the back arrow and system back map to the
    // single OnDismiss event.
    AppBar(
        title = selectionState.title.orEmpty(),
        onBackNavigation = { onFieldSelectionEvent(FieldSelectionEvent.OnDismiss) },
        backgroundColor = colorResource(R.color.zf_core_white)
    ) {
        SelectionSheetContent(BottomSheetType.FIELD_SELECTION, selectionState, onFieldSelectionEvent)
    }
    }
    // A recomposition of this sheet restarts through the first commit's lambda (TableLambdaWrapper, kind 1).
    c.endRestartGroup()?.updateScope { composer, _ -> TableLambdaWrapper(selectionState, onFieldSelectionEvent, 0, 1).invoke(composer, 0) }
}

@Composable
@NonRestartableComposable
fun FieldSelectionContent(
    selectionState : FieldSelectionState,
    onQueryChange : (String) -> Unit,
    onSelected: (FieldOption) -> Unit,
    onDone: () -> Unit
    ) {
    // Reads the state once into locals so the three branches and the Done condition below all use
    // the same snapshot.
    val c = currentComposer
    c.startRestartGroup(1467702964)
    val selectionType = selectionState.selectionType
    val items = selectionState.items
    val isLoading = selectionState.loading
    // Despite its name, this flag only decides whether the Done button appears; the search bar
    // above is shown for every selection type.
    val isSearchEnabled = selectionType == FieldSelectionType.MULTISELECT
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The search field always shows the state's current text (empty when null) and forwards
        // each edit unchanged through onQueryChange, so the caller must write the new text back
        // into the state.
        CustomSearchBar(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_size_12dp),
                    vertical = dimensionResource(R.dimen.zf_size_3dp)
                ),
            searchQuery = selectionState.searchText.orEmpty(),
            hint = selectionState.hint,
            onSearchQueryChanged = onQueryChange,
            contentPadding = PaddingValues(all = dimensionResource(R.dimen.zf_size_10dp))
        )

        // Loading takes priority over an empty list, so a list that is empty while a fetch is
        // running shows the spinner, not the no-results message.
        when {
            isLoading -> {
                LoadingContent()
            }

            items.isEmpty() -> {
                NoResultsFoundLayout()
            }

            else -> {
                OptionsListContent(
                    items = items,
                    selectionType = selectionType,
                    selected = selectionState.selected,
                    selectedIds = selectionState.selectedIds,
                    styleKey = selectionState.styleKey,
                    showRequiredBadge = selectionState.required,
                    onSelected = onSelected
                )
            }
        }

        // Done is shown only for multi-select with loaded, non-empty results, for example a
        // multi-select state holding three options after loading; single-select, loading or empty
        // states get no button.
        if (isSearchEnabled && !isLoading && items.isNotEmpty()) {
            val context = LocalContext.current
            val doneText = stringResource(R.string.zf_core_done)
            val modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_size_15dp),
                        vertical = dimensionResource(R.dimen.zf_size_10dp)
                    )
                    .containerShape(R.dimen.zf_size_10dp)
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
            // Uses the same theme attribute as the selected-row border, so the button and the
            // selected outlines share one colour.
            val containerColor = colorResource(typedValue.resourceId)
            val contentColor = colorResource(R.color.zf_core_white)
            val paddingValues = PaddingValues(
                horizontal = dimensionResource(R.dimen.zf_core_3dp),
                vertical = dimensionResource(R.dimen.zf_core_15dp)
            )
            ActionButton(
                text = doneText,
                modifier = modifier,
                backgroundColor = containerColor,
                textColor = contentColor,
                contentPadding = paddingValues,
                onClick = onDone
            )

        }
        // The spacer is added in every state, keeping a fixed gap below the content.
        CommonSpacer(R.dimen.zf_size_10dp)
    }
    // endRestartGroup returns null when the body read no state, and then no restart lambda is
    // registered; otherwise recomposition re-runs through SelectionStateLambda with the same four
    // arguments.
    c.endRestartGroup()?.updateScope { composer, _ -> SelectionStateLambda(selectionState, onQueryChange, onSelected, onDone, 0).invoke(composer, 0) }
}

@Composable
@NonRestartableComposable
fun LoadingContent() {
    val c = currentComposer
    c.startRestartGroup(1467702961)
    // The minimum height of 250dp is shared with the empty and list states, so switching between
    // them does not collapse the sheet.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(
                min = dimensionResource(R.dimen.zf_core_250dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(dimensionResource(R.dimen.zf_size_40dp)),
            color = colorResource(R.color.zf_core_primary_text)
        )
    }
    // This group takes no parameters, so its restart lambda carries only the flags value.
    c.endRestartGroup()?.updateScope { composer, _ -> ContentFlagsLambda(0).invoke(composer, 0) }
}

@Composable
@NonRestartableComposable
fun NoResultsFoundLayout() {
    val c = currentComposer
    c.startRestartGroup(1467702962)
    // Centered both ways inside the same minimum height the spinner uses.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(
                min = dimensionResource(R.dimen.zf_core_250dp)
            )
            .padding(
                dimensionResource(R.dimen.zf_size_18dp)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        AppText(
            text = stringResource(R.string.zf_core_no_results_found),
            color = colorResource(R.color.zf_grey_60),
            fontSize = fontDimensionResource(R.dimen.zf_core_text_1sp),
            textAlign = TextAlign.Center,
            lineHeight = MaterialTheme.resolveFontSize()
        )
    }
    c.endRestartGroup()?.updateScope { composer, _ -> FlagsContentLambda(0).invoke(composer, 0) }
}

@Composable
@NonRestartableComposable
fun OptionsListContent(
    items: List<FieldOption>,
    selectionType: FieldSelectionType?,
    selected: String,
    selectedIds: Set<String>,
    styleKey: String,
    showRequiredBadge: Boolean?,
    onSelected: (FieldOption) -> Unit
) {
    val c = currentComposer
    c.startRestartGroup(1467702963)
    // Checks whether any visible item is already selected: multi-select looks for any item id in
    // selectedIds, every other type (including null) compares ids with the single selected string.
    // For example, selectedIds {"a"} with items a and b gives true.
    val isFirstMatch = when (selectionType) {
        FieldSelectionType.MULTISELECT -> items.any { selectedIds.contains(it.id) }
        else -> items.any { it.id == selected }
    }
    // A visible selection gets 15dp of vertical list padding, otherwise 6dp, and the value is
    // applied to both top and bottom.
    val topPadding =
        dimensionResource(if (isFirstMatch) R.dimen.zf_size_15dp else R.dimen.zf_size_6dp)
    // A style is looked up from styleKey only when showRequiredBadge is exactly true; false and
    // null both give no style.
    val activeStyle = if (showRequiredBadge == true) {
        OptionStyle.fromValue(styleKey)
    } else null

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.zf_size_5dp)
            )
            .heightIn(
                min = dimensionResource(R.dimen.zf_core_250dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Items are emitted by CustomFieldHelper inside this lazy scope, and the list receives
        // both selected and selectedIds so it can apply either selection model.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_size_10dp),
                    vertical = topPadding
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomFieldHelper(
                items = items,
                selectionType = selectionType,
                selectedIds = selectedIds,
                selected = selected,
                activeStyle = activeStyle,
                onSelected = onSelected
            )
        }
    }
    // Re-invokes through FieldSelectionLambda with all seven inputs, including the raw styleKey
    // and badge flag, so activeStyle is derived again on each restart.
    c.endRestartGroup()?.updateScope { composer, _ -> FieldSelectionLambda(items, selectionType, selected, selectedIds, styleKey, showRequiredBadge, onSelected, 0).invoke(composer, 0) }
}
