package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * View model state. The dependencies and saved state handle start as null and are assigned after
 * construction.
 */
public final class ViewModelState {
    public final AppComponent component;
    public ViewModelLifecycle dependencies;
    public final ViewModelComponentImpl parentComponent;
    public SavedStateHandle savedStateHandle;

    public ViewModelState(AppComponent appComponent, ViewModelComponentImpl viewModelComponentImpl) {
        this.component = appComponent;
        this.parentComponent = viewModelComponentImpl;
    }
}
