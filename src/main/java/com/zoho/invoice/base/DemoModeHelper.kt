package com.zoho.invoice.base

import androidx.fragment.app.Fragment
import demo.DemoSignupBottomSheet

/**
 * A demo organization can look around but not create records: the action is replaced by the demo
 * sign-up sheet.
 */
object DemoModeHelper {

    /**
     * Shows the demo sign-up sheet over [fragment] in place of the restricted action, then runs
     * [onShown].
     */
    fun showDemoModeRestriction(fragment: Fragment, onShown: () -> Unit) {
        DemoSignupBottomSheet().show(fragment.childFragmentManager, "DemoSignupBottomSheet")
        onShown()
    }
}
