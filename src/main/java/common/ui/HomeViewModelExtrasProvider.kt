/*
 * Supplies view model creation extras: a caller-given producer wins, otherwise the lazily resolved
 * owner's default extras, otherwise an empty set.
 */
package common.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class HomeViewModelExtrasProvider(
    private val extrasProducer: (() -> Any?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer or null result falls through to the owner; a non-null value that is not
        // CreationExtras throws on the cast.
        return extrasProducer?.invoke() as CreationExtras?
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
    }
}
