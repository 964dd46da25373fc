/*
 * Refreshes the retail item list on each back stack change, but only while the item-selection
 * fragment is the one in the container. It rebinds the register views, reruns the search with no
 * query and updates the cart view.
 */
package item.ui.screen

import androidx.camera.core.b0
import analytics.ModuleNavigator as NavigationHelper
import com.zoho.erp.retail.R
import androidx.fragment.app.FragmentManager

class RetailItemListBackStackListener(private val fragment: RetailItemListFragment) :
    FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // Stops callbacks that arrive after detachment, when parentFragmentManager would throw.
        if (!fragment.isAdded) return

        val currentFragment = fragment.parentFragmentManager.findFragmentById(R.id.container)
        if (currentFragment?.tag != "retail_item_selection_fragment") return

        if (NavigationHelper.isTabletLayout(fragment)) {
            fragment.view?.post(b0(fragment, 6))
        }

        fragment.bindRegisterViews(
            fragment.binding?.openRegisterButton,
            fragment.binding?.registerWarningBanner,
            true
        )
        fragment.updateCartView()
        fragment.searchItems(null)
        fragment.updateCartView()
    }
}
