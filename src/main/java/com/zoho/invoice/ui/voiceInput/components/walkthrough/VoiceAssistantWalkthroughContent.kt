/*
 * Draws the voice assistant's onboarding screen in Jetpack Compose. The caller builds the class
 * with a model status, a voice input state and a modifier, then calls the instance like a function
 * with a flag saying whether setup is done. Before setup, it shows three things: a looping Lottie
 * animation, a title with a gradient beta tag, and a card over a background image that lists
 * customers and items. After setup, it hands the status and state to VoiceSetupCompletedContent.
 * Only the three constructor values persist between calls, so each recomposition rebuilds the
 * screen from them and the flag.
 */
package com.zoho.invoice.ui.voiceInput.components.walkthrough

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppBodyText
import com.zoho.finance.core.ui.components.CommonHeightSpacer
import com.zoho.finance.core.ui.components.AppText
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.ui.voiceInput.VoiceInputState

/**
 * The inputs stay fixed for the life of the instance and only isSetupCompleted varies per call, so
 * a different status or state needs a new instance.
 */
class VoiceAssistantWalkthroughContent(
    private val modelStatus: ModelStatus?,
    private val voiceInputViewModel: VoiceInputState,
    private val modifier: Modifier
) {
        @Composable
        operator fun invoke(isSetupCompleted: Boolean) {
            // Arrangement.Bottom pushes the content to the foot of the screen when it is shorter
            // than the screen, leaving the free space above it.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                if (!isSetupCompleted) {
                    CommonHeightSpacer(dimenResource = R.dimen.zb_dimen_50dp)
                    // The composition is parsed from the raw resource and is null until ready;
                    // reading it through by makes the animation below recompose once it arrives.
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(R.raw.voice_invoicing_walkthrough)
                    )
                    // Int.MAX_VALUE iterations keeps the animation looping while it is on screen.
                    // With OnIterationFinish, a cancelled playback finishes its current loop
                    // instead of stopping partway.
                    val lottieAnimationState = animateLottieCompositionAsState(
                        composition = composition,
                        iterations = Int.MAX_VALUE,
                        cancellationBehavior = LottieCancellationBehavior.OnIterationFinish
                    )
                    // Progress is passed as a lambda so it is read while drawing rather than
                    // during composition, which keeps each animation frame from recomposing this
                    // column.
                    LottieAnimation(
                        composition = composition,
                        progress = { lottieAnimationState.progress },
                        modifier = Modifier.size(200.dp),
                    )
                    CommonHeightSpacer(dimenResource = R.dimen.zb_dimen_20dp)
                    Row(verticalAlignment = Alignment.CenterVertically, ) {
                        // dimensionResource gives a Dp, and .value.sp reuses its number as sp, so
                        // a resource of 20 gives 20.sp; every font size below follows this
                        // pattern.
                        AppText(
                            text = stringResource(R.string.zf_voice_walkthrough_assistance_title),
                            color = colorResource(R.color.white),
                            fontSize = dimensionResource(R.dimen.zf_size_20sp).value.sp,
                        )
                        val beta_tag_color = listOf(
                            Color(0xFF0657FF),
                            Color(0xFFA54CFF),
                            Color(0xFFD74595),
                            Color(0xFFE64375)
                        )
                        // With no offsets given, linearGradient spreads the four colours in list
                        // order from the tag's top-left to its bottom-right corner.
                        val brush = Brush.linearGradient(colors = beta_tag_color)
                        // This is the only place the constructor's modifier is used. The order of
                        // its steps matters: the start padding is a gap outside the tag, clipping
                        // before the background rounds the gradient's corners, and the last
                        // padding sits inside the coloured area around the text.
                        AppText(
                            text = stringResource(R.string.zf_list_voice_command_banner_beta_tag),
                            modifier = modifier
                                .padding(start = dimensionResource(R.dimen.zf_core_5dp))
                                .wrapContentSize()
                                .clip(RoundedCornerShape(2.dp))
                                .background(brush)
                                .padding(horizontal = 10.dp, vertical = 2.dp),
                            color = colorResource(R.color.white),
                            fontSize = dimensionResource(R.dimen.zf_size_12sp).value.sp,
                        )
                    }
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        // matchParentSize sizes the image to the Box after the Column is measured,
                        // so the text column decides the card's size and the image never enlarges
                        // it. Crop then fills that area and trims any overflow.
                        Image(
                            painter = painterResource(id = R.drawable.zf_voice_onboarding_background),
                            contentDescription = null,
                            modifier = Modifier.matchParentSize(),
                            contentScale = ContentScale.Crop
                        )

                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CommonHeightSpacer(dimenResource = R.dimen.zf_size_50dp)

                            AppText(
                                text = stringResource(R.string.zf_voice_invoice_walkthrough_title),
                                color = colorResource(R.color.white),
                                fontSize = dimensionResource(R.dimen.zf_size_16sp).value.sp,
                            )
                            CommonHeightSpacer(R.dimen.zf_core_8dp)

                            // The width is the screen width divided by 1.2, so a 360 dp screen
                            // gives a 300 dp subtitle that wraps inside the card with margin on
                            // both sides.
                            AppBodyText(
                                text = stringResource(R.string.zf_voice_invoice_walkthrough_sub_title),
                                modifier = Modifier.width((LocalConfiguration.current.screenWidthDp / 1.2).dp),
                                color = colorResource(R.color.white),
                                fontSize = dimensionResource(R.dimen.zf_size_12sp).value.sp,
                                lineHeight = dimensionResource(R.dimen.zf_size_18sp).value.sp,
                                letterSpacing = 0.5.sp,
                            )
                            CommonHeightSpacer(dimenResource = R.dimen.zf_size_40dp)

                            // Top alignment keeps both icons level even if one label wraps to more
                            // lines than the other.
                            Row(
                                verticalAlignment = Alignment.Top
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // With a null contentDescription, screen readers skip the icon
                                    // and read the label beneath it instead.
                                    Image(
                                        painter = painterResource(R.drawable.ic_nav_customer),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(color = Color(0xFF0086FF))
                                    )
                                    CommonHeightSpacer(R.dimen.zf_core_8dp)

                                    AppBodyText(
                                        text = stringResource(R.string.customer),
                                        color = colorResource(R.color.white)
                                    )
                                }

                                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.zf_size_20dp)))

                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // This uses the same tint as the customer icon, so the two
                                    // entries look alike.
                                    Image(
                                        painter = painterResource(R.drawable.ic_dash_qc_item),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(color = Color(0xFF0086FF))
                                    )
                                    CommonHeightSpacer(R.dimen.zf_core_8dp)

                                    AppBodyText(
                                        text = stringResource(R.string.zohoinvoice_android_common_items),
                                        color = colorResource(R.color.white)
                                    )
                                }
                            }

                            CommonHeightSpacer(dimenResource = R.dimen.zf_size_50dp)
                        }
                    }
                } else {
                    // A null modelStatus counts as not yet known.
                    VoiceSetupCompletedContent(modelStatus ?: ModelStatus.Unknown, voiceInputViewModel)
                }
            }
        }
}
