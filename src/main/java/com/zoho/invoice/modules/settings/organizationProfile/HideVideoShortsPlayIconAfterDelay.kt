/*
 * Clears isVisible after a delay; if the calling coroutine is cancelled first, the flag stays
 * unchanged.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun hideVideoShortsPlayIconAfterDelay(isVisible: MutableState<Boolean>) {
    // Coroutine to disappear after 3 seconds
    delay(3000)
    isVisible.value = false
}
