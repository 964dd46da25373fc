/*
 * Lazily computes a name chosen by kind. For 0, it returns the FqName of the annotation held by a
 * LazyResolverHolder, taken from its ClassId. Otherwise, it returns the qualified name string of a
 * KClassImpl, or null.
 */
package app.reflect.lazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;

import names.ClassId;

public final class LazyValue implements Function0 {
    public final int kind;
    public final Object source;

    public LazyValue(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    LazyResolverHolder lv = (LazyResolverHolder) this.source;
                    return lv.javaAnnotation.getClassId().asSingleFqName();
                }
            default:
                {
                    // Qualified name only for classes that are neither anonymous nor local
                    KClassImpl kClass = (KClassImpl) this.source;
                    // Anonymous classes are rejected before O() is called.
                    if (!kClass.b.isAnonymousClass()) {
                        ClassId classId = kClass.O();
                        if (!classId.isLocal) {
                            return classId.asSingleFqName().unsafe.fqName;
                        }
                    }
                    return null;
                }
        }
    }

}
