package androidx.compose.foundation.pager

import androidx.navigation.NavHostController

/**
 * No-argument action bound to [target]; [kind] picks it.
 * 14: the compare-plans page's back action pops it off its nav controller.
 */
class z(private val target: Any?, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        14 -> (target as NavHostController).popBackStack()
        else -> throw IllegalArgumentException("Unhandled action kind $kind")
    }
}
