/*
 * Collects register events while the view is STARTED, restarting on each start.
 */
package cart.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun RetailCartFragment.observeRegisterEvents() =  viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectRegisterEvents() }
