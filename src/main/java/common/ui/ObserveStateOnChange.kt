package common.ui

/**
 * Forwards each collected value to [onChange].
 */
internal class ObserveStateOnChange<T>(
    private val onChange: (Any?) -> Unit
) {
    /**
     * onChange is a plain function, so nothing suspends inside this call.
     */
    suspend operator fun invoke(value: Any?) {
        onChange(value)
    }
}
