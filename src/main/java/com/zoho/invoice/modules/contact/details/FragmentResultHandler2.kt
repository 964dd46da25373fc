/*
 * Receives fragment results and handles them by `type`; requestKey is not read. Type 0 asks the
 * ContactOtherDetailsFragment view model to refresh its details. Any other type records a chosen
 * location on a SelectRegisterFragment: first in the view model's saved state, then in its UI
 * state.
 */
package com.zoho.invoice.modules.contact.details

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.base.BaseFragment
import register.selectRegister.screen.SelectRegisterFragment
import register.selectRegister.viewModel.SelectRegisterUiState

class FragmentResultHandler2(private val target: BaseFragment,
                             private val type: Int): FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                // getBoolean gives false when the key is absent, so a result without the flag
                // changes nothing.
                result.getBoolean("refresh_and_show_details").let {
                    if (it) (target as ContactOtherDetailsFragment).viewModel.value.sendEvent("refresh_details", "")
                }
            }

            else -> {
                with(target as SelectRegisterFragment) {
                    val viewModel = selectRegisterViewModel
                    // A missing value is stored as an empty string, both here and in the UI state
                    // below.
                    viewModel.updateSavedState(result.getString("value") ?: "")
                    val uiState = viewModel._uiState
                    // Each attempt copies the newest state, so other fields changed in the
                    // meantime are kept. The sales register selection is reset to empty whenever
                    // the location is set.
                    var current: SelectRegisterUiState
                    // Retry until the state is replaced atomically.
                    do {
                        current = uiState.value
                    } while (!uiState.compareAndSet(
                            current, current.copy(
                            selectedLocationId = result.getString("value") ?: "",
                            selectedSalesRegisterId = ""
                            )
                        )
                    )
                }
            }
        }
    }
}
