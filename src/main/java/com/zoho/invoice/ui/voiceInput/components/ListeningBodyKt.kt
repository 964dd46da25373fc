/*
 * Renders the voice input body from a VoiceInputState, choosing one of three layouts: a message
 * when speech recognition can't be used, a hint that depends on the launch mode, or a scrollable
 * list of entries. An animated spacer weight moves the message or hint between the center and the
 * top, and an effect scrolls the body to its end whenever the item count, transcript or speech
 * status changes. While listening, the partial transcript is appended to the parsed items as a
 * trailing entry, so it shows before it becomes an item.
 */
package com.zoho.invoice.ui.voiceInput.components

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.invoice.ui.voiceInput.VoiceInputLaunchMode
import com.zoho.invoice.ui.voiceInput.viewmodel.SpeechStatus
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState

/**
 * Body of the voice input screen: the parsed items, with the partial transcript appended
 * while listening, are shown through [ItemList].
 */
@Composable
internal fun ListeningBody(
    state: VoiceInputState,
    mode: VoiceInputLaunchMode?,
) {
    val items = state.items
    val transcript = state.transcript
    // True only for the Listening status; every other status counts as not listening, which both
    // freezes the list and lets the finished-transcript alignment apply.
    val isListening = state.speechStatus is SpeechStatus.Listening

    // A near-zero top weight moves the content to the top once a finished transcript exists;
    // otherwise it stays centered.
    val alignmentBias by animateFloatAsState(
        targetValue = if (transcript.isNotBlank() && !isListening) 0.0001f else 1f,
        animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = 200f),
        label = "voice_body_alignment",
    )

    // Example: with two parsed items and the transcript "two pens" while listening, the list has
    // three entries; once listening stops, the transcript is no longer appended even if it is
    // still non-blank.
    val liveItems = if (isListening && transcript.isNotBlank()) items + transcript else items

    val bodyScrollState = rememberScrollState()
    // A change to any key restarts the effect and cancels a scroll still in progress; maxValue is
    // read when the effect starts.
    LaunchedEffect(items.size, transcript, state.speechStatus) {
        // Keep the newest content in view.
        bodyScrollState.animateScrollTo(bodyScrollState.maxValue)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = dimensionResource(R.dimen.zf_size_20dp),
                vertical = dimensionResource(R.dimen.zf_size_8dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This check comes before the item check, so the message replaces the list even when items
        // exist.
        if (!state.canUseVoiceRecognition) {
            // Free space is split between this spacer and the one below: at 1f each they get half
            // and the text is centered, while at 0.0001f nearly all of it goes below. Compose
            // rejects a weight of zero, so the target stays just above it.
            Spacer(modifier = Modifier.weight(alignmentBias))
            // Speech recognition isn't available; show a message instead of listening.
            AppText(
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                text = stringResource(R.string.zf_voice_recognition_unavailable),
            )
            Spacer(modifier = Modifier.weight(1f))
        } else if (liveItems.isEmpty()) {
            // The hint branch requires mode to be non-null, because it is dereferenced with !! to
            // pick the string.
            Spacer(modifier = Modifier.weight(alignmentBias))
            // Hint text depending on the launch mode.
            HintText(
                text = stringResource(
                    if (mode!!.isLineItemsOnly()) {
                        R.string.zf_voice_hint_line_items_only
                    } else {
                        R.string.zf_voice_hint
                    }
                ),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.weight(1f))
        } else {
            // Box + TopCenter so the scrolled/short list stays pinned to the top.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(bodyScrollState)
                    .padding(
                        bottom = dimensionResource(R.dimen.zf_size_60dp)
                    ),
                contentAlignment = Alignment.TopCenter,
            ) {
                // The bottom padding comes after verticalScroll in the modifier chain, so it lies
                // inside the scrolled content and the last entry can scroll up past the bottom
                // 60dp.
                ItemList(
                    items = liveItems,
                )
            }
        }
    }
}
