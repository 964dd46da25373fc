/*
 * Holds a single ModuleRegistry for the process, created on the first getInstance call.
 */
package com.zaldanix.registry;

/**
 * The process-wide registry that module references are bound to.
 */
public final class ModuleRegistry {
    /**
     * Volatile, so a thread that reads a non-null instance also sees it fully constructed.
     */
    private static volatile ModuleRegistry instance;

    private ModuleRegistry() {
    }

    public static ModuleRegistry getInstance() {
        ModuleRegistry registry = instance;
        if (registry == null) {
            synchronized (ModuleRegistry.class) {
                // Read again under the lock, because another thread may have created the registry
                // since the first check.
                registry = instance;
                if (registry == null) {
                    registry = new ModuleRegistry();
                    instance = registry;
                }
            }
        }
        return registry;
    }
}
