package dependency

/**
 * Builds one component from the container of its dependencies; registrars hand one of these per
 * component they declare.
 */
fun interface DependencyResolver {
    fun resolve(key: DependencyKey): Any
}
