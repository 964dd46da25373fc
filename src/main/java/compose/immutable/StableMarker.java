/*
 * Runtime-retained marker annotation with no members, allowed on type declarations and on type
 * uses.
 */
package compose.immutable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
public @interface StableMarker {
}
