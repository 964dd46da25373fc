/*
 * Lazily builds the argument map of a Java annotation held by a LazyResolverHolder. Each argument
 * is keyed by its name and mapped to the ConstantValue that the holder's resolveArgument produces.
 */
package app.reflect.lazy;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import constants.ConstantValue;
import javanames.JvmAnnotationNames;
import javastructure.JavaAnnotationArgument;
import names.ItemRule;

public final class LazyArgumentMap implements Function0 {
    public final LazyResolverHolder resolver;

    public LazyArgumentMap(LazyResolverHolder resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Object invoke() {
        LazyResolverHolder jeb = this.resolver;
        Iterable arguments = jeb.javaAnnotation.getArguments();
        ArrayList listOf = new ArrayList<>();
        for (JavaAnnotationArgument javaAnnotationArgument : (Iterable<JavaAnnotationArgument>) arguments) {
            ItemRule key = javaAnnotationArgument.getName();
            // An unnamed argument, as in a single-value annotation, is keyed under
            // DEFAULT_MEMBER_NAME.
            if (key == null) {
                key = JvmAnnotationNames.DEFAULT_MEMBER_NAME;
            }

            ConstantValue lazyjavaAnnotationDescriptor = jeb.resolveArgument(javaAnnotationArgument);

            Pair pairJep;
            if (lazyjavaAnnotationDescriptor != null) {
                pairJep = TuplesKt.to(key, lazyjavaAnnotationDescriptor);
            } else {
                pairJep = null;
            }
            // Arguments whose value resolves to null are left out of the map.
            if (pairJep != null) {
                listOf.add(pairJep);
            }
        }

        // Kotlin's toMap keeps the last pair when two arguments share a key.
        return MapsKt.toMap(listOf);
    }
}
