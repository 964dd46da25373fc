/*
 * Builds a three-screen, auto-advancing promotional story for tap-to-pay in Jetpack Compose.
 * StripePromotionScreen keeps the screen index (0 to 2) and a long-press flag in saved state. It
 * gets a 0 to 1 progress value for the current screen from provideAnimateStateWithPause and passes
 * it to the per-screen top, bottom and footer composables and to the three pager bars. When a
 * screen's progress reaches 1 the index advances, stopping at the last screen; a tap resets or
 * advances it, and holding a press freezes progress until release. BaseTapToPayScreen lays out
 * each screen as a full-height coloured area with a fixed-height dark panel overlaid at the
 * bottom.
 */
package com.zoho.promotions

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.core.view.WindowCompat
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.util.FontUtil
import com.zoho.invoice.compose.components.DrawableImage
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.commonButtonTextView
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dark colour used for the bottom panel on every screen and for the whole of screen 1, where the
 * status-bar icons are switched to light to stay visible.
 */
val screenBackgroundColor = Color(0xFF0A022B)
/**
 * Light colour used for the upper area of screens 0 and 2.
 */
val alternateScreenBackgroundColor = Color(0xFFC6C8FF)

/**
 * Shows the gradient headline at once, then reveals a second block 1.5 s after first composition.
 * That block is BaseTapToPayBottomContent with empty title and subtitle, so it adds only its
 * spacing and padding.
 */
@Composable
fun TapToPayStartingBottomContent(modifier: Modifier) {
    val textModifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_25dp))
    val scope = rememberCoroutineScope()
    val showOtherContent = remember { mutableStateOf(false) }
    // Keyed on Unit, so the delay starts once per entry into composition and not again on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        scope.launch {
            delay(1500)
            showOtherContent.value = true
        }
    }

    Column(
        modifier = modifier.padding(bottom = dimensionResource(R.dimen.zb_dimen_20dp)),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(
            text = stringResource(R.string.zb_tap_to_pay),
            modifier = textModifier.width(300.dp),
            style = TextStyle(
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(0xFF918EFF),
                        Color(0xFFE0E2FF)
                    )
                ),
                fontSize = 8.em,
                fontWeight = FontWeight.Medium,
                lineHeight = 1.em
            ),
            textAlign = TextAlign.Center,
            fontSize = 8.em
        )
        // Slides and fades in the empty content block once the delay has set the flag; this pushes
        // the headline up by that block's height.
        AnimatedVisibility(visible = showOtherContent.value) {
            BaseTapToPayBottomContent(
                modifier = textModifier,
                width = 300.dp,
                title = "",
                subtitle = ""
            )
        }
    }
}

/**
 * Hosts the whole promotion: the saved screen index and press flag drive the background colour,
 * panel height, content, footer and pager bars, and the gesture handler and progress animation
 * both change that index.
 */
