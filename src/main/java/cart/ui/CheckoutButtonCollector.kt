/*
 * Ignores each emitted Boolean and only tells the fragment to refresh its checkout button.
 */
package cart.ui

import kotlinx.coroutines.flow.FlowCollector

class CheckoutButtonCollector(private val fragment: RetailCartFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.updateCheckoutButton()
    }
}
