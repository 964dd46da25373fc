package androidx.window.embedding

/**
 * A merged zero-argument lambda of the app that captures nothing, its branch chosen by [kind].
 * Kind 9 is the proceed step of the expense screen's demo check
 * (ExpenseActivity.checkForDemoOrgAndProceed, ClickActionListener2 kind 12): the demo check itself
 * is the action (outside a demo organization nothing more happens), so the step completes without
 * further work. No other kind is built in the app.
 */
class b0(val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 9, the only one built, has nothing left to do once the demo check let it through.
    }
}
