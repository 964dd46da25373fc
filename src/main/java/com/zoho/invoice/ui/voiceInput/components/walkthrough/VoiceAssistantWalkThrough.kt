/*
 * Builds the voice assistant onboarding walkthrough in Compose. VoiceAssistantWalkthrough wraps an
 * overlay in the core theme. The setup content (status icon, title, example bubbles) and the setup
 * actions (note, Wi-Fi alert, phase button) each derive a VoiceSetupPhase from the same
 * ModelStatus and VoiceInputState through resolveSetupPhase, so they change in step when either
 * input changes. VoiceDownloadingButton draws one of three looks: a Wi-Fi wait shimmer, a
 * byte-based progress fill, or a spinner. LightStatusBarContent sets light status bar appearance
 * for as long as it is composed.
 */
@file:JvmName("VoiceAssistantWalkthroughKt")

package com.zoho.invoice.ui.voiceInput.components.walkthrough

import android.content.ContextWrapper
import androidx.appcompat.widget.r0_2
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.ScopedContentLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsControllerCompat
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ActionButton
import com.zoho.finance.core.ui.components.AppText
import androidx.compose.foundation.Image
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.ui.voiceInput.VoiceInputState
import com.zoho.invoice.util.InvoiceUtil
import textsizes.DimensionResources.textUnitResource
import app.theme4.CoreTheme
import androidx.compose.ui.tooling.preview.Preview

/**
 * Sets light status bar appearance on the window that hosts this composition and restores the
 * earlier setting when it leaves composition. It draws no UI of its own.
 */
@Composable
fun LightStatusBarContent() {
    // If no window is found, the elvis return exits before the effect is registered, so nothing is
    // changed.
    val view = LocalView.current
    // Dialogs have their own window; otherwise fall back to the hosting activity's window
    val window = remember(view) {
        (view.parent as? DialogWindowProvider)?.window
            ?: runCatching { InvoiceUtil.findActivity(view.context as ContextWrapper)?.window }.getOrNull()
    } ?: return
    // Keyed on window, so a new window first runs the old effect's onDispose and then applies the
    // change to the new one.
    DisposableEffect(window) {
        val controller = WindowInsetsControllerCompat(window, view)
        // Reads the current flag before overwriting it, so onDispose can put back exactly what was
        // there rather than forcing false.
        val isLightStatusBars = controller.isAppearanceLightStatusBars
        controller.isAppearanceLightStatusBars = true
        onDispose {
            controller.isAppearanceLightStatusBars = isLightStatusBars
        }
    }
}

/**
 * Entry point for the walkthrough. It forwards every argument unchanged to the overlay and adds
 * fillMaxSize to the caller's modifier, so the overlay always gets the full available area.
 */
@Composable
fun VoiceAssistantWalkthrough(
    modifier: Modifier = Modifier,
    modelStatus: ModelStatus,
    download: VoiceInputState,
    isVoiceEnabled: Boolean,
    isVisible: Boolean,
    onDownload: () -> Unit,
    onAccept: () -> Unit,
    onSettings: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    CoreTheme.CoreComposeTheme(false) {
        VoiceAssistantWalkthroughOverlay(
            modifier = modifier.fillMaxSize(),
            isVisible = isVisible,
            isVoiceEnabled = isVoiceEnabled,
            modelStatus = modelStatus,
            download = download,
            onDownload = onDownload,
            onAccept = onAccept,
            onSettings = onSettings,
            onDismiss = onDismiss
        )
    }
}

/**
 * Full-width primary button with a fixed blue fill and white text, clipped to the caller's shape.
 * Phase buttons use it so the download and proceed actions look the same.
 */
@Composable
fun VoiceActionButton(
    text: String, shape: Shape, onClick: () -> Unit
) {
    ActionButton(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape),
        backgroundColor = Color(0xFF0A82FF),
        textColor = colorResource(R.color.White),
        contentPadding = PaddingValues(
            vertical = dimensionResource(R.dimen.zf_core_15dp),
            horizontal = dimensionResource(R.dimen.zf_core_3dp)
        ),
        onClick = { onClick() }
    )
}

/**
 * Lower half of the setup screen. It shows a tinted note for the current phase, an optional Wi-Fi
 * alert, and the phase button, which fades between phases. The phase is resolved afresh at each
 * use from modelStatus and voiceState, so all three parts agree.
 */
