package app.common

/**
 * The one shared default value the suppliers hand out without calling a factory: a single
 * instance, so callers can tell "left at the default" apart by identity.
 */
object DefaultValue {
    @JvmField
    val value: Any = Any()
}
