/*
 * Returns a value chosen by kind: one of three static calls, Unit, a new false Compose state, or,
 * for any other kind, a list of two new true states.
 */
package androidx.room

import androidx.compose.runtime.mutableStateOf
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import com.stripe.stripeterminal.external.models.CollectDataConfiguration

class h(val kind: Int) : () -> Any? {

  override fun invoke(): Any? {
    when (kind) {
      0 -> return TriggerBasedInvalidationTracker.e()
      1 -> return SafeActivityEmbeddingComponentProvider.g0()
      2 -> return CollectDataConfiguration.a()
      3 -> return Unit
      // Every call creates new state, so callers never share a holder.
      4 -> return mutableStateOf(false) as Any?
      else -> return List<Any?>(2) { mutableStateOf(true) } as Any?
    }
  }

}