@Composable
fun VoiceSetupCompletedActions(
    modelStatus: ModelStatus,
    voiceState: VoiceInputState,
    wifiOnly: Boolean,
    onContinue: () -> Unit,
    onMaybeLater: () -> Unit
) {
    CommonSpacer(R.dimen.zf_size_30dp)
    Row(
        modifier = Modifier.clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp)))
            .background(Color(0xFFEAF3FF))
            .padding(
                horizontal = dimensionResource(R.dimen.zf_core_16dp),
                vertical = dimensionResource(R.dimen.zf_core_12dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Picks the note text by phase. Only Pending depends on wifiOnly: true selects the
        // Wi-Fi-specific pending note, false selects the general one.
        val noteWhiteSpace = when (resolveSetupPhase(modelStatus, voiceState)) {
            VoiceSetupPhase.Downloading -> R.string.zf_voice_status_downloading_note
            VoiceSetupPhase.Pending -> if (wifiOnly)
                R.string.zf_voice_status_download_pending_note_wifi
            else
                R.string.zf_voice_status_download_pending_note

            VoiceSetupPhase.Ready -> R.string.zf_voice_setup_completed_note
        }

        AppText.MetadataValue(
            text = stringResource(noteWhiteSpace),
            textAlign = TextAlign.Start,
            textSize = textUnitResource(R.dimen.zf_size_13sp),
            lineHeight = textUnitResource(R.dimen.zf_size_17sp),
            textColor = colorResource(R.color.zf_voice_hint_text_color)
        )
    }
    CommonSpacer(R.dimen.zf_size_40dp)

    // The alert is shown only when the phase is Pending and wifiOnly is false. In every other
    // phase, or when wifiOnly is true, the note alone carries the message.
    if (resolveSetupPhase(modelStatus, voiceState) == VoiceSetupPhase.Pending && !wifiOnly) {
        VoiceWifiAlert()
        CommonSpacer(R.dimen.zf_core_12dp)
    }

    // One shape shared by every phase button and by the maybe-later link, so their clipping
    // matches.
    val buttonShape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))

    // The key is the phase itself, so the button fades (300 ms in and out together) only when the
    // phase changes, not on every progress update inside Downloading.
    AnimatedContent(
        targetState = resolveSetupPhase(modelStatus, voiceState),
        transitionSpec = { fadeIn(tween(300)) togetherWith fadeOut(tween(300)) },
        label = "voiceActionButton",
        modifier = Modifier.fillMaxWidth()
    ) { phase ->
        VoiceSetupActionButton(
            phase = phase,
            voiceState = voiceState,
            wifiOnly = wifiOnly,
            shape = buttonShape,
            onContinue = onContinue,
            onMaybeLater = onMaybeLater
        )
    }
}

/**
 * Fixed-height (52 dp) button for the Downloading phase. A translucent copy of the button color
 * acts as the track, and the branch below picks what is drawn over it.
 */
@Composable
fun VoiceDownloadingButton(
    download: VoiceInputState,
    wifiOnly: Boolean,
    shape: Shape
) {
    val buttonColor = Color(0xFF0A82FF)
    // The Wi-Fi wait look is chosen when wifiOnly is false or when the state is
    // DownloadErrorState. It takes precedence over byte progress.
    val waitingWifi = !wifiOnly || download is VoiceInputState.DownloadErrorState
    // Non-null only for a Downloaded state. That state supplies the byte counts for the progress
    // branch.
    val downloading = download as? VoiceInputState.Downloaded

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(shape)
            .background(buttonColor.copy(alpha = 0.3f)),
        contentAlignment = Alignment.Center
    ) {
        if (waitingWifi) {
            val infiniteTransition = rememberInfiniteTransition(label = "wifiShimmer")
            // The offset runs from 0 to 900 in 1200 ms and then jumps back to 0 (Restart), so the
            // band always sweeps in one direction.
            val shimmerOffset by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 900f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1200),
                    repeatMode = RepeatMode.Restart
                ),
                label = "shimmerTranslate"
            )

            // The gradient spans 400 px ending at shimmerOffset, so the bright middle stop moves
            // from x = -200 at offset 0 to x = 700 at offset 900 along the button.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                buttonColor.copy(alpha = 0.3f),
                                buttonColor,
                                buttonColor.copy(alpha = 0.3f)
                            ),
                            start = Offset(shimmerOffset - 400f, 0f),
                            end = Offset(shimmerOffset, 0f)
                        )
                    )
            )

            AppText.Body(
                text = stringResource(R.string.zf_voice_action_waiting_wifi),
                textColor = colorResource(R.color.White)
            )
        } else if (downloading != null) {
            // A totalBytes of 0 or less gives 0 instead of dividing by zero. For example, 30 of
            // 120 bytes gives 0.25, and the clamp caps stray counts above the total at 1.
            val rawFraction = if (downloading.totalBytes > 0) {
                (downloading.downloadedBytes / downloading.totalBytes.toFloat()).coerceIn(0f, 1f)
            } else 0f
            // Only the drawn fill is animated (400 ms toward each new value). The percentage label
            // below uses rawFraction, so the number updates at once while the bar catches up.
            val fillFraction = animateFloatAsState(
                targetValue = rawFraction,
                animationSpec = tween(400),
                label = "downloadFill"
            ).value

            // Aligned to CenterStart and sized by fillFraction of the width, so the fill grows
            // from the left edge over the translucent track.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxHeight()
                    .fillMaxWidth(fillFraction)
                    .background(buttonColor)
            )

            // The percentage is truncated, not rounded: 0.999 shows 99, and 100 appears only when
            // rawFraction reaches exactly 1.
            AppText.Body(
                text = stringResource(
                    R.string.zf_voice_action_downloading_pct,
                    (rawFraction * 100).toInt()
                ),
                textColor = colorResource(R.color.White)
            )
        } else {
            // The fallback for any other state is an indeterminate look: a solid fill with a small
            // white spinner and a generic downloading label, since no byte counts are available.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(buttonColor)
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = colorResource(R.color.White),
                    strokeWidth = 2.dp
                )
                Spacer(modifier = Modifier.width(8.dp))
                AppText.Body(
                    text = stringResource(R.string.zf_voice_action_downloading),
                    textColor = colorResource(R.color.White)
                )
            }
        }
    }
}

