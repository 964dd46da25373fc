package app.dispatch

import entity.AccountListEntity
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.model.contact.ContactPerson
import ui.grid.state.DelayConfig
import app.expense.state.ExpenseCreationState

/** Function with no captured value; [kind] selects the body that runs. * Kinds 0, 2, 4, 5, 12 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 * Kind 3 (Stripe address-form controller lambda) was likewise the library's own; nothing in the app
 * builds this class with it, so it is dropped.
 * Kinds 1 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
 * callable from the app); nothing in the app builds this class with them, so they are dropped.
 */
class UnboundDispatchFunction(val kind: Int) : (Any?) -> Any? {
  /**
   * Each branch casts p1 without a check, so an argument of the wrong type for the kind throws
   * ClassCastException. Any kind outside 0..13, negatives included, runs the AccountListEntity
   * branch.
   */
  override fun invoke(p1: Any?): Any? =
    when (kind) {
      6 ->
        run {
          val text = (p1 as DelayConfig).text
          // Null or empty text gives 0L. Any other text, even whitespace, gives 300L.
          if (!text.isNullOrEmpty()) 300L else 0L
        }
      7 ->
        run {
          val email = (p1 as ContactPerson).email
          // True for a null email, an empty one or one made only of whitespace.
          email.isNullOrBlank()
        }
      8 ->
        run {
          val connection = p1 as SQLiteConnection
          val statement = connection.prepare("DELETE FROM exchange_rate")
          try {
            statement.step()
          } finally {
            statement.close()
          }
          Unit
        }
      9 -> (p1 as ExpenseCreationState).event.toastMessageRes
      10 ->
        run {
          val connection = p1 as SQLiteConnection
          val statement = connection.prepare("DELETE FROM reporting_tag_dependents")
          try {
            statement.step()
          } finally {
            statement.close()
          }
          Unit
        }
      11 -> p1 as Double
      13 ->
        run {
          val digit = p1 as Char
          // Only ASCII '0' to '9' pass. Other Unicode digits return false.
          digit in '0'..'9'
        }
      else -> (p1 as AccountListEntity).toModel()
    }
}
