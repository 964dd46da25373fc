/*
 * Hosts the transporter form in a ComposeView and carries one-shot events of the view model's
 * state back to the activity. On first creation the arguments start the load and fill the pending
 * fields. The composable parts (top bar, tab, input field and save button) read the arguments or
 * call the view model. The collector in onViewCreated reacts to a saved transporter or an exit
 * request by setting the activity result or finishing. Both events are flags in the screen state,
 * and the collector clears each one as it handles it.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.currency.kotlin.ui.SwitchingComposeLambda
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import transaction.event.EditAction

/**
 * Adds a transporter, or edits the one whose id comes as "selected_transporter_id". The form is
 * compose (name and registration ID, save in the bottom bar); a saved transporter goes back to the
 * caller as "selected_transporter_id" / "selected_transporter_name".
 */
@AndroidEntryPoint
class AddOrEditTransporterFragment : AddOrEditTransporterBaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it and what it has loaded outlive configuration
     * changes.
     */
    private val transporterViewModel: TransporterViewModel by viewModels()

    /** Values handed in before the form is drawn; the form pushes them to the view model once. */
    var pendingTransporterId: String? = null
    var pendingTransporterName: String? = null
    var pendingInput: String? = null

    fun getViewModel(): TransporterViewModel = transporterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mActivity is later used for the result, finish and the exit dialog; the cast throws if
        // the host activity isn't a BaseActivity.
        mActivity = requireActivity() as com.zoho.invoice.base.BaseActivity
        // Only on first creation, so recreation doesn't start the load again over the state the
        // retained view model already holds.
        if (savedInstanceState == null) {
            transporterViewModel.loadTransporter(arguments?.getString("selected_transporter_id"))
            pendingTransporterName = arguments?.getString("transporter_name")
            // The pending id comes from the transporter_registration_id argument;
            // selected_transporter_id only drives the load.
            pendingTransporterId = arguments?.getString("transporter_registration_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { updateViews(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle and restarted on each return to STARTED, so the state is
        // collected only while the fragment is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                transporterViewModel.transporterLocations.collect { state ->
                    val screenState = state.screenState
                    // Cleared before acting, so a later collection of the same state object
                    // doesn't set the result a second time.
                    state.screenState.savedTransporter?.let { saved ->
                        screenState.savedTransporter = null
                        val data = Intent()
                            .putExtra("selected_transporter_id", saved.transporterID)
                            .putExtra("selected_transporter_name", saved.transporterName)
                        // The caller reads the id and name from this intent. finish closes the
                        // whole activity, not just this fragment.
                        mActivity.setResult(Activity.RESULT_OK, data)
                        mActivity.finish()
                    }
                    if (screenState.exitRequested) {
                        // One-shot like savedTransporter: it is cleared first, so one request
                        // yields one dialog or one finish.
                        screenState.exitRequested = false
                        if (state.hasChanges) {
                            mActivity.showExitConfirmationDialog(DialogClickListener(this@AddOrEditTransporterFragment, 0))
                        } else {
                            mActivity.finish()
                        }
                    }
                }
            }
        }
    }

    private fun updateViews(view: ComposeView) {
        view.setContent {
            // Remembered for this composition, so recompositions reuse the same lambda instead of
            // building a new one.
            val body = remember { SwitchingComposeLambda(1, this@AddOrEditTransporterFragment) }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit)(currentComposer, 0)
        }
    }

    /** The top bar's back arrow. */
    fun onBackClicked() {
        // Leaves the decision to the view model; this fragment itself finishes only from the
        // collector in onViewCreated.
        transporterViewModel.onBackClicked()
    }

    /** The bottom bar: the save button. */
    @Composable
    fun TransporterScreen() {
        // The save goes to the view model as an EditAction; the fragment learns of a saved
        // transporter only through the state collected in onViewCreated.
        TransporterScreen { transporterViewModel.dispatch(EditAction.Save) }
    }

    @Composable
    fun TransporterScreen(onSave: () -> Unit) {
        Button(
            onClick = onSave,
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_10dp)),
        ) {
            Text(stringResource(R.string.zohoinvoice_android_common_save))
        }
    }

    /** The top bar: title (add or edit) and the back arrow calling [onBack]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TransporterSection(onBack: () -> Unit) {
        // The edit title shows only for a non-empty selected_transporter_id; a null or "" argument
        // shows the add title.
        val editing = !arguments?.getString("selected_transporter_id").isNullOrEmpty()
        TopAppBar(
            title = { Text(stringResource(if (editing) R.string.zb_edit_transporter else R.string.zb_add_transporter)) },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            },
        )
    }

    /** One tab of the form's tab row, with its badge count after the title when there is one. */
    @Composable
    @NonRestartableComposable
    fun TransporterTab(
        index: Int,
        title: String,
        enabled: Boolean,
        badgeCount: Int?,
        modifier: Modifier = Modifier,
        onSelect: (Int) -> Unit,
        selected: Boolean,
        count: Int,
    ) {
        val composer = currentComposer
        // Opens this tab's restart group under a fixed key; it must be closed by the
        // endRestartGroup below.
        composer.startRestartGroup(1821351018)
        // Taps with an index outside 0 until count are dropped: with count 3, indexes 0 to 2 reach
        // onSelect and 3 does not. The badge is added only when it is positive: title "Items" with
        // 2 reads "Items (2)", and with 0 or null just "Items".
        Tab(
            selected = selected,
            onClick = { if (index in 0 until count) onSelect(index) },
            modifier = modifier,
            enabled = enabled,
            text = { Text(if (badgeCount != null && badgeCount > 0) "$title ($badgeCount)" else title) },
        )
        // When Compose recomposes this scope, it redraws the tab through TransporterContentLambda
        // with the same arguments.
        composer.endRestartGroup()?.updateScope { composer, _ -> TransporterContentLambda(this@AddOrEditTransporterFragment, index, title, enabled, badgeCount, modifier, onSelect, selected, count, 0, 0).invoke(composer, 0) }
    }

    /** A labelled text field of the form; [errorMessageRes] shows under it when set. */
    @Composable
    fun InputField(
        @StringRes labelRes: Int,
        value: String?,
        isRequired: Boolean,
        @StringRes errorMessageRes: Int?,
        modifier: Modifier = Modifier,
        onTextChanged: (String) -> Unit,
        imeAction: ImeAction = ImeAction.Next,
    ) {
        // A required field's label gets a trailing asterisk, so "Name" becomes "Name*".
        val label = stringResource(labelRes) + if (isRequired) "*" else ""
        Row(modifier = modifier.fillMaxWidth()) {
            // A null value shows as an empty field. A non-null errorMessageRes both marks the
            // field as in error and shows its text underneath.
            OutlinedTextField(
                value = value.orEmpty(),
                onValueChange = onTextChanged,
                label = { Text(label) },
                isError = errorMessageRes != null,
                supportingText = errorMessageRes?.let { res -> { Text(stringResource(res)) } },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = imeAction),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
