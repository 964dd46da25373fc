package com.zoho.invoice.modules.newTax.kotlin.presentation.inputTaxCredit.view

import androidx.camera.video.internal.config.b_2
import androidx.compose.foundation.layout.j3_2
import androidx.compose.foundation.layout.n1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.core.os.bundleOf
import ui.itc.InputTaxCreditUiState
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
     * p1 and p2 mean different things per kind: kind 0 takes a category Int in p1 and ignores p2,
     * while the other kinds are composable bodies that take a Composer and its changed flags.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                val category = p1 as Int
                // Only categories 0 to 2 map to a status; any other value stores an empty
                // eligibility string.
                val eligibilityStatus = when (category) {
                    0 -> "eligible"
                    1 -> "ineligible_others"
                    2 -> "ineligible_section17"
                    else -> ""
                }
                val fragment = target as InputTaxCreditFragment
                val uiState = fragment.viewModel.uiState
                // Retries until compareAndSet succeeds, so a concurrent state update is never
                // overwritten and toolBarColorRes is carried over from the value actually
                // replaced.
                while (true) {
                    val old = uiState.value
                    val new = InputTaxCreditUiState(eligibilityStatus, old.toolBarColorRes)
                    if (uiState.compareAndSet(old, new)) {
                        break
                    }
                }
                // Read back from the state flow, so it matches the value just set unless another
                // write landed in between.
                val itcEligibility = fragment.viewModel.uiState.value.itcEligibility
                // The result is published before dismiss(), so a listener on this key receives it
                // while the fragment is still attached.
                fragment.mActivity.supportFragmentManager.setFragmentResult("InputTaxCreditFragment", bundleOf("itc_eligibility" to itcEligibility))
                fragment.dismiss()
            }

            1 -> {
                val arg = target as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the two low bits of changed equal 2; otherwise the whole
                // group is skipped.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2035806909, changed, -1, "com.zoho.finance.core.ui.components.tooltip.CustomTooltipPopup.<anonymous> (TooltipPopup.kt:104)")
                    }
                    if (b_2.f(composer, 0, arg)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val stripeFragment = target as StripeSetupFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1691985141, changed, -1, "com.zoho.invoice.modules.paymentgateways.ui.details.gateways.stripe.StripeSetUpFragment.initComposeView.<anonymous>.<anonymous> (StripeSetUpFragment.kt:61)")
                    }
                    CoreTheme(false, rememberComposableLambda(-2098175162, true, j3_2(stripeFragment, 4), composer, 54), composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val fragment = target as OpenRegisterFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1488052083,
                            changed,
                            -1,
                            "register.openRegister.ui.screen.OpenRegisterFragment.onViewCreated.<anonymous>.<anonymous> (OpenRegisterFragment.kt:47)",
                        )
                    }
                    val viewModel = fragment.openRegisterViewModelLazy.value as OpenRegisterViewModel
                    // Remembered values are matched by call order, so these three remember blocks
                    // must keep their order. Each callback is rebuilt only when the fragment
                    // instance changes or nothing is stored yet, so OpenRegisterScreen gets the
                    // same lambda across recompositions.
                    val onBackChanged = composer.changedInstance(fragment)
                    var onBack = composer.rememberedValue()
                    if (onBackChanged || onBack === Composer.Empty) {
                        onBack = n1_2(fragment, 14)
                        composer.updateRememberedValue(onBack)
                    }
                    val onBack2 = onBack as () -> Unit
                    val onOpenRegisterChanged = composer.changedInstance(fragment)
                    var onOpenRegister = composer.rememberedValue()
                    if (onOpenRegisterChanged || onOpenRegister === Composer.Empty) {
                        onOpenRegister = TaskDispatcher(fragment, 24)
                        composer.updateRememberedValue(onOpenRegister)
                    }
                    val onRegisterMovementUpdated = onOpenRegister as () -> Unit
                    val onGoDeskChanged = composer.changedInstance(fragment)
                    var onGoDesk = composer.rememberedValue()
                    if (onGoDeskChanged || onGoDesk === Composer.Empty) {
                        onGoDesk = CallbackDispatcher(fragment, 18)
                        composer.updateRememberedValue(onGoDesk)
                    }
                    val onGoToDesk = onGoDesk as () -> Unit
                    OpenRegisterScreen(viewModel, onBack2, onRegisterMovementUpdated, onGoToDesk, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
