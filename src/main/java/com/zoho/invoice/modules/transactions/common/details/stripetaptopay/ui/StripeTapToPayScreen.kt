package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.SingleButtonDialogBox
import payment.ui.PaymentScreenState
import payment.ui.StripeTapToPayUiState

/** The keys of the amount pad, row by row; the last key deletes. */
private val keyPadRows: List<List<KeyPadAction>> = listOf(
    listOf("1", "2", "3").map { KeyPadAction.NumberKeyPad(it) },
    listOf("4", "5", "6").map { KeyPadAction.NumberKeyPad(it) },
    listOf("7", "8", "9").map { KeyPadAction.NumberKeyPad(it) },
    listOf(KeyPadAction.NumberKeyPad("."), KeyPadAction.NumberKeyPad("0"), KeyPadAction.IconKeyPad()),
)

/**
 * The Tap to Pay screen: the transaction and customer, the amount keyed in (or picked from the
 * suggested amounts), the amount pad and the button that starts reader discovery. While the
 * payment is loading the screen is covered by a progress indicator; dialogBoxState holds the
 * message of an open dialog (null when none). A failure shows its message with retry and cancel
 * ([onCancelTransaction], back to the amount) in place of the pad. The payment mode the payment is
 * recorded with is picked from the organization's ([onPaymentModeSelect]).
 */
@Composable
fun StripeTapToPayScreen(
    uiState: StripeTapToPayUiState,
    loadingState: PaymentScreenState,
    dialogBoxState: MutableState<Int?>,
    onAmountChange: (String) -> Unit,
    onKeyboardAction: (KeyPadAction) -> Unit,
    onDiscoverReaders: () -> Unit,
    onCancelTransaction: () -> Unit,
    onPaymentModeSelect: (String) -> Unit,
) {
    val isLoading = loadingState == PaymentScreenState.LOADING || loadingState == PaymentScreenState.SAVE_BUTTON_LOADING
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(text = uiState.customerName, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Text(text = uiState.transactionNumber, fontSize = 14.sp, color = Color.Gray)
            AmountText(uiState)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                with(StripeTapToPayValueChips(uiState.threeVariantAmount, uiState.amount, uiState.currencySymbol, onAmountChange)) {
                    Content()
                }
            }
            DropdownField(stringResource(R.string.tap_to_pay_payment_mode), uiState.paymentMode, uiState.paymentModes, onPaymentModeSelect)
            Box(modifier = Modifier.fillMaxWidth()) {
                if (loadingState is PaymentScreenState.ERROR) {
                    // A failed reader or payment: its message, the reader looked for again, or back to the amount.
                    PaymentDetails(uiState, loadingState.errorMessage.orEmpty(), onDiscoverReaders, onCancelTransaction)
                } else {
                    // The pad and the button in this box (StripeTapToPayBodyLambda: only an empty amount counts as empty;
                    // only the save button's loading counts as saving).
                    StripeTapToPayBodyLambda(this, uiState, loadingState, onDiscoverReaders, onKeyboardAction).invoke(currentComposer, 0)
                }
            }
        }
        StatusOverlay(BaseBottomSheetFragment2(isLoading, dialogBoxState.value)) { dialogBoxState.value = null }
    }
}

/**
 * Over the screen: while the payment is loading, a progress indicator on a dimmed cover; an open
 * message dialog ([status]'s message id), whose OK runs [onDismiss]. Restarts through
 * [ScopedContentLambda] (kind 0).
 */