@Composable
@NonRestartableComposable
fun StripePromotionScreen() {
    val c = currentComposer
    // Opens a restart group with this fixed key; it must stay paired with the endRestartGroup call
    // at the end of the function.
    c.startRestartGroup(-1396345200)
    // rememberSaveable keeps the current screen across configuration changes, so a rotation does
    // not restart the story at screen 0.
    val screenNumber = rememberSaveable { mutableIntStateOf(0) }
    val isLongPress = rememberSaveable { mutableStateOf(false) }
    // The cast throws if this is hosted outside an Activity; the Activity is needed later to
    // finish it from the close and footer buttons.
    val context = LocalContext.current as Activity
    // Half the display width in pixels, computed once, is the dividing line between backward and
    // forward taps.
    val widthPixels = remember { context.resources.displayMetrics.widthPixels / 2 }
    // Advances one screen and caps at 2, so progress finishing on the last screen, or a right-half
    // tap there, leaves the index at 2.
    val onNext = remember(screenNumber) {
        {
            if (screenNumber.intValue < 2) {
                screenNumber.intValue += 1
            }
        }
    }
    // Returns to the first screen from any screen rather than stepping back by one.
    val onPrevious = remember(screenNumber) {
        {
            screenNumber.intValue = 0
        }
    }

    // Every screen's progress shares the press flag and uses onNext as the completion callback, so
    // a finished animation advances the story.
    @Composable
    fun getAnimateStateWithPause(durationMillis: Int): State<Float> =
        provideAnimateStateWithPause(isLongPress.value, durationMillis, onNext)

    // Each screen has its own run time: screen 0 lasts 7 s, screen 1 lasts 3 s and screen 2 lasts
    // 10 s.
    val progress = when (screenNumber.intValue) {
        0 -> getAnimateStateWithPause(7000)

        1 -> getAnimateStateWithPause(3000)

        else -> getAnimateStateWithPause(10000)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // A long press only pauses progress; the matching release clears the flag and
                // resumes it without navigating. A short tap navigates instead.
                detectTapGestures(
                    onLongPress = {
                        isLongPress.value = true
                    },
                    onPress = { offset ->
                        tryAwaitRelease()
                        if (isLongPress.value) {
                            isLongPress.value = false
                        } else {
                            // A tap on the left half goes back, on the right half goes forward
                            val x = offset.x.roundToInt()
                            when {
                                x < widthPixels -> onPrevious.invoke()
                                // A tap landing exactly on the midpoint pixel matches neither
                                // branch and does nothing.
                                x > widthPixels -> onNext.invoke()
                            }
                        }
                    }
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The bottom inset is in pixels and is converted to dp with the current density before
        // being added to the panel height.
        val bottomPadding = with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() }
        // Panel height per screen is 200 dp for screen 1, 340 dp for screen 2 and 280 dp for
        // screen 0, each plus the navigation bar inset. For example, a 48 dp bar on screen 0 gives
        // a 328 dp panel, because the panel pads its content by that same inset.
        BaseTapToPayScreen(
            color = when (screenNumber.intValue) {
                1 -> screenBackgroundColor
                2 -> alternateScreenBackgroundColor
                else -> alternateScreenBackgroundColor
            },
            size = when (screenNumber.intValue) {
                1 -> 200.dp
                2 -> 340.dp
                else -> 280.dp
            } + bottomPadding,
            topContent = {
                when (screenNumber.intValue) {
                    0 -> TapToPayScreenOneTopContent(progress.value)
                    1 -> TapToPayScreenTwoTopContent(progress.value)
                    else -> TapToPayScreenThreeTopContent()
                }
            },
            bottomContent = {
                if (screenNumber.intValue == 0) {
                    TapToPayScreenOneBottomContent(progress.value)
                } else if (screenNumber.intValue == 2) {
                    TapToPayScreenThreeBottomContent()
                }
            },
            footer = {
                if (screenNumber.intValue == 2) {
                    TapToPayScreenThreeFooter(progress.value)
                } else {
                    PoweredByStripeFooter()
                }
            }
        )
        // Drawn after the screen so the pager bars and close button sit on top of it, below the
        // status bar and any display cutout.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.zf_size_13dp))
                .statusBarsPadding()
                .displayCutoutPadding()
                .padding(top = dimensionResource(R.dimen.zb_dimen_10dp))
        ) {
            repeat(3) {
                // The first argument passes whether screen 1 is showing, which gives the bars
                // their dark-track colouring against screen 1's dark background. The other two
                // flags make bars of earlier screens full and the current bar follow the live
                // progress.
                PagerProgressIndicator(
                    screenNumber.intValue == 1,
                    screenNumber.intValue > it,
                    screenNumber.intValue == it,
                    progress.value
                )
            }
            // The close button appears only on the last screen, sliding in from the right by its
            // own width.
            AnimatedVisibility(
                visible = screenNumber.intValue == 2,
                enter = fadeIn() + slideIn { IntOffset(it.width, 0) },
                exit = fadeOut() + slideOut { IntOffset(it.width, 0) },
            ) {
                IconButton(onClick = { context.finish() }) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                }
            }
        }
    }
    // When this group needs to recompose, the registered scope invokes PromotionWrapper(0) instead
    // of re-entering this function directly.
    c.endRestartGroup()?.updateScope { composer, _ -> PromotionWrapper(0).invoke(composer, 0) }
}