/**
 * Upper half of the setup screen, placed in a Column. The status icon and title follow the
 * resolved phase, and sample phrases are laid over a cropped background image.
 */
@Composable
@NonRestartableComposable
fun ColumnScope.VoiceSetupCompletedContent(
    modelStatus: ModelStatus,
    voiceState: VoiceInputState
) {
    val composer = currentComposer
    composer.startRestartGroup(-1524467061)
    // This weight (1f) and the later one (0.5f) split the Column's leftover height 2:1, above the
    // icon and between the title and subtitle.
    Spacer(modifier = Modifier.weight(1f))
    // The Crossfade is keyed on a Boolean, so the icon fades only between Ready and not Ready.
    // Downloading and Pending share the warning icon with no transition between them.
    androidx.compose.animation.Crossfade(
        targetState = resolveSetupPhase(modelStatus, voiceState) == VoiceSetupPhase.Ready,
        label = "voiceStatusIcon"
    ) { isReady ->
        Icon(
            painter = painterResource(
                if (isReady) R.drawable.ic_zb_success
                else R.drawable.ic_zb_warning_orange
            ),
            contentDescription = stringResource(
                if (isReady) R.string.zf_voice_setup_completed_icon_desc
                else R.string.zf_voice_status_alert_icon_desc
            ),
            modifier = Modifier.size(20.dp)
        )
    }

    CommonSpacer(R.dimen.zb_dimen_20dp)
    val titleRes = when (resolveSetupPhase(modelStatus, voiceState)) {
        VoiceSetupPhase.Downloading -> R.string.zf_voice_status_downloading
        VoiceSetupPhase.Pending -> R.string.zf_voice_status_download_pending
        VoiceSetupPhase.Ready -> R.string.zf_voice_setup_completed_title
    }

    // Keyed on the string resource id, so the title fades whenever the phase changes, including
    // between Downloading and Pending.
    androidx.compose.animation.Crossfade(
        targetState = titleRes,
        label = "voiceStatusTitle"
    ) { titleInCrossfade ->
        AppText.ModalTitle(
            text = stringResource(titleInCrossfade),
            textSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textColor = colorResource(R.color.white)
        )
    }

    Spacer(modifier = Modifier.weight(0.5f))
    AppText.MetadataValue(
        text = stringResource(R.string.zf_voice_setup_completed_subtitle),
        textColor = colorResource(R.color.white),
        textSize = textUnitResource(R.dimen.zf_size_14sp)
    )
    CommonSpacer(R.dimen.zf_size_20dp)
    // The Box takes its size from the Column of bubbles. matchParentSize then stretches the image
    // to that size, and Crop fills it without distortion.
    Box(contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(R.drawable.zf_voice_onboarding_background),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_core_20dp))
        ) {

            // Bubbles alternate start, end and start to read like a conversation. Spacers separate
            // them, and a larger spacer follows the last one.
            VoiceExampleBubble(
                text = stringResource(R.string.zf_voice_example_1),
                alignEnd = false
            )
            CommonSpacer(R.dimen.zf_core_35dp)
            VoiceExampleBubble(
                text = stringResource(R.string.zf_voice_example_2),
                alignEnd = true
            )
            CommonSpacer(R.dimen.zf_core_35dp)
            VoiceExampleBubble(
                text = stringResource(R.string.zf_voice_example_3),
                alignEnd = false
            )

            CommonSpacer(R.dimen.zf_core_50dp)
        }
    }
    composer.endRestartGroup()?.updateScope { c, _ -> ScopedContentLambda(0, 1, this, modelStatus, voiceState).invoke(c, 0) }
}

