package com.zaldanix.registry;

/**
 * A module, named by key, in a {@link ModuleRegistry}.
 */
public final class ModuleReference {
    private final ModuleRegistry registry;
    private final String key;

    public ModuleReference(ModuleRegistry registry, String key) {
        this.registry = registry;
        this.key = key;
    }
}
