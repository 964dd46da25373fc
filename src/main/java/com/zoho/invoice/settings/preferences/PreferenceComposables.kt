/*
 * Builds the general preferences' screen and rows from callbacks and a view model. Taps and
 * toggles leave through the lambdas passed in. What a row shows comes from its parameters or from
 * the view model's rounding increment flow, so no row keeps state of its own.
 */
package com.zoho.invoice.settings.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ComposableDispatchLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel

/** The general preferences' composables that the screens' restart lambdas re-run. */
object PreferenceComposables {

    /** The general preferences list of [viewModel] (its general tab); leaving it runs [onBack]. */
    @JvmStatic
    @Composable
    fun GeneralPreferenceScreen(onBack: () -> Unit, viewModel: GeneralPreferenceViewModel) {
        // Keyed on viewModel, the handler survives recompositions and is rebuilt only when a
        // different view model instance is passed.
        val handler = remember(viewModel) { GeneralPreferenceViewHandler(viewModel) }
        handler.GeneralPreferenceView("module_pref_general", onBack)
    }

    /** A preference row showing [title]; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun PreferenceItem(title: String, onClick: () -> Unit) {
        val composer = currentComposer
        composer.startRestartGroup(2085344127)
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClick() }
                .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, modifier = Modifier.weight(1f))
        }
        // If the composer returns a scope, a later recomposition of this row alone re-runs it
        // through ComposableDispatchLambda with the same title and onClick.
        composer.endRestartGroup()?.updateScope { c, _ -> ComposableDispatchLambda(title, onClick, 0, 1).invoke(c, 0) }
    }

    /**
     * A preference option of [viewModel]'s rounding: [title] with the rounding increment now set;
     * a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun PreferenceOption(onClick: () -> Unit, viewModel: GeneralPreferenceViewModel, title: String) {
        // Collected only while the lifecycle is at least started; each new increment recomposes
        // this row.
        val increment by viewModel.roundingIncrement.collectAsStateWithLifecycle()
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClick() }
                .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width left over, which pushes the increment text
            // to the row's end.
            Text(text = title, modifier = Modifier.weight(1f))
            Text(text = increment.toString())
        }
    }

    /** A switch row: [isChecked] gives its state, a toggle goes to [onValueChange]. */
    @JvmStatic
    @Composable
    fun SettingRow(isChecked: () -> Boolean, onValueChange: (Boolean) -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_15dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The switch keeps no state of its own: it shows isChecked() as read in this
            // composition and only passes a toggle on, so it moves once the caller's source
            // changes.
            Switch(checked = isChecked(), onCheckedChange = onValueChange)
        }
    }
}
