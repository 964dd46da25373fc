package register.openRegister.ui.screen

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import compose.components.TopBarWithTitle
import compose.components.actionButton
import register.closeRegister.ui.screen.ExitConfirmationAction
import register.openRegister.ui.viewmodel.OpenRegisterUIState
import register.openRegister.ui.viewmodel.OpenRegisterViewModel

/** The screen's title bar; back asks for confirmation before leaving, as the system back does. */
@Composable
fun ToolbarSection(activity: Activity?, onBackPressed: () -> Unit) {
    TopBarWithTitle(
        text = stringResource(R.string.zb_open_register),
        onBackClick = { ExitConfirmationAction(activity, onBackPressed, 1).invoke() },
    )
}

/** Opens the register with the form as it stands; disabled while the request runs. */
@Composable
fun OpenRegisterButtonSection(
    activity: Activity?,
    state: State<OpenRegisterUIState>,
    viewModel: OpenRegisterViewModel,
) {
    actionButton(
        modifier = Modifier.padding(dimensionResource(R.dimen.dp16)),
        text = stringResource(R.string.zb_open_register),
        enabled = !state.value.apiState.isLoading,
        isPrimary = true,
        onClick = { viewModel.onEvent(OpenRegisterActions.OnCreate("")) },
    )
}
