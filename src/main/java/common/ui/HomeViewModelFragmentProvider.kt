/*
 * Wraps one fixed fragment as a producer that always returns it.
 */
package common.ui

import androidx.fragment.app.Fragment

private class HomeViewModelFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
