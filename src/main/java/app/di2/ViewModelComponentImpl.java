/*
 * Holds the activity-retained scope: it creates activity component builders and keeps one retained
 * lifecycle object.
 */
package app.di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ViewModelComponentImpl extends ServiceInjectorBase {
    public final AppComponent component;
    public final ViewModelComponentImpl self = this;
    /**
     * DoubleCheck memoizes, so the first get() creates the RetainedLifecycleImpl and later calls,
     * from any thread, return that same instance.
     */
    public final Provider<ActivityRetainedLifecycle> repositoryProvider = DoubleCheck.provider(new DefaultProvider<>());

    public static final class DefaultProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // checkNotNullFromProvides throws NullPointerException for a null value; a freshly
            // constructed object always passes.
            return (T) Preconditions.checkNotNullFromProvides(new RetainedLifecycleImpl());
        }
    }

    public ViewModelComponentImpl(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final ActivityComponentHolder activityComponentBuilder() {
        // Each call returns a new builder that shares this component as its parent.
        return new ActivityComponentHolder(this.component, this.self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.repositoryProvider.get();
    }
}
