/*
 * Applies the one-argument action chosen by [a]: reading data from API or expense state, casting
 * and discarding an argument, or making a navigation argument a string, which is also the default.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.zoho.finance.imageLoader.ImageLoadState
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import vellaTor.viewmodel.BaseApiState

/**
 * One-argument lambda whose body is chosen by [a].
 */
class j_2(val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (a) {
            4 -> (p0 as BaseApiState).data
            // The result is Unit either way, but an argument that is not an ImageLoadState still
            // throws.
            8 -> { p0 as ImageLoadState; Unit }
            9 -> (p0 as ExpenseUIState).expenseData.paidThroughAccountName
            10 -> { val x=p0 as DrawScope; Unit }
            else -> { val b=p0 as NavArgumentBuilder; b.type=NavType.StringType; Unit }
        }
    }
}
