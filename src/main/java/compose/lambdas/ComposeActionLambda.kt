/*
 * Turns one two-argument function object into one of six callbacks, chosen by kind. Kind 0 passes
 * two strings to a sort callback. Kinds 1 to 4 treat the arguments as the Composer and its change
 * flags and render composable content: a text label, themed content driven by a fragment view
 * model's UI state, a back button, or the payment success screen. Any other kind reports a
 * document's selection change through a list adapter. Each branch casts captured without a check,
 * so it must match the kind.
 */
package compose.lambdas

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.text.contextmenu.internal.a0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme4.CoreTheme
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.ResourceAccessorUtil
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.compose.components.ActionBarBackButton
import documents.DocumentListAdapter
import kotlinx.coroutines.flow.asStateFlow
import payments.ui.PaymentSuccessFragment
import payments.ui.PaymentSuccessPrintAction
import payments.ui.PaymentsSuccessScreen

/**
 * Two-argument callback whose behaviour is selected by [kind]. Kinds 1 to 4 are
 * composable content and receive the [Composer] and its change flags.
 */
class ComposeActionLambda(
    val kind: Int,
    val captured: Any?
) : (Any?, Any?) -> Any {
    /**
     * Every branch runs for its side effect, and invoke returns Unit whatever the branch produced.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                // Here both arguments must be Strings; any other type throws ClassCastException
                // before the callback runs.
                val onSortSelected = captured as (String, String) -> Any?
                val sortResourceId = p1 as String
                val sortOrder = p2 as String
                // Whatever the sort callback returns is discarded.
                onSortSelected(sortResourceId, sortOrder)
            }

            1 -> {
                val text = captured as String
                // p1 must be a Composer and p2 a Number; runComposable casts both.
                runComposable(p1, p2) {
                    AppText(
                        text = text,
                        fontSize = ResourceAccessorUtil.fontDimensionResource(R.dimen.zf_size_15dp),
                        color = colorResource(R.color.zf_core_white)
                    )
                }
            }

            2 -> {
                val fragment = captured as AddOrEditAddressFragment
                runComposable(p1, p2) {
                    // The flow is collected as Compose state that follows the lifecycle, so a new
                    // uiState value recomposes the themed content.
                    val state = fragment.viewModel.uiState.asStateFlow()
                        .collectAsStateWithLifecycle()
                    // d0_2 builds the theme's content from the fragment and the collected state;
                    // the theme gets false as its first argument.
                    CoreTheme.CoreComposeTheme(
                        false,
                        rememberComposableLambda(2049400971, true, d0_2(2, fragment, state))
                            as @Composable () -> Unit
                    )
                }
            }

            3 -> {
                val function0 = captured as () -> Unit
                runComposable(p1, p2) {
                    ActionBarBackButton(function0)
                }
            }

            4 -> {
                val paymentsSuccessFragment = captured as PaymentSuccessFragment
                runComposable(p1, p2) {
                    val modelRetailCore = paymentsSuccessFragment.retailViewModel
                    val wifiPrintViewModel = paymentsSuccessFragment.wifiPrintViewModel
                    // Keyed on the fragment, so recomposition reuses the same callback objects
                    // until a different fragment is captured.
                    val onNavigateBack = remember(paymentsSuccessFragment) {
                        a0_2(paymentsSuccessFragment, 13) as () -> Unit
                    }
                    val onPrintVerify = remember(paymentsSuccessFragment) {
                        PaymentSuccessPrintAction(paymentsSuccessFragment)
                    }
                    PaymentsSuccessScreen(
                        mVM = modelRetailCore,
                        mWifiPrintVM = wifiPrintViewModel,
                        onProceedToNextSale = onNavigateBack,
                        onPrintReceipt = onPrintVerify,
                    )
                }
            }

            else -> {
                // In this branch p1 must be the document id String and p2 a Boolean selection
                // flag.
                val adapter = captured as DocumentListAdapter
                val docID = p1 as String
                val selected = p2 as Boolean
                // With no listener set, the safe call drops the change silently.
                adapter.listener?.onDocumentSelectionChanged(docID, selected)
            }
        }
        return Unit
    }

    // Runs composable content with the Composer and change flags handed to this callback.
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer as Composer, (changed as Number).toInt())
    }

}
