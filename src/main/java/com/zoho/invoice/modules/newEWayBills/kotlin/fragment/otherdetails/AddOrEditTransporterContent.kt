/*
 * Top-level helpers for the transporter form. The first draws the screen. The other two turn
 * one-off fields of the view state's screen state, an API error and a toast message, into a dialog
 * or a toast.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import android.app.AlertDialog
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterViewState
import compose.lambdas.SwitchingComposeLambda

/** The transporter form: the scaffold (top bar, fields, save bar) over [state]. */
@Composable
fun AddOrEditTransporterContent(fragment: AddOrEditTransporterFragment, state: State<TransporterViewState>) {
    // Keyed on both fragment and state, so a new lambda is built only when either changes; the
    // cast below throws if the object is not a two-argument function.
    val screen = remember(fragment, state) { SwitchingComposeLambda(1, fragment, state) }
    @Suppress("UNCHECKED_CAST")
    (screen as (Composer, Int) -> Unit)(currentComposer, 0)
}

/** Shows the API error in a dialog; its button clears the error. */
fun handleErrorState(viewState: State<TransporterViewState>, fragment: AddOrEditTransporterFragment) {
    val error = viewState.value.screenState.errorState ?: return
    // Nothing is shown while the fragment is detached, and the error stays set for a later call.
    val context = fragment.context ?: return
    AlertDialog.Builder(context)
        .setMessage(error.message ?: context.getString(R.string.network_error_try_again))
        .setCancelable(false)
        .setPositiveButton(R.string.zohoinvoice_android_common_ok, DialogActionListener(viewState, 0))
        .show()
}

/** Shows the pending toast message once. */
fun handleToastMessage(viewState: State<TransporterViewState>, fragment: AddOrEditTransporterFragment) {
    val screenState = viewState.value.screenState
    val message = screenState.toastMessage ?: return
    // Cleared before showing, so a later call doesn't repeat it; a message consumed while the
    // fragment is detached is dropped without a toast.
    screenState.toastMessage = null
    fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}
