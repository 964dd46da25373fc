/*
 * Bundles the activity-retained component interfaces that ViewModelComponentImpl implements,
 * including the entry point that hands out activity component builders.
 */
package app.di2;

public abstract class ServiceInjectorBase implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {}
