/*
 * Runs one of several unrelated single-argument actions, chosen by the selector fixed at
 * construction. Selector 2 sends a customer-name change to a form view model. Selector 10 forwards
 * a string to a stored callback. Selector 11 applies a bundle to a details fragment and reloads
 * it. Selector 12 reads one customer_autocomplete_object row by id over a SQLite connection.
 * Selector 13 may close a search list with a result, and any other selector clears focus. Each
 * branch casts target and the argument to its own types, so a mismatched pair throws
 * ClassCastException.
 */
package androidx.compose.foundation.text.input.internal

import android.app.Activity
import android.os.Bundle
import androidx.compose.ui.focus.FocusManager
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import cart.customer.ui.CustomerCreationBS
import cart.customer.viewModel.CustomerFormEvent
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj
import com.zoho.invoice.modules.common.create.SearchListActivity
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

/**
 * Both values are set once; each invoke reads only the branch matching selector and returns Unit
 * except for selector 12, which returns the row object or null.
 */
public class p(
  public val target: Any?,
  public val selector: Int,
) : (Any?) -> Any? {
  public override fun invoke(p1: Any?): Any? = when (selector) {
    2 -> {
          val bottomSheet: CustomerCreationBS = target as CustomerCreationBS
          val it: String = p1 as String
          // A zero-length name is sent as null rather than as text, so NameChanged carries either
          // a non-empty string or no value.
          bottomSheet.viewModel.handleEvent(CustomerFormEvent.NameChanged(if (!(it.length == 0)) it else null))
          Unit
        }
    10 -> {
           (target as (Any?) -> Unit).invoke(p1 as String)
           Unit
          }
    11 -> {
           val fragment: DetailsFragment = target as DetailsFragment
           val bundle: Bundle? = p1 as Bundle?
           if (bundle != null) {
               // Arguments are set before the presenter reads the intent values and loads, so the
               // load sees this bundle; a null bundle skips all three steps.
               fragment.setArguments(bundle)
               fragment.mPresenter.getIntentValues(bundle)
               fragment.mPresenter.loadDetails()
           }
           Unit
          }
    12 -> {
          run {
           // Here target is the id to look up, and p1 must be an open SQLiteConnection.
           val _idArg: String? = target as String?
           val _connection: SQLiteConnection = p1 as SQLiteConnection
           val _sql: String = "SELECT * FROM customer_autocomplete_object WHERE id  =?"
           val _stmt: SQLiteStatement = _connection.prepare(_sql)
           try {
              var _argIndex: Int = 1
              // A null id binds SQL NULL, and "id = NULL" matches no row, so the result is then
              // null.
              if (_idArg == null) {
                _stmt.bindNull(_argIndex)
              } else {
                _stmt.bindText(_argIndex, _idArg)
              }
              // Each lookup throws if the result set lacks that column, before any row is read.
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
              // This value ends the run block and becomes the return value of invoke.
              _result
           } finally {
              // The statement is closed even when binding, a column lookup or a read throws.
              _stmt.close()
           }
          }
         }
    13 -> {
          run {
           val activity: SearchListActivity = target as SearchListActivity
           // Only the exact string "tryAdvanceSearch" finishes the activity; null or any other
           // string leaves it open and returns Unit.
           if ((p1 as String?) == "tryAdvanceSearch") {
              // The caller receives RESULT_OK with a boolean extra under the same key, set to
              // true.
              activity.setResult(Activity.RESULT_OK, android.content.Intent().putExtra("tryAdvanceSearch", true))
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