/**
 * Example phrase bubble limited to 85% of the row width. The Row's arrangement pushes it to the
 * start or end edge according to alignEnd.
 */
@Composable
fun VoiceExampleBubble(
    text: String,
    alignEnd: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (alignEnd) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Modifier order matters: the background is applied before the padding, so the tint covers
        // the padded area around the text.
        AppText.MetadataValue(
            text = text,
            modifier = r0_2.b(Modifier.fillMaxWidth(0.85f), R.dimen.zf_size_8dp, currentComposer, 0)
                .background(Color(0x1AFFFFFF))
                .padding(dimensionResource(R.dimen.zf_core_12dp)),
            textAlign = TextAlign.Start,
            textColor = Color(0xFFB9C0CC),
            lineHeight = textUnitResource(R.dimen.zf_size_18sp),
            letterSpacing = 0.5.sp
        )
    }
}

/**
 * Orange-tinted full-width banner with a warning icon and text. VoiceSetupCompletedActions shows
 * it only for a Pending phase when wifiOnly is false.
 */
@Composable
fun VoiceWifiAlert() {
    Row(
        modifier = r0_2.b(Modifier.fillMaxWidth(), R.dimen.zf_size_8dp, currentComposer, 0)
            .background(Color(0x1AFF9500))
            .padding(
                horizontal = dimensionResource(R.dimen.zf_core_12dp),
                vertical = dimensionResource(R.dimen.zf_core_12dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_zb_warning_orange),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        AppText.MetadataValue(
            text = stringResource(R.string.zf_voice_wifi_alert),
            textAlign = TextAlign.Start,
            textSize = textUnitResource(R.dimen.zf_size_13sp),
            lineHeight = textUnitResource(R.dimen.zf_size_17sp),
            textColor = Color(0xFFB35900)
        )
    }
}

/**
 * The walkthrough's action for [phase]: download the model (Pending), its progress (Downloading),
 * or go on with the feature (Ready). [onContinue] runs for the download and for going on; while
 * the model is not ready the user can also leave it for later ([onMaybeLater]).
 */
@Composable
fun VoiceSetupActionButton(
    phase: VoiceSetupPhase,
    voiceState: VoiceInputState,
    wifiOnly: Boolean,
    shape: Shape,
    onContinue: () -> Unit,
    onMaybeLater: () -> Unit,
) {
    // Each phase's button is built separately and fades through the caller's AnimatedContent.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        when (phase) {
            VoiceSetupPhase.Pending -> VoiceActionButton(stringResource(R.string.zb_common_download), shape, onContinue)
            VoiceSetupPhase.Downloading -> VoiceDownloadingButton(voiceState, wifiOnly, shape)
            VoiceSetupPhase.Ready -> VoiceActionButton(stringResource(R.string.zf_voice_proceed), shape, onContinue)
        }
        // The maybe-later link appears below the Pending and Downloading buttons only. Once the
        // phase is Ready, the proceed button is the only action.
        if (phase != VoiceSetupPhase.Ready) {
            CommonSpacer(R.dimen.zf_core_12dp)
            // The clip comes before clickable, so the press feedback stays within the shared
            // shape. The padding comes after, so it lies inside the clickable area and enlarges
            // the touch target.
            AppText(
                stringResource(R.string.zb_maybe_later),
                color = Color(0xFF001630),
                modifier = Modifier.clip(shape).clickable { onMaybeLater() }.padding(horizontal = 10.dp, vertical = 5.dp),
            )
        }
    }
}

/** Design-time preview of the walkthrough before the model is downloaded. */
@Preview
@Composable
fun WalkthroughPreview() {
    // onSettings and onDismiss keep their null defaults here, and every other callback is an empty
    // lambda, so taps in the preview do nothing.
    VoiceAssistantWalkthrough(
        modelStatus = ModelStatus.Downloadable,
        download = VoiceInputState.NotDownloaded,
        isVoiceEnabled = false,
        isVisible = true,
        onDownload = {},
        onAccept = {},
    )
}