/**
 * Drives the Lottie animation's frame straight from the screen progress, so pausing the progress
 * freezes the animation and the animation spans the screen's 7 seconds.
 */
@Composable
fun BoxScope.TapToPayScreenOneTopContent(progress: Float) {
    val lottieRes = R.raw.tap_to_pay_anim_one
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier.align(Alignment.BottomCenter),
        maintainOriginalImageBounds = true,
        alignment = Alignment.BottomCenter,
        contentScale = ContentScale.FillBounds
    )
}

@Composable
fun BoxScope.TapToPayScreenOneBottomContent(progress: Float) {
    // Cross-fades from the starting content to the description while the progress is between 0.4 and 0.62
    val alphaValue = when {
        progress < 0.40f -> 0f
        progress > 0.62f -> 1f
        else -> (progress - 0.4f) * 4.5454f
    }

    // Both layers are always composed and centred on each other; only their alphas change, which
    // always sum to 1.
    TapToPayStartingBottomContent(
        modifier = Modifier
            .align(Alignment.Center)
            .graphicsLayer {
                alpha = 1f - alphaValue
            }
    )
    BaseTapToPayBottomContent(
        modifier = Modifier
            .align(Alignment.Center)
            .graphicsLayer {
                alpha = alphaValue
            },
        width = 190.dp,
        title = stringResource(R.string.zb_tap_to_get_paid),
        subtitle = stringResource(R.string.zb_get_payments_desc)
    )
}

/**
 * Places a purple circle 175 dp right of and 525 dp above the bottom centre, with the phone image
 * centred 325 dp above the bottom so it overlaps the circle.
 */
@Composable
fun BoxScope.TapToPayScreenThreeTopContent() {
    TapToPayBGCircle(Alignment.BottomCenter, DpOffset(175.dp, (-525).dp))
    DrawableImage(
        R.drawable.stripe_mobile_icon,
        Modifier
            .align(Alignment.BottomCenter)
            .offset(y = -(325).dp)
            .padding(dimensionResource(R.dimen.dimen_20dp)),
        ContentScale.Inside
    )
}

@JvmName("TapToPayBGCircle") // callable from Java despite the DpOffset parameter
@Composable
fun BoxScope.TapToPayBGCircle(alignment: Alignment, offset: DpOffset) {
    Box(
        modifier = Modifier
            .size(275.dp)
            .align(alignment)
            .offset(x = offset.x, y = offset.y)
            .clip(CircleShape)
            .background(Color(0xFF6A5AEA))
    )
}

/**
 * Aligned to the bottom centre of the panel box it is invoked in, which BaseTapToPayScreen pads by
 * the navigation bar inset.
 */
@Composable
fun BoxScope.PoweredByStripeFooter() {
    StyledText(
        text = stringResource(R.string.zb_powered_by_stripe),
        modifier = Modifier.align(Alignment.BottomCenter),
        color = Color(0xFFB9BDCE),
        fontSize = 5.em,
        letterSpacing = 0.15.em
    )
}

/**
 * Both buttons close the Activity. The cancel option shows only after progress passes 0.2, which
 * is 2 s into screen 2's 10 s run.
 */
@Composable
fun BoxScope.TapToPayScreenThreeFooter(progress: Float) {
    val context = LocalContext.current as Activity
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.align(Alignment.BottomCenter)) {
        commonButtonTextView(
            text = stringResource(R.string.zb_try_tap_to_pay),
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zb_dimen_16dp)),
            contentColor = Color.White,
            shape = MaterialTheme.shapes.extraLarge,
            letterSpacing = 4.em,
            onClick = { context.finish() },
            containerColor = Color.Black
        )
        AnimatedVisibility(visible = progress > 0.20f) {
            TextButton(onClick = { context.finish() }) {
                Text(stringResource(android.R.string.cancel), color = Color.White)
            }
        }
    }
}

@Composable
fun TapToPayScreenThreeBottomContent() {
    BaseTapToPayBottomContent(
        width = 300.dp,
        title = stringResource(R.string.zb_ready_to_get_started),
        subtitle = stringResource(R.string.zb_enable_tap_to_pay_desc)
    )
}

