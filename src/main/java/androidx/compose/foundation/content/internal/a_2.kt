package androidx.compose.foundation.content.internal

/**
 * Target-less proceed callbacks of the app's merged lambdas, by [kind]. Kind 4 is the demo
 * banner's proceed (CartActionClickListener kind 12, ExpenseDetailsActivity): the banner is shown
 * only for a demo org, where the sign-up sheet opens instead, so a real org has nothing further
 * to run. Other kinds have no call site and do nothing.
 */
class a_2(private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            4 -> Unit
            else -> Unit
        }
    }
}
