package androidx.compose.foundation.text.selection

/**
 * A merged zero-argument lambda of the app that captures nothing, its branch chosen by [kind].
 * Kind 8 is the proceed step of the transaction form's demo check
 * (CreateTransactionActivity.checkForDemoOrgAndProceed, ActionClickListener6 kind 16): the demo
 * check itself is the action (outside a demo organization nothing more happens), so the step
 * completes without further work. No other kind is built in the app.
 */
class y(val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 8, the only one built, has nothing left to do once the demo check let it through.
    }
}
