package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextLayoutResult
import androidx.window.layout.WindowMetricsCalculator

import com.stripe.android.model.CardBrand
import com.stripe.android.paymentsheet.navigation.NavigationHandler
import com.stripe.android.ui.core.elements.CardDetailsElement
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.view.CardNumberEditText
import com.stripe.terminal.makers.InteracEmvBlobMaker
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

/** Function shared by several stateless callbacks; [kind] selects which one runs. */
class SwitchFunction1(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each kind expects a specific argument type, and a wrong one throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return DragGestureDetectorKt.g(p1 as Offset)
            1 -> return ClickableTextKt.a(p1 as TextLayoutResult)
            2 -> return PullToRefreshDefaults.c(p1 as ContentDrawScope)
            // The argument is passed on without a cast.
            3 -> return SaversKt.b0(p1)
            4 -> return WindowMetricsCalculator.Companion.b(p1 as WindowMetricsCalculator)
            5 -> return NavigationHandler.b(p1 as List<*>?)
            6 -> return CardDetailsElement.e(p1 as FormFieldEntry)
            7 -> return CardNumberEditText.c(p1 as CardBrand?)
            // Returns only the vendor name from the expense details.
            8 -> return (p1 as ExpenseUIState).expenseData.vendorName
            // The content slides out to the left over 500 ms.
            9 -> return (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                tween(500),
            )
            else -> return InteracEmvBlobMaker.Companion.a(p1 as Map.Entry<String?, String?>)
        }
    }
}
