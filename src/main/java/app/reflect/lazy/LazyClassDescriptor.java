/*
 * Lazily computes the type of a Java annotation held by a LazyResolverHolder. It tries three
 * sources in order: a built-in class mapped from the annotation's FqName, then the class the
 * module class resolver finds for the resolved Java class, then a lookup by ClassId in the module.
 * It returns the default type of the first descriptor found.
 */
package app.reflect.lazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

import builtins.BuiltInsWrapper;
import descriptors.ClassDescriptor;
import descriptors.ModuleDescriptor;
import errortypes.ErrorUtils;
import javaresolve.ResolverContext;
import javastructure.JavaAnnotation;
import names.ClassId;
import names.FqName;

public final class LazyClassDescriptor implements Function0 {
    public final LazyResolverHolder resolver;

    public LazyClassDescriptor(LazyResolverHolder resolver) {

        this.resolver = resolver;
    }

    @Override
    public final Object invoke() {
        LazyResolverHolder lc = this.resolver;

        FqName collectionName = lc.getFqName();
        JavaAnnotation javaType = lc.javaAnnotation;

        ResolverContext lazyContext = lc.context;
        // Without an FqName no class can be looked up, so an error type naming the annotation's
        // text is returned instead.
        if (collectionName == null) {
            return ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, javaType.toString());
        } else {
            ModuleDescriptor module = lazyContext.components.module;
            ClassDescriptor builtinClass = BuiltInsWrapper.mapJavaToKotlin(collectionName, module.getBuiltIns());
            if (builtinClass == null) {
                kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2 declaredType = javaType.resolve();
                builtinClass = lazyContext.components.moduleClassResolver.resolveClass(declaredType);
                if (builtinClass == null) {
                    // The ClassId splits the name into package and short name, for example a.b.Foo
                    // into package a.b and Foo; the lookup also receives the notFoundClasses of
                    // the deserialized resolver's components.
                    ClassId classId = new ClassId(collectionName.parent(), collectionName.unsafe.shortName());
                    builtinClass = FindClassInModuleKt.c(module, classId, lazyContext.components.deserializedDescriptorResolver.getComponents().notFoundClasses);
                }
            }
            return builtinClass.getDefaultType();
        }
    }
}
