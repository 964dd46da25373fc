package register.closeRegister.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.zoho.erp.retail.R
import com.zoho.invoice.util.StringUtils
import compose.components.actionButton
import register.closeRegister.ui.viewmodel.CloseRegisterUiState
import register.closeRegister.ui.viewmodel.CloseRegisterViewModel

/**
 * The close-register screen's bottom bar: the physical cash counted, passed to onAmountClick as it
 * is typed, and the close button, which hands the counted amount to openNextFragment. Nothing is
 * drawn while the approval sheet (showBottomSheet) is up; the button waits for an amount and for
 * any running request.
 */
@Composable
fun CloseRegisterBottomBar(
    viewModel: CloseRegisterViewModel,
    uiState: CloseRegisterUiState,
    showBottomSheet: MutableState<Boolean>,
    onAmountClick: ((String?) -> Unit)?,
    openNextFragment: ((String) -> Unit)?,
) {
    if (showBottomSheet.value) return
    val closingAmount = uiState.registerObj.closingAmount.orEmpty()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.zb_white))
            .padding(dimensionResource(R.dimen.dp16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp8)),
    ) {
        OutlinedTextField(
            value = closingAmount,
            onValueChange = { onAmountClick?.invoke(it) },
            label = { Text(stringResource(R.string.zb_physical_cash_counted)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            modifier = Modifier.fillMaxWidth(),
        )
        actionButton(
            text = stringResource(R.string.zb_close_register),
            enabled = !uiState.apiState.isLoading && StringUtils.isNotEmpty(closingAmount),
            onClick = { openNextFragment?.invoke(closingAmount) },
        )
    }
}
