package androidx.compose.runtime.internal

import currency.SupportedCurrency

class a_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val caseId: Int,
    @JvmField val third: Any?,
) : () -> Any? {
    /**
     * Runs the captured function with the string and currency, discards its result and returns
     * Unit, whatever the caseId.
     */
    override fun invoke(): Any? = when (caseId) {
        else -> {
            @Suppress("UNCHECKED_CAST")
            (first as Function2<Any?, Any?, Any?>).invoke(second as String, third as SupportedCurrency)
            Unit
        }
    }
}
