/*
 * Collects the fragment that a fragment component is being built for, then creates a
 * FragmentInjectorImpl tied to the app component and to the parent activity component. The
 * fragment setter must run before build().
 */
package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityComponentBuilderHolder implements FragmentComponentBuilder {
    public final AppComponent component;
    public final ActivityComponentImpl parentComponent;
    public Fragment fragment;

    public ActivityComponentBuilderHolder(AppComponent appComponent, ViewModelComponentImpl viewModelComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.component = appComponent;
        this.parentComponent = activityComponentImpl;
    }

    @Override
    public final ActivityComponentBuilderHolder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public final FragmentComponent build() {
        // Throws IllegalStateException when fragment() was never called, so build() fails at once
        // instead of returning a component.
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        return new FragmentInjectorImpl(this.component, this.parentComponent);
    }
}
