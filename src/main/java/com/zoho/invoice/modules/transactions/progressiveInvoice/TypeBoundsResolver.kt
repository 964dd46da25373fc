package com.zoho.invoice.modules.transactions.progressiveInvoice

import bu.t0_2
import tv.h0_2
import tv.i1_2
import tv.j1_2
import tv.k1_2
import tv.p0_2
import tv.r1_2
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

class TypeBoundsResolver(private val source: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                // List items all use the default (null) content type
                (source as List<*>)[argument as Int]
                return null
            }
            else -> {
                // Erased upper bound of a type parameter, with its owner's type parameters substituted
                val eraser = source as j1_2
                val data = argument as j1_2.a_2
                val typeParameter: t0_2 = data.a
                val attributes: uu.a_2 = data.b
                val visited: Set<t0_2>? = attributes.b()
                val bound: h0_2
                // A parameter already in the visited set falls back to eraser.a, so bounds that
                // refer back to themselves do not recurse without end.
                if (visited != null && visited.contains(typeParameter.a())) {
                    bound = eraser.a(attributes)
                } else {
                    val owner: p0_2 = typeParameter.o()
                    // LinkedHashSet keeps parameters in insertion order for the substitution map.
                    val typeParams = LinkedHashSet<t0_2>()
                    xv.c_2.d(owner, owner, typeParams, visited)

                    val genParams = typeParams.associate { param ->
                        val projection: k1_2 = if (visited != null && visited.contains(param)) {
                            r1_2.k(param, attributes)
                        } else {
                            val visitedParams = attributes.f
                            eraser.a.a(
                                param, attributes, eraser,
                                eraser.b(
                                    param,
                                    uu.a_2.a(
                                        attributes, null, false,
                                        if (visitedParams != null) visitedParams + typeParameter else setOf(typeParameter),
                                        null, 47
                                    )
                                )
                            )
                        }
                        param.l() to projection
                    }

                    val replacedUpperBounds: Set<h0_2> = eraser.c(
                        TypeSubstitutor.e(i1_2.a_2.b(i1_2.b, genParams)),
                        typeParameter.upperBounds,
                        attributes
                    )

                    // Exactly one substituted bound is accepted. An empty set falls back to the
                    // default erasure, and several bounds throw.
                    if (replacedUpperBounds.isNotEmpty()) {
                        if (replacedUpperBounds.size != 1) {
                            throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                        }
                        bound = replacedUpperBounds.single()
                    } else {
                        bound = eraser.a(attributes)
                    }
                }
                return bound
            }
        }
    }
}
