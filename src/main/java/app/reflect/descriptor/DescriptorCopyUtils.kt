/*
 * Two helpers over reflection descriptors. copyValueParameters pairs each new type with the old
 * parameter at the same position and builds a y0_2 for newOwner. Each result keeps the old index,
 * annotations, name, flags and source. findSuperclassExtension walks the supertypes of from in
 * order, skipping any that j_2.x accepts. It stops at the first one that is a class or enum class
 * and returns that class's o0() value if it is a k0_2; otherwise it recurses into that class.
 */
package app.reflect.descriptor

import bu.a1_2
import bu.b_2
import eu.y0_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import app.reflect.lazy.k0_2
import tv.h0_2
import zt.j_2

internal fun copyValueParameters(
    newValueParametersTypes: ArrayList<h0_2>,
    oldValueParameters: Collection<a1_2>,
    newOwner: e_2
): ArrayList<y0_2> {
    // assert runs only when JVM assertions are enabled; without them, zip stops at the shorter
    // list.
    assert(newValueParametersTypes.size == oldValueParameters.size)

    return newValueParametersTypes.zip(oldValueParameters).mapTo(
        ArrayList(newValueParametersTypes.size)
    ) { (newValueParameterType, oldValueParameter) ->
        y0_2(
            newOwner,
            null,
            oldValueParameter.getIndex(),
            oldValueParameter.getAnnotations(),
            oldValueParameter.getName(),
            newValueParameterType,
            oldValueParameter.M(),
            oldValueParameter.s0(),
            oldValueParameter.r0(),
            oldValueParameter.v0()?.let { fv.f.c(newOwner).f().f(newValueParameterType) },
            oldValueParameter.getSource()
        )
    }
}


fun findSuperclassExtension(from: b_2): k0_2? {
    for(supertype in from.o().F0().b()){
        if(j_2.x(supertype))
            continue

        supertype.F0().u().let {
            if(fv.f.l(it, ClassKind.CLASS) || fv.f.l(it, ClassKind.ENUM_CLASS)) {
                val superClass = it as b_2
                val superValue = superClass.o0()

                // Both branches return, so once a class supertype is found, the later supertypes
                // of from are never checked.
                if(superValue is k0_2)
                    return superValue
                else
                    return findSuperclassExtension(superClass)
            }
        }
    }

    // Reached when no supertype counts as a class or enum class, for example when all of them are
    // interfaces.
    return null
}
