package androidx.compose.animation.core

import entity.AccountListEntity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.Draggable2DElement
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material.DismissValue
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavArgumentBuilder
import com.stripe.android.core.networking.StripeClientUserAgentHeaderFactory
import com.stripe.android.link.LinkScreen
import com.stripe.bytearray.Extensions
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import app.expense.state.ExpenseCreationState

/** Merged single-argument lambdas; [a] selects which one runs. */
class t0_2(@JvmField val a: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // a is fixed per instance, so each object always runs the same branch. A wrong argument
        // type, or null where a type is cast, throws here instead of returning null.
        return when (a) {
            0 -> h(o as AnimationVector2D)
            1 -> Draggable2DElement.a(o as PointerType)
            2 -> LazyGridIntervalContent.g(o as LazyGridItemSpanScope)
            3 -> androidx.compose.material.d(o as DismissValue)
            4 -> androidx.compose.material3.g(o as ContentDrawScope)
            5 -> androidx.compose.material3.C(o as KeyframesSpec.KeyframesSpecConfig<Float>)
            6 -> androidx.compose.material3.d(o as SwipeToDismissBoxValue)
            // The argument is passed on uncast, so any value, including null, reaches this call.
            7 -> androidx.compose.ui.text.i0(o)
            8 -> StripeClientUserAgentHeaderFactory.a(o as String)
            9 -> LinkScreen.UpdateCard.d(o as NavArgumentBuilder)
            10 -> com.stripe.android.link.ui.c(o as SemanticsPropertyReceiver)
            11 -> (o as ExpenseUIState).expenseData.amount
            12 -> (o as ExpenseCreationState).value
            13 -> {
                val scope = o as AnimatedContentTransitionScope<*>
                // Fade and scale in from 85%, fade and scale out to 85%, without clipping the size change.
                val enter = fadeIn(tween(220, easing = FastOutSlowInEasing)) +
                    scaleIn(tween(220), initialScale = 0.85f)
                val exit = fadeOut(tween(180, easing = FastOutSlowInEasing)) +
                    scaleOut(tween(180), targetScale = 0.85f)
                // The exit runs 180 ms and the enter 220 ms, so the outgoing content is gone
                // before the incoming one settles. clip = false lets the scaled content draw
                // outside the bounds while the size animates.
                with(scope) { enter togetherWith exit using SizeTransform(clip = false) }
            }
            // The argument must be a String; null throws before the call.
            14 -> androidx.browser.browseractions.a_2.e("'", o as String, "'")
            15 -> Extensions.a(o as Byte)
            // Returns a Boolean that is true only for a hyphen.
            16 -> (o as Char) == '-'
            else -> (o as AccountListEntity).accountId ?: ""
        }
    }
}
