package barcodeScan

import androidx.fragment.app.FragmentManager
import com.zoho.erp.retail.R

/**
 * Updates the scan screen whenever the back stack changes.
 *
 * When the item selection screen is back on top of the container, the scan
 * screen's views are refreshed; otherwise the status bar is switched.
 */
class BackStackListener(
    val fragment: NativeScanItemSelFragment,
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // This can fire after the fragment is detached, and parentFragmentManager would then
        // throw.
        if (!fragment.isAdded) return

        val top = fragment.parentFragmentManager.findFragmentById(R.id.container)
        // The top fragment in the container must have been added with exactly this tag.
        if (top?.tag == "retail_item_selection_fragment") {
            if (fragment.mActivity.isTablet) {
                // Posted so that the width is set after pending layout work has run.
                fragment.view?.post { fragment.setDrawerWidthFraction() }
            }
            fragment.setDetailsVisible(false)
            fragment.updateCartBar()
            fragment.bindRegisterViews(
                fragment.binding?.openRegisterButton,
                fragment.binding?.registerWarningBanner,
                true,
            )
        } else {
            fragment.setStatusBarLight(true)
        }
    }
}
