/*
 * Upserts a captured list of TaxExemption entities through the captured TaxDaoImpl's adapter,
 * using the SQLiteConnection passed as the argument, and returns Unit.
 */
package androidx.compose.animation.core

import androidx.sqlite.SQLiteConnection
import entity.TaxExemption
import tax.database.TaxDaoImpl

/** Merged single-argument lambdas capturing [b] and [c]; [a] selects which one runs. */
class w(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // The when has only an else branch, so every value of a runs the upsert.
        return when (a) {
            else -> {
                val dao = b as TaxDaoImpl
                @Suppress("UNCHECKED_CAST")
                val entities = c as ArrayList<TaxExemption>
                val connection = o as SQLiteConnection
                dao.__upsertAdapterOfTaxExemptionAdapter.upsert(connection, entities)
                Unit
            }
        }
    }
}
