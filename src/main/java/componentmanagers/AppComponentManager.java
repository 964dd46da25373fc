package componentmanagers;

import generatedcomponents.GeneratedComponentOwner;

/**
 * Holds the application's singleton component. The component is built on first use, once, by the
 * supplier given at construction.
 */
public final class AppComponentManager implements GeneratedComponentOwner {
    /** Builds the application component. */
    public interface ComponentSupplier {
        Object get();
    }

    private final ComponentSupplier componentCreator;
    private final Object componentLock = new Object();
    private volatile Object component;

    public AppComponentManager(ComponentSupplier componentCreator) {
        this.componentCreator = componentCreator;
    }

    @Override
    public Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = this.componentCreator.get();
                }
            }
        }
        return this.component;
    }
}
