/*
 * On each back stack change, rebinds the cart's register views when the cart is still added and
 * the container shows the cart or item selection screen. Embedded carts then reapply styling;
 * other carts fetch the customer if needed.
 */
package cart.ui

import androidx.fragment.app.FragmentManager
import com.zoho.erp.retail.R

class RetailCartBackStackListener(val fragment: RetailCartFragment) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val currentFragment = fragment.parentFragmentManager.findFragmentById(R.id.container)
        val currentTag = currentFragment?.tag
        if (fragment.isAdded && (currentTag == "retail_cart_fragment" || currentTag == "retail_item_selection_fragment")) {
            val binding = fragment.binding
            fragment.bindRegisterViews(binding?.registerHeader, binding?.registerDetails, fragment.isEmbedded)
            if (fragment.isEmbedded) fragment.applyModeStyling() else  fragment.cartUiHandler?.fetchCustomerIfNeeded()

        }
    }
}
