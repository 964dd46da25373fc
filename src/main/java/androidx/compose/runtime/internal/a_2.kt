package androidx.compose.runtime.internal

import currency.SupportedCurrency
import kotlin.jvm.internal.Ref

class a_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val caseId: Int,
    @JvmField val third: Any?,
) : () -> Any? {
    /**
     * Case 0 returns the queue call's result. Any other caseId runs the captured function with the
     * string and currency, discards its result and returns Unit.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> AwaiterQueue.a(first as AwaiterQueue.Awaiter, second as AwaiterQueue, third as Ref.IntRef)
        else -> {
            @Suppress("UNCHECKED_CAST")
            (first as Function2<Any?, Any?, Any?>).invoke(second as String, third as SupportedCurrency)
            Unit
        }
    }
}