/**
 * Splits the 3 s of progress into thirds to highlight one of three features at a time. It also
 * switches the status-bar icons to light while the screen is shown, because its background is
 * dark.
 */
@Composable
fun TapToPayScreenTwoTopContent(progress: Float) {
    Column(
        modifier = Modifier
            .background(screenBackgroundColor)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // For example, progress 0.5 gives count 1: the first item is marked as passed, the second
        // is current with its icon, and the third is still white.
        val count = when {
            progress < 0.33f -> 0
            progress < 0.66f -> 1
            else -> 2
        }
        val window = (LocalContext.current as Activity).window
        val view = LocalView.current

        // The previous appearance is captured when the effect starts and put back in onDispose, so
        // leaving screen 1 restores whatever the status bar had before.
        DisposableEffect(key1 = Unit) {
            val insetsController = WindowCompat.getInsetsController(window, view)
            val wasLightStatusBars = insetsController.isAppearanceLightStatusBars
            insetsController.isAppearanceLightStatusBars = false
            onDispose {
                insetsController.isAppearanceLightStatusBars = wasLightStatusBars
            }
        }

        listOf(
            R.drawable.ic_zb_fast_arrow to stringResource(R.string.zb_tap_to_pay_fast),
            R.drawable.ic_custom_field_lock to stringResource(R.string.zb_tap_to_pay_secure),
            R.drawable.ic_zb_thunder_filled to stringResource(R.string.zb_tap_to_pay_simple)
        ).forEachIndexed { index, (icon, text) ->
            TapToPayScreenTwoDescription(icon, text, count > index, count == index)
        }
    }
}

/**
 * The current item uses a bright purple and shows its icon, passed items use a darker purple
 * without the icon, and later items stay white. The colour change is animated.
 */
@Composable
fun ColumnScope.TapToPayScreenTwoDescription(titleRes: Int, text: String, isSelected: Boolean, shouldShowIcon: Boolean) {
    val textColor by animateColorAsState(targetValue = when {
        shouldShowIcon -> Color(0xFF7260FF)
        isSelected -> Color(0xFF412EA0)
        else -> Color.White
    })
    AnimatedVisibility(visible = shouldShowIcon) {
        Icon(painter = painterResource(titleRes), contentDescription = null, tint = textColor)
    }
    // Both the app delegate instance and the bold typeface must be non-null, otherwise this line
    // throws a NullPointerException during composition.
    val typeface = FontUtil.getBoldTypeface(BaseAppDelegate.instance!!)!!
    StyledText(
        text = text,
        color = textColor,
        style = MaterialTheme.typography.titleLarge.copy(fontSize = 12.em, fontFamily = FontFamily(typeface))
    )
    VerticalSpacer(R.dimen.zb_dimen_50dp)
}

/**
 * Progress is the live value for the current screen, 1 for screens already passed and 0 for
 * screens not reached. For example, on screen 1 the bars read 1, progress and 0.
 */
@Composable
fun RowScope.PagerProgressIndicator(
    isLongPress: Boolean,
    checkForWeightAbove0: Boolean,
    checkForWeightEquals0: Boolean,
    progress: Float,
) {
    CustomLinearProgressIndicator(
        isLongPress,
        modifier = Modifier
            .weight(1f)
            .padding(end = dimensionResource(R.dimen.zb_dimen_5dp))
            .padding(vertical = dimensionResource(R.dimen.zb_dimen_15dp)),
        progress = if (checkForWeightEquals0) progress else if (checkForWeightAbove0) 1f else 0f
    )
}

/**
 * Draws two siblings in the caller's BoxScope. The first fills the screen with the given colour
 * and holds topContent below the status bar. The second is a fixed-height dark panel aligned to
 * the bottom that overlays it, holding bottomContent and then footer, so the footer draws above
 * the bottom content.
 */
