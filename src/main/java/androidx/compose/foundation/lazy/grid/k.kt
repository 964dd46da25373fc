package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import com.stripe.android.core.model.CountryCode
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncher
import com.stripe.android.view.CardFormView
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment

/**
 * Same scheme as the other dispatchers here: a picks the branch, b is the captured value and p1 is
 * the argument.
 */
class k(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> LazyGridIntervalContent.i(p1 as Int, b)
        1 -> PagerState.d(
            b as PagerState,
            p1 as NestedPrefetchScope,
        )
        2 -> SelectionContainerKt.f(
            b as MutableState<Selection?>,
            p1 as Selection?,
        )
        3 -> IndicatorLineNode.a(b as IndicatorLineNode, p1 as CacheDrawScope)
        4 -> FontFamilyResolverImpl.b(b as FontFamilyResolverImpl, p1 as TypefaceRequest)
        // p1 is ignored here. Only the captured view model is used.
        5 -> com.finance.commentsandhistory.richtext.RichTextEffect(b as com.finance.commentsandhistory.richtext.viewmodel.RichTextViewModel)
        6 -> DefaultManageScreenInteractor.Companion.c(
            b as SavedPaymentMethodMutator,
            p1 as DisplayableSavedPaymentMethod,
        )
        7 -> CardFormView.g(b as CardFormView, p1 as CountryCode)
        8 -> {
            // The callback's own result is dropped and Unit is returned.
            val callback = b as () -> Unit
            callback()
            Unit
        }
        9 -> {
            val fragment = b as ExpenseFragment
            ExpenseFragment.updateReverseChargeTax(fragment)
            Unit
        }
        10 -> {
            // Both axes read the same State value, so the layer always scales uniformly.
            val scale = b as State<Float>
            // p1 is the GraphicsLayerScope
            (p1 as GraphicsLayerScope).scaleX = scale.value
            p1.scaleY = scale.value
            Unit
        }
        11 -> {
            val list = b as List<FieldOption>
            val index = p1 as Int
            // An index outside the list throws IndexOutOfBoundsException.
            list[index].value
        }
        else -> CardScanGoogleLauncher.d(b as CardScanGoogleLauncher, p1 as Throwable)
    }
}
