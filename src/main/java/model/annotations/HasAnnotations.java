/*
 * Contract for objects that expose a non-null Annotations collection.
 */
package model.annotations;

import org.jetbrains.annotations.NotNull;

public interface HasAnnotations {
    @NotNull
    Annotations getAnnotations();
}
