package dependency

/**
 * The container a [DependencyResolver] is handed: it looks up the other components the new one
 * depends on, by their class.
 */
interface DependencyKey {
    fun <T> get(type: Class<T>): T
}
