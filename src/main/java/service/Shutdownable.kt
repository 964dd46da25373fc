package service

/** Something that can be asked whether it is usable and told to release what it holds. */
interface Shutdownable {
    /** Whether the service can be used now. */
    fun isAvailable(): Boolean

    /** Releases what the service holds; it is not used afterwards. */
    fun shutdown()
}
