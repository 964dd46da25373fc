/*
 * Adapts an untyped owner producer into a ViewModelStoreOwner producer, calling it on every
 * invoke.
 */
package common.ui

import androidx.lifecycle.ViewModelStoreOwner

private class HomeViewModelOwnerProvider(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
