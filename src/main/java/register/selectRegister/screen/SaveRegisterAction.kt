/*
 * Saves the register selected in the UI state: it sets isSaving, reads the device's ANDROID_ID,
 * and passes the matching filtered register and that ID to the view model.
 */
package register.selectRegister.screen

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import register.selectRegister.viewModel.SelectRegisterUiState
import register.selectRegister.viewModel.SelectRegisterViewModel

internal class SaveRegisterAction(
    private val context: Context,
    private val viewModel: SelectRegisterViewModel,
    private val isSaving: MutableState<Boolean>,
    private val uiState: State<SelectRegisterUiState>
) : () -> Unit {
    override fun invoke() {
        isSaving.value = true
        val ANDROID_ID = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        // This is null when the filtered list is null or has no register with the selected id, and
        // updateSelectedRegister is still called with that null.
        val selected = viewModel.getFilteredRegisters()?.firstOrNull { it.registerId == uiState.value.selectedSalesRegisterId }
        viewModel.updateSelectedRegister(selected, ANDROID_ID)
    }
}
