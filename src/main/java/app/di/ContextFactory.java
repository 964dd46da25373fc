package app.di;

import android.content.Context;

import app.di2.BaseInjectedAppDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    public static Context provideContext(AppModule appModule) {
        BaseInjectedAppDelegate appComponent = appModule.appComponent;
        // The delegate itself serves as the Context. A null delegate throws here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(appComponent);
    }

    // No module instance is held here; the context is only obtained through provideContext.
    @Override
    public Context get() {
        throw new UnsupportedOperationException();
    }
}
