package com.common.kt

import android.app.Activity
import register.closeRegister.ui.screen.showExitConfirmation

/**
 * A screen action run against its activity, chosen by [kind]. Kind 2: leaving the screen from its
 * top bar asks the exit confirmation first and runs [action] once it is confirmed.
 */
class ActivityAction(
    @JvmField val kind: Int,
    @JvmField val activity: Activity,
    @JvmField val action: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            2 -> activity.showExitConfirmation { action() }
            else -> throw IllegalArgumentException("No activity action of kind $kind")
        }
    }
}
