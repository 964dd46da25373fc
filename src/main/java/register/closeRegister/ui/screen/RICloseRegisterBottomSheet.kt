/*
 * Builds the close-register bottom sheet and a cash-entry card that pairs a currency-prefixed
 * amount field with an animated difference line. The card passes both children to a custom Layout
 * whose measure policy is rebuilt only when the amount changes. The difference line shows only
 * while the amount passes StringUtils.isValidAmount, and it is coloured by its sign. The sheet
 * forwards dismissal to onclose and hands its sheet state to the content composable built from the
 * given UI state and view models; both nullable callbacks do nothing when null.
 */
package register.closeRegister.ui.screen

import android.content.ContextWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.dimensionResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.zoho.erp.retail.R
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.PreferenceUtil
import compose.components.RICustomBottomSheet
import compose.components.editTextFieldWithCurrencyIcon
import register.closeRegister.ui.viewmodel.CloseRegisterUiState
import register.closeRegister.ui.viewmodel.CloseRegisterViewModel
import vellaTor.viewmodel.VellaTorViewModel

@Composable
fun RIAvailableCashWithDifferenceCard(model: VellaTorViewModel, modifier: Modifier, value: String?, amount: Double?, focusRequester: FocusRequester, onValueChange: (String) -> Unit) {
    // The composition context is cast to ContextWrapper so that it can be unwrapped to an
    // activity; if unwrapActivity yields null, the wrapper itself is used for the currency symbol
    // lookup below.
    val context = LocalContext.current as ContextWrapper
    val activity = InvoiceUtil.unwrapActivity(context)
    // Keyed on amount, so recompositions with the same amount reuse one AmountMeasurePolicy
    // instance, and a new one is created only when the amount changes.
    val measurePolicy = remember(amount) { AmountMeasurePolicy(amount) }

    Layout(
        content = {
            editTextFieldWithCurrencyIcon(modifier = Modifier
                .focusRequester(focusRequester)
                .background(colorResource(R.color.zb_white)), fieldValue = value ?: "", onFieldChange = { onValueChange(it) }, currencyCode = PreferenceUtil.getCurrencySymbol(activity ?: context))
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // Visibility follows the validity of the amount, and the expand/shrink and fade
                // transitions grow or collapse the difference line in place instead of making the
                // layout jump.
                AnimatedVisibility(visible = StringUtils.isValidAmount(amount, true), enter = expandVertically() + fadeIn(), exit = shrinkVertically() + fadeOut()) {
                    // The amount is passed through unchanged; a null amount makes the callee
                    // render nothing.
                    AnimatedDifferenceContentLambda(amount = amount, model = model, modifier = Modifier)
                }
            }
        },
        modifier = Modifier,
        measurePolicy = measurePolicy
    )
}

@Composable
fun RICloseRegisterBottomSheet(model: VellaTorViewModel = hiltViewModel(), uiState: CloseRegisterUiState, viewModel: CloseRegisterViewModel, onAddDenomination: (() -> Unit)?, onclose: (() -> Unit)?) {
    // When onclose is null, a dismiss request closes nothing else; the lambda only forwards to the
    // callback if one is present.
    RICustomBottomSheet(stringResource(R.string.zb_close_register), true, onDismissRequest = { onclose?.invoke() })
    { sheetState ->
        RICloseRegisterBottomSheetContent(uiState = uiState, closeRegisterViewModel = viewModel, vellaTorViewModel = model, onAddDenomination = { onAddDenomination?.invoke() })(sheetState)
    }
}

/**
 * The difference between the counted and the expected cash, formatted by the till's view model: a
 * shortage (below zero) in red, an excess in green, e.g. "Difference: -20.00".
 */
@Composable
private fun AnimatedDifferenceContentLambda(amount: Double?, model: VellaTorViewModel, modifier: Modifier) {
    // The elvis return leaves the composable before any Text is emitted, so a null amount draws
    // nothing, even during the exit animation.
    val difference = amount ?: return
    // Zero is not below zero, so it counts as green: -20.0 gives red, while 0.0 and 15.0 give
    // green.
    val color = colorResource(if (difference < 0) R.color.zb_red_button_color else R.color.zb_green_button_color)
    Text(
        text = stringResource(R.string.zb_close_register_difference, model.formatAmount(difference)),
        color = color,
        style = MaterialTheme.typography.bodyMedium,
        modifier = modifier.padding(top = dimensionResource(R.dimen.dp8))
    )
}
