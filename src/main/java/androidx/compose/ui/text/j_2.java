/*
 * Resolves a kotlinx serialization serializer for a class and its type arguments. It returns that
 * serializer wrapped to accept null, or null when none is found. Any caseId other than 4 throws
 * IllegalArgumentException naming the kind.
 */
package androidx.compose.ui.text;

import compose.immutable.SerializerRegistry;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import serializermodule.ModuleDefaults;

public final class j_2 implements Function2 {
    /**
     * Only 4 has a body; for example, caseId 7 throws with the message "No lambda of kind 7".
     */
    public final int caseId;

    public j_2(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (caseId) {
            // Kinds 0, 1, 2, 3 and the default (library internals under obfuscated names:
            // FormViewModel, LogModule, SaversKt, SetAsDefaultPaymentMethodController,
            // SimpleTextFieldController) only the libraries' own code could run; they were dropped.
            case 4:
                {
                    KClass kClass = (KClass) o;
                    List types = (List) o1;
                    Intrinsics.checkNotNullParameter(kClass, "clazz");
                    Intrinsics.checkNotNullParameter(types, "types");
                    // Serializers for the type arguments are looked up in ModuleDefaults.module.
                    // checkNotNull then throws NullPointerException if the lookup returned null.
                    ArrayList serializers = SerializerRegistry.serializersForTypes(ModuleDefaults.module, types, true);
                    Intrinsics.checkNotNull(serializers);
                    KSerializer serializer = SerializerRegistry.serializerFor(kClass, serializers,
                            new androidx.compose.foundation.pager.d(types, 10));
                    // A null serializer means none could be resolved for the class, and the
                    // function then returns null.
                    if (serializer != null) {
                        // Wrapping with getNullable lets the returned serializer handle null
                        // values as well.
                        KSerializer nullable = BuiltinSerializersKt.getNullable(serializer);
                        if (nullable != null) {
                            return nullable;
                        }
                    }
                    return null;
                }
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.caseId);
        }
    }
}
