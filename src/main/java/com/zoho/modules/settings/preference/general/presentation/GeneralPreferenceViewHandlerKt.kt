/*
 * Builds the rounding-increment settings UI on GeneralPreferenceViewModel.
 * ConfigureRoundingIncrementSection shows the current increment text and a Configure button whose
 * action the caller supplies. ConfigureRoundingIncrementScreen keeps a local draft increment
 * seeded from the model's roundingIncrement flow. The user changes that draft through
 * RoundingIncrementBottomSheet and sees it previewed in the example card, and only Apply passes it
 * to model.updateRoundingIncrement. A local flag opens the sheet and closes it on a pick or
 * dismiss, and RoundingExampleRow lays out one label/value line, in bold for totals.
 */
@file:JvmName("GeneralPreferenceViewHandlerKt")

package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import com.zoho.invoice.ui.voiceInput.components.EntityCardLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomBottomSheet
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.CustomCard
import com.zoho.invoice.compose.components.LabelText
import com.zoho.invoice.compose.components.ResourceIcon
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.saveButton
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel
import theme.getActionButtonColor
import textsizes.scalableDp

@Composable
fun ConfigureRoundingIncrementScreen(paddingValues: PaddingValues, model: GeneralPreferenceViewModel) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the lifecycle
    // owner is below STARTED.
    val currentIncrement by model.roundingIncrement.collectAsStateWithLifecycle()
    // remember has no key, so the draft takes currentIncrement only on first composition. Later
    // emissions do not overwrite a pick that has not been applied: if the flow first gives 0.05
    // and the user picks 0.1, a later 0.05 still leaves 0.1 shown. The draft is not saved across
    // recreation, so a new composition reseeds it from the flow.
    var selectedIncrement by remember { mutableStateOf(currentIncrement) }
    var isBottomSheetOpen by remember { mutableStateOf(false) }

    val availableIncrements by model.roundingIncrementOptions.collectAsStateWithLifecycle()
    val layoutDirection = LocalLayoutDirection.current
    // The horizontal insets are the scaffold's plus 15dp of margin. They are resolved against the
    // layout direction, so start and end swap in right-to-left layouts.
    val startPadding = paddingValues.calculateStartPadding(layoutDirection) + dimensionResource(R.dimen.zb_dimen_15dp)
    val topPadding = paddingValues.calculateTopPadding()
    val endPadding = paddingValues.calculateEndPadding(layoutDirection) + dimensionResource(R.dimen.zb_dimen_15dp)
    // The bottom padding adds 100dp to the scaffold's inset. This leaves room under the column for
    // the save button, which is overlaid at the Box's bottom edge.
    val bottomPadding = dimensionResource(id = R.dimen.zb_dimen_100dp) + paddingValues.calculateBottomPadding()

    // The column and the save button share this Box. The button is declared last, so it draws
    // above the column.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Padding comes before verticalScroll, so the scroll viewport itself is inset rather than
        // the content scrolling under the insets.
        Column(
            Modifier.fillMaxSize().padding(
                start = startPadding, top = topPadding, end = endPadding, bottom = bottomPadding
        ).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            StyledText(
                stringResource(R.string.zb_android_rounding_increment_description),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_20dp), bottom = dimensionResource(R.dimen.zf_size_10dp)),
                textAlign = TextAlign.Start,
                fontSize = scalableDp(R.dimen.zf_size_14dp),
            )

            LabelText(
                stringResource(R.string.zb_decimal_places),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_10dp), bottom = dimensionResource(R.dimen.zf_size_5dp)),
                fontSize = scalableDp(R.dimen.zf_size_14sp)
            )

            // Decimal places are read-only here: there is no click handler, and the background and
            // text are grey. The value is read from model.settings when this composes, not
            // collected from a flow.
            Box(
                modifier = Modifier.fillMaxWidth().padding(bottom = dimensionResource(R.dimen.zf_size_10dp))
                    .border(dimensionResource(R.dimen.zb_dimen_0_5dp), MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium)
                    .background(colorResource(R.color.zb_grey_20), MaterialTheme.shapes.medium)
                    .padding(dimensionResource(R.dimen.zb_dimen_15dp)), contentAlignment = Alignment.TopStart
            ) {
                StyledText(model.settings.getDecimalPlaces().toString(), textAlign = TextAlign.Start, color = colorResource(R.color.zb_grey_70))
            }
            
            LabelText(
                stringResource(R.string.zb_android_rounding_increment),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_10dp), bottom = dimensionResource(R.dimen.zf_size_5dp)),
                fontSize = scalableDp(R.dimen.zf_size_14sp)
            )

            // clip comes before clickable so the ripple stays inside the rounded shape. A tap
            // anywhere in the row opens the sheet.
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = dimensionResource(R.dimen.zf_size_10dp))
                    .clip(MaterialTheme.shapes.medium).clickable(onClick = { isBottomSheetOpen = true })
                    .border(dimensionResource(R.dimen.zb_dimen_0_5dp), MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium)
                    .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
                verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
            ) {
                // Shows the draft rather than the model's value, so a pick appears here before
                // Apply.
                StyledText(
                    model.formatIncrement(selectedIncrement),
                    modifier = Modifier.weight(1f), textAlign = TextAlign.Start, fontSize = scalableDp(R.dimen.zf_size_16sp)
                )

                ResourceIcon(
                    R.drawable.ic_arrow_down,
                    modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_16dp)),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
                )
            }
            // The sheet is composed only while the flag is true. Picking a value updates the draft
            // and closes the sheet. Dismissing through onDone closes it and leaves the draft
            // unchanged.
            if (isBottomSheetOpen) {
                RoundingIncrementBottomSheet(
                    items = availableIncrements,
                    increment = selectedIncrement,
                    formatIncrement = model::formatIncrement,
                    onDone = { isBottomSheetOpen = false },
                    onValueChanged = {
                        selectedIncrement = it
                        isBottomSheetOpen = false
                    },
                )
            }
            VerticalSpacer()
            // The example card receives the draft increment, so the preview follows each pick
            // without touching the model.
            CustomCard(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_5dp)),
                content = { RoundingExampleRowWrapper(selectedIncrement, model) }
            )
        }
        // This is the only place the draft reaches the model. Leaving without pressing Apply
        // leaves model.roundingIncrement as it was.
        saveButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = stringResource(R.string.zb_android_apply),
            onClick = { model.updateRoundingIncrement(selectedIncrement) }
        )
    }
}

