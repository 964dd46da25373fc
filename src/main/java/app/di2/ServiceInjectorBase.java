package app.di2;

/**
 * The view model component implements the retained and activity-builder entry points.
 */
public abstract class ServiceInjectorBase implements retainedcomponent.RetainedComponent,
        componentmanagers.ActivityComponentManager.BuilderEntryPoint,
        componentmanagers.RetainedComponentManager.LifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {}
