package com.zoho.invoice.modules.settings.templates.screens

import kotlin.reflect.jvm.internal.impl.resolve.ReturnValueStatus
import signatures.SignatureBuilder
import signatures.TypeMarker

/**
 * Kind 0 looks up the item at the given index and yields no value;
 * any other kind declares [value] as a function on the receiving scope.
 */
class ListItemAction(
    val value: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(finger: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 needs a Number index and a List value; a non-numeric argument throws
                // ClassCastException and an out-of-range index throws IndexOutOfBoundsException.
                val index = (finger as Number).toInt()
                (value as List<*>)[index]
                return null
            }
            else -> {
                // Any other kind needs a String value and a FunctionScope receiver, or the cast
                // throws.
                val name = value as String
                (finger as SignatureBuilder.Scope.FunctionScope).declare(name, TypeMarker.qualifier, TypeMarker.qualifier)
                val status = ReturnValueStatus.MustUse
                return Unit
            }
        }
    }
}
