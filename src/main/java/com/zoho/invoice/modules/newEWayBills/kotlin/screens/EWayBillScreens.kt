/*
 * Draws the e-way bill screen's option rows (icon plus label) and its form, which shows Part A or
 * Part B by the view model's current step. Both functions open and close their restart group by
 * hand. They register a recompose callback built from the arguments captured at that call, so a
 * restart redraws the same content.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

/** One option of the e-way bill screen: its icon ([resId]) and [label]; a tap runs [onClick]. */
@Composable
@NonRestartableComposable
fun EWayBillOptionRow(context: Context, resId: Int, label: String, onClick: () -> Unit) {
    val composer = currentComposer
    // The group key stays the same on every run so the composer can match this group's slots; when
    // endRestartGroup returns null, no callback is registered.
    composer.startRestartGroup(1821351013)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp, horizontal = 16.dp),
    ) {
        // The label doubles as the icon's content description, so accessibility services read the
        // same text that is shown.
        Icon(painter = painterResource(resId), contentDescription = label)
        Text(text = label, modifier = Modifier.padding(start = 16.dp))
    }
    // The callback ignores the flags the scope passes in and builds its lambda from the four
    // values captured here.
    composer.endRestartGroup()?.updateScope { composer, _ -> ContentLambda(context, resId, label, onClick, 0).invoke(composer, 0) }
}

/**
 * The e-way bill form of [viewModel] on its current step: Part A (step 1) or Part B (step 2);
 * while not [enabled] it is shown dimmed.
 */
@Composable
@NonRestartableComposable
fun EWayBillScreen(viewModel: EWayBillViewModel, enabled: Boolean) {
    val composer = currentComposer
    composer.startRestartGroup(1821351014)
    // Collecting the state flow here makes each new state recompose this function.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Only step 2 shows Part B; any other step value falls through to Part A.
    if (state.step == 2) {
        // Part B's content already scrolls and pads itself, so this column only dims it; for Part
        // A the column adds scrolling and padding as well.
        Column(modifier = Modifier.alpha(if (enabled) 1f else 0.5f)) {
            EWayBillFormContent(viewModel, state)
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .alpha(if (enabled) 1f else 0.5f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            partAContent(context, state)
        }
    }
    // On restart, the screen is redrawn with the view model and enabled flag captured here,
    // starting from a changed mask of 0.
    composer.endRestartGroup()?.updateScope { composer, _ -> EWayBillScreenRestartLambda(viewModel, enabled, 0).invoke(composer, 0) }
}
