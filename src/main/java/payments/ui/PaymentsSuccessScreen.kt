/*
 * Renders the screen shown after a payment completes: a Lottie success animation that shrinks once
 * it finishes, then a header and amount picked from the transaction's balance and payment, and a
 * zig-zag box of label/value rows. Below that come optional print and notification buttons and a
 * button to proceed to the next sale. PaymentsSuccessScreen reads the transaction, notification
 * status and print state from the two view models and passes flags down to NotificationButton and
 * PrintButtonsRow, which report clicks back through lambdas. Each composable opens a restart group
 * on the current composer and closes it before returning, registering an update scope that
 * rebuilds it through a separate lambda object built from the same arguments. Notification status
 * is shared with VellaTorViewModel: the screen handles each non-Simple notification once and then
 * clears it on the view model.
 */
package payments.ui

import android.util.TypedValue
import android.widget.Toast
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.customButton
import com.zoho.invoice.compose.components.SingleButtonDialogBox
import com.zoho.invoice.util.StringUtils
import compose.components.ZigZagBottomBox
import kotlinx.coroutines.delay
import vellaTor.data.model.NotificationType
import vellaTor.viewmodel.Notification
import vellaTor.viewmodel.VellaTorViewModel
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateCOAScreenLambda
import textsizes.DimensionResources
import dorneLio.ui.viewmodel.PrintState
import dorneLio.ui.viewmodel.WifiPrintViewModel

/**
 * Lays out a label on the left and a value on the right, pushed apart by SpaceBetween, with the
 * label in the tertiary text colour and the value in the primary one. The default modifier fills
 * the width and pads by the dp8 dimension; the rows in this file pass only a label and a value, so
 * they all use that default and the titleMedium font size.
 */
@JvmName("LabelValueRow") // callable from Java despite the TextUnit parameter
@Composable
@NonRestartableComposable
fun LabelValueRow(
    labelText: String,
    value: String,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(dimensionResource(R.dimen.dp8)),
    fontSize: TextUnit = MaterialTheme.typography.titleMedium.fontSize
) {
    // Restarts through PaymentsSuccessScreenLambda, which holds the font size in TextUnit's packed form.
    val c = currentComposer
    // Must be balanced by the endRestartGroup call below; the body has no early return, so every
    // call reaches that end call.
    c.startRestartGroup(0x1e6a3c55)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        StyledText.text(
            labelText, colorResource(R.color.zb_tertiary_text),
            fontSize, MaterialTheme.typography.bodyMedium
                .withDimensionResourceFontSize(R.dimen.zf_size_14sp)
        )
        StyledText.styledText(
            value, colorResource(R.color.zb_primary_text),
            fontSize, MaterialTheme.typography.bodyMedium
                .withDimensionResourceFontSize(R.dimen.zf_size_16sp)
        )
    }
    // An update scope is registered only when endRestartGroup returns one. The font size is passed
    // as its value and its isEm flag, so 16.sp goes in as 16f and false.
    c.endRestartGroup()?.updateScope { composer, _ ->
        PaymentsSuccessScreenLambda(labelText, value, modifier, fontSize.value, fontSize.isEm, 0).invoke(composer, 0)
    }
}
/**
 * Draws a round button with an icon and a small label under it. While loading is true the button
 * is disabled and shows a spinner instead of the icon. The disabled container colour is the same
 * header colour as the enabled one, so only the content changes. imageVector is a drawable
 * resource id, passed as res to IconComponents.icon.
 */
