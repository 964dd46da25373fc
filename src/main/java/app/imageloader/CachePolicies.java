/*
 * Groups the Coil cache policies for disk, memory and network, with a shared DEFAULT that enables
 * all three.
 */
package app.imageloader;

import coil.request.CachePolicy;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class CachePolicies {
    /**
     * The fields are public and assignable, and DEFAULT is one shared instance, so changing its
     * fields changes them for every holder of DEFAULT.
     */
    public @NotNull CachePolicy diskCachePolicy;
    @NotNull
    public static final CachePolicies DEFAULT;
    public @NotNull CachePolicy memoryCachePolicy;
    public @NotNull CachePolicy networkCachePolicy;

    static {
        CachePolicies policies = new CachePolicies();
        CachePolicy cachePolicy = CachePolicy.ENABLED;
        policies.diskCachePolicy = cachePolicy;
        policies.memoryCachePolicy = cachePolicy;
        policies.networkCachePolicy = cachePolicy;
        new HashMap<>();
        DEFAULT = policies;
    }
}
