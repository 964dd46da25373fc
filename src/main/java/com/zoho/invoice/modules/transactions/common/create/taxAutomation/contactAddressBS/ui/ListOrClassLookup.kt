package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import bu.s0_2
import pv.i0_2

import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

/**
 * [kind] 0 reads the list entry at the given index and yields null;
 * any other value resolves the class id at the index and yields it only if it is an [s0_2].
 */
class ListOrClassLookup(
    val source: Any?,
    val kind: Int,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        when (kind) {
            // The entry is read only so that an out-of-range index throws; its value is discarded
            // and null is returned.
            0 -> {
                (source as List<*>)[index]
                return null
            }
            else -> {
                val deserializer = source as TypeDeserializer
                val context = deserializer.a
                val classId = i0_2.a(context.b, index)
                // Local class ids are not looked up in the module.
                if (!classId.c) {
                    val module = context.a.b
                    val descriptor = FindClassInModuleKt.b(module, classId)
                    // A descriptor that is not an s0_2, or no descriptor at all, yields null, just
                    // like a local class id.
                    if (descriptor is s0_2) {
                        return descriptor
                    }
                }
                return null
            }
        }
    }
}
