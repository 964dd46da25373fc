package dispatch

/**
 * Offset function for a horizontal slide; [kind] selects it. Kind 15 (the 500 ms slide-out of
 * androidx.compose.foundation.d1) moves the content out to the left by its full width.
 */
class DispatchFunction(@JvmField val kind: Int) : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int =
        when (kind) {
            15 -> -fullWidth
            else -> fullWidth
        }
}
