/*
 * While the view is STARTED, feeds each viewModel event to a UiEventCollector bound to this
 * fragment; collection is cancelled on stop and restarted on start.
 */
package cart.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun RetailCartFragment.collectUiEvents() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.events.collect(UiEventCollector(this@collectUiEvents))
    }
}
