package app.dispatch

import androidx.browser.browseractions.a_2
import androidx.camera.camera2.internal.f4_2
import androidx.compose.animation.c_2
import androidx.compose.foundation.content.internal.ReceiveContentDragAndDropNode_androidKt
import androidx.compose.foundation.gestures.TransformableKt
import androidx.compose.foundation.lazy.LazyListMeasureKt
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.Lifecycle
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController
import com.stripe.android.uicore.text.HtmlKt
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.transaction.ItemTaxDetailsObj

/**
 * Stateless single-argument callback that routes its argument to one of several handlers chosen by [selector].
 * Kinds 0, 4, 10 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 */
class SimpleCallbackDispatcher(
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * There is no target here, so each handler works only from its argument. A wrong argument type
     * throws.
     */
    override fun invoke(it: Any?): Any? {
        return when (selector) {
            1 -> ReceiveContentDragAndDropNode_androidKt.a(it as DragAndDropEvent)
            2 -> TransformableKt.a(it as Offset)

            3 -> LazyListMeasureKt.c(it as Placeable.PlacementScope)

            5 -> AccessibilityServiceStateProvider_androidKt.c(it as Lifecycle.Event)

            6 -> SaversKt.L(it)

            // Only the argument type is checked here, throwing on a mismatch. Nothing else
            // happens, and Unit is returned.
            7 -> {
                it as String
                Unit
            }

            8 -> SetAsDefaultPaymentMethodController.a(it as Boolean)

            9 -> HtmlKt.j(it as SemanticsPropertyReceiver)

            11 -> {
                // As with selector 7, the argument's type is checked and Unit is returned.
                it as TextLayoutResult
                Unit
            }

            12 -> {
                val json = it as String
                // The result is the parsed object's item_taxes_details, not the whole object.
                // Malformed JSON fails inside fromJson.
                f4_2.b("items", ItemTaxDetailsObj::class.java, c_2.a(json, "json"), ItemTaxDetailsObj::class.java)
                    .fromJson(json, ItemTaxDetailsObj::class.java).item_taxes_details
            }
            // A null batch_id becomes an empty string, so callers never receive null.
            13 -> (it as BatchDetails).batch_id ?: ""
            else -> a_2.e("'", it as String, "'")

        }
    }
}
