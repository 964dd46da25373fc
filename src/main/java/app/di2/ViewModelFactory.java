package app.di2;

import androidx.lifecycle.SavedStateHandle;

import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * View model component, one per view model: holds the view model's saved state handle and
 * lifecycle and hands the view model factory the providers and assisted factories it looks up by
 * class name.
 */
public final class ViewModelFactory implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    public final AppComponent component;
    public final ViewModelComponentImpl parentComponent;
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;
    public final ViewModelFactory self = this;
    public final Provider<CommentsAndHistoryViewModel.Factory> commentsAndHistoryViewModelFactory;

    public ViewModelFactory(AppComponent appComponent, ViewModelComponentImpl viewModelComponentImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.component = appComponent;
        this.parentComponent = viewModelComponentImpl;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
        this.commentsAndHistoryViewModelFactory = new SwitchingProvider<>(appComponent, this, 0);
    }

    @Override
    public final Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // No view model with a plain @Inject constructor is bound here yet: each needs bindings
        // (API services, repositories) the app component does not provide.
        return Collections.emptyMap();
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Assisted view models are looked up by class name and get their factory, not an
        // instance.
        return LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(1)
                .put("com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel", this.commentsAndHistoryViewModelFactory.get())
                .build());
    }

    /** Builds the binding with the given id for this view model component. */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final ViewModelFactory viewModelFactory;
        public final int id;

        public SwitchingProvider(AppComponent component, ViewModelFactory viewModelFactory, int id) {
            this.component = component;
            this.viewModelFactory = viewModelFactory;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            switch (this.id) {
                case 0:
                    return (T) new CommentsAndHistoryViewModelFactory(this);
                default:
                    throw new AssertionError(this.id);
            }
        }
    }
}
