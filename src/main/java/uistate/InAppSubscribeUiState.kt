package uistate

import com.zoho.invoice.settings.subscription2.model.CurrentSubscriptionResponse
import inappsubscribe.PlanDetails2

/**
 * The subscription screen's state: whether a request or purchase is running, the error key of a
 * failed plan list ("restricted_domain", "purchaseAlreadyAssociated", ...) and the organization's
 * current subscription; the store's prices of the plans, grouped (one list a product).
 */
data class InAppSubscribeUiState(
    var isLoading: Boolean = false,
    val error: String? = null,
    val currentSubscription: CurrentSubscriptionResponse? = null,
    val plans: Map<Int, ArrayList<PlanDetails2>>? = null,
)
