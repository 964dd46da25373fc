package app.di2;

/**
 * Carries the app component and its view model component together.
 */
public final class ActivityComponentHolder {
    public final AppComponent component;
    public final ViewModelComponentImpl viewModelComponent;

    public ActivityComponentHolder(AppComponent appComponent, ViewModelComponentImpl viewModelComponentImpl) {
        this.component = appComponent;
        this.viewModelComponent = viewModelComponentImpl;
    }
}
