/*
 * While the fragment's view is at least STARTED, collects viewModel.loading and refreshes the
 * checkout button on each emission; collection restarts after every stop.
 */
package cart.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun RetailCartFragment.collectCheckoutButtonState() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.loading.collect(CheckoutButtonCollector(this@collectCheckoutButtonState))
    }
}
