package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import kotlin.reflect.jvm.internal.impl.load.java.AbstractAnnotationTypeQualifierResolver
import xu.h0_2

/**
 * With kind 0, context must be an ArrayList. With any other kind, context must be xu.b_2 and the
 * argument xu.b_2.a_2.
 */
class TypeArgumentsMapper(val context: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        when (kind) {
            0 -> {
                (context as ArrayList<*>)[(index as Number).toInt()]
                return null
            }

            else -> {
                val wrapper = context as xu.b_2
                val componentsContext = index as xu.b_2.a_2
                val ownerType = componentsContext.b
                val receiver = componentsContext.a
                val signatureContext = wrapper as h0_2
                // When e is set, a non-null receiver that is not tv.h0_2 makes require throw
                // IllegalArgumentException.
                if (signatureContext.e && receiver != null) {
                    require(receiver is tv.h0_2) {
                        "ClassicTypeSystemContext couldn't handle: $receiver, ${receiver::class}"
                    }
                    // this kind of receiver yields no type arguments
                    if (receiver is uu.i) {
                        return null
                    }
                }
                if (receiver != null) {
                    val typeSystem = uv.j_2
                    val constructor = typeSystem.r(receiver)
                    if (constructor != null) {
                        // zip pairs items by position and stops at the shorter list, so unmatched
                        // parameters or arguments are dropped.
                        val parameters = uv.a_2.a_3.p(constructor) as Iterable<*>
                        val arguments = uv.a_2.a_3.n(receiver) as Iterable<*>
                        // pair each type parameter with the type of its argument (null for star projections)
                        return parameters.zip(arguments) { param, argument ->
                            val typeParameter = param as wv.l
                            val type = uv.a_2.a_3.r(typeSystem, argument as wv.j_2)
                            // Without a type, ownerType is kept as is. Otherwise it is combined
                            // with the type's annotations.
                            if (type == null) {
                                xu.b_2.a_2(null, ownerType, typeParameter)
                            } else {
                                xu.b_2.a_2(
                                    type,
                                    AbstractAnnotationTypeQualifierResolver.b(signatureContext.g(), ownerType, type.annotations),
                                    typeParameter
                                )
                            }
                        }
                    }
                }
                // Reached when the receiver or its constructor is null.
                return null
            }
        }
    }
}
