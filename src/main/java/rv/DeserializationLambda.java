/*
 * Function0 bundling four bodies selected by caseId, each casting target to the type its case
 * expects. Case 0 calls into a DeserializedClassDescriptor.a_2 holder, case 1 returns k() of its
 * target, case 2 passes j() of its target through ReflectionSupport.wrap, and the default wraps a
 * b0 in a new b0.a_2.
 */
package rv;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.b0;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

import reflection.ReflectionSupport;

// Holds several lambda bodies; caseId selects the one to run.
public final class DeserializationLambda implements Function0 {
    public final int caseId;
    public final Object target;

    public DeserializationLambda(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unknown caseId values reach the default branch, so a mismatched id fails with
        // ClassCastException on the b0 cast rather than returning null.
        switch (this.caseId) {
            case 0:
                DeserializedClassDescriptor.a_2 holder = (DeserializedClassDescriptor.a_2) this.target;
                return holder.g.e(holder.this$0);
            case 1:
                return ((kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.b_2) this.target).k();
            case 2:
                return ReflectionSupport.wrap(((kotlin.reflect.jvm.internal.g_2) this.target).j());
            default:
                b0 owner = (b0) this.target;
                return new b0.a_2<>(owner);
        }
    }
}
