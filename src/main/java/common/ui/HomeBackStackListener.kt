/*
 * Refreshes the home screen's register controls whenever the back stack returns the home fragment
 * to the top of the container. On tablet layouts it also hides the details pane and removes any
 * fragment left in it.
 */
package common.ui

import androidx.fragment.app.FragmentManager
import com.zoho.erp.retail.R
import analytics.ModuleNavigator

class HomeBackStackListener(val homeFragment: RetailHomeFragment) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // A detached fragment has no parent fragment manager to query, so the check must come
        // first.
        if (!homeFragment.isAdded) return
        val currentTop = homeFragment.parentFragmentManager.findFragmentById(R.id.container)
        if (currentTop?.tag == "home_fragment") {
            // Session tracking chooses the refresh: register status when enabled, otherwise the
            // open button.
            if (homeFragment.prefetchViewModel.prefetchRepo.registerRepo.isSessionTrackingEnabled()) {
                homeFragment.updateRegisterStatus(false)
            } else {
                homeFragment.updateOpenButton()
            }
            if (ModuleNavigator.isTabletLayout(homeFragment)) {
                homeFragment.activity?.let { activity ->
                    ModuleNavigator.setDetailsVisible(activity, false)
                    homeFragment.parentFragmentManager.findFragmentById(R.id.details_container)?.let {
                        homeFragment.parentFragmentManager.beginTransaction().remove(it).commit()
                    }
                }
            }
        }
    }
}
