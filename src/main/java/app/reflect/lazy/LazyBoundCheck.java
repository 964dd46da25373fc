/*
 * Deferred action that asks the resolver components' finder for knownClassNames of the fqName of
 * classRef's package fragment; the call's result is discarded, and invoke always returns null.
 */
package app.reflect.lazy;

import kotlin.jvm.functions.Function0;

import javaresolve.ResolverComponents;
import javaresolve.ResolverContext;

public final class LazyBoundCheck implements Function0 {
    public final ResolverContext moduleRef;

    public final LazyModuleRef classRef;

    public LazyBoundCheck(ResolverContext moduleRef, LazyModuleRef classRef) {
        this.moduleRef = moduleRef;
        this.classRef = classRef;
    }

    @Override
    public final Object invoke() {
        ResolverComponents components = this.moduleRef.components;
        components.finder.knownClassNames(classRef.packageFragment.fqName);
        return null;
    }
}
