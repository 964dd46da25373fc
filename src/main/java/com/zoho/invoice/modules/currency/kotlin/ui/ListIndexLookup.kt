/*
 * A one-argument function object whose behaviour is chosen by kind. For kind 0 it indexes into a
 * list and returns null. For any other kind it returns the type of the given callable's value
 * parameter at the stored parameter's index.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

class ListIndexLookup(
    val source: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Touches the list element at the given index; the content type is always null
                (source as List<*>)[(arg as Number).toInt()]
                return null
            }
            else -> {
                // A source or argument of the wrong type for the kind throws ClassCastException.
                val parameter = source as ValueParameterDescriptor
                val descriptor = arg as CallableMemberDescriptor
                return descriptor.valueParameters[parameter.index].type
            }
        }
    }
}
