package androidx.compose.animation.core

import androidx.compose.runtime.State
import androidx.sqlite.SQLiteConnection
import com.stripe.android.financialconnections.lite.FinancialConnectionsLiteViewModel
import com.stripe.android.ui.core.elements.SaveForFutureUseController
import com.stripe.logwriter.LogWriter
import com.stripe.logwriter.TerminalLogWriter
import tax.database.TaxDaoImpl

/** Merged single-argument lambdas capturing [b] and [c]; [a] selects which one runs. */
class w(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : (Any?) -> Any? {

    /**
     * b and c are fixed at construction, while o is supplied per call. Branch 4 and any a above it
     * take the upsert path.
     */
    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> androidx.compose.animation.core.c(
                b as Function2<*, *, *>,
                c as TwoWayConverter<*, *>,
                o as AnimationScope<*, *>
            )
            // The argument order is both captured strings, then the writer.
            1 -> TerminalLogWriter.d(b as String, c as String, o as LogWriter)
            2 -> FinancialConnectionsLiteViewModel.b(
                b as String,
                c as FinancialConnectionsLiteViewModel,
                o as FinancialConnectionsLiteViewModel.State
            )
            3 -> com.stripe.android.ui.core.elements.b(b as SaveForFutureUseController, c as State<*>, o as Boolean)
            else -> {
                val dao = b as TaxDaoImpl
                val entities = c as ArrayList<*>
                val connection = o as SQLiteConnection
                // The upsert runs on the caller's connection, so it shares any transaction open
                // there. The ArrayList<*> cast does not check element types; a wrong element type
                // fails inside upsert.
                dao.taxExemptionUpsertAdapter.upsert(connection, entities)
                Unit
            }
        }
    }
}
