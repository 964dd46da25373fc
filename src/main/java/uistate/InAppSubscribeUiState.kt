package uistate

import com.zoho.invoice.settings.subscription2.model.CurrentSubscriptionResponse

/**
 * The subscription screen's state: whether a request or purchase is running, the error key of a
 * failed plan list ("restricted_domain", "purchaseAlreadyAssociated", ...) and the organization's
 * current subscription.
 */
data class InAppSubscribeUiState(
    var isLoading: Boolean = false,
    val error: String? = null,
    val currentSubscription: CurrentSubscriptionResponse? = null,
)
