/*
 * Draws the bottom-sheet body for checking a one-time code during a loyalty redemption, driven by
 * the state of LoyaltyOtpVerificationViewModel. On entry the screen sends ShowOtpBs, then shows a
 * spinner while the view model reports loading, or else the amount text, contact lines, one input
 * box per entry of state.otpCode, a resend timer and a verify button. Every user step (focus,
 * typed text, backspace in an empty box, verify, resend) goes back to the view model as a
 * LoyaltyScreenAction, and the redrawn state feeds the boxes. Answers are passed to
 * handleOtpUiState once loading is over. The countdown state is owned here and shared by
 * ResendOtpTimer and restartResendTimer.
 */
package checkout.loyalty.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.hilt.navigation.compose.hiltViewModel

import checkout.loyalty.ui.state.LoyaltyScreenAction
import checkout.loyalty.ui.viewModel.LoyaltyOtpVerificationViewModel

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.DrawableIcon
import com.zoho.invoice.compose.components.IconButton
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer

import compose.components.actionButton

import textsizes.DimensionResources.spResource

import spinner.animation.LoadingIndicator

import vellaTor.viewmodel.VellaTorViewModel

import kotlinx.coroutines.delay

@Composable
fun OtpVerificationBSScreen(
    viewModel: LoyaltyOtpVerificationViewModel = hiltViewModel(),
    mCommonViewModel: VellaTorViewModel,
    otpCode: String?,
    onVerified: (() -> Unit)? = null,
    onOptVerified: ((String) -> Unit)? = null
) {
    // The State object itself, not a copied value, is handed to the helpers below, so they read
    // the current state whenever they run.
    val uiState = viewModel.state.collectAsState()
    val state by uiState
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // Both timer states live at screen level, outside the loading branch, so they survive spinner
    // phases. The same instances are passed to ResendOtpTimer and restartResendTimer, so both read
    // and write one countdown starting at 30.
    var timeLeft = rememberSaveable { mutableIntStateOf(30) }
    var isTimerRunning = rememberSaveable { mutableStateOf(true) }

    // Runs once when the sheet enters composition, handing the view model the current transaction
    // details.
    LaunchedEffect(Unit) {
        viewModel.onAction(LoyaltyScreenAction.ShowOtpBs(mCommonViewModel.transactionDetails))
    }

    // The key is a list compared by equality, so only a change in the toast message or the error
    // restarts this effect. Loading ending on its own does not restart it. If a new message
    // arrives while isLoading is true, nothing is handled for it.
    LaunchedEffect(listOf(state.apiState.toastMessage, state.apiState.errorState)) {
        if (state.apiState.isLoading.not()) {

            // The answer's message is shown as a toast and an error in a dialog; a verified code
            // goes to the caller's onOptVerified with its otp id.
            handleOtpUiState(context, viewModel, { otpId -> onOptVerified?.invoke(otpId) }, uiState)
        }
    }

    // Clip comes before background so the fill gets the rounded top corners. The inset union takes
    // the larger of the navigation bar and keyboard at the bottom, which keeps the button above
    // the keyboard. Scroll comes last, so the paddings sit outside the scrolled content.
    Column(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.dp16),
                    topEnd = dimensionResource(R.dimen.dp16)
                )
            )
            .background(colorResource(R.color.zr_otp_bs_bg_color))
            .windowInsetsPadding(
                WindowInsets.navigationBars
                    .union(WindowInsets.ime)
                    .only(WindowInsetsSides.Bottom)
            )
            .padding(horizontal = dimensionResource(R.dimen.dp16))
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(R.dimen.dp16)
        // Closing the sheet reuses the onVerified callback.
        // A white circle; a white ripple on it shows nothing, so the button's own ripple is left as is.
        IconButton(
            icon = R.drawable.ic_navigation_close,
            modifier = Modifier
                .size(dimensionResource(R.dimen.zf_size_40dp))
                .align(Alignment.Start)
                .clip(CircleShape)
                .background(colorResource(R.color.white)),
            colorFilter = ColorFilter.tint(colorResource(R.color.zb_org_creation_info_text)),
            onClick = onVerified
        )

        // While loading, a fixed-height spinner box replaces the whole body: the input boxes, the
        // timer and the button all leave composition until loading ends.
        if (state.apiState.isLoading) {
            Box(
                modifier = Modifier.height(dimensionResource(R.dimen.zb_size_250dp)),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicator(
                    color = colorResource(R.color.zb_primary_text),
                    fullScreen = false
                )
            }
        } else {
            DrawableIcon(
                R.drawable.ic_zr_loyalty_coin,
                Modifier
                    .size(dimensionResource(R.dimen.zf_size_40dp))
            )

            StyledText(
                text = stringResource(R.string.zb_redeem_loyalty_amount),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.zf_size_10dp),
                        bottom = dimensionResource(R.dimen.dp6)
                    ),
                style = MaterialTheme.typography.titleLarge,
                color = colorResource(R.color.zr_loyalty_points_txt_color)
            )

            // A null otpCode shows as empty text instead of hiding the line.
            StyledText(
                text = otpCode ?: "",
                modifier = Modifier,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = spResource(R.dimen.zb_dimen_40sp),
                    fontWeight = FontWeight.Black
                ),
                color = colorResource(R.color.zr_loyalty_points_txt_color)
            )

            // This line appears only when both transactionDetails and its contact_name are
            // non-null.
            mCommonViewModel.transactionDetails?.contact_name?.let { name ->
                StyledText(
                    text = stringResource(R.string.zb_otp_info_user_name_suffix, name),
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_10dp)),
                    style = MaterialTheme.typography.labelMedium,
                    color = colorResource(R.color.zb_receivables__split_text_color)
                )
            }

            // The label keeps the labelSmall size and the given color. Only the number gets the
            // medium-weight span at labelMedium size in onPrimary.
            mCommonViewModel.transactionDetails?.phoneNumber?.let { number ->
                val annotatedString = buildAnnotatedString {
                    append(stringResource(R.string.zb_otp_sent_to))
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = MaterialTheme.typography.labelMedium.fontSize,
                            fontWeight = FontWeight.Medium,
                        )
                    ) {
                        append(number)
                    }
                }

                Text(
                    text = annotatedString,
                    modifier = Modifier
                        .padding(
                            vertical = dimensionResource(R.dimen.dp6)
                        ),
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    color = colorResource(R.color.zb_receivables__split_text_color)
                )
            }
            VerticalSpacer(R.dimen.dp8)

            // One requester per field. state.otpCode must never have more than six entries, because
            // focusRequesters[index] below would then throw.
            val focusRequesters = remember { List(6) { FocusRequester() } }

            // Restarts whenever the view model changes focusIndex, so focus follows the index it
            // picks, for example after a digit is entered or a backspace.
            LaunchedEffect(state.focusIndex) {
                requestFocusAtIndex(uiState, focusRequesters)
            }

            // This sits inside the non-loading branch, so it runs again each time loading ends.
            // The remembered requesters above are also created anew at that point.
            LaunchedEffect(Unit) {
                requestFirstFocus(focusRequesters)
            }

            // The weight and the 1:1 aspect ratio give every box the same width and make each one
            // square.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(
                    space = dimensionResource(R.dimen.dp12),
                    alignment = Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.Top,
            ) {
                // One field per entry of state.otpCode. A null entry renders as an empty box.
                state.otpCode.forEachIndexed { index, digit ->
                    OtpInputField(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f),
                        digit = digit,
                        focusRequester = focusRequesters[index],
                        onFocusChanged = { isFocused ->
                            if (isFocused) {
                                // Only a gain of focus is reported, and losing focus sends
                                // nothing. Typed text is sent whole with the box index and the
                                // requesters, so what lands in the box and where focus moves next
                                // is decided by the view model.
                                viewModel.onAction(
                                    LoyaltyScreenAction.OtpVerification.SetSelectedIndex(
                                        index
                                    )
                                )
                            }
                        },
                        onNumberChanged = { number ->
                            viewModel.onAction(
                                LoyaltyScreenAction.OtpVerification.SetDigit(
                                    index = index,
                                    digit = number,
                                    focusRequesters = focusRequesters
                                )
                            )
                        },
                        onKeyboardBackPressed = {
                            viewModel.onAction(LoyaltyScreenAction.OtpVerification.KeyboardBackPress)
                        }
                    )

                }
            }

            // Resend is wired to restartResendTimer, which both restarts the countdown and asks
            // for a new code.
            ResendOtpTimer(
                timeLeft,
                isTimerRunning,
                onResendClick = {
                    restartResendTimer(timeLeft, isTimerRunning, viewModel, mCommonViewModel)
                }
            )



            // Enabled only when no entry is null. For example, five filled boxes and one empty one
            // keep the button disabled.
            actionButton(
                text = stringResource(R.string.zb_verify_otp),
                enabled = state.otpCode.all { it != null },
                onClick = {
                    viewModel.onAction(LoyaltyScreenAction.OtpVerification.VerifyOtp)
                },
            )
        }
        // This sits outside the loading branch, so the bottom gap stays in both states.
        VerticalSpacer(R.dimen.dp16)
    }
}