@Composable
@NonRestartableComposable
fun BoxScope.StatusOverlay(status: BaseBottomSheetFragment2, onDismiss: () -> Unit) {
    val composer = currentComposer
    composer.startRestartGroup(-1294136406)
    if (status.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
    status.messageId?.let { messageId ->
        SingleButtonDialogBox(
            dialogText = stringResource(messageId),
            positiveTextButton = stringResource(R.string.zohoinvoice_android_common_ok),
            positiveTextButtonClicked = onDismiss
        )
    }
    composer.endRestartGroup()?.updateScope { c, _ -> ScopedContentLambda(0, 0, this, status, onDismiss).invoke(c, 0) }
}

/**
 * The tap to pay screen as the hosted content shows it: the amount (the dial check box lets a
 * different amount be keyed on the pad, with a clear key), the payment in progress with its cancel,
 * or a failure with retry (back to the amount, for a failed payment) or reconnect (for a reader
 * failure). The close icon dismisses the provider screen; back goes through [onBackPress].
 */
@Composable
fun StripeTapToPayScreen(
    uiState: StripeTapToPayUiState,
    status: PaymentScreenState,
    onAmountDialCheckChange: (Boolean) -> Unit,
    onKeyPadClick: (KeyPadAction) -> Unit,
    onClearAction: () -> Unit,
    onProviderDismissClick: () -> Unit,
    onReconnectClick: () -> Unit,
    onCancelTransactionClick: () -> Unit,
    onPaymentRetryClick: () -> Unit,
    onBackPress: () -> Unit,
) {
    BackHandler(onBack = onBackPress)
    val dialChecked = rememberSaveable { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize()) {
        PaymentForm(
            uiState, status, dialChecked,
            { checked ->
                dialChecked.value = checked
                onAmountDialCheckChange(checked)
            },
            onKeyPadClick, onClearAction, onProviderDismissClick, onReconnectClick, onCancelTransactionClick, onPaymentRetryClick
        )
    }
}

/**
 * The hosted screen's form: the summary, then by [status] the payment in progress (cancel), its
 * failure (retry for a failed payment, reconnect for a reader failure), or the amount dial
 * ([dialChecked]) with its pad and clear key.
 */
@Composable
@NonRestartableComposable
fun BoxScope.PaymentForm(
    uiState: StripeTapToPayUiState,
    status: PaymentScreenState,
    dialChecked: State<Boolean>,
    onAmountDialCheckChange: (Boolean) -> Unit,
    onKeyPadClick: (KeyPadAction) -> Unit,
    onClearAction: () -> Unit,
    onProviderDismissClick: () -> Unit,
    onReconnectClick: () -> Unit,
    onCancelTransactionClick: () -> Unit,
    onPaymentRetryClick: () -> Unit,
) {
    val composer = currentComposer
    composer.startRestartGroup(-613078220)
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        this@PaymentForm.PaymentSummary(uiState, onProviderDismissClick)
        when (status) {
            PaymentScreenState.LOADING, PaymentScreenState.SAVE_BUTTON_LOADING -> {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                PrimaryButton(stringResource(R.string.zohoinvoice_android_common_cancel), true, onCancelTransactionClick)
            }
            is PaymentScreenState.ERROR -> {
                this@PaymentForm.PaymentDetails(
                    uiState,
                    status.errorMessage.orEmpty(),
                    if (status.tryAgainToPaymentIntentScreen) onPaymentRetryClick else onReconnectClick,
                    onCancelTransactionClick
                )
            }
            else -> {
                ToggleRow(dialChecked.value, onAmountDialCheckChange)
                if (dialChecked.value) {
                    KeyPad(true, onKeyPadClick)
                    TextButton(onClick = onClearAction) {
                        Text(text = stringResource(R.string.zohoinvoice_android_common_clear))
                    }
                }
            }
        }
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        StripeTapToPayScreenLambda(
            this, uiState, status, dialChecked, onAmountDialCheckChange, onKeyPadClick, onClearAction, onProviderDismissClick,
            onReconnectClick, onCancelTransactionClick, onPaymentRetryClick, 0, 0
        ).invoke(c, 0)
    }
}

/**
 * A payment or reader that failed: its message ([text], none when empty), the retry button
 * ([firstAction]: the payment again, or the reader again) and cancel ([secondAction], back to the
 * amount). Restarts through [StripeTapToPayActionsLambda].
 */
@Composable
@NonRestartableComposable
fun BoxScope.PaymentDetails(uiState: StripeTapToPayUiState, text: String, firstAction: () -> Unit, secondAction: () -> Unit) {
    val composer = currentComposer
    composer.startRestartGroup(1746201538)
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (text.isNotEmpty()) Text(text = text, color = Color.Red)
        PrimaryButton(stringResource(R.string.zohoinvoice_android_common_retry), true, firstAction)
        TextButton(onClick = secondAction, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.zohoinvoice_android_common_cancel))
        }
    }
    composer.endRestartGroup()?.updateScope { c, _ -> StripeTapToPayActionsLambda(this, uiState, text, firstAction, secondAction, 0).invoke(c, 0) }
}

/** The customer (with the close icon, [onProviderDismissClick]), the transaction number and the amount. */
@Composable
@NonRestartableComposable
fun BoxScope.PaymentSummary(uiState: StripeTapToPayUiState, onProviderDismissClick: () -> Unit) {
    val composer = currentComposer
    composer.startRestartGroup(1398203121)
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = uiState.customerName, modifier = Modifier.weight(1f), fontSize = 16.sp, fontWeight = FontWeight.Medium)
            IconButton(onClick = onProviderDismissClick) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
        Text(text = uiState.transactionNumber, fontSize = 14.sp, color = Color.Gray)
        AmountText(uiState)
    }
    composer.endRestartGroup()?.updateScope { c, _ -> StripeTapToPayContentLambda(this, uiState, onProviderDismissClick, 0, 0).invoke(c, 0) }
}

