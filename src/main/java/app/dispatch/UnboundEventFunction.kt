package app.dispatch

import androidx.compose.material3.DateRangePickerKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.window.layout.WindowMetricsCalculator
import cart.viewmodel.RetailCxUiState
import com.billing.options.Connect
import com.billing.options.LabelHolder
import com.stripe.android.model.CardBrand
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.navigation.NavigationHandler
import com.stripe.android.ui.core.elements.CardDetailsElement
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.view.CardNumberEditText
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.DefaultProxyRemoteReaderController
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

/** Function with no captured value; [kind] selects the body that runs. */
class UnboundEventFunction(val kind: Int) : (Any?) -> Any? {
  /**
   * Each branch casts p1 without a check. Kinds outside 0..13, negatives included, expect an Int.
   */
  override fun invoke(p1: Any?): Any? =
    when (kind) {
      0 -> BatchDispatcherObservabilityDataQueries.e(p1 as Function1<*, *>)
      1 -> DateRangePickerKt.g(p1 as SemanticsPropertyReceiver)
      2 -> WindowMetricsCalculator.Companion.a(p1 as WindowMetricsCalculator)
      3 -> (p1 as RetailCxUiState).apiState.errorState
      4 -> Connect.of(p1 as LabelHolder)
      5 -> StripeApiRepository.s(p1 as Result<*>)
      6 -> NavigationHandler.a(p1 as List<*>)
      7 -> CardDetailsElement.f(p1 as FormFieldEntry)
      8 -> CardNumberEditText.e(p1 as CardBrand)
      9 -> DefaultProxyRemoteReaderController.k(p1 as RemoteReaderController)
      10 -> (p1 as ExpenseUIState).expenseData.customerName
      11 ->
        run {
          val scope = p1 as GraphicsLayerScope
          // Every call sets the same 3f offset and leaves the other layer properties as they were.
          scope.translationY = 3.0f
          Unit
        }
      // The argument is ignored.
      12 -> Unit
      else -> (p1 as Int).hashCode()
    }
}
