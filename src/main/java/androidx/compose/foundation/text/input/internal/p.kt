package androidx.compose.foundation.text.input.internal

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.RememberSaveableKt
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import cart.customer.ui.CustomerCreationBS
import cart.customer.viewModel.CustomerFormEvent
import com.stripe.android.link.LinkActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2NextActionHandler
import com.stripe.android.paymentsheet.CardUpdateParams
import com.stripe.android.paymentsheet.ui.DefaultUpdatePaymentMethodInteractor
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.view.AuthActivityStarterHost
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.stripeterminal.internal.common.ActiveReaderSession
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj
import com.zoho.invoice.modules.common.create.SearchListActivity
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsUiActions

/**
 * Adapts many one-argument callbacks to a single function type. selector picks the branch and
 * target is the captured receiver. Each branch casts target and p1 to the types it needs, so a
 * mismatched pair throws ClassCastException.
 */
public class p(
  public val target: Any?,
  public val selector: Int,
) : (Any?) -> Any? {
  public override fun invoke(p1: Any?): Any? = when (selector) {
    0 -> CoreTextFieldSemanticsModifierNode.d(target as CoreTextFieldSemanticsModifierNode, p1 as AnnotatedString)
    1 -> RememberSaveableKt.a(target as Saver<*, *>, p1 as MutableState<*>)
    2 -> {
          val bottomSheet: CustomerCreationBS = target as CustomerCreationBS
          val it: String = p1 as String
          // An empty name is sent as null rather than "", so a cleared field reaches the view
          // model as no value.
          bottomSheet.getViewModel().onEvent(CustomerFormEvent.NameChanged(if (!(it.length == 0)) it else null))
          Unit
        }
    3 -> LinkActivity.G(target as LinkActivity, p1 as OnBackPressedCallback)
    4 -> Stripe3DS2NextActionHandler.a(target as Stripe3DS2NextActionHandler, p1 as AuthActivityStarterHost)
    5 -> DefaultUpdatePaymentMethodInteractor.c(target as DefaultUpdatePaymentMethodInteractor, p1 as CardUpdateParams)
    6 -> PaymentMethodVerticalLayoutUIKt.b(target as Function2<*, *, *>, p1 as LayoutCoordinates)
    7 -> ChallengeActivity.Z(target as ChallengeActivity, p1 as ChallengeResult)
    8 -> DeviceListenerRegistryImpl.F(target as BluetoothDevice, p1 as DeviceListenerWrapper)
    9 -> TerminalStatusManager.f(target as TerminalStatusManager, p1 as ActiveReaderSession)
    10 -> {
           (target as (Any?) -> Unit).invoke(p1 as String)
           Unit
          }
    11 -> {
           val fragment: DetailsFragment = target as DetailsFragment
           val bundle: Bundle? = p1 as Bundle?
           if (bundle != null) {
               fragment.setArguments(bundle)
               fragment.mPresenter.getIntentValues(bundle)
               DetailsUiActions.refreshDetails(fragment.mPresenter, false, false, 7)
           }
           Unit
          }
    12 -> {
          run {
           val _idArg: String? = target as String?
           val _connection: SQLiteConnection = p1 as SQLiteConnection
           // Loads one autocomplete row by id. A null id is bound as NULL, and "id = NULL" matches
           // no row in SQL, so that lookup always returns null.
           val _sql: String = "SELECT * FROM customer_autocomplete_object WHERE id  =?"
           val _stmt: SQLiteStatement = _connection.prepare(_sql)
           try {
              var _argIndex: Int = 1
              if (_idArg == null) {
                _stmt.bindNull(_argIndex)
              } else {
                _stmt.bindText(_argIndex, _idArg)
              }
              // Each lookup throws if the column is absent from the query result, before any row
              // is read.
              val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
              val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
              val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
              val _result: CustomerAutoCompleteObj?
              if (_stmt.step()) {
                val _tmpId: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                  _tmpId = null
                } else {
                   _tmpId = _stmt.getText(_columnIndexOfId) 
                }
                val _tmpText: String?
                if (_stmt.isNull(_columnIndexOfText)) {
                  _tmpText = null
                } else {
                   _tmpText = _stmt.getText(_columnIndexOfText) 
                }
                val _tmpCustomer_id: String?
                if (_stmt.isNull(_columnIndexOfCustomerId)) {
                  _tmpCustomer_id = null
                } else {
                   _tmpCustomer_id = _stmt.getText(_columnIndexOfCustomerId) 
                }
                val _tmpAmount: String?
                if (_stmt.isNull(_columnIndexOfAmount)) {
                  _tmpAmount = null
                } else {
                   _tmpAmount = _stmt.getText(_columnIndexOfAmount) 
                }
                _result = CustomerAutoCompleteObj().apply {
                    id = _tmpId
                    text = _tmpText
                    customer_id = _tmpCustomer_id
                    amount = _tmpAmount
                }
              } else {
                _result = null
              }
              _result
           } finally {
              _stmt.close()
           }
          }
         }
    13 -> {
          run {
           val activity: SearchListActivity = target as SearchListActivity
           // Only the "tryAdvanceSearch" value ends the screen, returning RESULT_OK (-1) with the
           // flag set. Any other value, including null, leaves it open.
           if ((p1 as String?) == "tryAdvanceSearch") {
              activity.setResult(-1, android.content.Intent().putExtra("tryAdvanceSearch", true))
              activity.finish()
           }
           Unit
          }
         }
    else -> {
              (target as FocusManager).clearFocus()
             }
  }
}
