package com.stripe.android.view

import app.gallelia.GalleLiaFragment

/**
 * Runnable posted on a screen's view; [kind] selects what runs on [target]. Kind 2: the batch
 * selection screen's list and empty view swapped visibility, so its container is laid out again
 * (the collapsing app bar then measures against the view now shown).
 */
class m(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as GalleLiaFragment).binding?.container?.requestLayout()
        }
    }
}