@Composable
@NonRestartableComposable
fun NotificationButton(
    modifier: Modifier,
    loading: Boolean,
    label: String,
    onclickfun: () -> Unit,
    imageVector:Int
){
    val c = currentComposer
    c.startRestartGroup(0x9a5502)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Zero content padding keeps the small icon centred in the circle instead of being
        // squeezed by Material's default button padding.
        Button(onClick = {
            onclickfun()
        },
            modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_52dp)),
            enabled = !loading, shape = CircleShape, colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(
                    id = R.color.zr_header_color
                ), disabledContainerColor = colorResource(
                    id = R.color.zr_header_color
                )
            ),
            border = BorderStroke(
                dimensionResource(R.dimen.zb_dimen_1dp),
                colorResource(id = R.color.zr_border_color)
            ),
            contentPadding = PaddingValues(dimensionResource(R.dimen.zb_dimen_0dp))
        ) {
            // Matching on both Boolean values makes the when exhaustive, so exactly one of icon or
            // spinner is drawn.
            when (loading) {
                false -> {
                    IconComponents.icon(
                        res = imageVector,
                        modifier = Modifier.size(dimensionResource(R.dimen.dp20)),
                        colorFilter = ColorFilter.tint(colorResource(R.color.zb_primary_color))
                    )
                }

                true -> CircularProgressIndicator(
                    Modifier.size(dimensionResource(R.dimen.zf_size_24dp)),
                    color = colorResource(id = R.color.zb_primary_color),
                    strokeWidth = dimensionResource(R.dimen.zf_size_2sp)
                )
            }
        }
        VerticalSpacer(R.dimen.zf_size_6dp)
        StyledText.text(
            label,
            colorResource(id = R.color.zb_primary_text),
            style = MaterialTheme.typography.bodySmall
        )
    }
    // Rebuilds this button on restart from the same six argument values.
    c.endRestartGroup()?.updateScope { composer, _ -> PaymentsContentLambda(imageVector, 0, modifier, label, onclickfun, loading).invoke(composer, 0) }
}
/**
 * Builds the whole success screen from mVM.transactionDetails, which is read as a plain property
 * on each composition. A null transaction still renders, with empty strings in the rows.
 * onPrintReceipt gets a completion callback, which the screen uses to clear its own printing flag
 * when the connection is not wifi.
 */
