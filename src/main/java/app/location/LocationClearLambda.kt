package app.location

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import choice.ChoiceItem
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.OptionItem

/** Function object shared by several call sites; [arity] selects the body that runs. */
class LocationClearLambda(val arity: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> {
        val _connection = p1 as SQLiteConnection
  // The statement has no WHERE clause, so synced and unsynced rows are removed alike.
  val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM zf_location_table")
  try {
    // A single step runs the DELETE. It yields no rows, so the return value of step() is ignored.
    _stmt.step()
  } finally {
    _stmt.close()
  }
                // The delete branch returns null, not Unit, to its caller.
                null
            }
            // Arities 1 to 10 called library-internal lambdas (Compose, Stripe) that no code here
            // creates; they were dropped.
            11 -> (p1 as OptionItem).label
            12 -> (p1 as ChoiceItem).key
            // Arity 13 ignores its argument. It pairs a 300 ms fade-in with a 300 ms fade-out so
            // the two run together.
            13 -> fadeIn(animationSpec = tween(300)) togetherWith fadeOut(animationSpec = tween(300))
            14 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
            else -> -1000
        }
    }
}
