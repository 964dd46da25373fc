package cart.ui

import android.app.Activity
import android.util.Base64
import androidx.compose.foundation.layout.j3_2
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableFloatState
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.zoho.finance.module.custommodule.details.ui.PlaceholderLambdas
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivityContent
import com.zoho.invoice.util.StringUtils
import expense.intent.ExpenseEvent
import java.security.MessageDigest
import register.closeRegister.ui.screen.CloseRegisterFragment
import app.theme4.CoreTheme
import app.theme4.VellaTorTheme

/**
 * Runs one of several two-argument callbacks, chosen by kind. The types of target, p1 and p2 must
 * match that kind, or a cast throws ClassCastException. Any kind outside 0 to 7 falls through to
 * the CloseRegisterFragment branch. Kinds 1 and 2 were lambdas of the libraries themselves (Wire's
 * field binding, Stripe's card input widget) merged into this class; nothing in the app builds them.
 */
@Suppress("UNCHECKED_CAST")
class CartLambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> RetailCartItemAdapter.onQuantityChanged(target as RetailCartItemAdapter, p1 as LineItem, p2 as Int)
            3 -> {
                // The custom-module detail screen's snackbar slot.
                val hostState = target as SnackbarHostState
                val content: @Composable () -> Unit = {
                    SnackbarHost(hostState, snackbar = PlaceholderLambdas.firstLambda as @Composable (SnackbarData) -> Unit)
                }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                Unit
            }
            4 -> {
                val fragment = target as ExpenseFragment
                val position = p1 as Int
                // Position 0 means tax inclusive. Every other position means tax exclusive.
                val isTaxInclusive = position == 0
                fragment.viewModel.onAction(ExpenseEvent.BooleanValueEvent("isTaxInclusive", isTaxInclusive))
                Unit
            }
            5 -> {
                val model = target as InAppSubscribeViewModel
                val productDetails = p1 as ProductDetails?
                val activity = p2 as Activity?
                val preferences = model.preferences
                // If either the activity or the product details is null, no billing flow is
                // started.
                if (activity != null && productDetails != null) {
                    val offers = productDetails.subscriptionOfferDetails
                    val productParams: BillingFlowParams.ProductDetailsParams?
                    if (offers != null) {
                        // Only the first offer is read. An empty offers collection throws on this
                        // index.
                        val offer = offers[0]
                        if (offer != null) {
                            // The offer token always wins over a one-time offer's token; build()
                            // throws for an empty token, before the flow is launched.
                            productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offer.offerToken)
                                .build()
                        } else {
                            productParams = null
                        }
                    } else {
                        productParams = null
                    }
                    // If no offer was found, the list holds a single null entry.
                    val productParamsList = listOf(productParams)
                    val subscription = model.uiState.value.currentSubscription
                    val planCode = subscription?.data?.currentPlanDetails?.get(0)?.licensedetails?.planCode
                    // The view model is told before the flow is built, so its state changes even
                    // if a later step throws.
                    model.onBillingFlowStart()
                    val flowBuilder = BillingFlowParams.newBuilder()
                    @Suppress("UNCHECKED_CAST")
                    flowBuilder.setProductDetailsParamsList(ArrayList(productParamsList) as List<BillingFlowParams.ProductDetailsParams>)
                    // Account and profile ids are passed to the billing flow only as SHA-256 hashes
                    val accountId = preferences.getAccountId()
                    val digest = MessageDigest.getInstance("SHA-256")
                    val charset = Charsets.UTF_8
                    // SHA-256 gives 32 bytes. Base64 with NO_WRAP turns them into a 44-character
                    // string with one trailing '=' and no line break.
                    flowBuilder.setObfuscatedAccountId(String(Base64.encode(digest.digest(accountId.toByteArray(charset)), Base64.NO_WRAP), charset))
                    val profileId = preferences.getProfileId()
                    flowBuilder.setObfuscatedProfileId(
                        String(
                            Base64.encode(MessageDigest.getInstance("SHA-256").digest(profileId.toByteArray(charset)), Base64.NO_WRAP),
                            charset,
                        )
                    )
                    // Token of the existing purchase for the current plan, if any
                    val purchases = model.purchases
                    var purchaseToken = ""
                    if (purchases != null) {
                        val purchase = purchases.firstOrNull { (it as Purchase).products.contains(planCode) } as Purchase?
                        if (purchase != null) {
                            purchaseToken = purchase.purchaseToken ?: ""
                        }
                    }
                    // Only a valid existing token turns the flow into an update of that purchase,
                    // with replacement mode 1 (with time proration).
                    if (StringUtils.isValid(purchaseToken)) {
                        flowBuilder.setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(purchaseToken)
                                .setSubscriptionReplacementMode(1)
                                .build()
                        )
                    }
                    model.billingClient.launchBillingFlow(activity, flowBuilder.build())
                }
                Unit
            }
            6 -> {
                // The voice input activity's screen in the core theme, light scheme.
                val activity = target as VoiceInputActivity
                val screen = VoiceInputActivityContent(activity) as (Composer, Int) -> Unit
                val content: @Composable () -> Unit = {
                    CoreTheme.CoreComposeTheme(false) { screen(currentComposer, 0) }
                }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                Unit
            }
            7 -> {
                val state = target as MutableFloatState
                val value = p1 as Float
                // Writing the state makes every reader of floatValue recompose with the new value.
                state.floatValue = value
                Unit
            }
            else -> {
                // The close-register screen in the sale theme, light scheme.
                val fragment = target as CloseRegisterFragment
                val screen = j3_2(fragment, 5) as (Composer, Int) -> Unit
                val content: @Composable () -> Unit = {
                    VellaTorTheme.VellaTorComposeTheme(false) { screen(currentComposer, 0) }
                }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                Unit
            }
        }
}
