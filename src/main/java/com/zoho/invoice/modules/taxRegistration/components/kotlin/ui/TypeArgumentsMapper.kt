package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

/**
 * The context must be an ArrayList. The other kind of this merged lambda was kotlin-reflect's own
 * type-argument mapping (library internals, not this screen's code); only the list's lookup stays.
 */
class TypeArgumentsMapper(val context: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        return (context as ArrayList<*>)[(index as Number).toInt()]
    }
}
