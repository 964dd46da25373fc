/*
 * Collects a SavedStateHandle and a ViewModelLifecycle, then builds a ViewModelFactory under the
 * app component and the activity-retained parent. The two setters may run in any order, but both
 * must run before build().
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelState implements ViewModelComponentBuilder {
    public final AppComponent component;
    public ViewModelLifecycle dependencies;
    public final ViewModelComponentImpl parentComponent;
    public SavedStateHandle savedStateHandle;

    public ViewModelState(AppComponent appComponent, ViewModelComponentImpl viewModelComponentImpl) {
        this.component = appComponent;
        this.parentComponent = viewModelComponentImpl;
    }

    @Override
    public final ViewModelState savedStateHandle(SavedStateHandle handle) {
        // Null is rejected here with NullPointerException rather than at build time.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public final ViewModelState viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.dependencies = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // Each missing value makes build() throw IllegalStateException. The handle is checked
        // first, so when both are missing the error names SavedStateHandle.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.dependencies, ViewModelLifecycle.class);
        return new ViewModelFactory(this.component, this.parentComponent, this.savedStateHandle, this.dependencies);
    }
}