@Composable
@NonRestartableComposable
fun PaymentsSuccessScreen(
    mVM: VellaTorViewModel,
    mWifiPrintVM: WifiPrintViewModel,
    onProceedToNextSale: () -> Unit,
    onPrintReceipt: (onPrintComplete: () -> Unit) -> Unit
) {
    val c = currentComposer
    c.startRestartGroup(0x9a5503)
    val repo = mVM.invoiceRepo
    val transaction = mVM.transactionDetails
    val context = LocalContext.current

    // Local printing flag, used for the button state only on the non-wifi path; the wifi path
    // takes its state from mWifiPrintVM.
    var printing by remember { mutableStateOf(false) }
    // Groups payments by mode and joins the distinct modes in first-seen order, so payments in
    // modes A, B, A give "A & B". The result is null when there is no transaction or no payment
    // list, and an empty list gives "".
    val payment_mode = transaction?.payments
        ?.groupBy { it.payment_mode }?.keys
        ?.joinToString(" & ")

    val compositionResult =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.payment_success))

    // Plays the composition from 0 to 1 once; progress stays at 0 until the composition has
    // loaded.
    val progress by animateLottieCompositionAsState(compositionResult.value)

    // Uses the 300dp resource while the animation plays and animates to the 175dp resource over
    // 500 ms once progress reaches exactly 1f.
    val size by animateDpAsState(
        targetValue = if (progress == 1f) {
            dimensionResource(R.dimen.zf_size_175dp)
        } else {
            dimensionResource(R.dimen.zf_size_300dp)
        },
        animationSpec = tween(500)
    )

    val notificationState = mVM.status.collectAsStateWithLifecycle()
    val printState by mWifiPrintVM.state.collectAsStateWithLifecycle()
    // Read once when this call first enters composition, so later changes to the connection_type
    // preference do not change isWifi.
    val isWifi = remember {
        repo.prefs.getString("connection_type", null) == "wifi"
    }
    var errorDialogMessage by remember { mutableStateOf<String?>(null) }

    // Restarts every time the notification status changes. Simple notifications are neither shown
    // nor cleared here. The when on notificationType has to cover every NotificationType, so
    // adding a type needs a new branch; the resulting label is only used in the FailedNames
    // message.
    LaunchedEffect(notificationState.value) {
        if (notificationState.value is Notification.Simple) return@LaunchedEffect
        val notification = notificationState.value ?: return@LaunchedEffect
        val type = when (notification.notificationType) {
            NotificationType.EMAIL ->
                context.resources.getString(R.string.send_via_mail)

            NotificationType.SMS ->
                context.resources.getString(R.string.send_via_sms)

            NotificationType.WHATSAPP ->
                context.resources.getString(R.string.send_via_whatsapp)
        }

        when (notification) {
            is Notification.FailedNames -> {
                errorDialogMessage = context.resources.getString(
                    R.string.zb_notification_failed_email,
                    type,
                    notification.failedNames
                )
            }

            is Notification.Message -> {
                errorDialogMessage = notification.message
            }

            is Notification.Warning -> {
                Toast.makeText(context, notification.text, Toast.LENGTH_SHORT).show()
            }

            else -> Unit
        }
        // Clearing the status keeps a handled notification from showing again. The effect then
        // restarts with null and stops at the elvis check.
        mVM.mutableStatus.value = null
    }

    // The dialog stays up while a message is set, and its button clears the message to dismiss it.
    errorDialogMessage?.let { message ->
        SingleButtonDialogBox(
            message,
            stringResource(R.string.button_ok),
            false,
            { errorDialogMessage = null }
        )
    }

    val header: String?
    val amount: String?
    val bgbrush: Int
    // A positive balance shows the invoice total, for example balance 50.0. With no balance, a
    // payment that parseAmount turns into something other than 0.0 shows "payment received" and
    // the paid amount, for example "120.00". Otherwise the invoice total is shown. With a null
    // transaction the middle test compares null to 0.0, which is unequal, so the payment-received
    // branch is taken with a null amount, shown as "".
    if ((transaction?.balance ?: 0.0) > 0.0) {
        header = stringResource(R.string.customer_payments_invoices_invoiceamount)
        amount = transaction?.total_formatted
        bgbrush = R.color.zr_cash_transaction_bg_color
    } else if (transaction?.payment_made?.let { StringUtils.parseAmount(it) } != 0.0) {
        header = stringResource(R.string.zb_payment_received)
        amount = transaction?.payment_made_formatted
        bgbrush = R.color.zr_payments_bg_gradient_start
    } else {
        header = stringResource(R.string.customer_payments_invoices_invoiceamount)
        amount = transaction?.total_formatted
        bgbrush = R.color.zr_cash_transaction_bg_color
    }

    // Fades from the colour chosen above at the top to white by the halfway point, and stays white
    // below that.
    val bgBrush = Brush.verticalGradient(
        0.0f to colorResource(bgbrush),
        0.5f to colorResource(R.color.zb_white),
        1.0f to colorResource(R.color.zb_white)
    )
    // Only the horizontal and bottom sides of these insets are applied below, so the top edge gets
    // no inset padding.
    val windowInsets = WindowInsets.navigationBars
        .union(WindowInsets.displayCutout)
        .union(WindowInsets.ime)


    Column(
        Modifier
            .fillMaxSize()
            .background(bgBrush)
            .windowInsetsPadding(
                windowInsets.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
            )
            .padding(dimensionResource(R.dimen.dp16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Weight 1 lets this column take the remaining height and scroll, which keeps the proceed
        // button below it fixed at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            // The box is 40dp shorter than the animation, and requiredSize lets the animation
            // overflow it. For example, at 300dp the box is 260dp and 20dp of the centred
            // animation spills over each edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(size - dimensionResource(R.dimen.zb_dimen_40dp)),
                contentAlignment = Alignment.Center
            ) {
                LottieAnimation(
                    compositionResult.value,
                    progress = { progress },
                    modifier = Modifier
                        .requiredSize(size)
                )
            }

            StyledText.styledText(
                header, colorResource(R.color.zb_tertiary_text),
                modifier = Modifier.padding(
                    bottom = dimensionResource(R.dimen.zb_dimen_5dp)
                ),
                fontSize = MaterialTheme.typography.labelLarge.fontSize
            )

            StyledText.styledText(
                amount.orEmpty(), colorResource(R.color.zb_primary_text),
                style = MaterialTheme.typography.titleLarge.withDimensionResourceFontSize(R.dimen.zb_36_sp)
            )

            // The loyalty badge appears only when the earned-points string is not empty.
            if (StringUtils.isNotEmpty(transaction?.loyalty_points_earned)) {
                VerticalSpacer(R.dimen.zb_dimen_10dp)
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp16)))
                        .background(color = colorResource(id = R.color.zr_difference_bg_color))
                        .padding(
                            horizontal = dimensionResource(R.dimen.zf_size_12dp),
                            vertical = dimensionResource(R.dimen.zf_size_6dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    IconComponents.icon(
                        res = R.drawable.ic_zr_loyalty_coin,
                        modifier = Modifier.size(dimensionResource(R.dimen.zf_size_20dp)),
                    )

                    StyledText.text(
                        stringResource(
                            R.string.zb_label_value_with_colon,
                            stringResource(R.string.zb_loyalty_earned),
                            StringUtils.formatValue(transaction?.loyalty_points_earned)
                        ),
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_5dp)),
                        color = colorResource(R.color.zr_loyalty_points_txt_color),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            VerticalSpacer(R.dimen.zb_dimen_20dp)

            ZigZagBottomBox {
                LabelValueRow(
                    stringResource(R.string.zb_invoice_number),
                    transaction?.invoice_number.orEmpty()
                )
                LabelValueRow(
                    stringResource(R.string.zb_transaction_id),
                    transaction?.retailTransactionId.orEmpty()
                )
                LabelValueRow(stringResource(R.string.zb_payment_type), payment_mode.orEmpty())
                // The balance Double is turned into a string before formatting; a null balance is
                // passed to formatValue as null, and orEmpty covers a null result.
                LabelValueRow(
                    stringResource(R.string.zb_balance),
                    StringUtils.formatValue(transaction?.balance?.toString()).orEmpty()
                )

            }
            // Printing is offered over wifi, or when a template and a connection type are set up
            val connectionType = repo.prefs.getString("connection_type", null)
            // A missing template id reads as "", which counts as no template. For example, wifi
            // with no template shows the button, while a non-blank non-wifi type needs a template
            // as well.
            val hasTemplate = repo.prefs.getString("default_template_id", "")
                .let { StringUtils.isNotEmpty(it) }
            val shouldShowPrint =
                connectionType == "wifi"
                        || (hasTemplate && connectionType != null && !connectionType.isBlank())
            if (shouldShowPrint) {
                VerticalSpacer(R.dimen.dp16)
                // On wifi the busy state follows the print view model's Printing state. Otherwise
                // the local flag is set before onPrintReceipt is called, so the row is disabled at
                // once, and the completion callback clears it.
                PrintButtonsRow(
                    modifier = Modifier.fillMaxWidth(),
                    onPrintReceipt = {
                        if (!isWifi) printing = true
                        onPrintReceipt { printing = false }
                    },
                    printing = if (isWifi) printState == PrintState.Printing else printing
                )
            }
            // Notification buttons need the invoice-email permission plus at least one enabled
            // channel among email, SMS and WhatsApp.
            val showNotificationButtons = repo.canSendInvoiceEmail &&
                    (mVM.communicationPreference?.isEmailEnabled == true
                            || mVM.isSmsEnabled() || mVM.isWhatsappEnabled())

            if (showNotificationButtons) {
                VerticalSpacer(R.dimen.dp16)

                val isEmailEnabled = mVM.communicationPreference?.isEmailEnabled == true

                // SpaceBetween is used only when all three buttons show; with one or two buttons,
                // SpaceEvenly spreads them with equal gaps.
                val arrangement =
                    if (isEmailEnabled && mVM.isSmsEnabled() && mVM.isWhatsappEnabled()) {
                        Arrangement.SpaceBetween
                    } else {
                        Arrangement.SpaceEvenly
                    }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = arrangement,
                    verticalAlignment = Alignment.Top
                ) {

                    // Each button is loading while the current status is of its own type, so only
                    // the channel being sent shows a spinner and is disabled.
                    if (isEmailEnabled) {
                        NotificationButton(
                            modifier = Modifier,
                            onclickfun = { mVM.sendNotification(NotificationType.EMAIL) },
                            loading =
                                notificationState.value?.isOfType(NotificationType.EMAIL) == true,
                            label = stringResource(R.string.zb_email),
                            imageVector = R.drawable.ic_zb_dropdown_email
                        )
                    }

                    if (mVM.isSmsEnabled()) {
                        NotificationButton(
                            modifier = Modifier,
                            onclickfun = { mVM.sendNotification(NotificationType.SMS) },
                            loading =
                                notificationState.value?.isOfType(NotificationType.SMS) == true,
                            label = stringResource(R.string.send_via_sms),
                            imageVector = R.drawable.details_sms
                        )
                    }

                    if (mVM.isWhatsappEnabled()) {
                        NotificationButton(
                            modifier = Modifier,
                            onclickfun = { mVM.sendNotification(NotificationType.WHATSAPP) },
                            loading =
                                notificationState.value?.isOfType(NotificationType.WHATSAPP) == true,
                            label = stringResource(R.string.zb_whatsapp),
                            imageVector = R.drawable.ic_zb_whatsapp
                        )
                    }
                }
            }

        }


        VerticalSpacer(R.dimen.zb_dimen_32dp)


        val str = stringResource(R.string.zb_proceed_to_next_sale)
        val color = colorResource(R.color.white)
        val style = MaterialTheme.typography.labelMedium.copy(
            fontSize = DimensionResources.textSize(
                R.dimen.zb_dimen_18sp
            )
        )
        // Resolves the theme's actionButtonColor attribute with reference resolution, and its
        // resourceId is then used as a colour resource. The attribute must therefore point to a
        // colour resource in the active theme.
        val tv = TypedValue()
        context.theme.resolveAttribute(R.attr.actionButtonColor, tv, true)
        val accentColor = colorResource(tv.resourceId)
        val rounded = RoundedCornerShape(dimensionResource(R.dimen.zf_size_50dp))
        customButton(
            {
                onProceedToNextSale()
            }, text = str, modifier = Modifier.fillMaxWidth(),
            textColor = color, contentPadding =
                PaddingValues(
                    horizontal = dimensionResource(R.dimen.dimen_45dp),
                    vertical =
                        dimensionResource(
                            R.dimen.zf_size_15dp
                        )
                ), shape = rounded, style = style.copy(
                fontSize = DimensionResources.textSize(
                    R.dimen.zb_dimen_18sp
                )
            ), backgroundColor = accentColor
        )

    }
    // Rebuilds the screen on restart through CreateCOAScreenLambda, using the same two view models
    // and two callbacks.
    c.endRestartGroup()?.updateScope { composer, _ -> CreateCOAScreenLambda(mVM, mWifiPrintVM, onProceedToNextSale, onPrintReceipt, 0, 1).invoke(composer, 0) }
}

