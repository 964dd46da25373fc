package app.location

/**
 * Offset function for a horizontal slide; [kind] selects it. Kind 13 (the 500 ms slide-out of
 * [DispatchFunction]) moves the content out to the left by its full width.
 */
class SlideOffsetFunction(@JvmField val kind: Int) : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int =
        when (kind) {
            13 -> -fullWidth
            else -> fullWidth
        }
}
