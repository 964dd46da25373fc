package app.dispatch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.d
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.j
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material3.internal.c
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.f0

import cart.viewmodel.RetailCxUiState
import com.stripe.android.link.ui.verification.VerificationViewModel
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.stripe3ds2.observability.DefaultErrorReporter
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.stripeterminal.internal.common.dagger.MposReaderDebugLogManagerModule
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.DefaultProxyRemoteReaderController
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

/** Shared one-argument lambda body; [index] selects which body runs, any unknown index slides in from the left. */
public class LambdaSwitch(val index: Int) : Function1<Any?, Any?> {
  /**
   * Every branch casts unchecked, so an argument whose type does not match the chosen index fails
   * with a cast exception when invoked, not when the switch is built.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(contributor: Any?): Any? = when (index) {
    0 -> BatchDispatcherObservabilityDataQueries.d(contributor as Function1<Any?, Any?>)
    1 -> d(contributor as SeekableTransitionState<*>)
    2 -> j(contributor as Offset)
    3 -> BottomDrawerState.a(contributor as BottomDrawerValue)
    4 -> c(contributor as SemanticsPropertyReceiver)
    // The argument is passed on without any cast.
    5 -> f0(contributor)
    6 -> (contributor as RetailCxUiState).updateUI
    7 -> {
      // Index 7 only checks that the argument is a String, then discards it; a null argument still
      // fails this cast.
      contributor as String
      Unit
    }
    8 -> VerificationViewModel.e(contributor as VerificationViewState)
    9 -> StripeApiRepository.o(contributor as Result<*>)
    10 -> DefaultErrorReporter.a(contributor as Pair<*, *>)
    11 -> DefaultProxyRemoteReaderController.h(contributor as RemoteReaderController)
    12 -> {
      contributor as GraphicsLayerScope
      // Negative Y moves the layer up, here by 5 pixels, without changing its layout bounds.
      contributor.translationY = -5f
      Unit
    }
    13 -> (contributor as ExpenseUIState).expenseData.taxRegNo
    14 -> MposReaderDebugLogManagerModule.a(
      contributor as ReaderFeatureFlags
    )
    else -> {
      // Any index other than 0 to 14, including negatives, lands here and slides in to the left
      // over 300 ms.
      contributor as AnimatedContentTransitionScope<*>
      contributor.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
    }
  }
}