/**
 * Draws a pill-shaped row with a printer icon and a label. It is clickable only while not
 * printing, and while printing the label cycles through dot animations.
 */
@Composable
@NonRestartableComposable
fun PrintButtonsRow(
    modifier: Modifier,
    onPrintReceipt: () -> Unit,
    printing: Boolean
) {
    val c = currentComposer
    c.startRestartGroup(0x9a5504)
    val context = LocalContext.current
    // Starts with the print label so the first frame is correct before the effect runs.
    var printingText by remember { mutableStateOf(context.getString(R.string.print_receipt)) }

    // Keyed on printing, so each change cancels the running loop. When printing becomes false the
    // label goes back to the print text. While it is true the loop never ends on its own: it stops
    // only when cancelled at delay, by a key change or by leaving composition. With i counting 0,
    // 1, 2, 3, it shows one, two, three and then one dot again, changing every 400 ms.
    LaunchedEffect(printing) {
        if (!printing) {
            printingText = context.getString(R.string.print_receipt)
            return@LaunchedEffect
        }
        val dots = listOf(
            context.getString(R.string.zb_printing_one_dot),
            context.getString(R.string.zb_printing_two_dots),
            context.getString(R.string.zb_printing_three_dots)
        )
        var i = 0
        while (true) {
            printingText = dots[i % dots.size]
            i++
            delay(400)
        }
    }

    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(colorResource(R.color.zr_header_color))
            .border(
                dimensionResource(R.dimen.zb_dimen_1dp),
                colorResource(R.color.zr_border_color),
                CircleShape
            )
            .clickable(
                enabled = !printing,
                onClick = { onPrintReceipt() }
            )
            .padding(
                horizontal = dimensionResource(R.dimen.zf_core_25dp),
                vertical = dimensionResource(R.dimen.zf_size_13dp)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_zb_printer),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_22dp)),
            colorFilter = ColorFilter.tint(colorResource(R.color.zb_black))
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.zf_size_6dp)))
        StyledText.text(
            printingText,
            color = Color(0xFF000003),
            fontSize = DimensionResources.textSize(R.dimen.zf_size_15sp)
        )
    }
    // Rebuilds the row on restart from the same modifier, callback and printing flag.
    c.endRestartGroup()?.updateScope { composer, _ -> PaymentsButtonLambda(modifier, onPrintReceipt, printing, 0).invoke(composer, 0) }
}

/**
 * Copies the style with its font size replaced by a dimension resource. dimensionResource gives a
 * Dp, which the current density turns into sp by dividing by fontScale. For example, 16dp at
 * fontScale 2 becomes 8sp.
 */
@Composable
fun TextStyle.withDimensionResourceFontSize(id: Int): TextStyle {
    val fontSize = with(LocalDensity.current) {
        dimensionResource(id).toSp()
    }
    return copy(fontSize = fontSize)
}
