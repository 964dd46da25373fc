package com.zoho.invoice.modules.currency.kotlin.ui

/** One-argument function whose behaviour is picked by [variant], acting on [captured]. */
class SelectableFunction1(captured: Any?, variant: Int) : (Any?) -> Any? {
    @JvmField
    val variant: Int = variant

    @JvmField
    val captured: Any? = captured

    override fun invoke(value: Any?): Any? {
        // Variant 0 reads the element at the given index, which throws for an index outside the
        // list, and always returns null.
        when (variant) {
            0 -> {
                val index = (value as Number).toInt()
                (captured as List<*>)[index]
                return null
            }
            1 -> {
                val descriptor = captured as eu.h
                val type: tv.h0_2 = value as tv.u1_2
                // True for a type parameter that is declared outside the captured declaration.
                if (tv.k0_2.a(type)) {
                    return false
                }
                val classifier: bu.d? = type.F0().u()
                // True only for a bu.t0_2 classifier whose d_4() differs from the captured
                // descriptor.
                return classifier is bu.t0_2 && classifier.d_4() != descriptor
            }
            else -> {
                val name = captured as String
                val scope = value as xu.g0_2.a_2.a_3
                scope.b(name, xu.z.b)
                return Unit
            }
        }
    }
}
