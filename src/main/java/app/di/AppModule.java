/*
 * Dagger module holding the BaseInjectedAppDelegate given at construction, which
 * ContextFactory.provideContext returns as the Context.
 */
package app.di;

import app.di2.BaseInjectedAppDelegate;

import dagger.Module;

@Module
public final class AppModule {
    public final BaseInjectedAppDelegate appComponent;

    public AppModule(BaseInjectedAppDelegate appComponent) {
        this.appComponent = appComponent;
    }
}