@Composable
fun ResendOtpTimer(
    timeLeft: MutableIntState,
    isTimerRunning: MutableState<Boolean>,
    onResendClick: () -> Unit
) {
    // Keyed on the running flag, so setting it back to true restarts the countdown. When the loop
    // ends it sets false, which relaunches this effect with timeLeft at 0, so the loop is skipped.
    // Because this sits inside the non-loading branch, the countdown pauses while loading and
    // continues afterwards.
    // One decrement per second, so a full countdown from 30 takes about 30 seconds.
    LaunchedEffect(isTimerRunning.value) {
        runResendOtpCountdown(isTimerRunning, timeLeft)
    }

    Column(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.zf_size_12dp),
            bottom = dimensionResource(R.dimen.zf_size_5dp)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While counting, the text shows the seconds left, and it is clickable only once the timer
        // has stopped. Clickable is applied before padding, so the padded area also takes taps.
        StyledText(
            text = if (isTimerRunning.value) {
                stringResource(R.string.zb_resend_code_with_time, timeLeft.value)
            } else {
                stringResource(R.string.zb_resend_otp)
            },
            modifier = Modifier
                .clickable(
                    enabled = !isTimerRunning.value,
                    onClick = onResendClick
                )
                .padding(dimensionResource(R.dimen.zf_size_10dp)),
            style = MaterialTheme.typography.bodySmall,
            color = colorResource(
                id = if (isTimerRunning.value) {
                    // Gray marks the disabled state during the countdown; the link color appears
                    // once resend is possible.
                    R.color.gray_50
                } else {
                    R.color.zb_new_link_color
                }
            ),
        )
    }
}

