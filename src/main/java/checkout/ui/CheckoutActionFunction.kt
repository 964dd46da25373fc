package checkout.ui

import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeViewModel
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpenseTypeConfig
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel
import expense.intent.ExpenseEvent
import app.tax.copy
import kotlinx.coroutines.flow.update

/**
 * Dispatches on actionId. Each branch casts target and argument to its own types, so a mismatched
 * pair throws ClassCastException. Kinds 1-3 were the Stripe payment sheet's own lambdas (its
 * view model, card details element and text field controller, through obfuscated members with no
 * public form); nothing in the app builds this class with them, so they are dropped.
 */
public class CheckoutActionFunction(public val target: Any, public val actionId: Int) :
  Function1<Any?, Any?> {
  public override fun invoke(argument: Any?): Any? = when (actionId) {
    0 -> {
      val sheet = target as CustomerAccountPaymentConfirmationBS
      val otpId = argument as String
      val activity = sheet.mActivity
      val currentFocus = activity.currentFocus
      if (currentFocus != null) {
        // Hides the keyboard before confirming so it does not stay over the payment result.
        // Nothing is hidden when no view has focus.
        val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
        (systemService as InputMethodManager).hideSoftInputFromWindow(currentFocus.windowToken, 0)
        // The keyboard stays hidden when the window regains
        // focus.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
      }
      // If details is null the OTP id is not stored, but confirmPayment still runs.
      sheet.viewModel.transactionDetails?.loyalty_redemption_otp_id = otpId
      sheet.sendResultAndDismiss()
      Unit
    }
    4 -> {
      val viewModel = target as BusinessTypeViewModel
      val expanded = argument as Boolean
      viewModel.uiState.update { it.copy(isDropdownExpanded = expanded) }
      Unit
    }
    5 -> {
      val fragment = target as ExpenseFragment
      val isItemized = argument as Boolean
      fragment.viewModel.onAction(ExpenseEvent.BooleanValueEvent("isItemized", isItemized))
      Unit
    }
    6 -> {
      val viewModel = target as ExpenseViewModel
      val pair = argument as Pair<*, *>
      val config = pair.component1() as ExpenseTypeConfig?
      val productType = pair.component2() as String?
      viewModel.uiState.update { state ->
        val data = state.expenseData.copy(productType = productType)
        val visibility = state.taxViewsVisibility.copy(
          isGoodsProductType = listOf<String?>("goods", "capital_goods").contains(productType),
        )
        state.copy(
          taxViewsVisibility = visibility,
          expenseTypeConfig = config,
          expenseData = data,
        )
      }
      // Runs after the state update so it sees the new config and product type.
      viewModel.onExpenseTypeUpdated()
      Unit
    }
    else -> {
      // Every actionId other than 0 and 4 to 6 lands here. The target is the address id and the argument
      // is the open connection.
      val addressId = target as String
      val connection = argument as SQLiteConnection
      val statement = connection.prepare("DELETE FROM Address WHERE addressId = ?")
      try {
        statement.bindText(1, addressId)
        statement.step()
        // Returns the rows changed by the delete, which is 0 when no address matched.
        getTotalChangedRows(connection)
      } finally {
        statement.close()
      }
    }
  }
}
