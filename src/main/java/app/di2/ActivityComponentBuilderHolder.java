package app.di2;

/**
 * Links a fragment builder to the activity component that created it.
 */
public final class ActivityComponentBuilderHolder {
    public final AppComponent component;
    public final ActivityComponentImpl parentComponent;

    public ActivityComponentBuilderHolder(AppComponent appComponent, ViewModelComponentImpl viewModelComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.component = appComponent;
        this.parentComponent = activityComponentImpl;
    }
}
