package androidx.compose.foundation.gestures

import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt
import androidx.compose.runtime.mutableStateOf
import androidx.room.TriggerBasedInvalidationTracker
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import com.stripe.stripeterminal.external.models.Charge

/**
 * No-argument lambda whose body is chosen by [a].
 */
class k0_2(val a: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Each call builds a new result. The last branch returns a fresh state starting at false,
        // never a shared one.
        return when (a) {
            0 -> DragGestureDetectorKt.a()
            1 -> ExposedDropdownMenuPopup_androidKt.a()
            2 -> TriggerBasedInvalidationTracker.a()
            3 -> SafeActivityEmbeddingComponentProvider.c()
            4 -> Charge.CardPresent.a()
            else -> mutableStateOf(false)
        }
    }
}
