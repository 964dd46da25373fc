/*
 * Dispatches on kind to one of four behaviours. Kind 0 takes a picked input tax credit category,
 * writes its status string into the fragment's view model state, publishes it as a fragment result
 * and dismisses the fragment. Kinds 1, 2 and every other value each wrap composable content. For
 * those, p1 is the Composer and p2 is the changed-flags Int they run with.
 */
package com.zoho.invoice.modules.newTax.kotlin.presentation.inputTaxCredit.view

import androidx.compose.foundation.layout.j3_2
import androidx.compose.foundation.layout.n1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import ui.itc.InputTaxCreditUIState
import register.openRegister.ui.screen.OpenRegisterFragment
import register.openRegister.ui.screen.OpenRegisterScreen
import register.openRegister.ui.viewmodel.OpenRegisterViewModel
import stripe.setup.StripeSetupFragment
import app.theme4.CoreTheme
import unnamed.CallbackDispatcher
import unnamed.TaskDispatcher

// Runs one of several lambda bodies, selected by kind, against the captured target.
@Suppress("UNCHECKED_CAST")
class FragmentLambda(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any> {
    /**
     * For kind 0, p1 must be an Int category index and p2 is ignored. For the other kinds, p1 must
     * be a Composer and p2 an Int, or the casts throw ClassCastException.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                val category = p1 as Int
                // Maps the index to the stored status, for example 1 becomes "ineligible_others".
                val eligibilityStatus = when (category) {
                    0 -> "eligible"
                    1 -> "ineligible_others"
                    2 -> "ineligible_section17"
                    else -> ""
                }
                val fragment = target as InputTaxCreditFragment
                val uiState = fragment.viewModel.uiState
                // Optimistic update: the loop reads the current state and builds a replacement
                // that keeps toolBarColorRes. The new state is stored only if nothing else changed
                // the value in between; otherwise it retries from the fresh value.
                while (true) {
                    val old = uiState.value
                    val new = InputTaxCreditUIState(eligibilityStatus, old.toolBarColorRes)
                    if (uiState.compareAndSet(old, new)) {
                        break
                    }
                }
                // Reads the state back after the update, so the bundle carries what is stored now
                // rather than the local status string.
                val itcEligibility = fragment.viewModel.uiState.value.itcEligibility
                // Posted on the activity's fragment manager under the key
                // "InputTaxCreditFragment", with the status under "itc_eligibility". It is posted
                // before dismiss(), so listeners on that manager get it even though this fragment
                // goes away.
                fragment.mActivity.supportFragmentManager.setFragmentResult("InputTaxCreditFragment", bundleOf("itc_eligibility" to itcEligibility))
                fragment.dismiss()
            }

            1 -> {
                // The captured target is itself a composable function of (Composer, Int).
                val arg = target as Function2<Composer, Int, Unit>
                // The tooltip popup's content: the captured composable body runs in this group.
                val body: @Composable () -> Unit = {
                    arg(currentComposer, 0)
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            2 -> {
                // Here the target must be a StripeSetupFragment, which is handed to the remembered
                // content.
                val stripeFragment = target as StripeSetupFragment
                // StripeSetUpFragment.initComposeView: the setup screen in the core theme.
                val body: @Composable () -> Unit = {
                    val content = remember { j3_2(stripeFragment, 4) as Function2<Composer, Int, Unit> }
                    CoreTheme.CoreComposeTheme(false) {
                        // The content lambda comes from remember with no keys, so the same
                        // instance is reused on every recomposition at this spot.
                        content(currentComposer, 0)
                    }
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            else -> {
                // The view model is read from the fragment on every recomposition, unlike the
                // three remembered callbacks.
                val fragment = target as OpenRegisterFragment
                // OpenRegisterFragment.onViewCreated: the open register screen.
                val body: @Composable () -> Unit = {
                    val viewModel: OpenRegisterViewModel = fragment.openRegisterViewModelLazy
                    // Each callback is rebuilt only when the fragment instance changes, so
                    // OpenRegisterScreen gets the same lambda across recompositions.
                    val onBack2 = remember(fragment) { n1_2(fragment, 14) as () -> Unit }
                    val onRegisterMovementUpdated = remember(fragment) { TaskDispatcher(fragment, 24) as () -> Unit }
                    val onGoToDesk = remember(fragment) { CallbackDispatcher(fragment, 18) as () -> Unit }
                    OpenRegisterScreen(viewModel, onBack2, onRegisterMovementUpdated, onGoToDesk)
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }
        }
    }
}
