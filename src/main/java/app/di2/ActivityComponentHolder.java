package app.di2;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Carries the app component and its view model component together; builds the activity component
 * for the activity it is given.
 */
public final class ActivityComponentHolder implements ActivityComponentBuilder {
    public final AppComponent component;
    public final ViewModelComponentImpl viewModelComponent;
    public Activity activity;

    public ActivityComponentHolder(AppComponent appComponent, ViewModelComponentImpl viewModelComponentImpl) {
        this.component = appComponent;
        this.viewModelComponent = viewModelComponentImpl;
    }

    @Override
    public final ActivityComponentHolder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponent build() {
        // The activity must be set first, as in a generated builder.
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new ActivityComponentImpl(this.component, this.viewModelComponent);
    }
}
