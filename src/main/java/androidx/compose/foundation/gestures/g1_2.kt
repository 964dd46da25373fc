/*
 * Maps one untyped argument to a result through the branch [a] selects. The branches pass a list
 * through, read fields from expense state, find a view's parent, clear a database table or make a
 * navigation argument a string. Any [a] not listed clears the tax_treatment table.
 */
package androidx.compose.foundation.gestures

import android.view.View
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

/**
 * One-argument lambda whose body is chosen by [a].
 */
class g1_2(val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (a) {
            5 -> p0 as List<*>
            8 -> (p0 as ExpenseUIState).selectedValue
            // Returns the parent only when it is itself a View, otherwise null.
            9 -> { val v=p0 as View; val par=v.parent; if (par is View) par else null }
            // The finally block closes the statement even if step throws.
            10 -> { val c0=p0 as SQLiteConnection; val st=c0.prepare("DELETE FROM retail_items_fts"); try { st.step() } finally { st.close() }; Unit }
            11 -> { val b=p0 as NavArgumentBuilder; b.type=NavType.StringType; Unit }
            else -> { val c0=p0 as SQLiteConnection; val st=c0.prepare("DELETE FROM tax_treatment"); try { st.step() } finally { st.close() }; Unit }
        }
    }
}