@JvmName("BaseTapToPayScreen") // callable from Java despite the Color and Dp parameters
@Composable
fun BoxScope.BaseTapToPayScreen(
    color: Color,
    size: Dp,
    topContent: @Composable BoxScope.() -> Unit,
    bottomContent: @Composable BoxScope.() -> Unit,
    footer: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .background(color)
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(WindowInsets.statusBars.asPaddingValues())
    ) {
        topContent.invoke(this)
    }

    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(size)
            .background(screenBackgroundColor)
            .padding(WindowInsets.navigationBars.asPaddingValues())
            .padding(vertical = dimensionResource(R.dimen.zb_dimen_26dp))
    ) {
        bottomContent.invoke(this)
        footer.invoke(this)
    }
}

/**
 * The long-press flag only picks the colours: a dark track with white progress, or a white track
 * with black progress. The gap comes from a dimension resource and the stop indicator lambda draws
 * nothing.
 */
@Composable
fun CustomLinearProgressIndicator(
    isLongPress: Boolean,
    modifier: Modifier,
    progress: Float
) {
    val trackColor = if (isLongPress) Color(0xFF36394D) else colorResource(R.color.white)
    val progressColor = if (isLongPress) Color.White else Color.Black
    val height = dimensionResource(R.dimen.zb_dimen_0dp)

    return LinearProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = progressColor,
        trackColor = trackColor,
        gapSize = height,
        drawStopIndicator = {}
    )
}

/**
 * Centres a gradient title of fixed 250 dp width over a white subtitle whose width the caller
 * picks. The caller's modifier is applied first, so alignment and alpha from the caller wrap the
 * padding added here.
 */
@Composable
fun BaseTapToPayBottomContent(
    modifier: Modifier = Modifier,
    width: Dp,
    title: String,
    subtitle: String
) {
    val textModifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_25dp))
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.zb_dimen_20dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(
            text = title,
            modifier = textModifier.width(250.dp),
            style = TextStyle(
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(0xFF918EFF),
                        Color(0xFFE0E2FF)
                    )
                ),
                fontSize = 8.em,
                fontWeight = FontWeight.Medium,
                lineHeight = 1.2.em
            ),
            textAlign = TextAlign.Center,
            fontSize = 8.em
        )
        VerticalSpacer(R.dimen.zb_dimen_20dp)
        StyledText(
            text = subtitle,
            color = Color.White,
            fontSize = 4.em,
            lineHeight = 1.4.em,
            modifier = textModifier.width(width)
        )
    }
}

/**
 * Returns an animated 0 to 1 progress that can pause and resume. The target stays in percentage
 * and the last known value stays in currentProgress; completion is reported only when the
 * animation ends at 1.
 */
@Composable
fun provideAnimateStateWithPause(
    isLongPress: Boolean,
    durationMillis: Int,
    finishedListener: () -> Unit
): State<Float> {
    // The snapshot is saved state and seeds the target, so a paused or part-run progress resumes
    // from its last snapshot after recreation instead of restarting from 0.
    val currentProgress = rememberSaveable {
        mutableFloatStateOf(0f)
    }

    // The animation target starts from the saved value, so after recreation the animation begins
    // where it left off instead of jumping.
    val percentage = remember { mutableFloatStateOf(currentProgress.floatValue) }

    // Only the remaining part of the duration is animated after a pause
    val animationSpec = keyframes<Float> {
        // The remaining time scales with how much is left: pausing a 7000 ms screen at 0.3 and
        // releasing gives (1 - 0.3) * 7000 = 4900 ms to reach 1.
        this.durationMillis = ((1f - currentProgress.floatValue) * durationMillis).toInt()
    }

    val animateProgress = animateFloatAsState(
        targetValue = percentage.floatValue,
        animationSpec = animationSpec,
        finishedListener = {
            if (it >= 1f) {
                finishedListener.invoke()
            }
        }
    )

    // Runs on first composition and on every press change: it snapshots the current value, then
    // retargets to that same value while pressed, which holds it still, or to 1 when released.
    LaunchedEffect(isLongPress) {
        currentProgress.floatValue = animateProgress.value
        percentage.floatValue = if (isLongPress) {
            currentProgress.floatValue
        } else {
            1f
        }
    }
    return animateProgress
}
