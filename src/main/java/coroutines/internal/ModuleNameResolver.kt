package coroutines.internal

import java.lang.reflect.Method
import kotlin.coroutines.Continuation

/**
 * Looks up a continuation class's module name through reflection, so this code still runs where
 * the module API is missing.
 */
internal object ModuleNameResolver {

    /**
     * The ModuleMethods class holds a group of reflection Method objects that enable access to module information.
     * @param moduleGetter Reflection method for java.lang.Class.getModule().
     * @param descriptorGetter Reflection method for java.lang.Module.getDescriptor().
     * @param nameGetter Reflection method for java.lang.module.ModuleDescriptor.name().
     */
    private class ModuleMethods(
        val moduleGetter: Method?, val descriptorGetter: Method?, val nameGetter: Method?
    )

    private var cache: ModuleMethods? = null
    /**
     * Cached after a failed lookup, so an unavailable API is not searched for again on every call.
     */
    private val UNAVAILABLE = ModuleMethods(null, null, null)

    fun getModuleName(impl: Continuation<*>): String? {
        var cachedMethods = cache
        if (cachedMethods == null) {
            cachedMethods = try {
                val moduleGetter = Class::class.java.getDeclaredMethod("getModule")
                val moduleClass = impl.javaClass.classLoader.loadClass("java.lang.Module")
                val descriptorGetter = moduleClass.getDeclaredMethod("getDescriptor")
                val descriptorClass =
                    impl.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
                val nameGetter = descriptorClass.getDeclaredMethod("name")
                ModuleMethods(moduleGetter, descriptorGetter, nameGetter)
            } catch (e: Exception) {
                UNAVAILABLE
            }
            cache = cachedMethods
        }
        // Null here means the runtime offers no module reflection.
        if (cachedMethods === UNAVAILABLE) return null

        // Class.getModule() → Module.getDescriptor() → ModuleDescriptor.name(); an unnamed module
        // has no descriptor, so the result is null.
        return cachedMethods?.moduleGetter?.invoke(impl.javaClass)
            ?.let { cachedMethods?.descriptorGetter?.invoke(it) }
            ?.let { cachedMethods?.nameGetter?.invoke(it) } as? String
    }
}
