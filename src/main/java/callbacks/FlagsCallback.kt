package callbacks

/** A callback given two flags (a dispatcher calls it with both false to reset them). */
fun interface FlagsCallback {
    operator fun invoke(first: Boolean, second: Boolean)
}
