/*
 * Renders a white bar holding a Proceed button below the register list, shown only once loading is
 * finished and StringUtils.hasItems accepts registerList. The button is enabled once a sales
 * register id is set in the UI state. Its click runs a SaveRegisterAction built from the context,
 * view model, selection flag and UI state.
 */
package register.selectRegister.screen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.util.StringUtils
import compose.components.actionButton
import register.selectRegister.viewModel.SelectRegisterUiState
import register.selectRegister.viewModel.SelectRegisterViewModel

@Composable
internal fun SelectRegisterProceedBar(
    registerList: List<Any?>, uiState: State<SelectRegisterUiState>,
    selectedRegisterState: MutableState<Boolean>,
    contextCompose: Context,
    viewModel: SelectRegisterViewModel
) {
    // Nothing is drawn while the API call is in progress, so the button cannot be pressed before
    // register data has loaded.
    if (!uiState.value.apiState.isLoading) {
        // When the register list has no items, the whole bar is left out instead of showing a
        // disabled button.
        if (StringUtils.hasItems(registerList)) {
            // The background comes before the inset padding, so white also fills the inset area.
            // Only the horizontal and bottom safe-drawing edges are padded, which leaves the top
            // edge to the content above.
            val proceedBtnModifier = Modifier
                .background(color = colorResource(id = R.color.white))
                .windowInsetsPadding(
                    WindowInsets.safeDrawing.only(
                        WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom
                    )
                )
                .padding(horizontal = dimensionResource(R.dimen.dp16))
                .padding(bottom = dimensionResource(R.dimen.zb_dimen_20dp))

            Box(proceedBtnModifier, contentAlignment = Alignment.TopStart) {
                val proceedText = stringResource(id = R.string.zb_proceed)
                // A blank id, whether empty or only spaces, keeps the button disabled until a
                // register is picked.
                val isProceedEnabled = uiState.value.selectedSalesRegisterId.isNotBlank()
                // Click handler is kept across recompositions until one of its inputs changes
                val onProceedClick = remember(selectedRegisterState, contextCompose, viewModel, uiState) {
                    // The State object, not a snapshot of its value, is passed and keyed, so the
                    // remembered action is not rebuilt each time the selected id changes.
                    SaveRegisterAction(contextCompose, viewModel, selectedRegisterState, uiState)
                }
                actionButton(
                    Modifier,
                    proceedText,
                    isProceedEnabled,
                    onClick = onProceedClick
                )
            }
        }
    }
}
