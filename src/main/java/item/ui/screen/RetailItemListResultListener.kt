/*
 * On any result, whatever its key or contents, reruns the item search with no query and refreshes
 * the cart.
 */
package item.ui.screen

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class RetailItemListResultListener(private val fragment: RetailItemListFragment) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.searchItems(null)
        fragment.updateCartView()
    }
}
