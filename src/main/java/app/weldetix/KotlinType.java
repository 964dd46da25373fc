/*
 * Kotlin type view that is also an annotated element: its argument projections, its classifier,
 * which may be null, and whether it is marked nullable.
 */
package app.weldetix;

import java.util.List;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KTypeProjection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KotlinType extends KAnnotatedElement {
    @NotNull
    List<KTypeProjection> getArguments();

    @Nullable
    KClassifier getClassifier();

    boolean isMarkedNullable();
}
