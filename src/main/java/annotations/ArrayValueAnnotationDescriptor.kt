/*
 * Descriptor for the array annotation name whose argument map is built by
 * ArgumentsLoader.instance, wrapped in a lazy value from the storage manager.
 */
package annotations

import names.ItemRule

import constants.ConstantValue

import context.LazyJavaResolverContext

import storage.NotNullLazyValue

import structure.JavaAnnotation

import builtins.PlatformTypes

class ArrayValueAnnotationDescriptor(
    annotation: JavaAnnotation?,
    c: LazyJavaResolverContext
) : LazyAnnotationDescriptor(c, annotation, PlatformTypes.FilterDefaults.arrayAnnotationFqName) {
    private val lazyValueArguments: NotNullLazyValue<Map<ItemRule, ConstantValue<*>>>
    override val allValueArguments: Map<ItemRule, ConstantValue<*>>
        get() = lazyValueArguments()

    init {
        // The getter invokes this lazy value, so the loader runs on the first read of
        // allValueArguments, not at construction.
        lazyValueArguments = c.components.storageManager.createLazyValue(ArgumentsLoader.instance)
    }
}
