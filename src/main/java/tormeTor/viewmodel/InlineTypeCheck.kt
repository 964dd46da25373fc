package tormeTor.viewmodel

import bu.b_2
import bu.t0_2
import bu.u
import fv.g_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import tv.h0_2
import tv.r1_2
import xv.c_2
import zt.l

const val DEFAULT_FLAG = 0

/**
 * Checks the classifier of this type; for a type parameter, checks the type derived from it instead.
 */
fun h0_2.isInlineType(): Boolean {
    val descriptor = F0().u()
    if (descriptor != null) {
        // Because && short-circuits, the cast to b_2 happens only after both g_2 checks pass.
        if (g_2.a(descriptor) && g_2.b(descriptor) && DescriptorUtilsKt.g(descriptor as b_2) != l.h) {
            return true
        }
        val classDescriptor = F0().u()
        if (classDescriptor is b_2 && classDescriptor.c0() is u && !r1_2.e(this)) {
            return true
        }
    }
    // A null or non-t0_2 classifier returns false. Otherwise the check repeats on the type from
    // c_2.f.
    val typeParameter = F0().u() as? t0_2
    return typeParameter != null && c_2.f(typeParameter).isInlineType()
}