@Composable
fun OtpInputField(
    modifier: Modifier = Modifier,
    digit: Char? = null,
    focusRequester: FocusRequester,
    onFocusChanged: (Boolean) -> Unit,
    onNumberChanged: (String) -> Unit,
    onKeyboardBackPressed: () -> Unit
) {
    // Each box has its own interaction source, so its focus state can drive both the border color
    // and the focus callback.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Keyed on digit, so the value is rebuilt whenever the view model hands down a different
    // digit. For example, '7' gives text "7" with the cursor at 1, and null gives "" with the
    // cursor at 0.
    var textFieldValue by remember(digit) {
        mutableStateOf(
            TextFieldValue(
                text = digit?.toString().orEmpty(),
                selection = TextRange(if (digit == null) 0 else 1)
            )
        )
    }

    // Fires on every focus change, including the first composition with false, so onFocusChanged
    // sees both gains and losses.
    LaunchedEffect(isFocused) {
        onFocusChanged(isFocused)
        // Keep the cursor after the digit when the field gains focus
        if (isFocused) {
            textFieldValue = textFieldValue.copy(selection = TextRange(textFieldValue.text.length))
        }
    }

    // The width and square shape come from the caller's modifier. The border and background share
    // the same rounded shape so their corners line up.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .border(
                width = dimensionResource(R.dimen.zb_dimen_1_5dp),
                color = if (isFocused) colorResource(R.color.zb_primary_text) else colorResource(R.color.zr_border_color),
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp8))
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp8))
            ),
        contentAlignment = Alignment.Center
    ) {
        // onValueChange only forwards the text and never updates textFieldValue, so the box always
        // shows the digit the view model returns. For example, a box holding "4" with the cursor
        // at the end sends "47" when 7 is typed, and it keeps showing "4" until the digit
        // parameter changes.
        BasicTextField(
            value = textFieldValue,
            onValueChange = {
                onNumberChanged(it.text)
            },
            modifier = Modifier
                .padding(dimensionResource(R.dimen.zb_dimen_10dp))
                .focusRequester(focusRequester)
                .onKeyEvent { keyEvent ->
                    if (keyEvent.key == Key.Backspace && keyEvent.type == KeyEventType.KeyDown) {
                        // A backspace key-down in an empty box is consumed and sent as KeyboardBackPress. In
                        // a filled box it passes through, so the text field deletes the digit and
                        // reports an empty string.
                        if (digit == null) {
                            onKeyboardBackPressed()
                            true
                        } else {
                            false
                        }
                    } else {
                        // Other keys, and key-up events, pass through untouched. Only key-down is
                        // matched, so one press gives one action.
                        false
                    }
                },
            interactionSource = interactionSource,
            textStyle = MaterialTheme.typography.titleLarge.copy(
                textAlign = TextAlign.Center,
                fontSize = spResource(R.dimen.zf_size_24sp)
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true
        )
    }

}

/**
 * Called only from the resend text, which is clickable just while the timer is stopped.
 */
private fun restartResendTimer(
    timeLeft: MutableIntState,
    isTimerRunning: MutableState<Boolean>,
    viewModel: LoyaltyOtpVerificationViewModel,
    retailViewModel: VellaTorViewModel
): Unit {
    // Turning the flag from false to true changes the key of the countdown effect in
    // ResendOtpTimer, which relaunches it. timeLeft is reset in the same handler, before that
    // effect starts, so the new countdown begins at 30.
    isTimerRunning.value = true
    timeLeft.intValue = 30
    // A new code is requested with the transaction details current at the time of the click.
    viewModel.onAction(LoyaltyScreenAction.OtpVerification.GenerateOtp(retailViewModel.transactionDetails))
    return Unit
}