/**
 * Summary line with the caller-formatted increment text and a Configure button. What the button
 * does is up to the onClick passed in.
 */
@Composable
@NonRestartableComposable
fun ConfigureRoundingIncrementSection(text: String, onClick: () -> Unit) {
    val composer = currentComposer
    // Opens a restart group under a fixed key. It must be paired with the endRestartGroup call at
    // the end so the composer's group stack stays balanced.
    composer.startRestartGroup(1340625118)
    Column(
        modifier = Modifier.padding(start = dimensionResource(R.dimen.zb_dimen_40dp), end = dimensionResource(R.dimen.zf_size_10dp),
            bottom = dimensionResource(R.dimen.zf_size_10dp)
        ),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The prefix string and the caller's text share one line, with the value in LabelText
        // style after a 5dp gap.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            StyledText(
                stringResource(R.string.zb_android_current_rounding_increment),
                textAlign = TextAlign.Start, fontSize = scalableDp(R.dimen.zf_size_14dp), color = colorResource(R.color.zb_grey_70)
            )
            LabelText(
                text = text,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_5dp)),
                fontSize = scalableDp(R.dimen.zf_size_14sp)
            )
        }
        // The button is clipped to the small shape before clickable, so the ripple matches the
        // border. heightIn keeps it at least 20dp tall. Role.Button and the click label let
        // accessibility services announce it as a button named with the Configure string.
        Row(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_8dp))
                .heightIn(min = dimensionResource(R.dimen.zb_dimen_20dp)).clip(MaterialTheme.shapes.small)
                .clickable(
                    onClickLabel = stringResource(R.string.zb_android_configure),
                    role = Role.Button,
                    onClick = onClick
                ).border(dimensionResource(R.dimen.zb_dimen_0_5dp),
                    getActionButtonColor(MaterialTheme.colorScheme), MaterialTheme.shapes.small
                ).padding(horizontal = dimensionResource(R.dimen.zf_size_10dp), vertical = dimensionResource(R.dimen.zf_size_5dp)),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
        ) {
            ResourceIcon(
                id = R.drawable.ic_zb_gear_filled,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp))
                    .size(dimensionResource(R.dimen.zb_dimen_16dp)),
                colorFilter = ColorFilter.tint(getActionButtonColor(MaterialTheme.colorScheme))
            )
            StyledText(
                stringResource(R.string.zb_android_configure),
                color = getActionButtonColor(MaterialTheme.colorScheme), fontSize = scalableDp(R.dimen.zf_size_14dp)
            )
        }
    }
    // endRestartGroup returns a scope only when the group can be recomposed on its own.
    // updateScope registers the lambda to run then: it builds EntityCardLambda from text, onClick,
    // 0 and 1 and invokes it with the composer it receives.
    composer.endRestartGroup()?.updateScope { c, _ -> EntityCardLambda(text, onClick, 0, 1).invoke(c, 0) }
}

/**
 * Both texts take weight 1f, so the label and the value each get half the row width, and long text
 * wraps within its half.
 */
@Composable
fun RoundingExampleRow(label: String, value: String, isTotal: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_10dp)),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
    ) {
        // isTotal bolds both cells together, never just one.
        val fontWeight = if (isTotal) FontWeight.Bold else FontWeight.Normal

        StyledText(
            label, modifier = Modifier.weight(1f), textAlign = TextAlign.Start,
            fontSize = scalableDp(R.dimen.zf_size_14dp), fontWeight = fontWeight
        )

        StyledText(
            text = value, modifier = Modifier.weight(1f), textAlign = TextAlign.Start,
            fontSize = scalableDp(R.dimen.zf_size_14dp), fontWeight = fontWeight
        )
    }
}

/**
 * Thin wrapper that maps onDone to the sheet's dismiss callback and hands the list, current value,
 * pick callback and formatter to the content. Closing the sheet after a pick is left to the
 * caller's onValueChanged.
 */
@Composable
fun RoundingIncrementBottomSheet(items: List<Double>, increment: Double, formatIncrement: (Double) -> String,
    onDone: () -> Unit, onValueChanged: (Double) -> Unit) {

    CustomBottomSheet(
        title = stringResource(R.string.zb_android_rounding_increment),
        onDismiss = onDone, sheetContent = { RoundingIncrementBottomSheetContent(items, increment, onValueChanged, formatIncrement) }
    )
}
