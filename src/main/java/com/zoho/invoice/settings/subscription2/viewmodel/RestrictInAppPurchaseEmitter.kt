/*
 * Emits a one-off UI event asking the screen to show web purchase information, with the caller's
 * source string as the payload.
 */
package com.zoho.invoice.settings.subscription2.viewmodel

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel.InAppSubscribeUiEvent

internal suspend fun InAppSubscribeViewModel.restrictInAppPurchaseEmitter(source : String) {
    uiEvents.emit(
        InAppSubscribeUiEvent(
            action = "web_app_purchase_info_request",
            payload = source
        )
    )
}