/**
 * The amount pad ([onKeyPadClick]) and the tap to pay button ([onDiscoverReaders]); both are
 * off while the amount is saved, and the button is off for an empty amount.
 */
@Composable
@NonRestartableComposable
fun BoxScope.PaymentActions(
    isAmountEmpty: Boolean,
    isSaving: Boolean,
    onDiscoverReaders: () -> Unit,
    onKeyPadClick: (KeyPadAction) -> Unit,
) {
    val composer = currentComposer
    composer.startRestartGroup(-1170591734)
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        KeyPad(!isSaving, onKeyPadClick)
        PrimaryButton(stringResource(R.string.zb_tap_to_pay), !isAmountEmpty && !isSaving, onDiscoverReaders)
    }
    composer.endRestartGroup()?.updateScope { c, _ -> StripeTapToPayStatusLambda(this, isAmountEmpty, isSaving, onDiscoverReaders, onKeyPadClick, 0).invoke(c, 0) }
}

/**
 * A labelled field showing [selectedValue]; tapped, it lists [options], and the one picked goes to
 * [onSelect]. Restarts through [StripeTapToPayLambda] (kind 0).
 */
@Composable
@NonRestartableComposable
fun DropdownField(label: String, selectedValue: String, options: List<String>, onSelect: (String) -> Unit) {
    val composer = currentComposer
    composer.startRestartGroup(-1825409214)
    val expanded = remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth().clickable { expanded.value = true }.padding(vertical = 8.dp)) {
            Text(text = label, fontSize = 12.sp, color = Color.Gray)
            Text(text = selectedValue, fontSize = 16.sp)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            options.forEach { option ->
                DropdownMenuItem(text = { Text(text = option) }, onClick = {
                    expanded.value = false
                    onSelect(option)
                })
            }
        }
    }
    composer.endRestartGroup()?.updateScope { c, _ -> StripeTapToPayLambda(label, selectedValue, options, onSelect, 0).invoke(c, 0) }
}

/** The screen's full-width button. */
@Composable
@NonRestartableComposable
fun PrimaryButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    val composer = currentComposer
    composer.startRestartGroup(2047616311)
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
        Text(text = text)
    }
    composer.endRestartGroup()?.updateScope { c, _ -> StripeTapToPayComponentLambda(0, text, onClick, enabled).invoke(c, 0) }
}

/** The amount dial's check box: checked, a different amount is keyed on the pad. */
@Composable
@NonRestartableComposable
fun ToggleRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    val composer = currentComposer
    composer.startRestartGroup(-95544530)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(text = stringResource(R.string.zb_tap_to_pay_enter_amount))
    }
    composer.endRestartGroup()?.updateScope { c, _ -> StripeTapToPayToggleLambda(0, checked, onCheckedChange).invoke(c, 0) }
}

@Composable
private fun AmountText(uiState: StripeTapToPayUiState) {
    Text(
        text = "${uiState.currencySymbol} ${uiState.amount}",
        modifier = Modifier.fillMaxWidth(),
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun KeyPad(enabled: Boolean, onKeyPadClick: (KeyPadAction) -> Unit) {
    Column {
        keyPadRows.forEach { row ->
            Row(modifier = Modifier.fillMaxWidth()) {
                row.forEach { key ->
                    Box(
                        modifier = Modifier.weight(1f).height(56.dp).clickable(enabled = enabled) { onKeyPadClick(key) },
                        contentAlignment = Alignment.Center
                    ) {
                        when (key) {
                            is KeyPadAction.NumberKeyPad -> Text(text = key.letter, fontSize = 24.sp)
                            is KeyPadAction.IconKeyPad -> Icon(painter = painterResource(key.iconResource), contentDescription = key.action)
                        }
                    }
                }
            }
        }
    }
}

/** One suggested amount; the selected one is outlined in the accent colour. */
@Composable
fun ValueChip(label: String, isSelected: Boolean, onClick: () -> Unit) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(1.dp, if (isSelected) Color(0xFF408DFB) else Color.LightGray),
        modifier = Modifier.clickable(onClick = onClick)
    ) {
        Text(text = label, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
    }
}
