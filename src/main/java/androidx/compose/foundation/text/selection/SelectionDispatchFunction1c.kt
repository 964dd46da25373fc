/*
 * Branch 3 forwards a message to the captured one-argument callback and then calls the captured
 * two-argument function with false and an empty string. Any other a inserts the captured list of
 * contact search rows through the DAO's insert adapter on the given connection.
 */
package androidx.compose.foundation.text.selection

import androidx.sqlite.SQLiteConnection
import database.dao.RetailContactFtsDao_Impl

/** One-argument lambda whose body is chosen by [a]; [b] and [c] are the captured values. */
class d2_2(val a: Int, val b: Any?, val c: Any?) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (a) {
            3 -> {
                val onMessage = b as Function1<Any?, Any?>
                val log = c as Function2<Any?, Any?, Any?>
                val message = p1 as String
                onMessage.invoke(message)
                // This runs only after onMessage returns, so if onMessage throws, log is never
                // called.
                log.invoke(false, "")
                return Unit
            }
            else -> {
                val dao = b as RetailContactFtsDao_Impl
                val items = c as List<database.model.RetailContactFts>
                val connection = p1 as SQLiteConnection
                dao.insertAdapter.insert(connection, items)
                return Unit
            }
        }
    }
}
