/*
 * Extends g1_2 and wv.a_2 with access to a k1_2 projection.
 */
package types.descriptor;

import org.jetbrains.annotations.NotNull;

import tv.g1_2;
import tv.k1_2;

public interface TypeParameterHolder extends g1_2, wv.a_2 {
    @NotNull
    k1_2 getProjection();
}
