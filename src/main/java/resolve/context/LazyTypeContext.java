/*
 * Pairs a pv.l Java type parameter with the ClassResolutionContext used for it; both are fixed at
 * construction.
 */
package resolve.context;

import org.jetbrains.annotations.NotNull;

import pv.l;

public final class LazyTypeContext {

    @NotNull
    public final ClassResolutionContext typeContext;
    @NotNull
    public final l javaTypeParameter;

    public LazyTypeContext(l javaTypeParameter, ClassResolutionContext typeContext) {
        this.javaTypeParameter = javaTypeParameter;
        this.typeContext = typeContext;
    }
}
