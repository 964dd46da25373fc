/*
 * Adapts a wrapped function to one argument chosen by kind: kind 0 passes it as a SQLite
 * statement, any other kind wraps a string in InputValueChanged. Always returns Unit.
 */
package androidx.room

import androidx.sqlite.SQLiteStatement
import com.zoho.invoice.modules.transactions.progressiveInvoice.ProgressiveInvoiceEvent

class e_2(
    val function: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {

  override fun invoke(p: Any?): Any? {
    when (kind) {
      0 -> {
        function(p as SQLiteStatement)
        return Unit
      }
      else -> {
        function(ProgressiveInvoiceEvent.InputValueChanged(p as String))
        return Unit
      }
    }
  }

}
