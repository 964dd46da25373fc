package app.registry

/** Work handed to a registry to run: [Callback.execute] runs it and gives its result. */
interface CallbackRegistry {
    fun interface Callback<T> {
        fun execute(): T
    }
}
