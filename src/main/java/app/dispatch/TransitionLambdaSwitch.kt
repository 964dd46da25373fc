package app.dispatch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.e
import androidx.compose.animation.core.tween
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.d

import com.stripe.android.link.ui.verification.VerificationViewModel
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.ui.core.elements.CvcController
import com.stripe.android.uicore.elements.TextFieldIcon
import com.stripe.android.uicore.elements.l
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import expense.visibility.ExpenseItemBase

/** Shared one-argument lambda body; [index] selects which body runs, any unknown index slides out to the left. */
public class TransitionLambdaSwitch(val index: Int) : Function1<Any?, Any?> {
  /**
   * Casts are unchecked; the argument must match the type expected by the chosen index.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(contributor: Any?): Any? = when (index) {
    0 -> BatchDispatcherObservabilityDataQueries.c(contributor as SqlCursor)
    // Index 3 casts to Long and index 5 passes its argument uncast.
    1 -> e(contributor as Float)
    2 -> TextFieldKeyInput.f(contributor as TextFieldPreparedSelection)
    3 -> SelectionRegistrarImpl.c(contributor as Long)
    4 -> ExposedDropdownMenuDefaults.a(contributor as SemanticsPropertyReceiver)
    5 -> d(contributor)
    6 -> VerificationViewModel.i(contributor as VerificationViewState)
    7 -> PaymentSheetScreen.ManageSavedPaymentMethods.e(
      contributor as ManageScreenInteractor.State
    )
    8 -> CvcController.g(contributor as CardBrand)
    9 -> l(contributor as TextFieldIcon.Dropdown.Item)
    10 -> (contributor as ExpenseUIState).expenseData.isBillable
    11 -> {
      contributor as AnimatedContentTransitionScope<*>
      // Uses the same direction and 500 ms duration as the right slide-in in DrawLambdaSwitch
      // index 10.
      contributor.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(500))
    }
    // A null secondLabel becomes an empty string, so this branch never returns null.
    12 -> (contributor as ExpenseItemBase).secondLabel ?: ""
    else -> {
      // Any index outside 0 to 12 lands here. It uses the same left direction and 300 ms duration
      // as the default slide-in in LambdaSwitch.
      contributor as AnimatedContentTransitionScope<*>
      contributor.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
    }
  }
}
