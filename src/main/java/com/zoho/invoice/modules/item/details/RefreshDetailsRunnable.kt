/*
 * Reloads the item through the presenter, choosing the image-refresh filter when refreshImages is
 * true and the details-refresh filter otherwise.
 */
package com.zoho.invoice.modules.item.details

class RefreshDetailsRunnable(
    private val fragment: ItemDetailsFragment,
    private val refreshImages: Boolean,
) : Runnable {
    override fun run() {
        val filter = if (refreshImages) "refresh_item_images" else "refresh_details"
        fragment.mItemDetailsPresenter.loadItem(filter)
    }
}
