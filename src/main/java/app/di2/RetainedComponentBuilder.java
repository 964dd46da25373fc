/*
 * Builds the activity-retained component on top of the app component. savedStateHandleHolder must
 * be given a non-null holder before build is called; build checks this and returns a
 * ViewModelComponentImpl over the same app component.
 */
package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the retained component an activity keeps across configuration changes; the activity's
 * saved state handle holder must be set before build.
 */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent component;
    public SavedStateHandleHolder savedStateHandleHolder;

    public RetainedComponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // A null holder fails here rather than later in build.
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        // Throws if savedStateHandleHolder was never called.
        Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ViewModelComponentImpl(this.component);
    }
}
