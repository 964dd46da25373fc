package unnamed

import androidx.compose.runtime.MutableState

/**
 * Runs one of several small actions on [target], chosen by [index]. Index 12 is the currency row's
 * more-options icon: [target] is the row's dropdown-expanded state, and the tap opens the menu
 * (the menu's own dismiss closes it again).
 */
class IndexedLambda(@JvmField val target: Any?, @JvmField val index: Int) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (index) {
            12 -> (target as MutableState<Boolean>).value = true
        }
    }
}
