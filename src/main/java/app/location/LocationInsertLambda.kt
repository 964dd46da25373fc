package app.location

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ComposeSlotContent
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ItemDetailsBottomSheetFragment
import database.dao.RetailContactFtsDao_Impl
import app.location.entity.LocationRecord

/** Function object with two captured values; [arity] selects the body that runs. */
class LocationInsertLambda(
  val arity: Int,
  val receiver: Any?,
  val `$locationJson`: Any?,
): (Any?) -> Any? {
    /**
     * The types that receiver and $locationJson must hold depend on arity. A mismatch throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> {
        val _connection = p1 as SQLiteConnection
    (receiver as LocationDaoImpl).converters.insert(_connection, `$locationJson` as LocationRecord)
    Unit
            }
            // Arities 1 to 3 called library-internal lambdas (Compose, Stripe) that no code here
            // creates; they were dropped.
            // Each element of the captured list gets one lazy item, and every slot is built from
            // that same list and fragment.
            4 -> {
                val items = receiver as List<*>
                val fragment = `$locationJson` as ItemDetailsBottomSheetFragment
                val scope = p1 as LazyListScope
                // The item count is read from items.size when this runs. Later changes to the list
                // do not resize it.
                val slot = ComposeSlotContent(0, items, fragment)
                scope.items(items.size) { index -> slot.invoke(this, index, currentComposer, 0) }
                Unit
            }
            else -> {
                // Any arity above 4 inserts the captured entity list through the FTS DAO's adapter
                // on the given connection.
                val dao = receiver as RetailContactFtsDao_Impl
                @Suppress("UNCHECKED_CAST")
                val entities = `$locationJson` as List<Nothing>
                val _connection = p1 as SQLiteConnection
                dao.insertAdapter.insert(_connection, entities)
                Unit
            }
        }
    }
}
