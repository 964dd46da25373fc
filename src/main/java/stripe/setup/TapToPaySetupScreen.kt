package stripe.setup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.zoho.invoice.modules.newTax.kotlin.presentation.inputTaxCredit.view.FragmentLambda

/**
 * Tap to Pay card of the Stripe setup screen this presenter is attached to: the set-up content the
 * screen's compose view holds (FragmentLambda kind 2), whose switch turns tap to pay on once a card-reader
 * location exists, and else opens the location list to add one.
 */
@Composable
fun StripeSetUpUiState.TapToPaySetupScreen() {
    val fragment = mView as StripeSetupFragment
    remember(fragment) { FragmentLambda(fragment, 2) }(currentComposer, 0)
}
