/*
 * Groups a g_2 module and a yu.f resolver with a map from dv.b_2 keys to mv.k values.
 */
package resolve.context;

import resolve.context.g_2;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class ClassResolutionContext {
    /**
     * Starts empty in each context; being a ConcurrentHashMap, it allows use from several threads.
     */
    @NotNull
    public final ConcurrentHashMap<dv.b_2, mv.k> cache;
    @NotNull
    public final g_2 module;
    @NotNull
    public final yu.f resolver;

    public ClassResolutionContext(@NotNull g_2 module, @NotNull yu.f resolver) {
        this.resolver = resolver;
        this.module = module;
        this.cache = new ConcurrentHashMap<>();
    }
}
