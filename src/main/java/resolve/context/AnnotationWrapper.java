/*
 * Wraps a Java annotation instance as an o0_2, keeping it in a public field.
 */
package resolve.context;

import bu.o0_2;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

public final class AnnotationWrapper implements o0_2 {
    @NotNull
    public final Annotation annotation;

    public AnnotationWrapper(@NotNull Annotation annotation) {
        this.annotation = annotation;
    }
}
