/*
 * Suspends while it animates the scroll to the content's current bottom.
 */
package com.zoho.invoice.ui.voiceInput.components

import androidx.compose.foundation.ScrollState

internal suspend fun ListeningBodyScrollEffect(scrollState: ScrollState) {
    scrollState.animateScrollTo(scrollState.maxValue)
}
