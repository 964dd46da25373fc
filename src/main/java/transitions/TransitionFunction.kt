package transitions

/**
 * Initial-offset function of a horizontal slide-in: given the content's full width, where the
 * content starts. [kind] 15 (the only one built) starts it one full width to the right, so it
 * slides in from the right edge, like the right slide-ins of the other transition lambdas.
 */
class TransitionFunction(val kind: Int) : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = fullWidth
}
