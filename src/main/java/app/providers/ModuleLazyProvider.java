/*
 * Adapts a dagger Lazy into a Kotlin Function0. When invoked, it hands the lazy to
 * ClientLoggerModule.b if kind is 0, and to TerminalSessionModule.a for every other kind.
 */
package app.providers;

import com.stripe.jvmcore.client.dagger.ClientLoggerModule;
import com.stripe.stripeterminal.internal.common.terminalsession.dagger.TerminalSessionModule;

import dagger.Lazy;

import kotlin.jvm.functions.Function0;

public final class ModuleLazyProvider implements Function0 {
    public final int kind;
    public final Lazy lazy;

    public ModuleLazyProvider(Lazy lazy, int i) {
        this.kind = i;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ClientLoggerModule.b(this.lazy);
            default:
                return TerminalSessionModule.a(this.lazy);
        }
    }
}
